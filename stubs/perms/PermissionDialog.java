// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package perms;

import android.content.Context;

public class PermissionDialog {

    public Owner owner;

    /** The screen that opened the dialog. */
    public static class Owner {

        public Popup popup;
    }

    /** The popup the dialog shows in. */
    public static class Popup {

        public Context mContext;
    }
}
