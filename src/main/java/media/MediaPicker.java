/*
 * Queries MediaStore for the pictures or the videos on external storage, sorted by last-modified
 * date with the newest first. Each cursor row becomes a SelectMediaEntity with a content uri,
 * path, name, size and, for videos only, duration. When the resolver returns no cursor, the result
 * is an empty list.
 */
package media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's pictures or videos from MediaStore, newest first.
 */
public class MediaPicker {

    /** type 1 pictures, 2 videos. */
    public static List<SelectMediaEntity> loadMedia(Context context, int type) {
        // Any type other than 2 loads pictures, not only type 1.
        boolean video = type == 2;
        Uri contentUri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The loop reads the columns by index, so _ID must stay at 0, DATA at 1, DISPLAY_NAME at 2
        // and SIZE at 3; DURATION at 4 exists only in the video projection.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        List<SelectMediaEntity> list = new ArrayList<>();
        // try-with-resources closes the cursor on every exit, including the early return.
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                // The uri is the collection uri with the row id appended; for example, id 42 under
                // the images collection ends in /42.
                entity.setUri(ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString());
                entity.setPath(cursor.getString(1));
                entity.setMediaName(cursor.getString(2));
                entity.setSize(cursor.getLong(3));
                if (video) entity.setDuration(cursor.getLong(4));
                list.add(entity);
            }
        }
        return list;
    }
}
