package listener;

import app.activity.SendFileActivity;
import flc.ast.fragment.TransferFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * "Old phone" on the transfer page: with media and contacts granted, opens the screen that sends
 * pictures, videos, contacts, audio and apps in one go.
 */
public class GotoOldCallback extends StkPermissionHelper.ACallback {

    private final TransferFragment fragment;

    public GotoOldCallback(TransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(SendFileActivity.class);
    }
}
