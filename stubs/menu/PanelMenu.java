// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package menu;

public class PanelMenu {

    public void suspendUpdates() {
    }

    public void resumeUpdates() {
    }
}
