// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package items;

public interface ItemClickListener {

    void openPreview(int position, Object item);
}
