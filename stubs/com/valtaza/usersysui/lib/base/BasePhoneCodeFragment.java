// Stand-in for the maker's unpublished user-system screens (com.valtaza.usersysui): the page that sends a
// code by SMS, with the countdown of its send button; only the merged dispatcher TaskRunnable uses it.
package com.valtaza.usersysui.lib.base;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/** A page with a send-code button that counts down before it can send again. */
public abstract class BasePhoneCodeFragment extends Fragment {

    private final Handler handler = new Handler(Looper.getMainLooper());
    protected TextView sendCodeView;
    private int countdown;

    public static int getCountdown(BasePhoneCodeFragment fragment) {
        return fragment.countdown;
    }

    public static void setCountdown(BasePhoneCodeFragment fragment, int countdown) {
        fragment.countdown = countdown;
    }

    public static TextView getSendCodeView(BasePhoneCodeFragment fragment) {
        return fragment.sendCodeView;
    }

    public static Handler getHandler(BasePhoneCodeFragment fragment) {
        return fragment.handler;
    }
}
