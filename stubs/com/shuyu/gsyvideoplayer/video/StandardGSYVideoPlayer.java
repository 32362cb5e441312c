// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry here serves: plays one file or URL
// in the platform's VideoView, with a back and a full-screen button, and reports its events.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private VideoAllCallBack callBack;
    private String url;
    private boolean looping;
    /** Where onVideoPause stopped, or -1 when playback is not paused. */
    private int pausedAt = -1;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        addView(backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            if (callBack != null) callBack.onPrepared(url);
        });
        videoView.setOnCompletionListener(mp -> {
            if (callBack != null) callBack.onAutoComplete(url);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (callBack != null) callBack.onPlayError(url);
            return true;
        });
    }

    /** Sets what to play: a file path or a URL. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        return url != null;
    }

    /** Starts playing from the beginning. */
    public void startPlayLogic() {
        if (url == null) return;
        if (callBack != null) callBack.onStartPrepared(url);
        pausedAt = -1;
        videoView.setVideoPath(url);
        videoView.seekTo(0);
        videoView.start();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isInPlayingState() {
        return videoView.isPlaying();
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) pausedAt = videoView.getCurrentPosition();
        videoView.pause();
    }

    /** Goes on from where onVideoPause stopped; does nothing unless paused. */
    public void onVideoResume() {
        if (pausedAt < 0) return;
        videoView.seekTo(pausedAt);
        pausedAt = -1;
        videoView.start();
    }

    /** Stops playback and lets go of the player. */
    public void release() {
        pausedAt = -1;
        videoView.stopPlayback();
    }
}
