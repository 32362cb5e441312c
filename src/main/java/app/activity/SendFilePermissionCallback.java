/*
 * Permission callback that, once permissions are granted, loads the media data for selection on
 * the given SendFileActivity with true.
 */
package app.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SendFilePermissionCallback extends StkPermissionHelper.ACallback {

    public final SendFileActivity activity;

    public SendFilePermissionCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.loadMediaDataForSelection(activity, true);
    }
}
