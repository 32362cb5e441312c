// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package clip;

import android.content.ClipDescription;
import android.net.Uri;

public class ClipWrapper {

    public ClipWrapper(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
    }
}
