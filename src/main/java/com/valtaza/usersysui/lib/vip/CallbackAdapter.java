package com.valtaza.usersysui.lib.vip;

import android.animation.ValueAnimator;
import android.content.ClipDescription;
import android.graphics.Paint;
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

import h.ContentNode;
import h.Listener;
import h.Payload;
import h.Step;
import h.StepRunner;
import h.Token;
import h.Transition;

import i.Dispatcher;
import i.Scheduler;

import i6.WeatherCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

import o.Job;

import org.json.JSONArray;

import p.AppFolderLoader;
import p.DuplicatePicLoader;
import p.HandlerExecutor;
import p.SessionWrapper;

import s3.DuplicateVideoLoader;

import stark.common.apis.base.JokeBean;
import stark.common.basic.retrofit.INewReqRetCallback;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkJokeBean;

import t2.Track;

import u.ProcessingReader;

import v.ConfigStore;
import v.ImageReaderProxy;
import v.RequestHolder;
import v.StateCallback;
import v.BatchSource;
import v.Holder;

import v0.TimeSource;

import w2.Clock;

import x2.Clip;

import y.ActionCallback;

import b5.CreateFolderListener;
import b5.MoreListener;
import b5.SortListener;

import d0.ViewBridge;
import d0.ViewLayer;
import d0.ViewLayerLegacy;

import e0.AppDataLoader;

import E.ClipWrapper;

import U4.CompatSession;

import j4.FooterSpec;
import j4.HeaderSpec;

import k4.RefreshState;
import k4.SpinnerStyle;

import n4.SpinnerView;

import p4.NestedHelper;

import n1.TaskPool;

import V3.Logger;

import A2.Dispatch;

import app.webui.MultiCallback;

public class CallbackAdapter implements INewReqRetCallback, OnConfirmListener, MoreListener, SortListener, CreateFolderListener, Dispatcher, Listener, ActionCallback, WeatherCallback, Track, StateCallback, BatchSource, TimeSource, Clock {

    public final Object target;
    public final int type;

    public CallbackAdapter(Object obj, int i3) {
        this.type = i3;
        this.target = obj;
    }

    public CallbackAdapter(Uri uri, ClipDescription clipDescription, Uri uri2) {
        super();
        this.type = 3;
        this.target = (Build.VERSION.SDK_INT >= 25) ? new AppDataLoader(uri, clipDescription, uri2) : new ClipWrapper(uri, clipDescription, uri2, 16);
    }

    public CallbackAdapter(CameraDevice cameraDevice, Handler handler) {
        super();
        this.type = 20;
        this.target = (Build.VERSION.SDK_INT >= 28) ? new DuplicatePicLoader(Objects.requireNonNull(cameraDevice), null) : new AppFolderLoader(cameraDevice, new HandlerExecutor(handler));
    }

    public CallbackAdapter(CameraCaptureSession cameraCaptureSession, Handler handler) {
        super();
        this.type = 19;
        this.target = (Build.VERSION.SDK_INT >= 28) ? new SessionWrapper(cameraCaptureSession, null) : new CompatSession(cameraCaptureSession, new HandlerExecutor(handler));
    }

