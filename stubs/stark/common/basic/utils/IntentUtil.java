// Stand-in for the maker's unpublished framework (stark.common): intents to open a screen, open a document
// in another app and share files; local files go out through the app's FileProvider.
package stark.common.basic.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntentUtil {

    public static final String AUTHORITY = "flc.ast.fileprovider";
    private static final String TAG = "IntentUtil";

    public static Intent getIntent(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** Opens the document with an app that views its type. */
    public static void openDoc(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = MimeUtils.getMimeType(path);
        intent.setDataAndType(getUri(context, path), type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, intent);
    }

    /** Shares the file typed by its name (the document screens share through here too). */
    public static void shareAudio(Context context, String path) {
        String type = MimeUtils.getMimeType(path);
        share(context, null, path, type != null ? type : "*/*");
    }

    public static void shareVideo(Context context, String path) {
        share(context, null, path, "video/*");
    }

    public static void shareImage(Context context, String title, String path) {
        share(context, title, path, "image/*");
    }

    public static void shareImagesPath(Context context, List<String> paths) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) uris.add(getUri(context, path));
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, null));
    }

    private static void share(Context context, String title, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, getUri(context, path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, Intent.createChooser(intent, title));
    }

    /** A content or file uri as given; a path through the FileProvider. */
    private static Uri getUri(Context context, String path) {
        if (path.startsWith("content://") || path.startsWith("file://")) return Uri.parse(path);
        return FileProvider.getUriForFile(context, AUTHORITY, new File(path));
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app takes " + intent, e);
        }
    }
}
