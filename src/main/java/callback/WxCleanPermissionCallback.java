package callback;

import app.activity.DocManagerActivity;
import flc.ast.fragment.FileFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Opens the document manager (button ivWXRubbishClean) once all-files access is granted.
 */
public final class WxCleanPermissionCallback extends StkPermissionHelper.ACallback {
    public final FileFragment fragment;

    public WxCleanPermissionCallback(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(DocManagerActivity.class);
    }
}
