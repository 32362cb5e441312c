package callback;

import app.activity.ClearRubbishActivity;
import flc.ast.fragment.FileFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Opens the junk clean (button ivClearJunk) once media access is granted.
 */
public final class ExportTask extends StkPermissionHelper.ACallback {
    public final FileFragment fragment;

    public ExportTask(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(ClearRubbishActivity.class);
    }
}
