/*
 * Starts a TaskRunnable as soon as its views are set up and cancels it when the screen is
 * destroyed. initView creates mHandler and posts the task once. stopTime, reached on destroy or
 * through stopCleaning, removes any pending post of it. The task reaches mCleanProgress and the
 * handler through the static accessors. Both the back icon and the title close the screen.
 */
package app.activity;

import android.os.Handler;
import android.view.View;

import app.binding.PlayerControlBinding;
import flc.ast.BaseAc;
import flc.ast.R;
import app.task.TaskRunnable;

import stark.common.basic.utils.FastClickUtil;

/**
 * Runs a TaskRunnable posted to mHandler. mCleanProgress and the handler are reached through the static
 * accessors below.
 */
public class ClearRubbishActivity extends BaseAc<PlayerControlBinding> {

    /**
     * Built at field initialisation with this activity, so it exists before initView posts it.
     */
    private final Runnable mTaskUpdateTime = new TaskRunnable(this,23);

    private Handler mHandler;

    private int mCleanProgress;

    // Accessors for the update task
    public static int getCleanProgress(ClearRubbishActivity activity) {
        return activity.mCleanProgress;
    }

    public static Handler getHandler(ClearRubbishActivity activity) {
        return activity.mHandler;
    }

    public static void setCleanProgress(ClearRubbishActivity activity, int progress) {
        activity.mCleanProgress = progress;
    }

    public static void stopCleaning(ClearRubbishActivity activity) {
        activity.stopTime();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_clear_rubbish;
    }

    @Override
    public void initView() {
        // The handler must exist before startTime posts to it.
        mHandler = new Handler();
        startTime();
        mDataBinding.ivTitleBack.setOnClickListener(this);
        mDataBinding.tvTitle.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        if (!FastClickUtil.isFastClick()) {
            int id = view.getId();
            if (id != R.id.ivTitleBack && id != R.id.tvTitle) {
                super.onClick(view);
                return;
            }
            onBackPressed();
        }
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }


    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending posts keeps the task from running after the activity is gone.
        stopTime();
    }


}
