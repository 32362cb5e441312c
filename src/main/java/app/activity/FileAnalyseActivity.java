/*
 * Shows a loading screen where six images spin without end while a TaskRunnable, built with this
 * activity, is posted on a Handler. initView must create the Handler before initData calls
 * rotation, which builds and starts the animators, zeroes the progress and posts the task. The
 * static accessors let outside helpers read and set the progress, reach the Handler and each
 * animator, and stop the task. onDestroy cancels the six animators and removes any pending post of
 * the task.
 */
package app.activity;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.binding.ActivityFileAnalyseBinding;

import app.task.TaskRunnable;

import androidx.lifecycle.viewmodel.CreationExtras;


import flc.ast.BaseAc;
import flc.ast.R;

import stark.common.basic.utils.FastClickUtil;

public class FileAnalyseActivity extends BaseAc<ActivityFileAnalyseBinding> {
    /**
     * Set to 0 by rotation; otherwise it changes only through setAnalyseProgress.
     */
    private int mAnalyseProgress;
    /**
     * Null until initView runs, so startTime and stopTime depend on initView having run first.
     */
    private Handler mHandler;
    private ObjectAnimator mLoading3Animator;
    private ObjectAnimator mLoading4Animator;
    private ObjectAnimator mLoading5Animator;
    private ObjectAnimator mLoading6Animator;
    private ObjectAnimator mLoading7Animator;
    private ObjectAnimator mLoading8Animator;
    /**
     * The same instance is posted and removed, because removeCallbacks matches the runnable object
     * it was given.
     */
    private final Runnable mTaskUpdateTime;

    public FileAnalyseActivity() {
        super();
        // Made once per activity so that stopTime removes exactly what startTime posted.
        this.mTaskUpdateTime = new TaskRunnable(this, 24);
    }

    // Accessors for helper classes outside this activity
    public static int getAnalyseProgress(FileAnalyseActivity activity) {
        return activity.mAnalyseProgress;
    }

    public static Handler getHandler(FileAnalyseActivity activity) {
        return activity.mHandler;
    }

    public static ObjectAnimator getFirstAnimator(FileAnalyseActivity activity) {
        return activity.mLoading3Animator;
    }

    public static ObjectAnimator getSecondAnimator(FileAnalyseActivity activity) {
        return activity.mLoading4Animator;
    }

    public static ObjectAnimator getThirdAnimator(FileAnalyseActivity activity) {
        return activity.mLoading5Animator;
    }

    public static ObjectAnimator getFourthAnimator(FileAnalyseActivity activity) {
        return activity.mLoading6Animator;
    }

    public static ObjectAnimator getFifthAnimator(FileAnalyseActivity activity) {
        return activity.mLoading7Animator;
    }

    public static ObjectAnimator getSixthAnimator(FileAnalyseActivity activity) {
        return activity.mLoading8Animator;
    }

    /**
     * Stores any int as given, with no range check.
     */
    public static void setAnalyseProgress(FileAnalyseActivity activity, int progress) {
        activity.mAnalyseProgress = progress;
    }

    /**
     * Removes only the pending task; the spinning animators keep running until onDestroy cancels
     * them.
     */
    public static void stopAnalyse(FileAnalyseActivity activity) {
        activity.stopTime();
    }

    /**
     * Each icon turns 0 to 360 degrees every 500 ms. The INFINITE repeat count spins forever, and the
     * linear interpolator keeps the speed even instead of easing at each end.
     */
    private void rotation() {
        this.mLoading3Animator = ObjectAnimator.ofFloat(this.mDataBinding.ivLoading3, "rotation", 0.0f, 360.0f);
        this.mLoading3Animator.setRepeatCount(ObjectAnimator.INFINITE);
        this.mLoading3Animator.setInterpolator(new LinearInterpolator());
        this.mLoading3Animator.setDuration(500L);
        this.mLoading4Animator = ObjectAnimator.ofFloat(this.mDataBinding.ivLoading4, "rotation", 0.0f, 360.0f);
        this.mLoading4Animator.setRepeatCount(ObjectAnimator.INFINITE);
        this.mLoading4Animator.setInterpolator(new LinearInterpolator());
        this.mLoading4Animator.setDuration(500L);
        this.mLoading5Animator = ObjectAnimator.ofFloat(this.mDataBinding.ivLoading5, "rotation", 0.0f, 360.0f);
        this.mLoading5Animator.setRepeatCount(ObjectAnimator.INFINITE);
        this.mLoading5Animator.setInterpolator(new LinearInterpolator());
        this.mLoading5Animator.setDuration(500L);
        this.mLoading6Animator = ObjectAnimator.ofFloat(this.mDataBinding.ivLoading6, "rotation", 0.0f, 360.0f);
        this.mLoading6Animator.setRepeatCount(ObjectAnimator.INFINITE);
        this.mLoading6Animator.setInterpolator(new LinearInterpolator());
        this.mLoading6Animator.setDuration(500L);
        this.mLoading7Animator = ObjectAnimator.ofFloat(this.mDataBinding.ivLoading7, "rotation", 0.0f, 360.0f);
        this.mLoading7Animator.setRepeatCount(ObjectAnimator.INFINITE);
        this.mLoading7Animator.setInterpolator(new LinearInterpolator());
        this.mLoading7Animator.setDuration(500L);
        this.mLoading8Animator = ObjectAnimator.ofFloat(this.mDataBinding.ivLoading8, "rotation", 0.0f, 360.0f);
        this.mLoading8Animator.setRepeatCount(ObjectAnimator.INFINITE);
        this.mLoading8Animator.setInterpolator(new LinearInterpolator());
        this.mLoading8Animator.setDuration(500L);
        // All six are configured before any starts, so they begin turning at nearly the same
        // moment.
        this.mLoading3Animator.start();
        this.mLoading4Animator.start();
        this.mLoading5Animator.start();
        this.mLoading6Animator.start();
        this.mLoading7Animator.start();
        this.mLoading8Animator.start();
        // The progress goes back to 0 every time the spin starts, before the task is first posted.
        this.mAnalyseProgress = 0;
        // post runs the task once; it keeps running only if it posts itself again on the same
        // Handler.
        startTime();
    }

    private void startTime() {
        this.mHandler.post(this.mTaskUpdateTime);
    }

    private void stopTime() {
        // Drops only posts that have not run yet; a run already in progress finishes.
        this.mHandler.removeCallbacks(this.mTaskUpdateTime);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Hands view models the empty extras, so they get no default creation arguments.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_analyse;
    }

    @Override
    public void initView() {
        this.mHandler = new Handler();
        // The activity itself listens, so the tap arrives in onClick below.
        this.mDataBinding.tvTitleBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        rotation();
    }

    @Override
    public void onClick(View view) {
        // Taps that come too soon after the previous one are ignored entirely.
        if (!FastClickUtil.isFastClick()) {
            if (view.getId() == R.id.tvTitleBack) {
                onBackPressed();
                return;
            }
            // Any other view id is handed to the base class.
            super.onClick(view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the infinite repeats so the animators stop driving views of a destroyed
        // screen.
        this.mLoading3Animator.cancel();
        this.mLoading4Animator.cancel();
        this.mLoading5Animator.cancel();
        this.mLoading6Animator.cancel();
        this.mLoading7Animator.cancel();
        this.mLoading8Animator.cancel();
        // Removing the pending task keeps it from running after the activity is gone.
        stopTime();
    }
}
