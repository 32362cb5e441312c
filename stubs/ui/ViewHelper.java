// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package ui;

public class ViewHelper {

    public Object pager;

    public void refresh() {
    }
}
