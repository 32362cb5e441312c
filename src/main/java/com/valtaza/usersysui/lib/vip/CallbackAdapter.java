/*
 * Bundles many unrelated callback interfaces into one class that forwards each call to a single
 * stored `target` object, with an int `type` tag. The constructors choose the target: some take it
 * from the caller, and others build one from the type and the running SDK level. Each interface
 * method casts `target` to the type it expects, so an instance works only for the callbacks that
 * match the object it was built with. The only method that branches on `type` is `onConfirm`; the
 * rest depend only on the runtime class of `target`.
 */
package com.valtaza.usersysui.lib.vip;

import flc.ast.R;
import android.animation.ValueAnimator;
import android.content.ClipDescription;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;

import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.activity.AllFolderActivity;
import app.activity.AudioManagerActivity;
import app.activity.DocManagerActivity;
import app.activity.FileReceiveActivity;
import app.activity.LocalFileActivity;
import app.activity.NewFileActivity;
import app.activity.SurplusFileActivity;
import flc.ast.fragment.transfer.AppFragment;

import steps.ContentNode;
import steps.Listener;
import steps.Payload;
import steps.Step;
import steps.StepRunner;
import steps.Token;
import steps.Transition;

import scheduler.Dispatcher;
import scheduler.Scheduler;

import weatherapi.WeatherCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import jobs.Job;

import org.json.JSONArray;

import background.AppFolderLoader;
import background.DuplicatePicLoader;
import background.HandlerExecutor;
import background.SessionWrapper;

import videoscan.DuplicateVideoLoader;

import stark.common.apis.base.JokeBean;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkJokeBean;

import track.Track;

import buildinfo.ProcessingReader;

import imagereader.ConfigStore;
import imagereader.ImageReaderProxy;
import imagereader.RequestHolder;
import imagereader.StateCallback;
import imagereader.BatchSource;
import imagereader.Holder;

import clock.TimeSource;

import clock.Clock;

import clip.Clip;

import actions.ActionCallback;

import app.listener.CreateFolderListener;
import app.listener.MoreListener;
import app.listener.SortListener;

import viewlayer.ViewBridge;
import viewlayer.ViewLayer;
import viewlayer.ViewLayerLegacy;

import appdata.AppDataLoader;

import clip.ClipWrapper;

import session.CompatSession;

import taskpool.TaskPool;

import logutil.Logger;

import dispatch.Dispatch;

import app.webui.MultiCallback;

/**
 * Calling a method whose cast does not match the stored target throws ClassCastException, so each
 * adapter must only be registered for the interfaces that fit its target.
 */
public class CallbackAdapter implements INewReqRetCallback, OnConfirmListener, MoreListener, SortListener, CreateFolderListener, Dispatcher, Listener, ActionCallback, WeatherCallback, Track, StateCallback, BatchSource, TimeSource, Clock {

    /**
     * Shared delegate for every method; its runtime class decides which methods can be called
     * without a cast failure.
     */
    public final Object target;
    /**
     * Selects the branch in onConfirm; the specialised constructors fix it to 3, 16, 19 or 20.
     */
    public final int type;

