package app.activity;

import stark.common.basic.media.audio.IAudioPlayer;

public final class AudioPlayListener implements IAudioPlayer.IListener {

    private final AudioManagerActivity activity;

    public AudioPlayListener(final AudioManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdatePlayTime(final int playTime, final int duration) {
    }

    /**
     * Acts only when playback stops: the activity's play position is reset, copied into the
     * adapter's highlighted row (selectedPosition, which the rows draw), and every row is redrawn.
     * Time updates are ignored.
     */
    @Override
    public void onPlayChange(final boolean isPlaying) {
        if (!isPlaying) {
            AudioManagerActivity.resetPlayPos(this.activity);
            AudioManagerActivity.getAudioAdapter(this.activity)
                    .selectedPosition = AudioManagerActivity.getPlayPos(this.activity);
            AudioManagerActivity.getAudioAdapter(this.activity).notifyDataSetChanged();
        }
    }
}
