// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package loader;

import android.net.Uri;

import java.io.IOException;

public interface UriLoader {

    Object loadUriContent(Uri uri, ResolveOptions options) throws IOException;
}
