package app.listener;

import android.widget.RadioGroup;

import flc.ast.popup.SortPopup;

/**
 * Keeps SortPopup's sortType at the index of the checked option (0 name, 1 date, 2 size).
 */
public final class SortCheckListener implements RadioGroup.OnCheckedChangeListener {
    private final SortPopup popup;

    public SortCheckListener(SortPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = group.indexOfChild(group.findViewById(checkedId));
        if (index >= 0) {
            popup.sortType = index;
        }
    }
}
