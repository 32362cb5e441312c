// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package menu;

import android.view.MenuItem;

public interface MenuCallback {

    boolean onMenuItemSelected(ActionMenu menu, MenuItem item);

    void onMenuStateChanged(ActionMenu menu);
}
