package flc.ast;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for the system's media store (authority "media"), and for the contacts: rows added by the
 * test (add, or an insert through the ContentResolver), read through their collection, the files
 * collection or one row's uri; "_data=?" is the only selection it honours. A delete request
 * answers with a consent PendingIntent; consent() then does what the system does on the user's yes.
 */
public class FakeMediaStore extends ContentProvider {

    private final List<ContentValues> rows = new ArrayList<>();
    private final List<Uri> pendingDelete = new ArrayList<>();
    private long nextId = 1;

    /** Registers an empty media store, and an empty contacts provider beside it; returns the media store. */
    public static FakeMediaStore install() {
        Robolectric.setupContentProvider(FakeMediaStore.class, ContactsContract.AUTHORITY);
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds the file to the collection (an images or video uri); returns its content uri. */
    public Uri add(Uri collection, File file, long durationMs) {
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        row.put(MediaStore.MediaColumns.SIZE, file.length());
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        row.put(MediaStore.MediaColumns.DURATION, durationMs);
        return insert(collection, row);
    }

    /** The user's yes to the last delete request: the files and their rows go. */
    public void consent() {
        for (Uri uri : pendingDelete) {
            delete(uri, null, null);
        }
        pendingDelete.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String files = MediaStore.Files.getContentUri("external").toString();
        for (ContentValues row : rows) {
            String collection = row.getAsString("collection");
            long id = row.getAsLong(MediaStore.MediaColumns._ID);
            if (!uri.toString().equals(files) && !uri.toString().equals(collection)
                    && !uri.toString().equals(collection + "/" + id) && !uri.toString().equals(files + "/" + id)) {
                continue;
            }
            if (selection != null && selection.contains(MediaStore.MediaColumns.DATA + "=?")
                    && !selectionArgs[0].equals(row.getAsString(MediaStore.MediaColumns.DATA))) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = ContentUris.parseId(uri);
        for (ContentValues row : rows) {
            if (row.getAsLong(MediaStore.MediaColumns._ID) == id) {
                new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
                rows.remove(row);
                return 1;
            }
        }
        return 0;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            return null;
        }
        ClipData clip = extras.getParcelable("clip_data");
        pendingDelete.clear();
        for (int i = 0; i < clip.getItemCount(); i++) {
            pendingDelete.add(clip.getItemAt(i).getUri());
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("test.media.DELETE_CONSENT"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A row of the values in the collection uri, with an id of its own; returns the row's uri. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        long id = nextId++;
        row.put(MediaStore.MediaColumns._ID, id);
        row.put("collection", uri.toString());
        rows.add(row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
