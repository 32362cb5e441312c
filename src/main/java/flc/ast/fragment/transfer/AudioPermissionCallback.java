/*
 * Reacts to the permission request made for AudioFragment: once access is granted, it starts the
 * fragment's audio loading.
 */
package flc.ast.fragment.transfer;

import stark.common.basic.utils.StkPermissionHelper;

public final class AudioPermissionCallback extends StkPermissionHelper.ACallback {

    public final AudioFragment audioFragment;

    public AudioPermissionCallback(AudioFragment audioFragment) {
        this.audioFragment = audioFragment;
    }

    @Override
    public final void onGranted() {
        AudioFragment.loadAudioData(audioFragment);
    }
}