    // Restores the map from a JSON array of [key, value] pairs.
    public CallbackAdapter(String str) {
        super();
        this.type = 16;
        this.target = new LinkedHashMap();
        try {
            JSONArray jSONArray = new JSONArray(str);
            for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                JSONArray pair = jSONArray.getJSONArray(i3);
                ((LinkedHashMap) this.target).put(pair.getString(0), pair.getString(1));
            }
        } catch (Throwable th) {
            Logger.log(th);
        }
    }

    public CallbackAdapter(int i3) {
        super();
        this.type = i3;
        switch (i3) {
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

    @Override
    public void onSuccess(Object result) {
    }

    public static boolean addGhostMethodFetched;
    public static Method addGhostMethod;
    public static boolean ghostViewClassFetched;
    public static Class ghostViewClass;
    public static boolean removeGhostMethodFetched;
    public static Method removeGhostMethod;

    public static void loadGhostViewClass() {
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
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        return smartRefreshLayout.g(offset, 0, smartRefreshLayout.z, smartRefreshLayout.f);
    }

    public ViewBridge getHeader(int id) {
        return null;
    }

    public ViewBridge getFooter(int id) {
        return null;
    }

    public void moveSpinner(int offset, boolean animationOnly) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.target;
        // Nothing to do when the offset is unchanged and no header or footer takes horizontal drags
        if (smartRefreshLayout.b == offset) {
            HeaderSpec headerSpec = smartRefreshLayout.S0;
            if (headerSpec == null || !((SpinnerView) headerSpec).supportsHorizontalDrag()) {
                FooterSpec footerSpec = smartRefreshLayout.T0;
                if (footerSpec == null || !((SpinnerView) footerSpec).supportsHorizontalDrag()) {
                    return;
                }
            }
        }
        int oldOffset = smartRefreshLayout.b;
        smartRefreshLayout.b = offset;
        if (animationOnly) {
            RefreshState viceState = smartRefreshLayout.Z0;
            if (viceState.dragging || viceState.opening) {
                float headerTrigger = smartRefreshLayout.P0;
                if (offset > (headerTrigger < 10.0F ? headerTrigger * smartRefreshLayout.H0 : headerTrigger)) {
                    if (smartRefreshLayout.Y0 != RefreshState.ReleaseToTwoLevel) {
                        smartRefreshLayout.X0.setRefreshState(RefreshState.ReleaseToRefresh);
                    }
                } else {
                    float footerTrigger = smartRefreshLayout.Q0;
                    if (-offset > (footerTrigger < 10.0F ? footerTrigger * smartRefreshLayout.J0 : footerTrigger) && !smartRefreshLayout.T) {
                        smartRefreshLayout.X0.setRefreshState(RefreshState.ReleaseToLoad);
                    } else if (offset < 0 && !smartRefreshLayout.T) {
                        smartRefreshLayout.X0.setRefreshState(RefreshState.PullUpToLoad);
                    } else if (offset > 0) {
                        smartRefreshLayout.X0.setRefreshState(RefreshState.PullDownToRefresh);
                    }
                }
            }
        }
        NestedHelper content = smartRefreshLayout.U0;
        SpinnerStyle translate = SpinnerStyle.Translate;
        if (content != null) {
            int spinner;
            boolean moved;
            if (offset >= 0) {
                if (smartRefreshLayout.n(smartRefreshLayout.F, smartRefreshLayout.S0)) {
                    spinner = offset;
                    moved = true;
                } else if (oldOffset >= 0) {
                    spinner = 0;
                    moved = false;
                } else {
                    spinner = 0;
                    moved = true;
                }
            } else {
                spinner = 0;
                moved = false;
            }
            if (offset <= 0) {
                if (smartRefreshLayout.n(smartRefreshLayout.G, smartRefreshLayout.T0)) {
                    spinner = offset;
                    moved = true;
                } else if (oldOffset > 0) {
                    moved = true;
                }
            }
            if (moved) {
                smartRefreshLayout.U0.moveSpinner(spinner, smartRefreshLayout.s, smartRefreshLayout.t);
                if (smartRefreshLayout.T && smartRefreshLayout.U && smartRefreshLayout.H) {
                    FooterSpec stickyFooter = smartRefreshLayout.T0;
                    if (stickyFooter != null && ((SpinnerView) stickyFooter).getSpinnerStyle() == translate && smartRefreshLayout.m(smartRefreshLayout.C)) {
                        ((SpinnerView) smartRefreshLayout.T0).getView().setTranslationY(Math.max(0, spinner));
                    }
                }
                SpinnerStyle fixedBehind = SpinnerStyle.FixedBehind;
                HeaderSpec headerSpec;
                boolean headerBehind = (smartRefreshLayout.D && (headerSpec = smartRefreshLayout.S0) != null && ((SpinnerView) headerSpec).getSpinnerStyle() == fixedBehind) || smartRefreshLayout.b1 != 0;
                FooterSpec footerSpec;
                boolean footerBehind = (smartRefreshLayout.E && (footerSpec = smartRefreshLayout.T0) != null && ((SpinnerView) footerSpec).getSpinnerStyle() == fixedBehind) || smartRefreshLayout.c1 != 0;
                if (headerBehind && (spinner >= 0 || oldOffset > 0) || footerBehind && (spinner <= 0 || oldOffset < 0)) {
                    smartRefreshLayout.invalidate();
                }
            }
        }
        if ((offset >= 0 || oldOffset > 0) && smartRefreshLayout.S0 != null) {
            int spinner = Math.max(offset, 0);
            int headerHeight = smartRefreshLayout.H0;
            float maxDragRatio = smartRefreshLayout.N0;
            int maxDrag = (int) (maxDragRatio < 10.0F ? maxDragRatio * headerHeight : maxDragRatio);
            float triggerRatio = smartRefreshLayout.P0;
            float percent = spinner * 1.0F / (triggerRatio < 10.0F ? triggerRatio * headerHeight : triggerRatio);
            if (smartRefreshLayout.m(smartRefreshLayout.B) || smartRefreshLayout.Y0 == RefreshState.RefreshFinish && !animationOnly) {
                if (oldOffset != smartRefreshLayout.b) {
                    if (((SpinnerView) smartRefreshLayout.S0).getSpinnerStyle() == translate) {
                        ((SpinnerView) smartRefreshLayout.S0).getView().setTranslationY(smartRefreshLayout.b);
                        if (smartRefreshLayout.b1 != 0 && smartRefreshLayout.V0 != null && !smartRefreshLayout.n(smartRefreshLayout.F, smartRefreshLayout.S0)) {
                            smartRefreshLayout.invalidate();
                        }
                    } else if (((SpinnerView) smartRefreshLayout.S0).getSpinnerStyle().scale) {
                        View view = ((SpinnerView) smartRefreshLayout.S0).getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = SmartRefreshLayout.m1;
                        }
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                                View.MeasureSpec.makeMeasureSpec(Math.max(smartRefreshLayout.b - params.bottomMargin - params.topMargin,
                                0), 1073741824));
                        int leftMargin = params.leftMargin;
                        int top = params.topMargin + smartRefreshLayout.L0;
                        view.layout(leftMargin, top, view.getMeasuredWidth() + leftMargin, view.getMeasuredHeight() + top);
                    }
                    ((SpinnerView) smartRefreshLayout.S0).onMoving(animationOnly, percent, spinner, headerHeight, maxDrag);
                }
                if (animationOnly && ((SpinnerView) smartRefreshLayout.S0).supportsHorizontalDrag()) {
                    int dragX = (int) smartRefreshLayout.j;
                    int width = smartRefreshLayout.getWidth();
                    float dragPercent = smartRefreshLayout.j / (width == 0 ? 1 : width);
                    ((SpinnerView) smartRefreshLayout.S0).onHorizontalDrag(dragX, dragPercent, width);
                }
            }
        }
        if ((offset <= 0 || oldOffset < 0) && smartRefreshLayout.T0 != null) {
            int spinner = -Math.min(offset, 0);
            int footerHeight = smartRefreshLayout.J0;
            float maxDragRatio = smartRefreshLayout.O0;
            int maxDrag = (int) (maxDragRatio < 10.0F ? maxDragRatio * footerHeight : maxDragRatio);
            float triggerRatio = smartRefreshLayout.Q0;
            float percent = spinner * 1.0F / (triggerRatio < 10.0F ? triggerRatio * footerHeight : triggerRatio);
            if (smartRefreshLayout.m(smartRefreshLayout.C) || smartRefreshLayout.Y0 == RefreshState.LoadFinish && !animationOnly) {
                if (oldOffset != smartRefreshLayout.b) {
                    if (((SpinnerView) smartRefreshLayout.T0).getSpinnerStyle() == translate) {
                        ((SpinnerView) smartRefreshLayout.T0).getView().setTranslationY(smartRefreshLayout.b);
                        if (smartRefreshLayout.c1 != 0 && smartRefreshLayout.V0 != null && !smartRefreshLayout.n(smartRefreshLayout.G, smartRefreshLayout.T0)) {
                            smartRefreshLayout.invalidate();
                        }
                    } else if (((SpinnerView) smartRefreshLayout.T0).getSpinnerStyle().scale) {
                        View view = ((SpinnerView) smartRefreshLayout.T0).getView();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        ViewGroup.MarginLayoutParams params;
                        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                            params = (ViewGroup.MarginLayoutParams) layoutParams;
                        } else {
                            params = SmartRefreshLayout.m1;
                        }
                        view.measure(View.MeasureSpec.makeMeasureSpec(view.getMeasuredWidth(), 1073741824),
                                View.MeasureSpec.makeMeasureSpec(Math.max(-smartRefreshLayout.b - params.bottomMargin - params.topMargin,
                                0), 1073741824));
                        int leftMargin = params.leftMargin;
                        int topMargin = params.topMargin;
                        int bottom = smartRefreshLayout.getMeasuredHeight() + topMargin - smartRefreshLayout.M0;
                        view.layout(leftMargin, bottom - view.getMeasuredHeight(), view.getMeasuredWidth() + leftMargin, bottom);
                    }
                    ((SpinnerView) smartRefreshLayout.T0).onMoving(animationOnly, percent, spinner, footerHeight, maxDrag);
                }
                if (animationOnly && ((SpinnerView) smartRefreshLayout.T0).supportsHorizontalDrag()) {
                    int dragX = (int) smartRefreshLayout.j;
                    int width = smartRefreshLayout.getWidth();
                    float dragPercent = smartRefreshLayout.j / (width == 0 ? 1 : width);
                    ((SpinnerView) smartRefreshLayout.T0).onHorizontalDrag(dragX, dragPercent, width);
                }
            }
        }
    }

    public boolean handleCommand(int virtualViewId, int action, Bundle data) {
        return false;
    }

    public void setSpinnerState(SpinnerView spinnerView, int secondary) {
        SmartRefreshLayout smartRefreshLayout1 = (SmartRefreshLayout) this.target;
        SmartRefreshLayout smartRefreshLayout = smartRefreshLayout1;
        if (smartRefreshLayout1.V0 == null && secondary != 0) {
            smartRefreshLayout.V0 = new Paint();
        }
        if (spinnerView.equals(smartRefreshLayout.S0)) {
            smartRefreshLayout.b1 = secondary;
            return;
        }
        if (spinnerView.equals(smartRefreshLayout.T0)) {
            smartRefreshLayout.c1 = secondary;
        }
    }

    public void setRefreshState(RefreshState state) {
        int ordinal = state.ordinal();
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.target;
        switch (ordinal) {
            case 0: {
                RefreshState current = refreshLayout.Y0;
                RefreshState none = RefreshState.None;
                if (current != none && refreshLayout.b == 0) {
                    refreshLayout.p(none);
                    break;
                }
                if (refreshLayout.b != 0) {
                    animateTo(0);
                }
                break;
            }
            case 1:
                if (!refreshLayout.Y0.opening && refreshLayout.m(refreshLayout.B)) {
                    refreshLayout.p(RefreshState.PullDownToRefresh);
                } else {
                    refreshLayout.setViceState(RefreshState.PullDownToRefresh);
                }
                break;
            case 2:
                if (refreshLayout.m(refreshLayout.C)) {
                    RefreshState refreshState = refreshLayout.Y0;
                    if (!refreshState.opening && !refreshState.finishing && (!refreshLayout.T || !refreshLayout.H || !refreshLayout.U)) {
                        refreshLayout.p(RefreshState.PullUpToLoad);
                        break;
                    }
                }
                refreshLayout.setViceState(RefreshState.PullUpToLoad);
                break;
            case 3:
                if (!refreshLayout.Y0.opening && refreshLayout.m(refreshLayout.B)) {
                    refreshLayout.p(RefreshState.PullDownCanceled);
                    setRefreshState(RefreshState.None);
                } else {
                    refreshLayout.setViceState(RefreshState.PullDownCanceled);
                }
                break;
            case 4:
                if (refreshLayout.m(refreshLayout.C) && !refreshLayout.Y0.opening && (!refreshLayout.T || !refreshLayout.H || !refreshLayout.U)) {
                    refreshLayout.p(RefreshState.PullUpCanceled);
                    setRefreshState(RefreshState.None);
                } else {
                    refreshLayout.setViceState(RefreshState.PullUpCanceled);
                }
                break;
            case 5:
                if (!refreshLayout.Y0.opening && refreshLayout.m(refreshLayout.B)) {
                    refreshLayout.p(RefreshState.ReleaseToRefresh);
                } else {
                    refreshLayout.setViceState(RefreshState.ReleaseToRefresh);
                }
                break;
            case 6:
                if (refreshLayout.m(refreshLayout.C)) {
                    RefreshState refreshState2 = refreshLayout.Y0;
                    if (!refreshState2.opening && !refreshState2.finishing && (!refreshLayout.T || !refreshLayout.H || !refreshLayout.U)) {
                        refreshLayout.p(RefreshState.ReleaseToLoad);
                        break;
                    }
                }
                refreshLayout.setViceState(RefreshState.ReleaseToLoad);
                break;
            case 7:
                if (!refreshLayout.Y0.opening && refreshLayout.m(refreshLayout.B)) {
                    refreshLayout.p(RefreshState.ReleaseToTwoLevel);
                } else {
                    refreshLayout.setViceState(RefreshState.ReleaseToTwoLevel);
                }
                break;
            case 9:
                if (!refreshLayout.Y0.opening && refreshLayout.m(refreshLayout.B)) {
                    refreshLayout.p(RefreshState.RefreshReleased);
                } else {
                    refreshLayout.setViceState(RefreshState.RefreshReleased);
                }
                break;
            case 10:
                if (!refreshLayout.Y0.opening && refreshLayout.m(refreshLayout.C)) {
                    refreshLayout.p(RefreshState.LoadReleased);
                } else {
                    refreshLayout.setViceState(RefreshState.LoadReleased);
                }
                break;
            case 11:
                refreshLayout.setStateRefreshing(true);
                break;
            case 12:
                refreshLayout.setStateLoading(true);
                break;
            default:
                refreshLayout.p(state);
                break;
        }
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageReaderProxy) {
        StateCallback stateCallback;
        Executor executor;
        synchronized (((ProcessingReader) this.target).lock) {
            ProcessingReader processingReader = (ProcessingReader) this.target;
            stateCallback = processingReader.listener;
            executor = processingReader.executor;
            processingReader.source.clear();
            ((ProcessingReader) this.target).release();
        }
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
            JSONArray jSONArray = new JSONArray();
            for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.target).entrySet()) {
                JSONArray jSONArray2 = new JSONArray();
                jSONArray2.put(entry.getKey()).put(entry.getValue());
                jSONArray.put(jSONArray2);
            }
            return jSONArray.toString();
        } catch (Throwable th) {
            Logger.log(th);
            return new JSONArray().toString();
        }
    }

    @Override
    public void onResult(boolean z, String str, Object obj) {
        List<StkJokeBean> list = (List<StkJokeBean>) obj;
        ArrayList<JokeBean> jokeList;
        if (list != null && list.size() > 0) {
            jokeList = new ArrayList<>();
            for (StkJokeBean stkJokeBean : list) {
                if (!TextUtils.isEmpty(stkJokeBean.getContent())) {
                    stkJokeBean.setContent(stkJokeBean.getContent().replace("&nbsp;", ""));
                }
                jokeList.add((JokeBean) GsonUtils.a(GsonUtils.d(stkJokeBean), JokeBean.class));
            }
        } else {
            jokeList = null;
        }
        IReqRetCallback callback = (WeatherCallback) this.target;
        if (callback != null) {
            callback.onResult(z, str, jokeList);
        }
    }

    @Override
    public void onStateChanged(Token token, boolean closing) {
        if (token instanceof ContentNode) {
            ((ContentNode) token).state.getRoot().close(false);
        }
        Listener listener = ((Scheduler) this.target).listener;
        if (listener != null) {
            listener.onStateChanged(token, closing);
        }
    }

    @Override
    public void onConfirm() {
        switch (this.type) {
            case 2:
                ((SslErrorHandler) this.target).proceed();
                return;
            case 5: {
                AudioManagerActivity activity = (AudioManagerActivity) this.target;
                for (int i3 = 0; i3 < AudioManagerActivity.getSelectedPaths(activity).size(); i3++) {
                    FileUtils.f((String) AudioManagerActivity.getSelectedPaths(activity).get(i3));
                }
                AudioManagerActivity.getPlayer(activity).pause();
                ToastUtils.a(2131886254);
                AudioManagerActivity.resetSelection(activity);
                AudioManagerActivity.reload(activity);
                activity.dismissDialog();
                return;
            }
            case 6: {
                DocManagerActivity activity = (DocManagerActivity) this.target;
                for (int i4 = 0; i4 < DocManagerActivity.getSelectedPaths(activity).size(); i4++) {
                    FileUtils.f((String) DocManagerActivity.getSelectedPaths(activity).get(i4));
                }
                ToastUtils.a(2131886254);
                DocManagerActivity.resetSelection(activity);
                DocManagerActivity.reload(activity);
                activity.dismissDialog();
                return;
            }
            case 7:
                ((FileReceiveActivity) this.target).finish();
                return;
            case 10: {
                SurplusFileActivity activity = (SurplusFileActivity) this.target;
                for (int i5 = 0; i5 < SurplusFileActivity.getSelectedPaths(activity).size(); i5++) {
                    FileUtils.f((String) SurplusFileActivity.getSelectedPaths(activity).get(i5));
                }
                SurplusFileActivity.reload(activity);
                ToastUtils.a(2131886254);
                activity.dismissDialog();
                return;
            }
            default:
                XXPermissions.with(((AppFragment) this.target).mContext).permission("com.android.permission.GET_INSTALLED_APPS").request(new MultiCallback(this, 8));
                return;
        }
    }

    @Override
    public void onSortClick() {
        AllFolderActivity.handleSort((AllFolderActivity) this.target);
    }

    @Override
    public void onSortSelected(int i) {
        LocalFileActivity activity = (LocalFileActivity) this.target;
        if (i == 0) {
            activity.sortByName(LocalFileActivity.getAdapter(activity).getData());
        } else if (i == 1) {
            activity.sortByDate(LocalFileActivity.getAdapter(activity).getData());
        } else if (i == 2) {
            activity.sortBySize(LocalFileActivity.getAdapter(activity).getData());
        }
    }

    @Override
    public void onCreateFolder() {
        AllFolderActivity.handleCreateFolder((AllFolderActivity) this.target);
    }

    // Renames the first selected file, keeping its extension when the old name had one.
    @Override
    public void createFolder(String str) {
        String absolutePath = (String) NewFileActivity.getSelectedPaths((NewFileActivity) this.target).get(0);
        String extension = FileUtils.k(absolutePath);
        if (FileUtils.n(absolutePath).contains(".")) {
            FileUtils.v(absolutePath, str + "." + extension);
        } else {
            FileUtils.v(absolutePath, str);
        }
        ToastUtils.a(2131886757);
    }

    @Override
    public void onResult(int code, String msg, Object obj) {
        List list = (List) obj;
        BaseVipCenterFragment fragment = (BaseVipCenterFragment) this.target;
        fragment.dismissDialog(500L);
        if (list == null || list.size() == 0) {
            ToastUtils.b(msg);
        }
        if (BaseVipCenterFragment.getAdapter(fragment) != null) {
            BaseVipCenterFragment.getAdapter(fragment).setNewInstance(list);
            BaseVipCenterFragment.refreshSelection(fragment);
        }
    }

    @Override
    public void onFailure(Throwable th) {
        Job job = (Job) this.target;
        job.release();
        TaskPool pool = job.pool;
        ArrayList jobs = pool.getJobs();
        int size = jobs.size();
        int index = 0;
        // Release every job queued before this one
        while (index < size) {
            Object item = jobs.get(index);
            index++;
            Job other = (Job) item;
            if (other == job) {
                break;
            }
            other.release();
        }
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
        Step fallback = null;
        handler.removeCallbacksAndMessages(null);
        ArrayList steps = transition.steps;
        int size = steps.size();
        int index = 0;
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
        index++;
        Step nextStep = index < steps.size() ? (Step) steps.get(index) : fallback;
        StepRunner stepRunner = new StepRunner(this, nextStep, payload, token);
        long uptime = SystemClock.uptimeMillis() + 200L;
        transition.handler.postAtTime(stepRunner, token, uptime);
    }

    @Override
    public void cancelStep(Token token, Payload payload) {
        ((Transition) this.target).handler.removeCallbacksAndMessages(token);
    }

    @Override
    public boolean isTarget(Token token) {
        Scheduler scheduler = (Scheduler) this.target;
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
        long size = Long.MAX_VALUE;
        for (Track track : (Track[]) this.target) {
            long size2 = track.getEndTime();
            if (size2 != Long.MIN_VALUE) {
                size = Math.min(size, size2);
            }
        }
        if (size == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return size;
    }

    @Override
    public boolean hasMore() {
        for (Track track : (Track[]) this.target) {
            if (track.hasMore()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getStartTime() {
        long size = Long.MAX_VALUE;
        for (Track track : (Track[]) this.target) {
            long size2 = track.getStartTime();
            if (size2 != Long.MIN_VALUE) {
                size = Math.min(size, size2);
            }
        }
        if (size == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return size;
    }

    // Advances the tracks that are furthest behind until none of them makes progress.
    @Override
    public boolean advance(long j) {
        boolean z;
        boolean z2 = false;
        do {
            long endTime = getEndTime();
            if (endTime == Long.MIN_VALUE) {
                return z2;
            }
            z = false;
            for (Track track : (Track[]) this.target) {
                long endTime2 = track.getEndTime();
                if (endTime2 == endTime || (endTime2 != Long.MIN_VALUE && endTime2 <= j)) {
                    z |= track.advance(j);
                }
            }
            z2 |= z;
        } while (z);
        return z2;
    }

    @Override
    public void seek(long j) {
        for (Track track : (Track[]) this.target) {
            track.seek(j);
        }
    }

    @Override
    public long mapTime(long realTime) {
        return 0L;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long getIndexCount(long j) {
        return 1L;
    }

    @Override
    public long getSpan(long j, long j2) {
        return 1L;
    }

    @Override
    public long pickStart(long j, long j2) {
        return 0L;
    }

    @Override
    public long getDuration(long j, long j2) {
        return j2;
    }

    @Override
    public long getFirstAvailableIndex(long j, long j2) {
        return 0L;
    }

    @Override
    public long getNextAvailableTime(long j, long j2) {
        return -9223372036854775807L;
    }

    @Override
    public Clip getFrame(long j) {
        return (Clip) this.target;
    }

    @Override
    public RequestHolder getStrategy() {
        return ConfigStore.DEFAULT;
    }

    @Override
    public void setVisibility(int visibility) {
        ((View) this.target).setVisibility(visibility);
    }
}
