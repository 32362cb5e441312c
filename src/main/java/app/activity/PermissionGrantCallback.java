/*
 * Passes a granted result from StkPermissionHelper to SendFileActivity.onPermissionGranted for the
 * activity it was built with; no denial handling is defined here.
 */
package app.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class PermissionGrantCallback extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public PermissionGrantCallback(SendFileActivity sendFileActivity) {
        this.activity = sendFileActivity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.onPermissionGranted(this.activity);
    }
}
