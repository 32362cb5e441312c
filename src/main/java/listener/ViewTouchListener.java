package listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swallows every touch, so a progress or storage bar only shows its value and cannot be dragged.
 */
public class ViewTouchListener implements View.OnTouchListener {

    /** kind only tells the callers apart; every kind blocks the same way. */
    public ViewTouchListener(int kind) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
