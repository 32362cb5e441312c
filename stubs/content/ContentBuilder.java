// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package content;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {

    ContentPayload build();

    void applyExtras(Bundle extras);

    void setFlagsValue(int flags);

    void setUri(Uri uri);

    default void setLinkUri(Uri uri) {
        setUri(uri);
    }

    default void setExtras(Bundle extras) {
        applyExtras(extras);
    }
}
