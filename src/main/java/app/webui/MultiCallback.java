/*
 * Serves as one listener object for many unrelated callback interfaces, from file-manager dialogs
 * and permission results to camera capture, profile installation and IME content insertion. Each
 * instance holds a target and a kind. Most callbacks cast target to the type they need, and the
 * methods shared by several interfaces (onCancel, onConfirm, onFailure, onSuccess, onResult)
 * switch on kind to pick a branch. Constructors either take both values or fix the kind themselves
 * and build the target. A caller must pair each target with the kind and callback that expect its
 * type, or the cast throws ClassCastException.
 */
package app.webui;

import android.content.ClipData;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.webkit.JsResult;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallReceiver;

import camera.CameraError;
import camera.CameraSession;
import camera.ConfigTarget;
import camera.Executors;
import camera.ImageProxy;
import camera.ProcessingReader;
import camera.SurfaceOutput;
import camera.SurfaceProcessor;

import camera2.Camera2Impl;

import cameracore.CaptureRequest;
import cameracore.ConfigKey;
import cameracore.ConfigRegistry;
import cameracore.ConfigStore;
import cameracore.ErrorCallback;
import cameracore.ImageBundle;
import cameracore.ImageReaderProxy;
import cameracore.RequestHolder;
import cameracore.StateCallback;
import cameracore.SurfaceException;
import cameracore.SurfaceReference;

import capture.CaptureCloseTask;

import click.ClickCallback;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.apkextract.lib.model.ExtractCallback;
import com.valtaza.usersysui.lib.vip.CallbackAdapter;

import flc.ast.R;

import app.device.AppHelper;

import config.Keys;

import container.TypeLookup;

import content.ContentBuilder;
import content.ContentPayload;
import content.MutableContentBuilder;
import content.ShareLauncher;

import dialog.CancelableDialog;

import executor.CameraExecutor;

import app.adapter.PathActionListener;

import app.activity.AllFolderActivity;
import app.activity.DocManagerActivity;
import app.activity.DuplicateFileActivity;
import app.activity.LocalFileActivity;
import app.activity.NewFileActivity;
import app.activity.PicVideoManagerActivity;
import app.activity.VideoPreviewActivity;
import flc.ast.fragment.transfer.AppFragment;
import flc.ast.fragment.transfer.VideoFragment;
import flc.ast.manager.TransferQueue;

import futures.ActionCallback;

import input.InputContentInfoImpl;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import keys.KeyInfo;

import app.listener.CreateFolderListener;
import app.listener.MoreListener;

import loader.ResolveOptions;
import loader.UriLoader;

import logging.Logger;

import model.SelectableResource;

import packet.PacketInfo;

import profile.ValueCallback;

import registry.Registry;
import registry.Scope;
import registry.ValueHolder;

import result.LoadResult;

import security.RandomSource;

import stark.common.apis.base.WeatherLivingIndex;
import stark.common.apis.stk.AppSwitchApi;
import stark.common.apis.stk.bean.AppSwitchBean;
import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkWeatherLivingIndex;

import text.TextViewHolder;

import weather.WeatherCallback;

import widget.ActivityRef;
import widget.ScheduleCallback;

