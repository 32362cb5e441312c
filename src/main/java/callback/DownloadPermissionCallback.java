package callback;

import app.activity.PicVideoManagerActivity;
import flc.ast.fragment.FileFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Opens the video grid (button ivDownload) once video access is granted.
 */
public final class DownloadPermissionCallback extends StkPermissionHelper.ACallback {
    public final FileFragment fragment;

    public DownloadPermissionCallback(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        PicVideoManagerActivity.start(fragment.getContext(), true);
    }
}
