/*
 * Once permission is granted, loads contact data for selection.
 */
package app.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SendFileStartCallback2 extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public SendFileStartCallback2(SendFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.loadContactDataForSelection(this.activity);
    }
}
