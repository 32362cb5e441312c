package app.activity;

import android.app.Activity;

import app.listener.ApkFileEditListener;
import app.listener.OutPutEditListener;

/**
 * The row of AppManagerActivity or OutPutRecordActivity that an ApkFileEditPopup or OutPutEditPopup
 * acts on; the popup does the work.
 */
public final class ItemActionListener implements ApkFileEditListener, OutPutEditListener {
    public final Activity activity;
    public final int position;

    public ItemActionListener(Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }
}
