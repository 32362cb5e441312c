// Stand-in for the maker's unpublished framework (stark.common): IAudioPlayer over android.media.MediaPlayer,
// reporting the position every half second while it plays.
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

public class AudioPlayerImpl implements IAudioPlayer {

    private static final String TAG = "AudioPlayerImpl";
    private static final long TICK_MS = 500;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mPlayer == null || !mPlayer.isPlaying()) return;
            if (mListener != null) mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            mHandler.postDelayed(this, TICK_MS);
        }
    };
    private MediaPlayer mPlayer;
    private IListener mListener;

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
    }

    /** Plays the file (a path or a content/file uri) from its start, stopping what played before. */
    @Override
    public void play(String path) {
        release();
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        player.setOnPreparedListener(mp -> {
            mp.start();
            changed(true);
            mHandler.post(mTick);
        });
        player.setOnCompletionListener(mp -> changed(false));
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "cannot play " + path + ": " + what + "/" + extra);
            release();
            changed(false);
            return true;
        });
        try {
            if (path.startsWith("content://") || path.startsWith("file://")) {
                player.setDataSource(Utils.getApp(), Uri.parse(path));
            } else {
                player.setDataSource(path);
            }
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "cannot play " + path, e);
            release();
            changed(false);
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            changed(false);
        }
    }

    @Override
    public void stop() {
        boolean wasPlaying = isPlaying();
        release();
        if (wasPlaying) changed(false);
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    private void release() {
        mHandler.removeCallbacks(mTick);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    private void changed(boolean playing) {
        if (mListener != null) mListener.onPlayChange(playing);
    }
}
