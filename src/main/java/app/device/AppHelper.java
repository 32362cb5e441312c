/*
 * Gathers device facts as short strings (audio volumes, first CPU line, locale, time zone, boot
 * time, network type, lock-screen state, battery, free storage, airplane mode) and also serves as
 * one adapter class behind many callback interfaces. Each instance holds a `kind` code and a
 * `target` object. Most methods cast `target` to the one type they work on and act on it. Some
 * flows call back into the same instance: `parseHeaders` and the header constructor feed
 * `addHeader`, `writeTempCacheFile` uses `getNetworkCacheDir` and `getCacheFileName`, and
 * `getLanguageLabel` builds on `getFlagsLabel` and `joinNonEmpty`.
 */
package app.device;

import flc.ast.R;
import access.ViewCommand;

import audio.AudioSettings;
import audio.CaptureApi29;
import audio.SpatialApi32;

import bytes.ParsableBytes;

import cache.CacheFileType;
import cache.CacheProvider;

import callbacks.CallbackProxy;

import camera.CameraHandle;

import capture.MainExecutors;
import capture.SurfaceProviderCallback;
import capture.TransformInfo;
import capture.TransformTask;

import compat.ReceiverCompat;

import content.ContentBuilder;
import content.ContentCompat;
import content.ContentPayload;
import content.ObjectHolder;

import core.CoreIds;
import core.SurfaceTicket;
import core.TrackFormat;

import cues.CueSource;

import defaults.Presets;

import devicequirks.DisplayQuirk;
import devicequirks.KnownQuirks;
import devicequirks.SurfaceQuirk;

import events.EventHub;

import executors.ContextExecutors;

import export.ExportTask;

import extract.DetailChromeClient;

import headers.HeaderCheck;
import headers.HeaderMultimap;

import hooks.Action;

import http.AppFolderLoader;
import http.BigFileLoader;
import http.LoadCall;

import id3.DetailViewClient;
import id3.Id3Decoder;

import items.ItemClickListener;

import loader.LoadAction;
import loader.LoadCallback;
import loader.LoadTask;
import loader.TaskLoader;

import loading.AppDataLoader;

import logging.Logger;

import menu.ActionMenu;
import menu.MenuCallback;
import menu.MenuItemCallback;

import meta.TagSet;

import metadata.MetadataCallback;

import observe.ObserverEntry;

import perms.PermissionDialog;

import platform.ScanSupport;

import preview.PreviewCallback;
import preview.PreviewRenderer;
import preview.RenderMode;
import preview.StreamObserver;
import preview.SurfaceRenderer;
import preview.TextureRenderer;

import quirks.QuirkSet;

import receivers.ReceiverUtils;

import scan.WifiStateListener;

import stream.DeferredTask;
import stream.HeaderNames;
import stream.StreamEvent;
import stream.StreamSource;
import stream.TaskRunnable;

import text.Strings;

import titlebar.TitleBarListener;

import ui.ViewHelper;

import util.Platform;

import wifi.WifiScanner;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.camera2.CameraCharacteristics;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatWindowDelegate;
import androidx.appcompat.app.ToolbarMenuBar;
import androidx.appcompat.app.ToolbarWindowCallback;
import androidx.camera.view.PreviewView;
import androidx.databinding.ObservableReference;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.WeakListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alipay.sdk.app.AuthTask;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.PermissionRequest;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CameraScan;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity;
import com.valtaza.more.CommonMoreInfoActivity;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.fragment.SelectAllFragment;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.oss.ObaCallback;
import com.valtaza.usersysui.lib.base.BaseModifyPhoneFragment;
import com.valtaza.usersysui.lib.base.BaseUserDelAccountFragment;
import com.valtaza.usersysui.lib.vip.ObjectBox;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import stark.common.apis.ObserverRegistry;
import stark.common.basic.retrofit.INewReqRetCallback;

/**
 * The constructor used decides what `target` holds. Each instance method casts `target` to the
 * type it expects. Calling a method on an instance built around a different target type throws
 * ClassCastException, so callers must pair each instance with the interface role its constructor
 * prepared.
 */
