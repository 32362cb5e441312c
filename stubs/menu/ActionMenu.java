// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package menu;

import android.view.Menu;

public abstract class ActionMenu implements Menu {
}
