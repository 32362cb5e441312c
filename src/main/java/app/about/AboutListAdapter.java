package app.about;

import com.valtaza.more.entity.AboutItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The rows of the about list; the last row shows no divider.
 */
public class AboutListAdapter extends StkProviderMultiAdapter<AboutItem> {

    /** The number of about rows, headers and footers left out. */
    public int getRealDataCount() {
        return getData().size();
    }
}
