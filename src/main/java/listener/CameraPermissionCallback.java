package listener;

import app.activity.FileScanQrActivity;
import flc.ast.fragment.TransferFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Receive on the transfer page: with the camera granted, opens the scan screen.
 */
public class CameraPermissionCallback extends StkPermissionHelper.ACallback {

    private final TransferFragment fragment;

    public CameraPermissionCallback(TransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(FileScanQrActivity.class);
    }
}
