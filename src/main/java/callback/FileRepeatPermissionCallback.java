package callback;

import app.activity.FileAnalyseActivity;
import flc.ast.fragment.FileFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Starts the storage scan that leads to the storage hub (button ivFileRepeat) once media access is granted.
 */
public final class FileRepeatPermissionCallback extends StkPermissionHelper.ACallback {
    public final FileFragment fragment;

    public FileRepeatPermissionCallback(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(FileAnalyseActivity.class);
    }
}
