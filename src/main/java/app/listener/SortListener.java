package app.listener;

/**
 * The sort chosen in SortPopup: 0 by name, 1 by date, 2 by size.
 */
public interface SortListener {

    void onSortSelected(int sortType);
}
