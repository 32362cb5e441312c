// Stand-in for the maker's unpublished framework (stark.common): the media store's uri of a file on
// shared storage.
package stark.common.basic.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class FileUtil {

    /** The media store's content uri of the file, or its file uri when the media store doesn't know it. */
    public static Uri getUri(Context context, String path) {
        Uri files = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = context.getContentResolver().query(files, new String[]{MediaStore.Files.FileColumns._ID},
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{path}, null)) {
            if (cursor != null && cursor.moveToFirst()) return ContentUris.withAppendedId(files, cursor.getLong(0));
        }
        return Uri.fromFile(new File(path));
    }
}
