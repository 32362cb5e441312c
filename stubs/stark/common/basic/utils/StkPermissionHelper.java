// Stand-in for the maker's unpublished framework (stark.common): asks for runtime permissions through the
// top activity and reports the answer to an ACallback. The framework's own names "stark.permission.*"
// stand for the media permissions of the running Android version.
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class StkPermissionHelper {

    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    public static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";
    public static final String ACCESS_ALL_MEDIA = "stark.permission.ACCESS_ALL_MEDIA";

    private static final AtomicInteger sRequestCount = new AtomicInteger();

    /** Told whether the permissions asked for were granted. */
    public abstract static class ACallback {

        public abstract void onGranted();

        public void onDenied() {
        }
    }

    private final String[] mPermissions;
    private final boolean mManageStorage;
    private String mDesc;
    private ACallback mCallback;

    private StkPermissionHelper(String[] permissions, boolean manageStorage) {
        mPermissions = permissions;
        mManageStorage = manageStorage;
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions, false);
    }

    /** Access to all files: the settings screen from Android 11 on, read and write storage before. */
    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper(new String[0], true);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    public static boolean hasGrantMediaImgVideoPermission() {
        return isGranted(Utils.getApp(), platformPermissions(new String[]{ACCESS_IMAGE_VIDEO}));
    }

    public static boolean hasGrantMediaAudioPermission() {
        return isGranted(Utils.getApp(), platformPermissions(new String[]{ACCESS_AUDIO}));
    }

    public static boolean hasGrantManageExternalStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        return isGranted(context, storagePermissions());
    }

    /** Asks for what is not yet granted, the description shown meanwhile, and tells the callback. */
    public void request() {
        Activity top = ActivityUtils.getTopActivity();
        if (mManageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())) {
                granted(true);
                return;
            }
            if (!(top instanceof ComponentActivity)) {
                granted(false);
                return;
            }
            showDesc(top);
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + top.getPackageName()));
            launch((ComponentActivity) top, new ActivityResultContracts.StartActivityForResult(), intent,
                    result -> granted(Environment.isExternalStorageManager(Environment.getExternalStorageDirectory())));
            return;
        }
        String[] permissions = mManageStorage ? storagePermissions() : platformPermissions(mPermissions);
        Context context = top != null ? top : Utils.getApp();
        if (isGranted(context, permissions)) {
            granted(true);
            return;
        }
        if (!(top instanceof ComponentActivity)) {
            granted(false);
            return;
        }
        showDesc(top);
        launch((ComponentActivity) top, new ActivityResultContracts.RequestMultiplePermissions(), permissions,
                result -> granted(isGranted(top, permissions)));
    }

    private void granted(boolean granted) {
        if (mCallback == null) return;
        if (granted) {
            mCallback.onGranted();
        } else {
            mCallback.onDenied();
        }
    }

    private void showDesc(Activity activity) {
        if (!TextUtils.isEmpty(mDesc)) Toast.makeText(activity, mDesc, Toast.LENGTH_LONG).show();
    }

    /** Registers a one-time launcher on the activity's result registry, launches it, drops it on the answer. */
    private static <I, O> void launch(ComponentActivity activity, ActivityResultContract<I, O> contract, I input,
                                      ActivityResultCallback<O> callback) {
        String key = "stk_permission_" + sRequestCount.incrementAndGet();
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<I>[] holder = new ActivityResultLauncher[1];
        holder[0] = activity.getActivityResultRegistry().register(key, contract, result -> {
            holder[0].unregister();
            callback.onActivityResult(result);
        });
        holder[0].launch(input);
    }

    private static boolean isGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The platform permissions behind the given names, the framework's own names mapped by API level. */
    private static String[] platformPermissions(String[] permissions) {
        Set<String> result = new LinkedHashSet<>();
        boolean media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        for (String permission : permissions) {
            if (ACCESS_IMAGE_VIDEO.equals(permission) && media) {
                result.add(Manifest.permission.READ_MEDIA_IMAGES);
                result.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else if (ACCESS_AUDIO.equals(permission) && media) {
                result.add(Manifest.permission.READ_MEDIA_AUDIO);
            } else if (ACCESS_ALL_MEDIA.equals(permission) && media) {
                result.add(Manifest.permission.READ_MEDIA_IMAGES);
                result.add(Manifest.permission.READ_MEDIA_VIDEO);
                result.add(Manifest.permission.READ_MEDIA_AUDIO);
            } else if (permission.startsWith("stark.permission.")) {
                for (String storage : storagePermissions()) result.add(storage);
            } else {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }

    /** Read and write storage; from Android 11 on writing is no longer granted on its own, so read only. */
    private static String[] storagePermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return list.toArray(new String[0]);
    }
}
