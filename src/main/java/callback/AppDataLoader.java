package callback;

import app.activity.AudioManagerActivity;
import flc.ast.fragment.FileFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Opens the audio manager (button ivAPPPackage) once audio access is granted.
 */
public final class AppDataLoader extends StkPermissionHelper.ACallback {
    public final FileFragment fragment;

    public AppDataLoader(FileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(AudioManagerActivity.class);
    }
}