public final class AppHelper implements ViewCommand, LoadCallback, Action, SurfaceProviderCallback, CueSource, OSSCompletedCallback, BigFileLoader, AppDataLoader, MetadataCallback, OnConfirmListener, MenuCallback, MenuItemCallback,
        ObservableReference, ItemClickListener, ContentBuilder, TitleBarListener, INewReqRetCallback, WifiStateListener {

    /**
     * Built through the int constructor with kind 16, which returns before setting anything, so
     * its target stays null. Methods that dereference the target would fail on this instance.
     */
    public static final AppHelper DEFAULT = new AppHelper(16);
    /**
     * Selects the behaviour branch in `onConfirm` and `onResult`; it is also set by every
     * constructor to tag the target type.
     */
    public int kind;
    /**
     * The single object every instance method works on; its runtime type depends on the
     * constructor.
     */
    public Object target;

    public AppHelper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reads the ringer mode and five stream volumes into a JSON object whose values are decimal
     * strings. If anything throws, the keys put so far are kept and the rest are missing, so the
     * result can be as small as "{}".
     */
    public static String getVolumeInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // Only the silent ringer mode is reported as "1". Every other mode gives "0".
            int silent = audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT ? 1 : 0;
            int callVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            int systemVolume = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
            int ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
            int musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            int alarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            json.put("ringermode", silent + "");
            json.put("call", callVolume + "");
            json.put("system", systemVolume + "");
            json.put("ring", ringVolume + "");
            json.put("music", musicVolume + "");
            json.put("alarm", alarmVolume + "");
        } catch (Throwable ignored) {
        }
        return json.toString();
    }

    /**
     * Returns only the text after the first colon and its following whitespace on the first line
     * of /proc/cpuinfo. For a first line like "processor : 0" it returns "0". An empty file makes
     * readLine return null, the split then throws and is caught, and the method returns "".
     */
    public static String getCpuInfo() {
        Reader reader = null;
        BufferedReader bufferedReader = null;
        try {
            reader = new FileReader("/proc/cpuinfo");
            bufferedReader = new BufferedReader(reader);
            // value of the first "key: value" line
            String[] parts = bufferedReader.readLine().split(":\\s+", 2);
            if (parts != null && parts.length > 1) {
                return parts[1];
            }
        } catch (Throwable ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignored) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable ignored) {
                }
            }
        }
        return "";
    }

    public static String getCacheFileName(String url, CacheFileType fileType, boolean temporary) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));
        String extension = fileType.extension;
        return builder.append(temporary ? ".temp".concat(extension) : extension).toString();
    }

    /**
     * The default locale's toString form, such as "en_US". An exception or null gives "".
     */
    public static String getLocaleName() {
        String name = "";
        try {
            name = Locale.getDefault().toString();
        } catch (Throwable ignored) {
        }
        return name != null ? name : "";
    }

    /**
     * Short, non-daylight display name of the default time zone. An exception or null gives "".
     */
    public static String getTimeZoneName() {
        String name = "";
        try {
            name = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        } catch (Throwable ignored) {
        }
        return name != null ? name : "";
    }

    /**
     * Estimates the boot instant as wall-clock time minus time since boot, then truncates to whole
     * seconds. For example, 1700000123456 becomes "1700000123000". Because both clocks are read
     * separately, repeated calls can differ by a second.
     */
    public static String getBootTime() {
        String bootTime = "";
        try {
            long bootMillis = System.currentTimeMillis() - SystemClock.elapsedRealtime();
            // Subtracting the remainder drops the milliseconds without rounding up.
            bootTime = "" + (bootMillis - bootMillis % 1000L);
        } catch (Throwable ignored) {
        }
        return bootTime;
    }

    public static String getNetworkType(Context context) {
        // A missing permission gives "". No active network, a type other than wifi or mobile, or a
        // failure gives null. Callers must handle both.
        if (lacksPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            return "";
        }
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null) {
                return null;
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Only consulted for mobile networks; any other type that is neither wifi nor
                // mobile falls through to the final null.
                int subtype = activeNetworkInfo.getSubtype();
                // Mobile subtypes CDMA, GPRS, EDGE, 1xRTT and IDEN count as "2G". The subtypes
                // listed next count as "3G", LTE counts as "4G", and anything else is "UNKNOW".
                if (subtype != TelephonyManager.NETWORK_TYPE_CDMA && subtype != TelephonyManager.NETWORK_TYPE_GPRS
                        && subtype != TelephonyManager.NETWORK_TYPE_EDGE && subtype != TelephonyManager.NETWORK_TYPE_1xRTT
                        && subtype != TelephonyManager.NETWORK_TYPE_IDEN) {
                    if (subtype != TelephonyManager.NETWORK_TYPE_UMTS && subtype != TelephonyManager.NETWORK_TYPE_EVDO_0
                            && subtype != TelephonyManager.NETWORK_TYPE_EVDO_A && subtype != TelephonyManager.NETWORK_TYPE_HSDPA
                            && subtype != TelephonyManager.NETWORK_TYPE_HSUPA && subtype != TelephonyManager.NETWORK_TYPE_HSPA
                            && subtype != TelephonyManager.NETWORK_TYPE_EVDO_B && subtype != TelephonyManager.NETWORK_TYPE_EHRPD
                            && subtype != TelephonyManager.NETWORK_TYPE_HSPAP) {
                        if (subtype == TelephonyManager.NETWORK_TYPE_LTE) {
                            return "4G";
                        }
                        return "UNKNOW";
                    }
                    return "3G";
                }
                return "2G";
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Returns "0:0" when no secure keyguard is set. Otherwise it returns "1:" followed by the
     * newest modification time among the listed key files. A file that is missing or unreadable
     * reports 0 from lastModified, so with none readable the result is "1:0". Any failure before
     * or during the loop gives "".
     */
    public static String getLockScreenState(Context context) {
        try {
            if (!((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure()) {
                return "0:0";
            }
            String[] keyFiles = new String[5];
            keyFiles[0] = "/data/system/password.key";
            keyFiles[1] = "/data/system/gesture.key";
            keyFiles[2] = "/data/system/gatekeeper.password.key";
            keyFiles[3] = "/data/system/gatekeeper.gesture.key";
            keyFiles[4] = "/data/system/gatekeeper.pattern.key";
            // Starts at 0, so the -1 sentinel from a throwing lastModified never wins the max.
            long latest = 0;
            for (int index = 0; index < 5; index++) {
                String path = keyFiles[index];
                long modified = -1;
                try {
                    modified = new File(path).lastModified();
                } catch (Throwable ignored) {
                }
                latest = Math.max(modified, latest);
            }
            return "1:" + latest;
        } catch (Throwable ignored) {
            return "";
        }
    }

    /**
     * Battery changed is a sticky broadcast, so registering with no receiver returns the last
     * posted battery intent without keeping a listener. Android 33 and newer go through the compat
     * helper instead. A null intent throws on getIntExtra and yields "".
     */
    public static String getBatteryState(Context context) {
        try {
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent intent;
            if (Build.VERSION.SDK_INT >= 33) {
                intent = ReceiverCompat.registerReceiver(context, filter);
            } else {
                intent = context.registerReceiver(null, filter);
            }
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Charging or full counts as charging. The result is, for example, "1:85". A missing
            // level shows as -1.
            int charging = status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL ? 0 : 1;
            return new StringBuilder().append(charging != 0 ? "1" : "0").append(":").append(level).toString();
        } catch (Throwable ignored) {
            return "";
        }
    }

    /** Returns true when the permission is not granted to this package. */
    public static boolean lacksPermission(Context context, String permission) {
        return !(context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Free bytes on the data partition as available blocks times block size, passed through
     * Strings.join with an empty second argument. A StatFs failure leaves 0.
     */
    public static String getFreeDataSpace() {
        long freeBytes = 0L;
        try {
            StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = fs.getBlockSize();
            // The int block count is multiplied by a long, so the product is computed in long and
            // large partitions do not overflow int.
            freeBytes = fs.getAvailableBlocks() * blockSize;
        } catch (Throwable ignored) {
        }
        return Strings.join(freeBytes, "");
    }

    /**
     * Same computation for the fixed /sdcard path; the explicit cast to long makes the product
     * long-valued before multiplying.
     */
    public static String getFreeSdcardSpace() {
        long freeBytes = 0L;
        try {
            StatFs fs = new StatFs("/sdcard");
            freeBytes = (long) fs.getBlockSize() * fs.getAvailableBlocks();
        } catch (Throwable ignored) {
        }
        return Strings.join(freeBytes, "");
    }

    /**
     * A missing setting reads as 0 through the default argument; only a stored value of exactly 1
     * reports "1".
     */
    public static String getAirplaneMode(Context context) {
        int airplaneMode = 0;
        try {
            airplaneMode = Settings.System.getInt(context.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
        } catch (Throwable ignored) {
        }
        return airplaneMode == 1 ? "1" : "0";
    }

    /**
     * Builds a track label from the language display name plus role labels. An empty or "und"
     * language yields no language part. The name is shown in the display locale with its first
     * code point upper-cased, so French "anglais" becomes "Anglais". If both parts are empty, the
     * format's own label is used, or "" when that is empty too.
     */
    public final String getLanguageLabel(TrackFormat format) {
        String languageName;
        String language = format.language;
        if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
            int sdkInt = Platform.SDK_INT;
            // Below API 21 the tag is treated as a bare language code, so region or script subtags
            // are not parsed there.
            Locale languageLocale = sdkInt >= 21 ? Locale.forLanguageTag(language) : new Locale(language);
            // API 24 and newer use the display-category default; older releases fall back to the
            // single default locale.
            Locale locale = sdkInt >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            String displayName = languageLocale.getDisplayName(locale);
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // capitalize the first code point
                    int offset = displayName.offsetByCodePoints(0, 1);
                    // Splitting by code point rather than char keeps a surrogate pair whole when
                    // the first letter lies outside the basic plane.
                    displayName = displayName.substring(0, offset).toUpperCase(locale)
                            + displayName.substring(offset);
                } catch (IndexOutOfBoundsException ignored) {
                }
                languageName = displayName;
            } else {
                languageName = "";
            }
        } else {
            languageName = "";
        }
        String result = joinNonEmpty(languageName, getFlagsLabel(format));
        if (TextUtils.isEmpty(result)) {
            String label = format.label;
            result = !TextUtils.isEmpty(label) ? label : "";
        }
        return result;
    }

    /**
     * Maps role bits to string resources from the Resources held in target. Bit 2 adds alternate,
     * bit 4 supplementary, bit 8 commentary, and any bit of 1088 adds the captions label, always
     * in that order. For flags 6 the result is alternate joined with supplementary; for 0 it is
     * "".
     */
    public final String getFlagsLabel(TrackFormat format) {
        int flags = format.roleFlags;
        Resources resources = (Resources) this.target;
        String label = (flags & 2) != 0 ? resources.getString(R.string.track_role_alternate) : "";
        if ((flags & 4) != 0) {
            label = joinNonEmpty(label, resources.getString(R.string.track_role_supplementary));
        }
        if ((flags & 8) != 0) {
            label = joinNonEmpty(label, resources.getString(R.string.track_role_commentary));
        }
        return (flags & 1088) != 0 ? joinNonEmpty(label, resources.getString(R.string.track_role_cc)) : label;
    }

    /**
     * Folds the items left to right, skipping empty ones. The first non-empty item is used as is,
     * and each later one is combined with the running result through the join format resource. For
     * ("A", "", "B") the result is the format applied to "A" and "B".
     */
    public final String joinNonEmpty(String... items) {
        String result = "";
        for (String item : items) {
            if (item.length() > 0) {
                if (TextUtils.isEmpty(result)) {
                    result = item;
                } else {
                    result = ((Resources) this.target).getString(R.string.track_join_format, result, item);
                }
            }
        }
        return result;
    }

    @Override
    public final boolean onMenuItemSelected(ActionMenu menu, MenuItem menuItem) {
        return false;
    }

    /**
     * Trims both name and value, normalizes the name, and validates the pair before anything is
     * stored, so a rejected header leaves the multimap unchanged. Values accumulate in a list per
     * normalized name, so adding the same name twice keeps both values in insertion order.
     */
    public final void addHeader(String name, String value) {
        String normalizedName = HeaderNames.normalize(name.trim());
        String trimmedValue = value.trim();
        ObjectBox box = (ObjectBox) this.target;
        HeaderCheck.validate(normalizedName, trimmedValue);
        // The header multimap is the value stored inside the ObjectBox that the int constructor
        // creates for the default kind.
        HeaderMultimap headers = (HeaderMultimap) box.value;
        Collection<String> values = headers.get(normalizedName);
        if (values == null) {
            values = new ArrayList<>();
            headers.put(normalizedName, values);
        }
        values.add(trimmedValue);
    }

    @Override
    public final void applyExtras(Bundle bundle) {
        // This and the other content-builder methods require target to be the ContentInfo.Builder
        // created by the ClipData constructor.
        ContentCompat.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public final void bindLifecycle(LifecycleOwner owner) {
    }

    @Override
    public final ContentPayload build() {
        // Builds the platform ContentInfo and wraps it twice, first in an ObjectHolder and then in
        // the returned payload.
        return new ContentPayload(new ObjectHolder(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public final AppFolderLoader create(LoadCall call) {
        return (AppFolderLoader) this.target;
    }

    /**
     * Always reports no further event, and `getEventTime` answers 0. With `toList` returning
     * target for every time, the cue source behaves as one unchanging list.
     */
    @Override
    public final int getNextEventIndex(long timeUs) {
        return -1;
    }

    @Override
    public final void failCast(Object value) {
        throw new ClassCastException();
    }

    @Override
    public final void failCast2(Object value) {
        throw new ClassCastException();
    }

    public final ExportTask getEditorView() {
        return (ExportTask) this.target;
    }

    public final int getItemType() {
        return 1;
    }

    /**
     * If a plain file already occupies the cache directory's path, it is deleted first so mkdirs
     * can create the directory there. Return values of delete and mkdirs are not checked, so the
     * returned File may still not be a usable directory.
     */
    public final File getNetworkCacheDir() {
        CacheProvider provider = (CacheProvider) this.target;
        File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    /**
     * Writes the stream to the temporary name for this URL in the network cache directory,
     * overwriting any earlier temp file of the same name. Copying uses 1 KB chunks until read
     * returns -1. The output is closed even if copying fails, and the input stream is always
     * closed here, so callers must not reuse it.
     */
    public final File writeTempCacheFile(String url, InputStream stream, CacheFileType fileType) throws IOException {
        String fileName = getCacheFileName(url, fileType, true);
        File file = new File(getNetworkCacheDir(), fileName);
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            stream.close();
        }
        return file;
    }

    public final UUID getUuid() {
        return CoreIds.DEFAULT_UUID;
    }

    @Override
    public final int getViewType() {
        return 1;
    }

    @Override
    public final long getEventTime(int index) {
        return 0L;
    }

    @Override
    public final void runAuthTask() {
        AuthTask.a((AuthTask) this.target);
    }

    /**
     * Walks consecutive ID3v2 tags at the start of the input using peeks only. Each pass reads a
     * 10-byte header, checks the marker, skips the version and flag bytes, and reads the
     * synch-safe frame length. Only the first tag is decoded; later ones are skipped by advancing
     * the peek. Afterwards the peek position is reset and advanced past all tags, so the caller
     * can skip exactly that many bytes. Example: a frame length of 1000 gives a tag of 1010 bytes.
     */
    public final TagSet peekId3Data(DetailChromeClient input, DetailViewClient framePredicate) throws IOException {
        ParsableBytes scratch = (ParsableBytes) this.target;
        TagSet tags = null;
        int peekedBytes = 0;
        while (true) {
            try {
                // An end of input before a full 10-byte header ends the scan normally, with
                // whatever tag was already decoded.
                input.peekFully(scratch.data, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            scratch.setPosition(0);
            // "ID3" header marker
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            scratch.skipBytes(3);
            int framesLength = scratch.readSynchSafeInt();
            // The synch-safe size excludes the 10-byte header, so the header is added back to get
            // the whole tag size.
            int tagLength = framesLength + 10;
            if (tags == null) {
                byte[] tagData = new byte[tagLength];
                // The decoder receives the full tag, header included, so the header bytes already
                // peeked into scratch are copied to the front.
                System.arraycopy(scratch.data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, framesLength, false);
                tags = new Id3Decoder(framePredicate).decode(tagLength, tagData);
            } else {
                input.advancePeek(framesLength, false);
            }
            peekedBytes += tagLength;
        }
        input.peekPosition = 0;
        input.advancePeek(peekedBytes, false);
        return tags;
    }

    /**
     * With the overflow menu showing, the window callback is told the action-bar panel closed.
     * Otherwise the options panel is prepared, and only when preparation succeeds is the menu
     * reported as opened.
     */
    @Override
    public final void onMenuStateChanged(ActionMenu menu) {
        ToolbarMenuBar menuBar = (ToolbarMenuBar) this.target;
        boolean menuShowing = menuBar.decorToolbar.toolbar.isOverflowMenuShowing();
        ToolbarWindowCallback windowCallback = menuBar.windowCallback;
        if (menuShowing) {
            windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        } else if (windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
    }

    @Override
    public final boolean scrollToNext(View view) {
        // The next index comes from the view passed in, but the move is applied to the pager held
        // in target. The call reports handled even when user input is disabled and no move occurs.
        int nextItem = ((ViewPager2) view).getCurrentItem() + 1;
        ViewPager2 pager = (ViewPager2) ((ViewHelper) this.target).pager;
        if (pager.isUserInputEnabled()) {
            pager.setCurrentItem(nextItem, true);
        }
        return true;
    }

    /**
     * Setup must run on the main thread. A call from another thread re-posts itself through the
     * preview context's executor and returns, and the work then repeats on the main thread. On the
     * main thread it wires transform updates, picks a renderer, registers a stream-state observer
     * with the camera, and finally attaches the renderer to the surface request.
     */
    @Override
    public final void onSurfaceRequested(SurfaceTicket ticket) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            Logger.debug("PreviewView", "Surface requested by Preview.");
            CameraHandle camera = (CameraHandle) ticket.camera;
            PreviewView previewView = (PreviewView) this.target;
            previewView.cameraInfo = camera.cameraInfo;
            Executor executor = ContextExecutors.of(previewView.getContext());
            PreviewCallback transformCallback = new PreviewCallback(this, camera, ticket, 1);
            TransformInfo transformInfo;
            // Listener and executor are set under the ticket lock together with reading the
            // current transform, so an update arriving concurrently is not lost. A transform
            // already present is delivered at once on the executor.
            synchronized (ticket.lock) {
                ticket.transformListener = transformCallback;
                ticket.transformExecutor = executor;
                transformInfo = (TransformInfo) ticket.transformInfo;
            }
            if (transformInfo != null) {
                executor.execute(new TransformTask(transformCallback, transformInfo, 1));
            }
            RenderMode mode = previewView.renderMode;
            Integer hardwareLevel = camera.cameraInfo.characteristics
                    .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            // The legacy hardware level forces the texture renderer below.
            boolean isLegacy = (hardwareLevel.intValue() == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY ? "androidx.camera.camera2.legacy" : "androidx.camera.camera2")
                    .equals("androidx.camera.camera2.legacy");
            QuirkSet quirks = KnownQuirks.ALL;
            // Any known surface or display quirk counts as 1 and forces the texture renderer.
            int hasQuirk = quirks.get(SurfaceQuirk.class) == null && quirks.get(DisplayQuirk.class) == null ? 0 : 1;
            PreviewRenderer renderer;
            // The surface renderer is used only when the ticket does not force a texture view, the
            // SDK is above 24, the camera is not legacy and no quirk applies, and the mode's
            // ordinal is 0. Ordinal 1 or any failed precondition falls through to the texture
            // renderer. Any other ordinal throws, but only when the preconditions held.
            chooseRenderer: {
                if (!ticket.forceTextureView && Build.VERSION.SDK_INT > 24 && !isLegacy && hasQuirk == 0) {
                    int ordinal = mode.ordinal();
                    if (ordinal == 0) {
                        renderer = new SurfaceRenderer(previewView, previewView.transform);
                        break chooseRenderer;
                    }
                    if (ordinal != 1) {
                        throw new IllegalArgumentException("Invalid implementation mode: " + mode);
                    }
                }
                TextureRenderer textureRenderer = new TextureRenderer(previewView, previewView.transform);
                renderer = textureRenderer;
                // A new texture renderer starts with no pending update and an empty frame
                // reference.
                textureRenderer.pendingUpdate = false;
                textureRenderer.pendingFrame = new AtomicReference<>();
            }
            previewView.renderer = renderer;
            StreamObserver observer = new StreamObserver(camera.cameraInfo, previewView.streamState, previewView.renderer);
            previewView.activeObserver.set(observer);
            ObserverRegistry registry = camera.registry;
            Executor observerExecutor = ContextExecutors.of(previewView.getContext());
            // The observer map is updated under its lock. An earlier entry for the same observer
            // is marked inactive before being replaced, and the swap is posted to the main thread
            // with both entries.
            synchronized (registry.observers) {
                ObserverEntry previous = (ObserverEntry) registry.observers.get(observer);
                if (previous != null) {
                    previous.active.set(false);
                }
                ObserverEntry entry = new ObserverEntry(observerExecutor, observer);
                registry.observers.put(observer, entry);
                MainExecutors.mainThread().execute(new TaskRunnable(registry, previous, entry, 12));
            }
            // Attaching last means the transform callback and the state observer are already in
            // place when frames start to flow.
            previewView.renderer.attach(ticket, new PreviewCallback(this, observer, camera));
            return;
        }
        ContextExecutors.of(((PreviewView) this.target).getContext()).execute(new DeferredTask(2, this, ticket));
    }

    public final void onCancelled(StreamEvent event) {
    }

    @Override
    public final void onChunkRead(LoadTask task, long elapsedMs, long durationMs) {
    }

    @Override
    public final void onConfirm() {
        // Kind 17 requests the listed installed-apps permission from the dialog owner's context,
        // with results sent to a proxy of kind 18. Every other kind resumes image analysis on the
        // scan activity's camera scanner.
        switch (this.kind) {
            case 17:
                XXPermissions.with(((PermissionDialog) this.target).owner.popup.mContext).permission("com.android.permission.GET_INSTALLED_APPS").request(new CallbackProxy(this, 18));
                return;
            default:
                ((CameraScan) ((BaseReceiveScanQrActivity) this.target).getCameraScan()).setAnalyzeImage(true);
                return;
        }
    }

    public final void onDismissed(StreamEvent event) {
    }

    @Override
    public final void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        // A null callback means nobody is waiting, so the failure is dropped.
        ObaCallback obaCallback = (ObaCallback) this.target;
        if (obaCallback != null) {
            obaCallback.onFail();
        }
    }

    @Override
    public final void onLeftClick(View view) {
        ((CommonMoreInfoActivity) this.target).onBackPressed();
    }

    @Override
    public final void onLoadCanceled(LoadTask task, long elapsedMs, long durationMs, boolean released) {
    }

    @Override
    public final LoadAction onLoadError(LoadTask task, IOException error, int errorCount) {
        // The loader is never told to retry, whatever the error count; `TaskLoader.NO_RETRY` is
        // returned in every case.
        if (!((StreamSource) this.target).finished) {
            EventHub eventHub = ((StreamSource) this.target).eventHub;
        }
        return TaskLoader.NO_RETRY;
    }

    @Override
    public final boolean onMenuOpened(ActionMenu menu) {
        // The menu-opened call is forwarded only when the window has a callback; the method
        // reports handled either way.
        Window.Callback callback = ((AppCompatWindowDelegate) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
        }
        return true;
    }

    /**
     * Denial finishes the helper activity. On grant, the permissions of the current permission
     * request are asked for with request code 1, so the activity must already be tied to an active
     * request.
     */
    public final void onPermissionResult(boolean granted) {
        UtilsTransActivity utilsTransActivity = (UtilsTransActivity) this.target;
        if (!granted) {
            utilsTransActivity.finish();
            return;
        }
        String[] permissions = PermissionRequest.current.permissions.toArray(new String[0]);
        utilsTransActivity.requestPermissions(permissions, 1);
    }

    @Override
    public final void onResult(int code, String message, Object data) {
        // Kind 27 handles a phone-change result. On failure it closes the dialog and shows the
        // message. On success it reloads user info through a proxy of the same kind. Every other
        // kind treats target as a holder of the account-deletion fragment: it closes the dialog,
        // logs out and finishes the activity only for a true result, and shows the message for
        // false or null.
        switch (this.kind) {
            case 27: {
                // Unboxing assumes data is a non-null Boolean here, unlike the default branch,
                // which checks for null.
                boolean success = (Boolean) data;
                BaseModifyPhoneFragment baseModifyPhoneFragment = (BaseModifyPhoneFragment) this.target;
                if (!success) {
                    baseModifyPhoneFragment.dismissDialog();
                    ToastUtils.showShort(message);
                } else {
                    UserModule.userApi().getUserInfo(baseModifyPhoneFragment, new CallbackProxy(this, 27));
                }
                return;
            }
            default: {
                Boolean deleted = (Boolean) data;
                ObjectHolder holder = (ObjectHolder) this.target;
                ((BaseUserDelAccountFragment) holder.target).dismissDialog();
                if (deleted != null && deleted) {
                    UserModule.userApi().logout();
                    ((BaseUserDelAccountFragment) holder.target).getActivity().finish();
                } else {
                    ToastUtils.showShort(message);
                }
                return;
            }
        }
    }

    @Override
    public final void onRightClick(View view) {
    }

    @Override
    public final void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest putObjectRequest = (PutObjectRequest) request;
        ObaCallback obaCallback = (ObaCallback) this.target;
        if (obaCallback != null) {
            // Passes the uploaded object's key to the callback; a null callback is skipped.
            obaCallback.onSuccess(putObjectRequest.getObjectKey());
        }
    }

    @Override
    public final void onTitleClick(View view) {
    }

    /**
     * Stops listening for wifi state and refreshes the helper if one is set. Scanning starts only
     * when a scan listener exists. When startScan is refused, platforms that support direct
     * results get them immediately, and others get error code 2. Only an accepted scan registers
     * the receiver for scan-result broadcasts.
     */
    public final void onWifiEnabled() {
        WifiScanner.log("WIFI ENABLED...");
        WifiScanner scanner = (WifiScanner) this.target;
        ReceiverUtils.unregister(scanner.context, scanner.stateReceiver);
        ViewHelper helper = scanner.helper;
        if (helper != null) {
            helper.refresh();
        }
        if (scanner.scanListener != null) {
            WifiScanner.log("START SCANNING....");
            if (!scanner.wifiManager.startScan()) {
                if (!ScanSupport.isDirectResultSupported()) {
                    scanner.errorListener.onError(2);
                    WifiScanner.log("ERROR COULDN'T SCAN");
                    return;
                } else {
                    Log.d("d", "onWifiEnabled: called onScanResultsReady directly");
                    scanner.resultsListener.onScanResultsReady();
                    return;
                }
            }
            IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            ReceiverUtils.register(scanner.context, scanner.scanReceiver, intentFilter);
        }
    }

    @Override
    public final void openPreview(int position, Object item) {
        ((PictureSelectActivity) ((SelectAllFragment) this.target).getActivity()).goPreview(0, position);
    }

    /**
     * Splits each line at the first colon, dropping at most one following space. Lines without a
     * colon are ignored. For "CSeq: 3" the header is ("CSeq", "3"), and any further spaces are
     * removed by the trim in `addHeader`.
     */
    public final void parseHeaders(List lines) {
        for (int index = 0; index < lines.size(); index++) {
            String line = (String) lines.get(index);
            String[] parts = line.split(":\\s?", 2);
            if (parts.length == 2) {
                addHeader(parts[0], parts[1]);
            }
        }
    }

    @Override
    public final void setFlagsValue(int flags) {
        ContentCompat.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public final void setUri(Uri uri) {
        ContentCompat.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public final void showMenu(ActionMenu menu, boolean allMenusAreClosing) {
        ((AppCompatWindowDelegate) this.target).closePanel(menu);
    }

    @Override
    public final List toList(long timeUs) {
        return (List) this.target;
    }

    /**
     * Kind 11: the track-label methods read string resources from these Resources.
     */
    public AppHelper(Resources resources) {
        this.kind = 11;
        this.target = resources;
    }

    /**
     * Kind 20: target is a weak listener bound to the binding field, with this instance as its
     * observer and the queue given.
     */
    public AppHelper(ViewDataBinding binding, int localFieldId, ReferenceQueue queue) {
        this.kind = 20;
        this.target = new WeakListener(binding, localFieldId, this, queue);
    }

    /**
     * Kind 12: builds platform AudioAttributes from the settings. The capture policy is applied
     * only on API 29 and newer, and spatialization only on API 32 and newer, so older releases
     * silently omit those fields.
     */
    public AppHelper(AudioSettings settings) {
        this.kind = 12;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(settings.contentType).setFlags(settings.flags).setUsage(settings.usage);
        int sdkInt = Platform.SDK_INT;
        if (sdkInt >= 29) {
            CaptureApi29.apply(builder, settings.capturePolicy);
        }
        if (sdkInt >= 32) {
            SpatialApi32.apply(builder, settings.spatialization);
        }
        this.target = builder.build();
    }

    /**
     * Kind 9 holds the default presets, kind 15 a 10-byte scratch buffer sized for one ID3 header,
     * and kind 16 nothing. Any other kind gets an ObjectBox, which the header methods expect.
     */
    public AppHelper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.target = Presets.DEFAULT;
                return;
            case 15:
                this.target = new ParsableBytes(10);
                return;
            case 16:
                return;
            default:
                this.target = new ObjectBox(22);
                return;
        }
    }

    /**
     * Uses kind 2, so target is the header ObjectBox. It always adds a user agent and a sequence
     * number and adds the session only when one is given.
     */
    public AppHelper(String userAgent, String session, int sequence) {
        this(2);
        addHeader("User-Agent", userAgent);
        addHeader("CSeq", String.valueOf(sequence));
        if (session != null) {
            addHeader("Session", session);
        }
    }

    /**
     * Kind 24: the request argument is not stored; only the activity becomes the target.
     */
    public AppHelper(PermissionUtils request, UtilsTransActivity activity) {
        this.kind = 24;
        this.target = activity;
    }

    public AppHelper(Context context, RecyclerView.Adapter<?> adapter) {
        this.kind = 23;
        this.target = new CallbackProxy(context, adapter);
    }

    /**
     * Kind 22: target is a content builder made from the clip and source, used by `build`,
     * `setUri`, `setFlagsValue` and `applyExtras`.
     */
    public AppHelper(ClipData data, int source) {
        this.kind = 22;
        this.target = ContentCompat.newBuilder(data, source);
    }
}
