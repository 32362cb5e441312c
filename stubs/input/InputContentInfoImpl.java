// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package input;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfoImpl {

    public Uri getContentUri() {
        return null;
    }

    public ClipDescription getDescription() {
        return null;
    }

    public Uri getLinkUri() {
        return null;
    }

    public Object getInputContentInfo() {
        return null;
    }

    public void requestPermission() {
    }
}
