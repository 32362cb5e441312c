package app.listener;

/**
 * The two entries of MorePopup: new folder (top) and sort (bottom).
 */
public interface MoreListener {

    void onCreateFolder();

    void onSortClick();
}
