// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class ContentCompat {

    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return null;
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
    }
}
