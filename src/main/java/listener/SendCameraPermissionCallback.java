package listener;

import app.activity.FileScanQrActivity;
import flc.ast.fragment.SendFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Scan on the Send page: with the camera granted, opens the scan screen to receive.
 */
public class SendCameraPermissionCallback extends StkPermissionHelper.ACallback {

    private final SendFragment fragment;

    public SendCameraPermissionCallback(SendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(FileScanQrActivity.class);
    }
}
