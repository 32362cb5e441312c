// Stand-in for the maker's unpublished framework (stark.common): lists the files on shared storage, from
// the media store and from a walk of the storage's folders (what the media store doesn't index).
// Call it off the main thread.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;

public class MediaLoader {

    /** Every file, the media store's entries first; hidden files and folders are left out. */
    public static List<MediaInfo> loadAll() {
        Map<String, MediaInfo> files = new LinkedHashMap<>();
        queryMediaStore(files);
        walk(Environment.getExternalStorageDirectory(), files);
        return new ArrayList<>(files.values());
    }

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        for (MediaInfo info : loadAll()) {
            if (MimeUtils.isAudioMimeType(info.getPath())) list.add(new AudioBean(info, MediaUtil.getDuration(info.getPath())));
        }
        return list;
    }

    /**
     * The documents of the given types: each type names an extension, as "application/pdf", "pdf" or
     * ".pdf"; a file matches when its name ends in one of them.
     */
    public static List<MediaInfo> loadDoc(List<String> types) {
        List<String> extensions = new ArrayList<>();
        for (String type : types) {
            String ext = type.substring(Math.max(type.lastIndexOf('/'), type.lastIndexOf('.')) + 1);
            extensions.add("." + ext.toLowerCase(Locale.ROOT));
        }
        List<MediaInfo> list = new ArrayList<>();
        for (MediaInfo info : loadAll()) {
            String name = info.getName().toLowerCase(Locale.ROOT);
            for (String ext : extensions) {
                if (name.endsWith(ext)) {
                    list.add(info);
                    break;
                }
            }
        }
        return list;
    }

    private static void queryMediaStore(Map<String, MediaInfo> files) {
        Uri uri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.MIME_TYPE};
        try (Cursor cursor = Utils.getApp().getContentResolver().query(uri, projection,
                MediaStore.Files.FileColumns.SIZE + ">0", null, null)) {
            if (cursor == null) return;
            while (cursor.moveToNext()) {
                String path = cursor.getString(1);
                if (path == null || files.containsKey(path) || new File(path).isDirectory()) continue;
                String name = cursor.getString(2) != null ? cursor.getString(2) : new File(path).getName();
                files.put(path, new MediaInfo(path, name, cursor.getLong(3), cursor.getLong(4),
                        ContentUris.withAppendedId(uri, cursor.getLong(0)).toString(), cursor.getString(5)));
            }
        } catch (RuntimeException e) {
            // no media store, or no access to it: the walk below still finds the files
        }
    }

    private static void walk(File dir, Map<String, MediaInfo> files) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File file : children) {
            if (file.getName().startsWith(".")) continue;
            if (file.isDirectory()) {
                walk(file, files);
            } else if (!files.containsKey(file.getPath())) {
                files.put(file.getPath(), new MediaInfo(file.getPath(), file.getName(), file.length(),
                        file.lastModified() / 1000, Uri.fromFile(file).toString(), MimeUtils.getMimeType(file.getPath())));
            }
        }
    }
}
