/*
 * Provider-based multi-type adapter that adds no members beyond its base.
 */
package app.adapter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class ListMultiAdapter extends StkProviderMultiAdapter {
}
