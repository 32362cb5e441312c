/*
 * Performs one of many unrelated deferred actions, picked by the integer type fixed at
 * construction and applied to a target object that each branch casts to the type it needs. Most
 * branches make a single call on the target, such as finishing an activity, cancelling a toast or
 * enabling a view. Several branches drive timed loops by posting this same instance again through
 * the target's handler or animation queue. The state that advances between those runs (a
 * countdown, a progress value, a scroller) lives on the target, not here. Three branches hold the
 * running thread for some time: the stream copy, the connection-pool cleanup and the repeated ping
 * before the receive screen opens.
 */
package app.task;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.ToolbarMenuBar;
import androidx.appcompat.app.ToolbarWindowCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ClampedScroller;
import androidx.core.widget.ListScrollHelper;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.H5PayActivity;
import com.blankj.utilcode.util.AbstractToast;
import com.blankj.utilcode.util.SystemToast;
import com.blankj.utilcode.util.ToastStyle;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.WindowToast;
import com.hjq.bar.TitleBar;
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity;
import com.valtaza.picselect.activity.BaseSelectActivity;
import com.valtaza.usersysui.lib.base.BasePhoneCodeFragment;

import compat.ApiVersion;

import connect.ConnectCallback;

import connection.PooledConnection;
import connection.SocketPool;

import copy.StreamCopyTask;

import deferred.DeferredTask;

import drag.DragHelper;

import dropdown.HoverListView;

import errors.ErrorReporter;

import flc.ast.R;
import app.activity.ClearRubbishActivity;
import app.activity.FileAnalyseActivity;
import app.activity.InnerStorageAnalyseActivity;

import menu.PanelMenu;

import netutil.SocketUtils;

import notification.NotificationChecker;

import permission.PermissionCallback;

import receive.ReceiveTarget;

import stark.common.apis.TimeoutRequest;

import timeout.TimeoutTask;

import ui.ActivityRef;

import views.ViewSupport;

import vms.VmsIdManager;

import vmsdb.VmsDbHelper;

import wifi.WifiConnection;

import wifilog.WifiLogger;

import wifiutil.WifiHelper;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

