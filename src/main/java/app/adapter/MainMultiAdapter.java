/*
 * Multi-type adapter of media items with a single item provider, a TypedItemProvider created with
 * argument 3.
 */
package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.MediaInfo;

public final class MainMultiAdapter extends StkProviderMultiAdapter<MediaInfo> {

    public MainMultiAdapter() {
        addItemProvider(new TypedItemProvider(3));
    }
}
