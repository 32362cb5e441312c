// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package access;

import android.view.View;

public interface ViewCommand {

    boolean scrollToNext(View view);
}
