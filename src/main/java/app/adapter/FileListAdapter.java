/*
 * A multi-provider list whose only provider is type 0, binding MediaInfo file rows.
 */
package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class FileListAdapter extends StkProviderMultiAdapter<Object> {
    public FileListAdapter() {
        addItemProvider(new FileItemProvider(0));
    }
}
