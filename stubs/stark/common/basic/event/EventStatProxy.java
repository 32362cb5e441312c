// Stand-in for the maker's unpublished framework (stark.common): the usage statistics of the maker's
// back end. This build sends no statistics, so events are dropped.
package stark.common.basic.event;

import android.app.Activity;
import android.view.View;

public class EventStatProxy {

    private static final EventStatProxy INSTANCE = new EventStatProxy();

    public static EventStatProxy getInstance() {
        return INSTANCE;
    }

    /** Would report the page and fill the container with the back end's content; dropped here. */
    public void statEvent1(Activity activity, View container) {
    }
}
