// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package n4;

import android.view.View;

import k4.SpinnerStyle;

public interface SpinnerView {

    View getView();

    SpinnerStyle getSpinnerStyle();

    boolean supportsHorizontalDrag();

    void onMoving(boolean dragging, float percent, int offset, int height, int maxDragHeight);

    void onHorizontalDrag(int offsetX, float percentX, int width);
}