public class MultiCallback implements OnCancelListener, CreateFolderListener,
    OnItemLongClickListener, OnConfirmListener, MoreListener, OnPermissionCallback,
    PathActionListener, IReqRetCallback, ScheduleCallback, ActionCallback, ClickCallback,
    UriLoader, ExtractCallback, WeatherCallback, ErrorCallback, StateCallback, ValueCallback {

  /**
   * The object each callback works on; nothing checks its runtime type before casting, so it must
   * match the callback invoked. It can be null for kind 19 when no ValueHolder was found.
   */
  public final Object target;
  /**
   * Selects the branch in methods that serve several interfaces; values used in this class include
   * 0, 4, 6, 10, 11, 13, 15, 19, 20, 21, 25 and 26, and an unmatched value falls to each switch's
   * default branch.
   */
  public final int kind;

  public MultiCallback(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onSortClick() {
    // Target must be a LocalFileActivity; the click only opens that activity's sort popup.
    LocalFileActivity.callShowSortPopup(
        (LocalFileActivity)
            this.target
    );
  }

  @Override
  public void onImageAvailable(ImageReaderProxy imageReader) {
    // The closed check, the tag lookup and the hand-off to the listener all run while holding the
    // reader's lock, so they see one consistent state of closed, ids and listener.
    synchronized (
        ((ProcessingReader)
            this.target).lock
    ) {
      // A closed reader returns at once and leaves any pending image in imageReader.
      if (
          ((ProcessingReader)
              this.target).closed
      ) {
        return;
      }
      ImageProxy acquiredImageProxy;
      try {
        // acquireNextImage can throw IllegalStateException; the failure is logged and the frame
        // skipped rather than passed up to the caller.
        acquiredImageProxy = imageReader.acquireNextImage();
      } catch (IllegalStateException e) {
        Logger.error("ProcessingImageReader", "Failed to acquire latest image.", e);
        return;
      }

      // Null means no image was ready.
      if (acquiredImageProxy == null) {
        return;
      }

      // The reader's tagKey maps, in the image's tag bundle, to an Integer id; for example an id
      // of 3 passes only while ids contains 3.
      ImageBundle tagBundle =
          acquiredImageProxy.getImageInfo().getTagBundle();
      Integer id =
          (Integer)
              tagBundle.map.get(
                  ((ProcessingReader)
                      this.target).tagKey);
      // An image with an unexpected id is closed here because nothing else receives it; an
      // accepted image is passed to the listener unclosed, and the listener then owns it.
      if (!((ProcessingReader)
          this.target).ids.contains(id)) {
        Logger.debug("ProcessingImageReader", "ImageProxyBundle does not contain this id: " + id);
        acquiredImageProxy.close();
        return;
      }
      ((ProcessingReader)
          this.target).listener.accept(acquiredImageProxy);
    }
  }

  /**
   * Logs a profile-install result code by name and stores the code on the ProfileInstallReceiver
   * target. Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so data must be a
   * Throwable or null for them; all other codes are logged at debug level.
   */
  @Override
  public void reportResult(int resultCode, Serializable data) {
    final String DIAGNOSTICS_TAG = "ProfileInstaller";
    final int RESULT_INSTALL_SUCCESS = 1;
    final int RESULT_ALREADY_INSTALLED = 2;
    final int RESULT_UNSUPPORTED_ART_VERSION = 3;
    final int RESULT_NOT_WRITABLE = 4;
    final int RESULT_DESIRED_FORMAT_UNSUPPORTED = 5;
    final int RESULT_BASELINE_PROFILE_NOT_FOUND = 6;
    final int RESULT_IO_EXCEPTION = 7;
    final int RESULT_PARSE_EXCEPTION = 8;
    final int RESULT_INSTALL_SKIP_FILE_SUCCESS = 10;
    final int RESULT_DELETE_SKIP_FILE_SUCCESS = 11;
    String diagnosticName = "";
    // Codes outside these cases, such as 9, get no name but are still logged and stored.
    switch (resultCode) {
      case RESULT_INSTALL_SUCCESS:
        {
          diagnosticName = "RESULT_INSTALL_SUCCESS";
          break;
        }
      case RESULT_ALREADY_INSTALLED:
        {
          diagnosticName = "RESULT_ALREADY_INSTALLED";
          break;
        }
      case RESULT_UNSUPPORTED_ART_VERSION:
        {
          diagnosticName = "RESULT_UNSUPPORTED_ART_VERSION";
          break;
        }
      case RESULT_NOT_WRITABLE:
        {
          diagnosticName = "RESULT_NOT_WRITABLE";
          break;
        }
      case RESULT_DESIRED_FORMAT_UNSUPPORTED:
        {
          diagnosticName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
          break;
        }
      case RESULT_BASELINE_PROFILE_NOT_FOUND:
        {
          diagnosticName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
          break;
        }
      case RESULT_IO_EXCEPTION:
        {
          diagnosticName = "RESULT_IO_EXCEPTION";
          break;
        }
      case RESULT_PARSE_EXCEPTION:
        {
          diagnosticName = "RESULT_PARSE_EXCEPTION";
          break;
        }
      case RESULT_INSTALL_SKIP_FILE_SUCCESS:
        {
          diagnosticName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
          break;
        }
      case RESULT_DELETE_SKIP_FILE_SUCCESS:
        {
          diagnosticName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
          break;
        }
    }
    if (resultCode == RESULT_BASELINE_PROFILE_NOT_FOUND
        || resultCode == RESULT_IO_EXCEPTION
        || resultCode == RESULT_PARSE_EXCEPTION) {
      Log.e(DIAGNOSTICS_TAG, diagnosticName, (Throwable) data);
    } else {
      Log.d(DIAGNOSTICS_TAG, diagnosticName);
    }
    ((ProfileInstallReceiver)
        this.target).setResultCode(resultCode);
  }

  @Override
  public void onPathSelected(String path) {
    // Opens the preview with the VideoFragment target's context; the path is passed on unchanged.
    VideoPreviewActivity.start(
        ((VideoFragment)
                this.target)
            .mContext,
        path);
  }

  /**
   * Toggles the video at path in the shared transfer queue: an already queued entry is removed,
   * otherwise one is added; the send count is then refreshed.
   */
  @Override
  public void onPathRemoved(String path) {
    // URI, name and length all come from path, so two calls for one unchanged file build resources
    // with identical fields.
    String uri =
        UriUtils.file2Uri(FileUtils.getFileByPath(path)).toString();
    String fileName = FileUtils.getFileName(path);
    // Type 2 and an empty third field are fixed for every video entry built here.
    SelectableResource selectableResource =
        new SelectableResource(
            uri,
            fileName,
            "",
            path,
            2,
            FileUtils.getLength(path));
    // Membership is checked on TransferQueue's singleton items with contains, which compares by
    // equals, while the change below goes through the fragment's queue accessor.
    if (TransferQueue.getInstance()
        .items
        .contains(selectableResource)) {
      VideoFragment.getTransferQueue(
              ((VideoFragment)
                  this.target))
          .removeItem(selectableResource);
    } else {
      // A fresh resource with the same fields is added, not the instance built for the check.
      VideoFragment.getTransferQueue(
              ((VideoFragment)
                  this.target))
          .addItem(
              new SelectableResource(
                  uri,
                  fileName,
                  "",
                  path,
                  2,
                  FileUtils.getLength(path)));
    }
    // Runs after both branches so the shown count follows every toggle.
    VideoFragment.refreshSendCount(
        ((VideoFragment)
            this.target));
  }

  @Override
  public void onProfileCompressed() {
    // Only logs; target and kind are not read.
    final String DIAGNOSTICS_TAG = "ProfileInstaller";
    Log.d(DIAGNOSTICS_TAG, "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
  }

  @Override
  public void onCreateFolder() {
    // Target must be a LocalFileActivity; this only opens its new-folder popup.
    LocalFileActivity.callShowNewFolderPopup(
        (LocalFileActivity)
            this.target);
  }

  /**
   * Turns IME content into a ContentPayload and hands it to ShareLauncher with the ActivityRef
   * target, returning true only when ShareLauncher.launch returns null. The inputContentInfo
   * adapter's own target must be an InputContentInfoImpl.
   */
  public boolean commitContent(
      CallbackAdapter inputContentInfo,
      int flags,
      Bundle opts) {
    // flag 1: the IME grants read permission on the content URI
    if (Build.VERSION.SDK_INT >= 25
        && (flags & 1) != 0) {
      // Permission is requested before any content is read; if that throws, false is returned and
      // nothing is built or launched.
      try {
        ((InputContentInfoImpl)
                inputContentInfo.target)
            .requestPermission();
      } catch (Exception e) {
        Log.w(
            "InputConnectionCompat",
            "Can't insert content from IME; requestPermission() failed",
            e);
        return false;
      }
      // The platform InputContentInfo is attached to the extras only on API 25 or higher with flag
      // 1 set.
      InputContentInfo info =
          (InputContentInfo)
              ((InputContentInfoImpl)
                      inputContentInfo.target)
                  .getInputContentInfo();
      // The caller's Bundle is copied rather than edited, and null becomes an empty Bundle, so
      // putParcelable never touches the caller's object.
      opts =
          opts == null
              ? new Bundle()
              : new Bundle(
                  opts);
      opts.putParcelable(
          "androidx.core.view.extra.INPUT_CONTENT_INFO",
          info);
    }

    // The clip pairs the content description with a single item holding the content URI, on every
    // API level.
    ClipData clip =
        new ClipData(
            ((InputContentInfoImpl)
                    inputContentInfo.target)
                .getDescription(),
            new ClipData.Item(
                ((InputContentInfoImpl)
                        inputContentInfo.target)
                    .getContentUri()));
    ContentBuilder builder;
    // API 31 and above build through AppHelper; older levels set a MutableContentBuilder's clip
    // and source fields directly. Both use source 2.
    if (Build.VERSION.SDK_INT >= 31) {
      builder = new AppHelper(clip, 2);
    } else {
      MutableContentBuilder legacyBuilder = new MutableContentBuilder(0);
      builder = legacyBuilder;
      legacyBuilder.clip = clip;
      legacyBuilder.source = 2;
    }
    // Link URI and extras are set after the builder is chosen, so both branches get them; extras
    // are the caller's original opts when the permission step was skipped.
    builder.setLinkUri(((InputContentInfoImpl)
            inputContentInfo.target)
        .getLinkUri());
    builder.setExtras(opts);
    ContentPayload payload = builder.build();
    return ShareLauncher.launch(
            (ActivityRef)
                this.target,
            payload)
        == null;
  }

  @Override
  public void onCancel() {
    // Kind 0 is the JsResult case used by BrowserChromeClient; every other kind expects a
    // CancelableDialog target.
    switch (this.kind) {
      default:
        {
          ((CancelableDialog)
              this.target).cancel();
          return;
        }
      case 0:
        {
          ((JsResult)
              this.target).cancel();
          return;
        }
    }
  }

  @Override
  public void onConfirm() {
    // The default branch serves PicVideoManagerActivity, kind 4 DuplicateFileActivity and kind 6
    // NewFileActivity.
    switch (this.kind) {
      default:
        {
          // Each selected entry is a String parsed as a content URI and deleted through the
          // ContentResolver; the list and its size are read again on every pass.
          for (
              int i = 0;
              i
                  < PicVideoManagerActivity.getSelList((PicVideoManagerActivity) this.target).size();
              i++) {

            ((PicVideoManagerActivity) this.target)
                .mContext.getContentResolver()
                .delete(
                    Uri.parse((String)
                            PicVideoManagerActivity.getSelList((PicVideoManagerActivity) this.target)
                                .get(i)),
                    null,
                    null);
          }
          ToastUtils.showShort(R.string.deleted_toast);
          // Edit mode is cancelled and the data reloaded before the dialog is dismissed.
          PicVideoManagerActivity.cancelEditOf(
              ((PicVideoManagerActivity)
                  this.target));
          PicVideoManagerActivity.reloadDataOf(
              ((PicVideoManagerActivity)
                  this.target));
          ((PicVideoManagerActivity)
                  this.target)
              .dismissDialog();
          return;
        }
      case 4:
        {
          // Same URI deletion as the default branch, over the activity's path list.
          for (
              int i = 0;
              i
                  < DuplicateFileActivity.getPathList((DuplicateFileActivity) this.target).size();
              i++) {

            ((DuplicateFileActivity) this.target)
                .mContext.getContentResolver()
                .delete(
                    Uri.parse((String)
                            DuplicateFileActivity.getPathList((DuplicateFileActivity) this.target)
                                .get(i)),
                    null,
                    null);
          }
          // The selection is cleared right after deletion, before the toast and dismissal; this
          // branch calls no reload.
          DuplicateFileActivity.invokeClearSelPath(
              ((DuplicateFileActivity)
                  this.target));
          ToastUtils.showShort(R.string.deleted_toast);
          ((DuplicateFileActivity)
                  this.target)
              .dismissDialog();
          return;
        }
      case 6:
        {
          for (
              int i = 0;
              i < NewFileActivity.getPathList((NewFileActivity) this.target).size();
              i++) {
            // Entries here are plain paths handed to FileUtils.delete, not content URIs.
            FileUtils.delete((String)
                    NewFileActivity.getPathList((NewFileActivity) this.target).get(i));
          }
          ToastUtils.showShort(R.string.deleted_toast);
          // After the deletions, edit mode is cancelled and the data fetched again before the
          // dialog is dismissed.
          NewFileActivity.callCancelEdit(
              (NewFileActivity)
                  this.target);
          NewFileActivity.callGetData(
              (NewFileActivity)
                  this.target);
          ((NewFileActivity)
                  this.target)
              .dismissDialog();
          return;
        }
    }
  }

  /**
   * With only some permissions granted, an intent for this package is built through IntentUtils and
   * started if IntentUtils.isIntentAvailable accepts it. With all granted, app data loads; target here is a
   * CallbackAdapter whose own target is the AppFragment.
   */
  @Override
  public void onGranted(List permissions, boolean all) {
    if (!all) {
      String pkg =
          Utils.getApp()
              .getPackageName();
      // A blank or whitespace-only package name skips the settings intent entirely.
      if (!StringUtils.isSpace(pkg)) {
        // Builds the app-details settings intent for this package.
        Intent intent =
            IntentUtils.getLaunchAppDetailsSettingsIntent(pkg, true);
        // If no activity can handle the intent, nothing is started.
        if (IntentUtils.isIntentAvailable(intent))
          Utils.getApp()
              .startActivity(intent);
      }
    } else {
      AppFragment.loadAppData(
          ((AppFragment)
              ((CallbackAdapter)
                  this.target)
                  .target));
    }
  }

  @Override
  public boolean onItemLongClick(
      BaseQuickAdapter adapter,
      View view,
      int position) {
    // Target must be a DocManagerActivity; the pressed view and adapter position go to its popup.
    DocManagerActivity.invokeAudioEditPopup(
        (DocManagerActivity)
            this.target,
        view,
        position);
    // Returning true marks the long click as handled.
    return true;
  }

  @Override
  public void createFolder(String content) {
    // content becomes a child path of the current root; for example root /storage/Docs with
    // content A/B names /storage/Docs/A/B, and mkdirs also creates A if it is missing.
    File file =
        new File(
            AllFolderActivity.getCurrentRootPath(
                (AllFolderActivity)
                    this.target),
            content);
    // If a file or folder of that name exists, only folder_exists is shown and nothing is
    // reloaded.
    if (!file.exists()) {
      // Success notifies the adapter and failure only shows a toast, but both paths then reload
      // the move data for the current root.
      if (file.mkdirs()) {
        ToastUtils.showShort(R.string.folder_created);
        AllFolderActivity.getDocumentsAdapter(
                (AllFolderActivity)
                    this.target)
            .notifyDataSetChanged();
      } else {
        ToastUtils.showShort(R.string.folder_not_created);
      }
      AllFolderActivity.getMoveDataFor(
          (AllFolderActivity)
              this.target,
          AllFolderActivity.getCurrentRootPath(
              (AllFolderActivity)
                  this.target));
    } else {
      ToastUtils.showShort(R.string.folder_exists);
    }
  }

  @Override
  public RequestHolder getTarget() {
    // Target must be a RequestHolder; the cast runs on every call.
    return (RequestHolder)
        this.target;
  }

  @Override
  public void onFailure(
      Throwable throwable) {
    // Kind 26 closes a CameraSession, kind 15 handles Camera2Impl configuration failures, and all
    // other kinds only log.
    switch (this.kind) {
      default:
        {
          Logger.error("ProcessingSurfaceTextur", "Failed to extract Listenable<Surface>.", throwable);
          return;
        }
      case 26:
        {
          ((CameraSession)
              this.target)
              .close();
          return;
        }
      case 15:
        {
          // A SurfaceException names the surface that failed; the capture request using it is
          // looked up and closed on a background executor.
          if (throwable instanceof SurfaceException) {
            final Camera2Impl camera2CameraImpl =
                (
                (Camera2Impl)
                    this.target);
            final SurfaceReference problemSurfaceRef =
                ((SurfaceException)
                        throwable)
                    .surface;
            // Find the config that is using the destroyed Surface.
            CaptureRequest captureRequestToClose = null;
            // Requests are scanned in the repository's iteration order; the first whose surfaces
            // contain the failed reference is chosen and later matches are ignored.
            for (CaptureRequest captureRequest :
                (Collection<CaptureRequest>) camera2CameraImpl.repository.getAll()) {
              // contains compares by SurfaceReference equals; the unmodifiable view does not
              // change the lookup.
              if (Collections.unmodifiableList(captureRequest.surfaces)
                  .contains(problemSurfaceRef)) {
                captureRequestToClose = captureRequest;
                break;
              }
            }
            // No matching request, or one without outputs, means nothing is posted.
            if (null != captureRequestToClose) {
              final CameraExecutor executor = Executors.backgroundExecutor();
              final List outputs = captureRequestToClose.outputs;
              if (!outputs.isEmpty()) {
                // Only the first output is given to CaptureCloseTask, together with the whole
                // request.
                SurfaceOutput surfaceOutput = (SurfaceOutput) outputs.get(0);

                // The new Throwable is logged to record the call stack at this point.
                camera2CameraImpl.logError("Posting surface closed", new Throwable());
                executor.execute(
                    new CaptureCloseTask(
                        surfaceOutput, captureRequestToClose));
              }
            }
          } else if (throwable instanceof CancellationException) {
            ((Camera2Impl)
                    this.target)
                .logError("Unable to configure camera cancelled", null);
          } else {
            // When state equals 4, setState is called again with 4 and a CameraError of code 4
            // wrapping the throwable; any other state is left unchanged.
            if (((Camera2Impl)
                    this.target)
                .state
                == 4) {
              ((Camera2Impl)
                      this.target)
                  .setState(
                      4,
                      new CameraError(4, throwable),
                      true);
            }
            // Access and timeout failures are also logged; any other throwable leaves no log entry
            // beyond the state step above.
            if (throwable
                instanceof CameraAccessException) {
              ((Camera2Impl)
                      this.target)
                  .logError(
                      "Unable to configure camera due to " + throwable.getMessage(), null);
            } else if (throwable instanceof TimeoutException) {
              Logger.warn(
                  "Camera2CameraImpl",
                  "Unable to configure camera "
                      + ((Camera2Impl)
                          this.target)
                      .config.id
                      + ", timeout!");
            }
          }
          return;
        }
    }
  }

  @Override
  public void onSuccess(Object data) {
    // Kinds 15 and 26 expect a Void result and do nothing; every other kind treats data as a
    // Surface for a SurfaceProcessor target.
    switch (this.kind) {
      case 15:
        {
          final Void result = (Void) data;

          return;
        }
      case 26:
        {
          final Void result = (Void) data;

          return;
        }
      default:
        {
          Surface surface = (Surface) data;

          // The surface is set while holding the processor's lock; slot 1 is passed as given.
          synchronized (
              ((SurfaceProcessor)
                  this.target).lock) {
            ((SurfaceProcessor)
                    this.target)
                .processor.setSurface(1, surface);
          }
        }
    }
  }

  @Override
  public void onResult(boolean isSucc, String code, Object data) {
    // Kind 11 reduces an AppSwitchBean to a boolean and every other kind converts a weather bean;
    // both forward to the target callback when it is not null.
    switch (this.kind) {
      case 11:
        {
          AppSwitchBean appSwitchBean = (AppSwitchBean) data;

          // Defaults to true, so with neither a response nor a cached copy the switch counts as
          // on.
          boolean isGetSwitch = true;
          String key = AppSwitchApi.a("getFreeNumUseSwitch");
          if (appSwitchBean != null) {
            // A fresh response is saved as JSON under the key so that a later null response can
            // fall back to it.
            SPUtils.getInstance().put(key, GsonUtils.toJson(appSwitchBean));
            // Any nonzero value means on: value 1 gives true, value 0 gives false.
            isGetSwitch = appSwitchBean.value != 0;
          } else {
            // An empty or missing cache leaves the default true.
            String cachedJson = SPUtils.getInstance().getString(key);
            if (!TextUtils.isEmpty(cachedJson)) {
              AppSwitchBean fileSwitchBeanCache =
                  GsonUtils.fromJson(cachedJson, AppSwitchBean.class);
              isGetSwitch = fileSwitchBeanCache.value != 0;
            }
          }

          IReqRetCallback iReqRetCallback = (IReqRetCallback) this.target;
          if (iReqRetCallback != null) {
            // isSucc and code pass through unchanged, with the boolean as data.
            iReqRetCallback.onResult(isSucc, code, isGetSwitch);
          }
          return;
        }
      default:
        {
          StkWeatherLivingIndex stkLivingIndex = (StkWeatherLivingIndex) data;

          WeatherLivingIndex livingIndex = null;
          // A null response passes null on; otherwise the bean is converted by serializing it with
          // GsonUtils and reading it back as WeatherLivingIndex.
          if (stkLivingIndex != null)
            livingIndex =
                GsonUtils.fromJson(GsonUtils.toJson(stkLivingIndex), WeatherLivingIndex.class);

          // A null target drops the converted result without error.
          WeatherCallback weatherCallback = (WeatherCallback) this.target;
          if (weatherCallback != null) {
            weatherCallback.onResult(isSucc, code, livingIndex);
          }
        }
    }
  }

  /**
   * Wraps another UriLoader with kind 21 so that loadUriContent can delegate to it.
   */
  public MultiCallback(UriLoader loader) {
    this.kind = 21;
    target = loader;
  }

  @Override
  public Object loadUriContent(Uri uri, ResolveOptions options) throws IOException {
    LoadResult result;
    // The wrapped loader's result is cast to LoadResult and returned as is.
    result =
        (LoadResult)
            ((UriLoader)
                    this.target)
                .loadUriContent(uri, options);
    List producers = Collections.EMPTY_LIST;
    if (producers != null && !producers.isEmpty()) return (LoadResult)
            result.get();
    return result;
  }

  /**
   * Builds a byte request from version, key and fail-code fields mixed with random bytes and
   * returns it as the target of a kind-10 MultiCallback. The layout is 1 header byte, 2
   * version-name bytes, 8 version-code bytes, 2 random bytes, key code, key type, the key hash, 2
   * fail-code bytes, 2 random bytes, a zero separator, an empty payload and 4 random bytes, so the
   * length is 24 plus the hash length.
   */
  public static MultiCallback create(
      String requiredVersionName, long requiredVersionCode, KeyInfo keyInfo, short failCode,
      PacketInfo info)
      throws UnsupportedEncodingException {
    SecureRandom secureRandom = RandomSource.secureRandom;
    final byte[] HEADER_START = new byte[] {0x01};
    // Only the low 8 bits of the first two characters are kept; a name shorter than 2 characters
    // throws StringIndexOutOfBoundsException.
    final byte[] versionName =
        new byte[] {
          (byte) (requiredVersionName.charAt(0) & 0xff),
          (byte) (requiredVersionName.charAt(1) & 0xff)
        };
    // Little-endian: a version code of 258 becomes 02 01 followed by six zero bytes.
    final byte[] versionCode =
        new byte[] {
          (byte) (requiredVersionCode),
          (byte) (requiredVersionCode >> 8),
          (byte) (requiredVersionCode >> 16),
          (byte) (requiredVersionCode >> 24),
          (byte) (requiredVersionCode >> 32),
          (byte) (requiredVersionCode >> 40),
          (byte) (requiredVersionCode >> 48),
          (byte) (requiredVersionCode >> 56)
        };
    final byte[] paddingBytes = new byte[2];
    RandomSource.getRandom().nextBytes(paddingBytes);
    // refresh runs before code, type and hash are read, so the request carries the refreshed
    // values.
    keyInfo.refresh();
    final byte[] keyCode = new byte[] {keyInfo.code};
    final byte[] keyType = new byte[] {keyInfo.type};
    // The hash is cloned, so later changes to keyInfo.hash do not alter the request.
    final byte[] keyHash = keyInfo.hash.clone();
    // Also little-endian: a failCode of 772 gives bytes 04 03.
    final byte[] failCodeBytes =
        new byte[] {
          (byte) (failCode),
          (byte) (failCode >> 8)
        };
    final byte[] randomBytes = new byte[2];
    RandomSource.getRandom().nextBytes(randomBytes);
    final byte[] empty = new byte[0];
    final byte[] separator = new byte[] {0};
    final byte[] payload = empty.clone();
    final byte[] trailer = new byte[4];
    RandomSource.getRandom().nextBytes(trailer);

    // The order of this array is the byte order of the result.
    final byte[][] parts =
        new byte[][] {
          HEADER_START,
          versionName,
          versionCode,
          paddingBytes,
          keyCode,
          keyType,
          keyHash,
          failCodeBytes,
          randomBytes,
          separator,
          payload,
          trailer
        };
    // Summing first lets the buffer be allocated once at its final size, for example 24 + 32 = 56
    // bytes for a 32-byte hash.
    int total = 0;
    for (final byte[] part : parts) {
      total += part.length;
    }
    int offset = 0;
    byte[] request = null;
    for (final byte[] part : parts) {
      if (request == null) {
        // The first part seeds the buffer, and Arrays.copyOf pads it with zeros up to total; each
        // later part is copied in at the running offset.
        request = Arrays.copyOf(part, total);
        offset = part.length;
      } else {
        System.arraycopy(part, 0, request, offset, part.length);
        offset += part.length;
      }
    }
    return new MultiCallback(request, 10);
  }

  public MultiCallback(int kind) {
    this.kind = kind;
    // Kind 20 takes the registry's Scope, kind 25 prepares a ConfigStore, and any other kind gets
    // a new placeholder Object as target.
    switch (kind) {
      case 20:
        {
          this.target = (Scope) Registry.instance.get(Scope.class);
          return;
        }
      case 25:
        {
          // The later cast to ConfigRegistry requires the store returned here to be a
          // ConfigRegistry as well.
          ConfigStore configStore = ConfigRegistry.get();
          this.target = configStore;
          ConfigKey oldOption = Keys.targetClass;
          Object existingTargetId = null;
          Object oldValue = null;
          try {
            // lookup throws IllegalArgumentException for an unset option, which is then treated as
            // null.
            oldValue = configStore.lookup(oldOption);
          } catch (IllegalArgumentException e) {
            // option not set
          }
          Class oldClass = (Class) oldValue;
          // An unset class or ConfigTarget itself is accepted; any other class already set makes
          // construction fail.
          if (oldClass != null && !oldClass.equals(ConfigTarget.class)) {
            throw new IllegalArgumentException(
                "Invalid target class configuration for "
                    + this
                    + ": "
                    + oldClass);
          }
          ConfigRegistry configRegistry = (ConfigRegistry) this.target;
          // The class is stored only after the check passes, so a failed construction leaves the
          // existing value in place.
          configRegistry.store(Keys.targetClass, ConfigTarget.class);
          try {
            // The unset-as-null rule applies to the target id too.
            existingTargetId = configRegistry.lookup(Keys.targetId);
          } catch (IllegalArgumentException e) {
            // option not set
          }
          // Ensure target id is always set
          if (existingTargetId == null) {
            // An existing target id is kept; otherwise one is made from the canonical class name,
            // a hyphen and a random UUID, so each new store gets a distinct id.
            String targetName =
                ConfigTarget.class.getCanonicalName() + "-" + UUID.randomUUID();
            configRegistry.store(Keys.targetId, targetName);
          }
          return;
        }
      default:
        this.target = new Object();
        return;
    }
  }

  public MultiCallback(TypeLookup lookup) {
    this.kind = 19;
    // With no ValueHolder available, target stays null, so callbacks that use it must cope with
    // null.
    ValueHolder holder = (ValueHolder) lookup.get(ValueHolder.class);
    if (holder == null) {
      target = null;
    } else {
      target = holder.value;
    }
  }

  public MultiCallback(TextView textView) {
    this.kind = 13;
    // The TextView is wrapped in a new TextViewHolder rather than kept directly.
    this.target = new TextViewHolder(textView);
  }
}
