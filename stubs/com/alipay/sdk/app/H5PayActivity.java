// Stand-in for the Alipay SDK, which no registry here serves: its payment screen, which pays nothing.
package com.alipay.sdk.app;

import android.app.Activity;

public class H5PayActivity extends Activity {
}
