package flc.ast;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.databinding.ViewDataBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of every screen of the app.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    /** The request code the deletion result comes back with in onActivityResult. */
    private static final int REQUEST_CODE_DELETE_RES = 1000;

    /**
     * Deletes the files behind the uris: plain file uris at once, MediaStore uris through the system's
     * delete consent from Android 11 on. The outcome comes back to onActivityResult with request code
     * 1000, RESULT_OK when done.
     */
    public void deleteResByList(List<Uri> uris) {
        List<Uri> mediaUris = new ArrayList<>();
        for (Uri uri : uris) {
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
                mediaUris.add(uri);
            } else if (uri.getPath() != null) {
                new File(uri.getPath()).delete();
            }
        }
        if (!mediaUris.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                IntentSender sender = MediaStore.createDeleteRequest(getContentResolver(), mediaUris).getIntentSender();
                startIntentSenderForResult(sender, REQUEST_CODE_DELETE_RES, null, 0, 0, 0);
                return;
            } catch (IntentSender.SendIntentException e) {
                onActivityResult(REQUEST_CODE_DELETE_RES, Activity.RESULT_CANCELED, null);
                return;
            }
        }
        for (Uri uri : mediaUris) {
            getContentResolver().delete(uri, null, null);
        }
        onActivityResult(REQUEST_CODE_DELETE_RES, Activity.RESULT_OK, null);
    }
}
