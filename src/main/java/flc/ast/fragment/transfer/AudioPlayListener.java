/*
 * Listens to the audio player on behalf of AudioFragment. Play-time updates are ignored; when
 * playback stops, it resets the fragment's play position and redraws the selected-audio list with
 * that position marked.
 */
package flc.ast.fragment.transfer;

import stark.common.basic.media.audio.IAudioPlayer;

/**
 * 音频播放回调
 */
public final class AudioPlayListener implements IAudioPlayer.IListener {

    public final AudioFragment audioFragment;

    public AudioPlayListener(AudioFragment audioFragment) {
        this.audioFragment = audioFragment;
    }

    @Override
    public final void onUpdatePlayTime(int position, int playTime) {
    }

    @Override
    public final void onPlayChange(boolean isPlaying) {
        if (!isPlaying) {
            AudioFragment.resetPlayPos(audioFragment);
            AudioFragment.getSelAudioAdapter(audioFragment).playingPosition = AudioFragment.getPlayPos(audioFragment);
            AudioFragment.getSelAudioAdapter(audioFragment).notifyDataSetChanged();
        }
    }
}
