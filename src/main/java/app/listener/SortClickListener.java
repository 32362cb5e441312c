package app.listener;

import android.view.View;

import flc.ast.popup.SortPopup;

/**
 * Click on a side button of SortPopup: 0 cancels, 1 confirms the chosen sort.
 */
public final class SortClickListener implements View.OnClickListener {
    private final SortPopup popup;
    private final int side;

    public SortClickListener(SortPopup popup, int side) {
        this.popup = popup;
        this.side = side;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        if (side == 1 && popup.listener != null) {
            popup.listener.onSortSelected(popup.sortType);
        }
    }
}
