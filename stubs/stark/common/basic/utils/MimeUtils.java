// Stand-in for the maker's unpublished framework (stark.common): tells a file's kind from the MIME type of
// its extension.
package stark.common.basic.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class MimeUtils {

    /** The MIME type of the path's extension, or null when it has none or it is unknown. */
    public static String getMimeType(String path) {
        if (path == null) return null;
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash + 1 || dot == path.length() - 1) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    public static boolean isImgMimeType(String path) {
        return startsWith(getMimeType(path), "image/");
    }

    public static boolean isVideoMimeType(String path) {
        return startsWith(getMimeType(path), "video/");
    }

    public static boolean isAudioMimeType(String path) {
        return startsWith(getMimeType(path), "audio/");
    }

    private static boolean startsWith(String mimeType, String prefix) {
        return mimeType != null && mimeType.startsWith(prefix);
    }
}
