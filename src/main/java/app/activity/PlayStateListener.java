/*
 * Sets TransferRecordActivity's current play icon to the play image when the player reports
 * onPlayChange with isStop false, and ignores play-time updates.
 */
package app.activity;

import flc.ast.R;

import stark.common.basic.media.audio.IAudioPlayer;

public final class PlayStateListener implements IAudioPlayer.IListener {
    public final TransferRecordActivity activity;

    public PlayStateListener(TransferRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlayChange(boolean isStop) {
        if (!isStop) {
            // The icon stays null until an audio row is first tapped.
            if (TransferRecordActivity.getPlayIcon(activity) != null) {
                TransferRecordActivity.getPlayIcon(activity).setImageResource(R.mipmap.ic_play_icon_play);
            }
        }
    }

    @Override
    public final void onUpdatePlayTime(int currentMs, int totalMs) {}
}
