/*
 * Plays the single video whose path arrives in the path extra. The player loops, its own back and
 * fullscreen buttons are hidden, and a share button sits beside it. start builds the launching
 * intent, initView reads the extra and sets up and starts the player, and the lifecycle methods
 * pause, resume and release that same player. Of the VideoAllCallBack methods, only onPlayError
 * acts: it shows a toast and leaves the screen.
 */
package app.activity;

import app.binding.VideoItemBinding;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import flc.ast.BaseAc;
import flc.ast.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class VideoPreviewActivity extends BaseAc<VideoItemBinding> implements VideoAllCallBack {

    /**
     * Bound from the layout in initView; every lifecycle method below uses it, so they rely on
     * initView having run.
     */
    private StandardGSYVideoPlayer mVideoPlayer;
    private String mVideoPath;

    @Override
    public int onCreate() {
        return R.layout.video_item;
    }

    @Override
    public void initView() {
        mVideoPlayer = mDataBinding.videoPlayer;
        // Null when the activity was started without the path extra; start sets it from its
        // argument.
        mVideoPath = getIntent().getStringExtra("path");
        // Per GSYVideoPlayer's setUp(url, cacheWithPlay, title), true caches the video while it
        // plays, and the title is empty.
        mVideoPlayer.setUp(mVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        // With looping on, the video starts over when it reaches the end.
        mVideoPlayer.setLooping(true);
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Registering this activity routes player events, including errors, to the callback
        // methods below.
        mVideoPlayer.setVideoAllCallBack(this);
        mDataBinding.ivShare.setOnClickListener(this);
        mDataBinding.ivTitleBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    public static void start(Context context, String path) {
        Intent intent = IntentUtil.getIntent(context, VideoPreviewActivity.class);
        // The key must match the path extra read in initView.
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) return;
        // Only the title back button is handled here; other views go to BaseAc's onClick.
        if (v.getId() == R.id.ivTitleBack) {
            onBackPressed();
        } else {
            super.onClick(v);
        }
    }

    /**
     * The player is paused only while it reports a playing state, then released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        // Released after the conditional pause, so the player's resources are freed when the
        // screen closes.
        mVideoPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paused only in a playing state, so nothing is paused when the player is idle.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Goes on from where onPause stopped; the first resume after initView's startPlayLogic
        // finds nothing paused and leaves playback alone.
        mVideoPlayer.onVideoResume();
    }

    /**
     * Only the view with id ivShare shares the video; other clicks reach here and match nothing.
     */
    @Override
    public void onClickCallback(View view) {
        if (view.getId()==R.id.ivShare){
            IntentUtil.shareVideo(mContext, mVideoPath);
        }
    }

    /**
     * This and the empty callbacks that follow, up to onClickBlankFullscreen, exist only because
     * VideoAllCallBack requires them.
     */
    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A failed video shows play_error and then leaves through onBackPressed instead of staying
        // on an empty player.
        ToastUtils.showShort(R.string.play_error);
        onBackPressed();
    }
}