// Runs one of several posted actions, chosen by type.
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(): values 0 through 28 have their own cases, and any other value
     * treats the target as a plain Runnable.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; run() casts it to whatever that branch expects, so a type
     * code paired with the wrong kind of target fails with ClassCastException only when run.
     */
    public final Object target;

    /**
     * Pairs an arbitrary target with a type code; nothing checks that the two match until run()
     * casts the target.
     */
    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Shortcut for the toast branch: the text becomes the target, and type 15 makes run() build
     * and show a toast with it.
     */
    public TaskRunnable(CharSequence text) {
        this.type = 15;
        this.target = text;
    }

    @Override
    public void run() {
        // Every case ends in break or return, so exactly one action runs per call; the
        // self-reposting cases schedule the next call themselves.
        switch (type) {
            case 0:
                ((BaseSelectActivity) target).dismissLoadingDialog();
                break;
            case 1:
                ((H5PayActivity) target).finish();
                break;
            case 2:
                // Resumes a copy from source to sink: the sink's current length is both the
                // starting byte count and the seek offset into the source.
                StreamCopyTask copyTask = (StreamCopyTask) target;

                long totalSize = 0;
                // totalRead is used as the full source length, the progress denominator; it stays
                // -1 if reading the lengths throws, so the final progress update in finally still
                // has a value to pass.
                long totalRead = -1;
                try {
                    totalSize = copyTask.sink.length();
                    // Seeking to the sink length skips bytes already copied: with 4096 bytes in
                    // the sink and a 10000-byte source, only the remaining 5904 bytes are read.
                    copyTask.source.seek(totalSize);
                    totalRead = copyTask.source.length();
                    int length = 0;
                    byte[] buffer = new byte[8192];
                    boolean stopped = false;
                    while ((length = copyTask.source.read(buffer)) != -1) {
                        // The cancel check and the write happen together under copyTask.lock, so
                        // once cancellation or a thread interrupt is seen, the chunk just read is
                        // not written and the loop stops.
                        synchronized (copyTask.lock) {
                            if (Thread.currentThread().isInterrupted() || copyTask.cancelled) {
                                stopped = true;
                            } else {
                                copyTask.sink.write(length, buffer);
                            }
                        }
                        if (stopped) {
                            break;
                        }
                        // Progress counts only chunks that were actually written to the sink.
                        totalSize += length;
                        copyTask.updateProgress(totalSize, totalRead);
                    }
                    if (!stopped) {
                        synchronized (copyTask.lock) {
                            // The sink is marked complete only when nothing cancelled or
                            // interrupted the copy and both lengths match; otherwise it is left
                            // partial.
                            if (!(Thread.currentThread().isInterrupted() || copyTask.cancelled)
                                    && copyTask.sink.length() == copyTask.source.length()) {
                                copyTask.sink.complete();
                            }
                        }

                        // Progress is forced to 100 whenever the loop ended without a stop, even
                        // if the length check above did not complete the sink.
                        copyTask.progress = 100;
                        copyTask.notifyProgress(copyTask.progress);
                    }
                } catch (Throwable error) {
                    // Any failure, including an IOException from read or write, bumps the shared
                    // error counter before the static handler receives it.
                    copyTask.errorCount.incrementAndGet();
                    StreamCopyTask.handleError(error);
                } finally {
                    // Runs after success, stop and failure alike, so the streams are closed and
                    // listeners get one last progress update with the bytes actually written.
                    copyTask.close();
                    copyTask.updateProgress(totalSize, totalRead);
                }
                break;
            case 3:
                // Blocks in the pool cleanup loop until the pool holds no connections.
                cleanUp();
                break;
            case 4:
                ((Activity) target).finish();
                break;
            case 5:
                ((DeferredTask) target).execute();
                break;
            case 6:
                TitleBar titleBar = (TitleBar) target;
                titleBar.addOnLayoutChangeListener(titleBar);
                break;
            case 7:
                //定时器结束代表连接已超时
                WifiLogger.log("Connection Timed out...");
                // When ApiVersion.check() returns false, the saved network for this scan result is
                // forgotten before the connection state is tested.
                boolean apiVersionCheck = ApiVersion.check();
                WifiConnection connection = (WifiConnection) target;
                if (!apiVersionCheck) {
                    WifiHelper.forgetNetwork(connection.wifiManager, connection.scanResult);
                }
                // Even after the timeout, success is reported if the device is in fact connected
                // to the scan result's BSSID; a null scan result is checked with a null BSSID.
                boolean isConnected = WifiHelper.isConnected(connection.wifiManager, connection.scanResult != null ? connection.scanResult.BSSID : null);
                ConnectCallback callback = (ConnectCallback) connection.callback;
                if (isConnected) {
                    callback.onSuccess();
                } else {
                    // The timeout path that ends without a connection reports failure code 5.
                    callback.onFailure(5);
                }
                // Removes this task from the connection's timer so the timeout is handled once.
                connection.timer.cancel(this);
                break;
            case 8:
                ((ActivityRef) target).activity.finish();
                break;
            case 9:
                ((View) target).setEnabled(true);
                break;
            // finishAfterTransition can throw IllegalStateException once instance state has been
            // saved; only that exact message is ignored, and any other IllegalStateException is
            // rethrown.
            case 10:
                try {
                    ((ComponentActivity) target).finishAfterTransition();
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                break;
            case 11:
                // Rebuilds the toolbar's menu by asking the window callback to create and prepare
                // panel 0.
                ToolbarMenuBar actionBar = (ToolbarMenuBar) target;
                ToolbarWindowCallback windowCallback = actionBar.windowCallback;
                Menu menu = actionBar.getMenu();

                // Updates on a PanelMenu are suspended while it is cleared and refilled, and
                // resumed in finally so an exception from the callback cannot leave them
                // suspended.
                PanelMenu panelMenu = menu instanceof PanelMenu ? (PanelMenu) menu : null;
                if (panelMenu != null) {
                    panelMenu.suspendUpdates();
                }
                try {
                    menu.clear();
                    // If either the create or the prepare callback declines panel 0, the menu is
                    // cleared again so no half-built items remain.
                    if (!windowCallback.onCreatePanelMenu(0, menu) || !windowCallback.onPreparePanel(0, null, menu)) {
                        menu.clear();
                    }
                } finally {
                    if (panelMenu != null) {
                        panelMenu.resumeUpdates();
                    }
                }
                break;
            case 12:
                // One frame of auto-scrolling; the branch reposts itself for the next animation
                // frame until a stop condition ends it.
                ListScrollHelper scrollHelper = (ListScrollHelper) target;
                // When animating has been turned off, the task stops here without reposting.
                if (!scrollHelper.animating) {
                    break;
                }
                // On the first frame after a reset the scroller's clock restarts: stopTime -1
                // marks it as not stopping, and deltaTime is seeded with the start time so the
                // first delta is measured from that moment.
                if (scrollHelper.needsReset) {
                    scrollHelper.needsReset = false;
                    ClampedScroller startScroller = scrollHelper.scroller;
                    long startTime = AnimationUtils.currentAnimationTimeMillis();
                    startScroller.startTime = startTime;
                    startScroller.stopTime = -1L;
                    startScroller.deltaTime = startTime;
                    startScroller.stopValue = 0.5f;
                }
                ClampedScroller clampScroller = scrollHelper.scroller;
                // Scrolling ends once the ramp-down after a requested stop has fully elapsed, or
                // as soon as the target can no longer scroll; clearing animating and returning
                // without a repost ends the frame loop.
                if ((clampScroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > clampScroller.stopTime + clampScroller.effectiveRampDown) || !scrollHelper.canTargetScroll()) {
                    scrollHelper.animating = false;
                    return;
                }
                // The cancel event (ACTION_CANCEL) is sent once, the first time scrolling actually
                // moves, and the obtained event is recycled afterwards.
                if (scrollHelper.needsCancel) {
                    scrollHelper.needsCancel = false;
                    long eventTime = SystemClock.uptimeMillis();
                    MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                    scrollHelper.target.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                ClampedScroller deltaScroller = scrollHelper.scroller;
                long now = AnimationUtils.currentAnimationTimeMillis();
                long lastTime = deltaScroller.deltaTime;
                // A zero delta time means the start branch above never ran for this scroller, so no elapsed
                // time can be computed.
                if (lastTime == 0) {
                    throw new RuntimeException("Cannot compute scroll delta before calling start()");
                }
                // The scroller's current value feeds the scale below; moving deltaTime to now
                // means the next frame measures only the time since this one.
                float value = deltaScroller.getValueAt(now);
                long elapsed = now - lastTime;
                deltaScroller.deltaTime = now;
                // The scale is 4v - 4v², which is 0 at v = 0 and v = 1 and peaks at 1 when v =
                // 0.5. With v = 0.25 the scale is 0.75, so 16 ms elapsed, scale 0.75 and a target velocity of
                // 2 give a delta of 24.
                float scale = (value * 4.0f) + ((-4.0f) * value * value);
                // The int cast truncates toward zero, so a very short frame or a scale near 0 can
                // give a delta of 0 and no movement for that frame.
                int delta = (int) (elapsed * scale * deltaScroller.targetVelocity);
                scrollHelper.list.scrollListBy(delta);
                // Reposting this same instance is what keeps the animation going, one frame at a
                // time.
                ViewSupport.postOnAnimation(scrollHelper.target, this);
                break;
            case 13:
                // Pending bindings run only while the root view is attached; otherwise the
                // reattach listener is removed and added again, so it is registered once and fires
                // on the next attach.
                if (!((ViewDataBinding) target).getRoot().isAttachedToWindow()) {
                    ((ViewDataBinding) target).getRoot().removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                    ((ViewDataBinding) target).getRoot().addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
                    break;
                } else {
                    ((ViewDataBinding) target).executePendingBindings();
                    break;
                }
            case 14:
                ((ViewPager) target).requestLayout();
                break;
            case 15:
                // The toast kind is picked in order: a system toast when notifications are enabled
                // and overlay drawing is not allowed; otherwise a TYPE_TOAST window below API 25
                // (N_MR1); otherwise, with overlay permission, an APPLICATION_OVERLAY window on
                // API 26 and up or a TYPE_PHONE window before that; otherwise a WindowToast built
                // from the default style.
                ToastStyle defaultStyle = ToastStyle.DEFAULT;

                // The chosen toast implementation is stored only through a weak reference in ToastStyle.lastToast.
                AbstractToast toast = new NotificationChecker(Utils.getApp()).manager.areNotificationsEnabled() && !Settings.canDrawOverlays(Utils.getApp()) ? new SystemToast(defaultStyle) : Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 ? new WindowToast(WindowManager.LayoutParams.TYPE_TOAST) : Settings.canDrawOverlays(Utils.getApp()) ? Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new WindowToast(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) : new WindowToast(WindowManager.LayoutParams.TYPE_PHONE) : new WindowToast(defaultStyle, 0);
                ToastStyle.lastToast = new WeakReference<>(toast);

                boolean isDark = "dark".equals(null);

                CharSequence text = (CharSequence) target;
                // The four icon slots are read here as left, top, right and bottom, matching the
                // icon view each one fills below.
                Drawable[] drawables = toast.style.icons;

                View customView;
                // As evaluated here, a custom layout is inflated only when at least one of the
                // four icon slots is set; with none set, the toast's own view is used instead.
                if (!isDark && !"light".equals(null) && drawables[0] == null && drawables[1] == null && drawables[2] == null && drawables[3] == null) {
                    customView = null;
                } else {
                    customView = ((LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131562239, null);
                    TextView messageView = customView.findViewById(android.R.id.message);

                    if ("dark".equals(null)) {
                        ((GradientDrawable) customView.getBackground().mutate()).setColor(Color.parseColor("#BB000000"));
                        messageView.setTextColor(Color.WHITE);
                    }

                    messageView.setText(text);
                    // Each icon view is filled and made visible only for a non-null drawable, so
                    // unset sides keep the layout's own visibility.
                    if (drawables[0] != null) {
                        View leftIcon = customView.findViewById(R.id.toast_icon_left);
                        ViewSupport.setBackground(leftIcon, drawables[0]);
                        leftIcon.setVisibility(View.VISIBLE);
                    }
                    if (drawables[1] != null) {
                        View topIcon = customView.findViewById(R.id.toast_icon_top);
                        ViewSupport.setBackground(topIcon, drawables[1]);
                        topIcon.setVisibility(View.VISIBLE);
                    }
                    if (drawables[2] != null) {
                        View rightIcon = customView.findViewById(R.id.toast_icon_right);
                        ViewSupport.setBackground(rightIcon, drawables[2]);
                        rightIcon.setVisibility(View.VISIBLE);
                    }
                    if (drawables[3] != null) {
                        View bottomIcon = customView.findViewById(R.id.toast_icon_bottom);
                        ViewSupport.setBackground(bottomIcon, drawables[3]);
                        bottomIcon.setVisibility(View.VISIBLE);
                    }
                }

                if (customView != null) {
                    // toast.view and the platform toast's view are set to the same view so that
                    // applyView styles the view that will actually be shown.
                    toast.view = customView;
                    toast.toast.setView(customView);
                    toast.applyView();
                } else {
                    // The toast's own view is kept when it contains an android.R.id.message
                    // TextView; a missing view or a missing message field makes it fall back to
                    // the same layout used for icon toasts.
                    View defaultView = toast.toast.getView();
                    toast.view = defaultView;
                    if (defaultView == null || defaultView.findViewById(android.R.id.message) == null) {
                        View fallbackView = ((LayoutInflater) Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131562239, null);
                        toast.view = fallbackView;
                        toast.toast.setView(fallbackView);
                    }
                    TextView messageView = toast.view.findViewById(android.R.id.message);
                    messageView.setText(text);
                    toast.applyView();
                }

                toast.show();
                break;
            case 16:
                ((WindowToast) target).cancel();
                break;
            case 17:
                ((WindowToast) target).cancel();
                break;
            case 18:
                // The callback's owner carries the receiving activity and the host to check; the
                // activity's getMaxTryCount bounds the retries.
                ConnectCallback receiveCallback = (ConnectCallback) target;
                int maxCheckCount = ((BaseReceiveScanQrActivity) ((ReceiveTarget) receiveCallback.owner).activity).getMaxTryCount();

                // 初始化等待直到文件接收端已准备好
                int tryCount = 0;
                while (true) {
                    // The host is re-read on every attempt, and an empty or null one is replaced
                    // by a fixed fallback address for the ping only; the receive screen below is
                    // still given the owner's original host.
                    String host = (String) ((ReceiveTarget) receiveCallback.owner).host;
                    if (TextUtils.isEmpty(host)) {
                        host = "223.5.5.5";
                    }
                    // 主机地址加单引号，避免被 shell 解析
                    String quotedHost = "'" + host.replace("'", "'\\''") + "'";
                    String[] commands = {"ping -c 1 " + quotedHost};
                    int exitValue = -1;
                    Process process = null;
                    DataOutputStream os = null;
                    BufferedReader successResult = null;
                    BufferedReader errorResult = null;
                    try {
                        // A shell is started with no arguments and the commands are written to its
                        // standard input, ending with exit, so waitFor returns the shell's exit
                        // status, which is that of the ping; 0 means the host answered.
                        process = Runtime.getRuntime().exec("sh", null, null);
                        os = new DataOutputStream(process.getOutputStream());
                        for (String command : commands) {
                            if (command == null) {
                                continue;
                            }
                            os.write(command.getBytes());
                            os.writeBytes(System.lineSeparator());
                            os.flush();
                        }
                        os.writeBytes("exit" + System.lineSeparator());
                        os.flush();
                        exitValue = process.waitFor();
                        successResult = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
                        errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream(), "UTF-8"));
                        // 读完子进程的输出
                        if (successResult.readLine() != null) {
                            while (successResult.readLine() != null) {
                            }
                        }
                        if (errorResult.readLine() != null) {
                            while (errorResult.readLine() != null) {
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Streams are closed and the process destroyed after every attempt,
                        // whether the ping succeeded, failed or threw; an exception leaves
                        // exitValue at -1, which counts as a failed attempt.
                        if (os != null) {
                            try {
                                os.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (successResult != null) {
                            try {
                                successResult.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (errorResult != null) {
                            try {
                                errorResult.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (process != null) {
                            process.destroy();
                        }
                    }
                    // The loop ends on the first successful ping or once tryCount reaches the
                    // limit: with a limit of 3 that is up to four pings with three 500 ms sleeps
                    // between them.
                    if (exitValue == 0 || tryCount >= maxCheckCount) {
                        break;
                    }
                    try {
                        Thread.sleep(500);
                        tryCount++;
                        Log.i("fileTransfer", "tryCount = " + tryCount);
                    } catch (InterruptedException e) {
                        // An interrupted sleep only prints the stack trace, and tryCount is not
                        // advanced for that attempt.
                        e.printStackTrace();
                    }
                }
                // 无论能否连接上都关闭加载框
                ((BaseReceiveScanQrActivity) ((ReceiveTarget) receiveCallback.owner).activity).hideLoading();
                ((BaseReceiveScanQrActivity) ((ReceiveTarget) receiveCallback.owner).activity).goFileReceiveActivity((String) ((ReceiveTarget) receiveCallback.owner).host);
                ((BaseReceiveScanQrActivity) ((ReceiveTarget) receiveCallback.owner).activity).finish();

                break;
            case 19:
                // Dismisses the activity's dialog if one is showing and clears the stored
                // reference, so a later run finds null and does nothing.
                BaseReceiveScanQrActivity baseReceiveScanQrActivity = ((BaseReceiveScanQrActivity) target);
                if (BaseReceiveScanQrActivity.getDialog(baseReceiveScanQrActivity) != null) {
                    BaseReceiveScanQrActivity.getDialog(baseReceiveScanQrActivity).dismiss();
                    BaseReceiveScanQrActivity.setDialog(baseReceiveScanQrActivity, null);
                }
                break;
            case 20:
                BasePhoneCodeFragment fragment = (BasePhoneCodeFragment) target;
                // One tick of a one-second countdown: the stored count drops by one before it is
                // tested.
                BasePhoneCodeFragment.setCountdown(fragment, BasePhoneCodeFragment.getCountdown(fragment) - 1);
                // 判断秒数是否为0，为0则终止倒计时
                if (BasePhoneCodeFragment.getCountdown(fragment) <= 0) {
                    // At zero the send button is enabled again and shows the resend text with an
                    // empty count, and no further tick is posted.
                    BasePhoneCodeFragment.getSendCodeView(fragment).setEnabled(true);
                    BasePhoneCodeFragment.getSendCodeView(fragment).setText(fragment.getString(R.string.resend_code, ""));
                } else {
                    // Otherwise the remaining seconds are shown and this same task is posted again
                    // in 1000 ms; starting from 60, the button reads 59 after the first tick and
                    // the countdown ends on the 60th tick.
                    BasePhoneCodeFragment.getSendCodeView(fragment).setText(fragment.getString(R.string.resend_code, String.valueOf(BasePhoneCodeFragment.getCountdown(fragment))));
                    BasePhoneCodeFragment.getHandler(fragment).postDelayed(this, 1000);
                }
                break;
            case 21:
                try {
                    // Exceptions from the permission callback are reported instead of propagating
                    // to the thread that ran this task.
                    PermissionCallback.invoke((PermissionCallback) target);
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
                break;
            case 22:
                // Sums the twelve call, cache, success and fail counters of the three identifier
                // kinds; statistics are written and the counters cleared only when that total is
                // above zero.
                int requestSize = (VmsIdManager.oaidCallCount + VmsIdManager.oaidCacheCount + VmsIdManager.oaidSuccessCount);
                int totalCount = (VmsIdManager.oaidFailCount + requestSize + (VmsIdManager.vaidCallCount + VmsIdManager.vaidCacheCount + VmsIdManager.vaidSuccessCount + VmsIdManager.vaidFailCount) + (VmsIdManager.aaidCallCount + VmsIdManager.aaidCacheCount + VmsIdManager.aaidSuccessCount + VmsIdManager.aaidFailCount));
                if (totalCount > 0) {
                    // A single row holds one summary string per identifier kind, each built by
                    // buildIdStatistics from that kind's four counters, and the row is sent with
                    // bulkInsert.
                    ContentValues[] values = {new ContentValues()};
                    ContentValues contentValues = values[0];
                    contentValues.put("oaid", VmsIdManager.buildIdStatistics((VmsIdManager) target, VmsIdManager.oaidCallCount, VmsIdManager.oaidCacheCount, VmsIdManager.oaidSuccessCount, VmsIdManager.oaidFailCount));
                    contentValues.put("vaid", VmsIdManager.buildIdStatistics((VmsIdManager) target, VmsIdManager.vaidCallCount, VmsIdManager.vaidCacheCount, VmsIdManager.vaidSuccessCount, VmsIdManager.vaidFailCount));
                    contentValues.put("aaid", VmsIdManager.buildIdStatistics((VmsIdManager) target, VmsIdManager.aaidCallCount, VmsIdManager.aaidCacheCount, VmsIdManager.aaidSuccessCount, VmsIdManager.aaidFailCount));
                    VmsDbHelper dbHelper = VmsIdManager.dbHelper;
                    Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo");
                    if (uri != null) {
                        // The inserted row count is logged; any exception from the provider is
                        // caught, so the counters below are still reset even when the insert
                        // failed.
                        try {
                            Log.d("VMS_SDK_DB", "insert:" + dbHelper.context.getContentResolver().bulkInsert(uri, values));
                        } catch (Exception unused) {
                            Log.e("VMS_SDK_DB", "return insert is error");
                        }
                    }

                    // 请求完毕后重置计数值
                    VmsIdManager.aaidCacheCount = VmsIdManager.aaidCallCount = VmsIdManager.vaidCacheCount = VmsIdManager.vaidCallCount = VmsIdManager.oaidCacheCount = VmsIdManager.oaidCallCount = VmsIdManager.aaidFailCount = VmsIdManager.aaidSuccessCount = VmsIdManager.vaidFailCount = VmsIdManager.vaidSuccessCount = VmsIdManager.oaidFailCount = VmsIdManager.oaidSuccessCount = 0;
                }
                break;
            case 23:
                ClearRubbishActivity activity = ((ClearRubbishActivity) target);
                // One tick of the cleaning progress: below 100 it adds 1, updates the bar and the
                // percentage, and reposts itself after 50 ms, so going from 0 to 100 takes 100
                // ticks, about 5 seconds plus scheduling delay.
                if (ClearRubbishActivity.getCleanProgress(activity) == 100) {
                    // At 100 the run stops without reposting and switches the screen to the result
                    // view.
                    ClearRubbishActivity.stopCleaning(activity);
                    activity.mDataBinding.llHeader.setBackgroundColor(Color.parseColor("#FF21D4B5"));
                    activity.mDataBinding.laLoading.setAnimation("ajiancewanc.json");
                    activity.mDataBinding.laLoading.playAnimation();
                    activity.mDataBinding.llScan.setVisibility(View.GONE);
                    // nextInt(10) returns 0 to 9, so the number shown between the prefix and
                    // suffix is 30 to 39.
                    activity.mDataBinding.tvResult.setText(activity.getString(R.string.clean_result_prefix) + (new Random().nextInt(10) + 30) + activity.getString(R.string.clean_result_suffix));
                    activity.mDataBinding.llResult.setVisibility(View.VISIBLE);
                } else {
                    ClearRubbishActivity.setCleanProgress(activity, ClearRubbishActivity.getCleanProgress(activity) + 1);
                    activity.mDataBinding.sbProgress.setProgress(ClearRubbishActivity.getCleanProgress(activity));
                    activity.mDataBinding.tvProgress.setText(ClearRubbishActivity.getCleanProgress(activity) + "%");
                    ClearRubbishActivity.getHandler(activity).postDelayed(this, 50);
                }
                break;
            case 24:
                // One 50 ms tick of a staged analysis: at progress 25, 50, 75, 80, 90 and 99 one
                // stage's animator is cancelled and its result icon shown, then progress still
                // advances by one and the task reposts.
                FileAnalyseActivity analyseActivity = ((FileAnalyseActivity) target);

                if (FileAnalyseActivity.getAnalyseProgress(analyseActivity) == 25) {
                    FileAnalyseActivity.getFirstAnimator(analyseActivity).cancel();
                    analyseActivity.mDataBinding.firstScanView.setVisibility(View.GONE);
                    analyseActivity.mDataBinding.firstResultIcon.setVisibility(View.VISIBLE);
                } else if (FileAnalyseActivity.getAnalyseProgress(analyseActivity) == 50) {
                    FileAnalyseActivity.getSecondAnimator(analyseActivity).cancel();
                    analyseActivity.mDataBinding.secondScanView.setVisibility(View.GONE);
                    analyseActivity.mDataBinding.secondResultIcon.setVisibility(View.VISIBLE);
                } else if (FileAnalyseActivity.getAnalyseProgress(analyseActivity) == 75) {
                    FileAnalyseActivity.getThirdAnimator(analyseActivity).cancel();
                    analyseActivity.mDataBinding.thirdScanView.setVisibility(View.GONE);
                    analyseActivity.mDataBinding.thirdResultIcon.setVisibility(View.VISIBLE);
                    analyseActivity.mDataBinding.thirdResultIcon.setImageResource(R.drawable.ic_scan_done);
                } else if (FileAnalyseActivity.getAnalyseProgress(analyseActivity) == 80) {
                    FileAnalyseActivity.getFourthAnimator(analyseActivity).cancel();
                    analyseActivity.mDataBinding.fourthScanView.setVisibility(View.GONE);
                    analyseActivity.mDataBinding.fourthResultIcon.setVisibility(View.VISIBLE);
                    analyseActivity.mDataBinding.fourthResultIcon.setImageResource(R.drawable.ic_scan_done);
                } else if (FileAnalyseActivity.getAnalyseProgress(analyseActivity) == 90) {
                    FileAnalyseActivity.getFifthAnimator(analyseActivity).cancel();
                    analyseActivity.mDataBinding.fifthScanView.setVisibility(View.GONE);
                    analyseActivity.mDataBinding.fifthResultIcon.setVisibility(View.VISIBLE);
                    analyseActivity.mDataBinding.fifthResultIcon.setImageResource(R.drawable.ic_scan_done);
                } else if (FileAnalyseActivity.getAnalyseProgress(analyseActivity) == 99) {
                    FileAnalyseActivity.getSixthAnimator(analyseActivity).cancel();
                    analyseActivity.mDataBinding.sixthScanView.setVisibility(View.GONE);
                    analyseActivity.mDataBinding.sixthResultIcon.setVisibility(View.VISIBLE);
                    analyseActivity.mDataBinding.sixthResultIcon.setImageResource(R.drawable.ic_scan_done);
                } else if (FileAnalyseActivity.getAnalyseProgress(analyseActivity) == 100) {
                    // At 100 the analysis stops and the next screen starts; the break below leaves
                    // the switch, so progress is not advanced and no tick is posted.
                    FileAnalyseActivity.stopAnalyse(analyseActivity);
                    analyseActivity.startActivity(InnerStorageAnalyseActivity.class);
                    break;
                }

                // Example: at 25 the first stage is closed, progress becomes 26 and the next tick
                // runs in 50 ms; values between milestones only advance the count.
                FileAnalyseActivity.setAnalyseProgress(analyseActivity, FileAnalyseActivity.getAnalyseProgress(analyseActivity) + 1);
                FileAnalyseActivity.getHandler(analyseActivity).postDelayed(this, 50);
                break;
            case 25:
                ((DragHelper) target).setDragState(0);
                break;
            case 26:
                HoverListView listView = (HoverListView) target;
                // The list's stored hover task is cleared before its drawable state is refreshed.
                listView.resolveHoverRunnable = null;
                listView.drawableStateChanged();
                break;
            case 27:
                ((Toolbar) target).showOverflowMenu();
                break;
            case 28:
                TimeoutRequest request = (TimeoutRequest) target;
                TimeoutTask timeoutTask = (TimeoutTask) request.timeoutTask;
                // getAndSet(null) claims the callback atomically, so only the first run that finds
                // it non-null removes the timeout task from the handler; a later run sees null and
                // does nothing.
                if (timeoutTask.callbackRef.getAndSet(null) != null) {
                    ((Handler) request.handler).removeCallbacks(timeoutTask);
                    break;
                }
                break;
            // Any type code without its own case runs the target as a Runnable.
            default:
                ((Runnable) target).run();
                break;
        }
    }

    /**
     * Runs the connection pool's eviction loop: each normal pass scans the pool under its lock,
     * closes at most one connection and then waits until the next connection could expire. It
     * returns only when a pass finds no connections at all.
     */
    private void cleanUp() {
        // Keep running cleanup jobs until there's nothing left to do.
        while (true) {
            // The pool is read from target again on every pass, and the candidate, flags and wait
            // are reset so each pass decides from fresh counts.
            SocketPool pool = (SocketPool) target;
            long now = System.nanoTime();
            long sleepWaitNs;
            PooledConnection longestIdleConnection = null;
            boolean evict = false;
            synchronized (pool) {
                int inUseConnectionCount = 0;
                int idleConnectionCount = 0;
                long longestIdleDurationNs = Long.MIN_VALUE;
                for (PooledConnection connection : pool.connections) {
                    // A connection with a positive count from pruneAndGetAllocationCount is
                    // counted as in use and is never an eviction candidate.
                    if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
                        inUseConnectionCount++;
                        continue;
                    }
                    idleConnectionCount++;
                    // Among idle connections, the one with the largest now - idleAtNanos becomes
                    // the eviction candidate.
                    long idleDurationNs = now - connection.idleAtNanos;
                    if (idleDurationNs > longestIdleDurationNs) {
                        longestIdleConnection = connection;
                        longestIdleDurationNs = idleDurationNs;
                    }
                }
                sleepWaitNs = pool.keepAliveDurationNs;
                // A connection is evicted when the longest idle time has reached the keep-alive or
                // more than 5 connections are idle. Example: keep-alive 300 s, one connection idle
                // 120 s and none in use gives a wait of 180 s.
                if (longestIdleDurationNs < sleepWaitNs && idleConnectionCount <= 5) {
                    if (idleConnectionCount > 0) {
                        sleepWaitNs -= longestIdleDurationNs;
                    } else if (inUseConnectionCount <= 0) {
                        // No connections at all: cleanupRunning is cleared while the lock is held,
                        // and -1 tells the code below to return.
                        pool.cleanupRunning = false;
                        sleepWaitNs = -1L;
                    }
                } else {
                    pool.connections.remove(longestIdleConnection);
                    evict = true;
                }
            }
            // The evicted socket is closed after the pool lock is released, and a wait of 0 skips
            // the sleep so the next pass rescans immediately.
            if (evict) {
                SocketUtils.closeQuietly(longestIdleConnection.socket);
                sleepWaitNs = 0L;
            }
            if (sleepWaitNs == -1) {
                return;
            }
            // 等待的休眠时间（单位纳秒）：有空闲连接时为最长空闲连接剩余的保活时间，只有使用中的连接时为保活时长
            if (sleepWaitNs > 0) {
                try {
                    // The wait is split into whole milliseconds and leftover nanoseconds for
                    // Object.wait: 1,500,000 ns becomes 1 ms plus 500,000 ns.
                    long waitMs = sleepWaitNs / 1000000L;
                    synchronized (pool) {
                        int waitNanos = (int) (sleepWaitNs - 1000000L * waitMs);
                        if (waitMs > 0L || waitNanos > 0) {
                            // Waiting on the pool's monitor releases its lock for the duration,
                            // and a notify on the pool ends the wait early.
                            pool.wait(waitMs, waitNanos);
                        }
                    }
                } catch (InterruptedException e) {
                    // Interrupted: evict and close every idle connection.
                    ArrayList<PooledConnection> evicted = new ArrayList<>();
                    synchronized (pool) {
                        Iterator<PooledConnection> iterator = pool.connections.iterator();
                        while (iterator.hasNext()) {
                            PooledConnection connection = iterator.next();
                            // Only connections with no calls are evicted: they are flagged
                            // noNewExchanges and removed under the lock, closed after it is
                            // released, and the outer loop then starts a fresh pass.
                            if (connection.calls.isEmpty()) {
                                connection.noNewExchanges = true;
                                evicted.add(connection);
                                iterator.remove();
                            }
                        }
                    }
                    for (PooledConnection connection : evicted) {
                        SocketUtils.closeQuietly(connection.socket);
                    }
                }
            }
        }
    }
}
