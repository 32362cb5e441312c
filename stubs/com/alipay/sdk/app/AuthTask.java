// Stand-in for the Alipay SDK, which no registry here serves: no authorisation is ever made.
package com.alipay.sdk.app;

public class AuthTask {

    /** Runs the task: without the SDK nothing is authorised and nothing is reported. */
    public static void a(AuthTask task) {
    }
}
