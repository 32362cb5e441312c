package callback;

import app.activity.PicVideoManagerActivity;
import flc.ast.fragment.FileFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Opens the photo grid (button ivFilePhoto) once photo access is granted.
 */
public final class PhotoPermissionCallback extends StkPermissionHelper.ACallback {
    public final FileFragment fragment;

    public PhotoPermissionCallback(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        PicVideoManagerActivity.start(fragment.getContext(), false);
    }
}
