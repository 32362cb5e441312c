// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package titlebar;

import android.view.View;

public interface TitleBarListener {

    void onLeftClick(View view);

    void onTitleClick(View view);

    void onRightClick(View view);
}