    /**
     * The caller must pair type and target consistently, for example type 5 with an
     * AudioManagerActivity, or onConfirm will fail its cast.
     */
    public CallbackAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public CallbackAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        super();
        this.type = 3;
        // On API 25 and above the three values go to AppDataLoader; older versions use
        // ClipWrapper, which also receives the extra argument 16.
        this.target = (Build.VERSION.SDK_INT >= 25) ? new AppDataLoader(uri, clipDescription, uri2) : new ClipWrapper(uri, clipDescription, uri2, 16);
    }

    public CallbackAdapter(CameraDevice cameraDevice, Handler handler) {
        super();
        this.type = 20;
        // On API 28 and above the device is null-checked and passed with a null executor; older
        // versions wrap the handler in a HandlerExecutor so that work is routed through that
        // handler.
        this.target = (Build.VERSION.SDK_INT >= 28) ? new DuplicatePicLoader(Objects.requireNonNull(cameraDevice), null) : new AppFolderLoader(cameraDevice, new HandlerExecutor(handler));
    }

    public CallbackAdapter(CameraCaptureSession cameraCaptureSession, Handler handler) {
        super();
        this.type = 19;
        // Same split as the camera-device constructor: SessionWrapper with no executor on API 28
        // and above, CompatSession with a handler-backed executor below it.
        this.target = (Build.VERSION.SDK_INT >= 28) ? new SessionWrapper(cameraCaptureSession, null) : new CompatSession(cameraCaptureSession, new HandlerExecutor(handler));
    }

    // Restores the map from a JSON array of [key, value] pairs.
    public CallbackAdapter(String json) {
        super();
        this.type = 16;
        // The map exists before parsing starts, so bad input leaves an empty or partly filled map
        // rather than a null target.
        this.target = new LinkedHashMap();
        try {
            JSONArray pairs = new JSONArray(json);
            for (int i = 0; i < pairs.length(); i++) {
                JSONArray pair = pairs.getJSONArray(i);
                ((LinkedHashMap) this.target).put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable th) {
            // Any parse failure is logged and swallowed; pairs read before the failure stay in the
            // map.
            Logger.log(th);
        }
    }

    public CallbackAdapter(int type) {
        super();
        this.type = type;
        // Type 16 starts an empty map, 22 uses DuplicateVideoLoader.create(), and 27 wraps a fresh
        // Object in a Holder. Every other value gets a view layer built around this adapter:
        // ViewLayer on API 26 and above, ViewLayerLegacy below.
        switch (type) {
            case 16:
                this.target = new LinkedHashMap();
                return;
            case 22:
                this.target = DuplicateVideoLoader.create();
                return;
            case 27:
                this.target = new Holder(new Object());
                return;
            default:
                this.target = Build.VERSION.SDK_INT >= 26 ? new ViewLayer(this) : new ViewLayerLegacy(this);
                return;
        }
    }

    /**
     * Intentionally empty; success results are ignored.
     */
    @Override
    public void onSuccess(Object result) {
    }

    /**
     * Each Fetched flag records that a reflective lookup was tried, so the lookup runs once even
     * when it fails.
     */
    public static boolean addGhostMethodFetched;
    public static Method addGhostMethod;
    public static boolean ghostViewClassFetched;
    public static Class ghostViewClass;
    public static boolean removeGhostMethodFetched;
    public static Method removeGhostMethod;

    public static void loadGhostViewClass() {
        // After a failed lookup the flag is still set, so ghostViewClass stays null for good and
        // later calls do not retry.
        if (!ghostViewClassFetched) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");
            } catch (ClassNotFoundException e) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e);
            }
            ghostViewClassFetched = true;
        }
    }

    @Override
    public void onChildAttached(ViewGroup viewGroup, View view) {
    }

    public ValueAnimator animateTo(int offset) {
        // Each spinner call builds a new RefreshKernelImpl bound to the layout and delegates to
        // it; here the animator that animSpinner returns is passed back to the caller.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        return smartRefreshLayout.new RefreshKernelImpl().animSpinner(offset);
    }

    /**
     * No headers or footers are provided; callers receive null for any id.
     */
    public ViewBridge getHeader(int id) {
        return null;
    }

    public ViewBridge getFooter(int id) {
        return null;
    }

    /**
     * Forwards the offset and the animation-only flag unchanged to the layout's kernel.
     */
    public void moveSpinner(int offset, boolean animationOnly) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        smartRefreshLayout.new RefreshKernelImpl().moveSpinner(offset, animationOnly);
    }

    /**
     * Returning false reports every command as unhandled.
     */
    public boolean handleCommand(int virtualViewId, int action, Bundle data) {
        return false;
    }

    public void setSpinnerState(RefreshComponent spinnerView, int secondary) {
        // Delegates to requestDrawBackgroundFor on a new kernel.
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        smartRefreshLayout.new RefreshKernelImpl().requestDrawBackgroundFor(spinnerView, secondary);
    }

    public void setRefreshState(RefreshState state) {
        // The layout's state change goes through its kernel's setState.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.target;
        refreshLayout.new RefreshKernelImpl().setState(state);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        StateCallback stateCallback;
        Executor executor;
        // The listener and executor are read, and the source is cleared and released, all under
        // the reader's lock, so the pair read stays consistent with the release. Notification
        // happens after the lock is dropped.
        synchronized (((ProcessingReader) this.target).lock) {
            ProcessingReader processingReader = (ProcessingReader) this.target;
            stateCallback = processingReader.listener;
            executor = processingReader.executor;
            processingReader.source.clear();
            ((ProcessingReader) this.target).release();
        }
        // With no listener nothing is delivered; with an executor the call is posted as Dispatch
        // 29; otherwise it runs directly on the current thread.
        if (stateCallback != null) {
            if (executor != null) {
                executor.execute(new Dispatch(29, this, stateCallback));
                return;
            }
            stateCallback.onImageAvailable((ProcessingReader) this.target);
        }
    }

    // Serializes the map as a JSON array of [key, value] pairs.
    public String toJsonString() {
        try {
            JSONArray pairs = new JSONArray();
            // Iterates in insertion order, so output from a map built by the String constructor
            // keeps the original pair order.
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.target).entrySet()) {
                JSONArray pair = new JSONArray();
                pair.put(entry.getKey()).put(entry.getValue());
                pairs.put(pair);
            }
            return pairs.toString();
        } catch (Throwable th) {
            Logger.log(th);
            return new JSONArray().toString();
        }
    }

    @Override
    public void onResult(boolean success, String msg, Object data) {
        // The input beans are changed in place: "a&nbsp;b" becomes "ab" before conversion.
        List<StkJokeBean> list = (List<StkJokeBean>) data;
        ArrayList<JokeBean> jokeList;
        if (list != null && list.size() > 0) {
            jokeList = new ArrayList<>();
            for (StkJokeBean stkJokeBean : list) {
                if (!TextUtils.isEmpty(stkJokeBean.getContent())) {
                    stkJokeBean.setContent(stkJokeBean.getContent().replace("&nbsp;", ""));
                }
                // Each bean is converted by a Gson round trip, serialised then parsed as JokeBean,
                // so fields match by their JSON names.
                jokeList.add(GsonUtils.fromJson(GsonUtils.toJson(stkJokeBean), JokeBean.class));
            }
        } else {
            // A null or empty input gives a null list downstream, not an empty one.
            jokeList = null;
        }
        IReqRetCallback callback = (WeatherCallback) this.target;
        if (callback != null) {
            // success and msg are forwarded unchanged along with the converted list.
            callback.onResult(success, msg, jokeList);
        }
    }

    @Override
    public void onStateChanged(Token token, boolean closing) {
        // A ContentNode token first has its state's root closed with false; the listener is
        // notified either way.
        if (token instanceof ContentNode) {
            ((ContentNode) token).state.getRoot().close(false);
        }
        // A null listener simply drops the event.
        Listener listener = ((Scheduler) this.target).listener;
        if (listener != null) {
            listener.onStateChanged(token, closing);
        }
    }

    @Override
    public void onConfirm() {
        switch (this.type) {
            // Type 2 lets an SSL error prompt continue the page load.
            case 2:
                ((SslErrorHandler) this.target).proceed();
                return;
            case 5: {
                AudioManagerActivity activity = (AudioManagerActivity) this.target;
                // The selected list is read again on every iteration; deletion runs in index
                // order. Afterwards the player is paused and the selection reset before the list
                // reloads.
                for (int i = 0; i < AudioManagerActivity.getSelectedPaths(activity).size(); i++) {
                    FileUtils.delete(AudioManagerActivity.getSelectedPaths(activity).get(i));
                }
                AudioManagerActivity.getPlayer(activity).pause();
                ToastUtils.showShort(R.string.deleted_toast);
                AudioManagerActivity.resetSelection(activity);
                AudioManagerActivity.reload(activity);
                activity.dismissDialog();
                return;
            }
            case 6: {
                DocManagerActivity activity = (DocManagerActivity) this.target;
                // Same flow as case 5 but without a player to pause.
                for (int i = 0; i < DocManagerActivity.getSelectedPaths(activity).size(); i++) {
                    FileUtils.delete(DocManagerActivity.getSelectedPaths(activity).get(i));
                }
                ToastUtils.showShort(R.string.deleted_toast);
                DocManagerActivity.resetSelection(activity);
                DocManagerActivity.reload(activity);
                activity.dismissDialog();
                return;
            }
            case 7:
                ((FileReceiveActivity) this.target).finish();
                return;
            case 10: {
                // Unlike cases 5 and 6, this reloads before the toast and does not reset the
                // selection.
                SurplusFileActivity activity = (SurplusFileActivity) this.target;
                for (int i = 0; i < SurplusFileActivity.getSelectedPaths(activity).size(); i++) {
                    FileUtils.delete(SurplusFileActivity.getSelectedPaths(activity).get(i));
                }
                SurplusFileActivity.reload(activity);
                ToastUtils.showShort(R.string.deleted_toast);
                activity.dismissDialog();
                return;
            }
            default:
                // Every type not listed above lands here and must have an AppFragment target; the
                // permission result is handled by a MultiCallback of type 8 that wraps this
                // adapter.
                XXPermissions.with(((AppFragment) this.target).mContext).permission("com.android.permission.GET_INSTALLED_APPS").request(new MultiCallback(this, 8));
                return;
        }
    }

    @Override
    public void onSortClick() {
        AllFolderActivity.handleSort((AllFolderActivity) this.target);
    }

    @Override
    public void onSortSelected(int sortType) {
        LocalFileActivity activity = (LocalFileActivity) this.target;
        // 0 sorts by name, 1 by date and 2 by size, each on the adapter's current data; any other
        // value does nothing.
        if (sortType == 0) {
            activity.sortByName(LocalFileActivity.getAdapter(activity).getData());
        } else if (sortType == 1) {
            activity.sortByDate(LocalFileActivity.getAdapter(activity).getData());
        } else if (sortType == 2) {
            activity.sortBySize(LocalFileActivity.getAdapter(activity).getData());
        }
    }

    @Override
    public void onCreateFolder() {
        AllFolderActivity.handleCreateFolder((AllFolderActivity) this.target);
    }

    // Renames the first selected file, keeping its extension when the old name had one.
    @Override
    public void createFolder(String name) {
        // Only the first selected path is used; an empty selection throws
        // IndexOutOfBoundsException.
        String absolutePath = NewFileActivity.getSelectedPaths((NewFileActivity) this.target).get(0);
        String extension = FileUtils.getFileExtension(absolutePath);
        // Example: renaming /a/report.txt to "new" gives new.txt, while /a/README gives new; for
        // archive.tar.gz only the last extension survives, giving new.gz.
        if (FileUtils.getFileName(absolutePath).contains(".")) {
            FileUtils.rename(absolutePath, name + "." + extension);
        } else {
            FileUtils.rename(absolutePath, name);
        }
        ToastUtils.showShort(R.string.rename_done);
        // Edit mode is cancelled before the data is fetched again so the reloaded list is shown
        // outside editing.
        NewFileActivity.callCancelEdit((NewFileActivity) this.target);
        NewFileActivity.callGetData((NewFileActivity) this.target);
    }

    @Override
    public void onResult(int code, String msg, Object data) {
        List list = (List) data;
        BaseVipCenterFragment fragment = (BaseVipCenterFragment) this.target;
        // The dialog is dismissed after a 500 ms delay, whatever the result.
        fragment.dismissDialog(500L);
        // The message is shown only when no items arrived; the adapter still receives the list as
        // is, including null.
        if (list == null || list.size() == 0) {
            ToastUtils.showShort(msg);
        }
        if (BaseVipCenterFragment.getAdapter(fragment) != null) {
            BaseVipCenterFragment.getAdapter(fragment).setNewInstance(list);
            BaseVipCenterFragment.refreshSelection(fragment);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        // The failed job is released first. Then every job listed before it in the pool is
        // released, stopping at the failed job; jobs after it are untouched. Example: [A, B, C]
        // failing on B releases B, then A, and keeps C. If the job is not in the list, all listed
        // jobs are released.
        Job job = (Job) this.target;
        job.release();
        TaskPool pool = job.pool;
        ArrayList jobs = pool.getJobs();
        int size = jobs.size();
        int index = 0;
        // Release every job queued before this one
        while (index < size) {
            Job other = (Job) jobs.get(index);
            index++;
            if (other == job) {
                break;
            }
            other.release();
        }
        // Only the failed job is removed from the active set, under the pool's lock.
        synchronized (pool.lock) {
            ((LinkedHashSet) pool.activeJobs).remove(job);
            return;
        }
    }

    @Override
    public long getDelay() {
        return 0L;
    }

    // Schedules the step that follows the given token, 200 ms from now.
    @Override
    public void scheduleStep(Token token, Payload payload) {
        Transition transition = (Transition) this.target;
        Handler handler = transition.handler;
        // Passing null clears every pending callback and message on the handler, so at most one
        // step is ever waiting.
        handler.removeCallbacksAndMessages(null);
        ArrayList steps = transition.steps;
        int size = steps.size();
        int index = 0;
        // Linear search for the step whose token is the same instance; if none matches, the method
        // returns with the queue already cleared.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            }
            if (token == ((Step) steps.get(index)).token) {
                break;
            }
            index++;
        }
        if (index == -1) {
            return;
        }
        // Example: steps [s0, s1, s2] with s1's token gives index 1, so s2 runs next; with s2's
        // token the runner is still posted with a null next step.
        index++;
        Step nextStep = index < steps.size() ? (Step) steps.get(index) : null;
        StepRunner stepRunner = new StepRunner(this, nextStep, payload, token);
        long uptime = SystemClock.uptimeMillis() + 200L;
        // Posting with the token as its tag is what lets cancelStep remove exactly this runner.
        transition.handler.postAtTime(stepRunner, token, uptime);
    }

    /**
     * Removes only callbacks tagged with this token, unlike the full clear in scheduleStep.
     */
    @Override
    public void cancelStep(Token token, Payload payload) {
        ((Transition) this.target).handler.removeCallbacksAndMessages(token);
    }

    @Override
    public boolean isTarget(Token token) {
        Scheduler scheduler = (Scheduler) this.target;
        // The scheduler's head token is never a target; any other token is decided by the
        // listener, or is false without one.
        if (token == scheduler.head) {
            return false;
        }
        Listener listener = scheduler.listener;
        if (listener != null) {
            return listener.isTarget(token);
        }
        return false;
    }

    @Override
    public long getEndTime() {
        // Long.MIN_VALUE marks a track with no end time and is skipped. Example: {500, MIN_VALUE,
        // 300} gives 300. If every entry is skipped, or the array is empty, MIN_VALUE is returned.
        long minEndTime = Long.MAX_VALUE;
        for (Track track : (Track[]) this.target) {
            long endTime = track.getEndTime();
            if (endTime != Long.MIN_VALUE) {
                minEndTime = Math.min(minEndTime, endTime);
            }
        }
        if (minEndTime == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minEndTime;
    }

    @Override
    public boolean hasMore() {
        // True as soon as any single track has more.
        for (Track track : (Track[]) this.target) {
            if (track.hasMore()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getStartTime() {
        // Same rule as getEndTime, applied to start times.
        long minStartTime = Long.MAX_VALUE;
        for (Track track : (Track[]) this.target) {
            long startTime = track.getStartTime();
            if (startTime != Long.MIN_VALUE) {
                minStartTime = Math.min(minStartTime, startTime);
            }
        }
        if (minStartTime == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minStartTime;
    }

    // Advances the tracks that are furthest behind until none of them makes progress.
    @Override
    public boolean advance(long timeUs) {
        boolean advanced;
        boolean anyAdvanced = false;
        do {
            // The minimum end time is recomputed on each pass, so tracks that fell behind are
            // revisited after others move.
            long endTime = getEndTime();
            if (endTime == Long.MIN_VALUE) {
                return anyAdvanced;
            }
            advanced = false;
            for (Track track : (Track[]) this.target) {
                long trackEndTime = track.getEndTime();
                // A track advances if it holds the earliest end time or its end is already at or
                // before timeUs. Example: with ends 400 and 900 and timeUs 500, only the 400 track
                // advances; with timeUs 1000 both do.
                if (trackEndTime == endTime || (trackEndTime != Long.MIN_VALUE && trackEndTime <= timeUs)) {
                    advanced |= track.advance(timeUs);
                }
            }
            anyAdvanced |= advanced;
        } while (advanced);
        // Reports whether any pass made progress; the loop stops after the first pass in which no
        // track advanced.
        return anyAdvanced;
    }

    @Override
    public void seek(long timeUs) {
        // Each track is moved to the same position.
        for (Track track : (Track[]) this.target) {
            track.seek(timeUs);
        }
    }

    /**
     * Every real time maps to 0.
     */
    @Override
    public long mapTime(long realTime) {
        return 0L;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    /**
     * One index spans the whole period, starts at 0 and lasts periodDurationUs; the first
     * available index is always 0.
     */
    @Override
    public long getIndexCount(long periodDurationUs) {
        return 1L;
    }

    @Override
    public long getSpan(long timeUs, long periodDurationUs) {
        return 1L;
    }

    @Override
    public long pickStart(long index, long periodDurationUs) {
        return 0L;
    }

    @Override
    public long getDuration(long index, long periodDurationUs) {
        return periodDurationUs;
    }

    @Override
    public long getFirstAvailableIndex(long periodDurationUs, long nowUnixTimeUs) {
        return 0L;
    }

    @Override
    public long getNextAvailableTime(long periodDurationUs, long nowUnixTimeUs) {
        // A fixed constant is returned regardless of the arguments.
        return -9223372036854775807L;
    }

    @Override
    public Clip getFrame(long index) {
        // Every index yields the same stored clip.
        return (Clip) this.target;
    }

    @Override
    public RequestHolder getStrategy() {
        return ConfigStore.DEFAULT;
    }

    /**
     * target must be a View; the value is passed through unchanged.
     */
    @Override
    public void setVisibility(int visibility) {
        ((View) this.target).setVisibility(visibility);
    }
}
