/*
 * Once permission is granted, loads media for selection, passing false.
 */
package app.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SendFileGrantedCallback extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public SendFileGrantedCallback(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.loadMediaDataForSelection(this.activity, false);
    }
}
