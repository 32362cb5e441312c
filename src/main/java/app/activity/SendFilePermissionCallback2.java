/*
 * Permission callback for the send-file screen: once the permission is granted, it loads the audio
 * files offered for selection.
 */
package app.activity;

import stark.common.basic.utils.StkPermissionHelper;

public final class SendFilePermissionCallback2 extends StkPermissionHelper.ACallback {
    public final SendFileActivity activity;

    public SendFilePermissionCallback2(SendFileActivity sendFileActivity) {
        this.activity = sendFileActivity;
    }

    @Override
    public final void onGranted() {
        SendFileActivity.loadAudioDataForSelection(this.activity);
    }
}
