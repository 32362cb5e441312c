// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package appdata;

import android.content.ClipDescription;
import android.net.Uri;

public class AppDataLoader {

    public AppDataLoader(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
