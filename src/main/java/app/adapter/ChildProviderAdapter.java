/*
 * Multi-type adapter holding the edit and select-all flags that ItemProvider reads.
 */
package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class ChildProviderAdapter extends StkProviderMultiAdapter {

    public boolean selectAll;

    public boolean editMode;
}
