package app.listener;

import android.view.View;

import flc.ast.popup.MorePopup;

/**
 * Click on an entry of MorePopup: 0 the top entry (new folder), 1 the bottom entry (sort).
 */
public final class MoreClickListener implements View.OnClickListener {
    private final MorePopup popup;
    private final int entry;

    public MoreClickListener(MorePopup popup, int entry) {
        this.popup = popup;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        MoreListener listener = popup.listener;
        if (listener == null) {
            return;
        }
        if (entry == 0) {
            listener.onCreateFolder();
        } else {
            listener.onSortClick();
        }
    }
}
