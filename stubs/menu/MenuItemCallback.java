// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package menu;

public interface MenuItemCallback {

    boolean onMenuOpened(ActionMenu menu);

    void showMenu(ActionMenu menu, boolean allMenusAreClosing);
}
