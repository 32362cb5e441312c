package callback;

import app.activity.LocalFileActivity;
import flc.ast.fragment.FileFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Opens the file browser (button ivFileManager) once all-files access is granted.
 */
public final class FileManagerPermissionCallback extends StkPermissionHelper.ACallback {
    public final FileFragment fragment;

    public FileManagerPermissionCallback(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(LocalFileActivity.class);
    }
}
