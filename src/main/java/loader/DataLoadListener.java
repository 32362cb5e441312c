/*
 * Drives paging for one feed tag of a DataFragment: a refresh resets the fragment's page counter
 * to 1 and loads with the refresh flag set, while a load-more raises the counter by one and loads
 * without that flag. The page number is kept by the fragment, not here; the hash id and position
 * only choose which tag is loaded.
 */
package loader;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import flc.ast.fragment.DataFragment;

/**
 * Pull-to-refresh and load-more of one feed tag: a refresh asks for page 1 again, a load-more for
 * the next page.
 */
public class DataLoadListener implements OnRefreshLoadMoreListener {

    private final DataFragment fragment;
    private final String hashId;
    private final int position;

    public DataLoadListener(DataFragment fragment, String hashId, int position) {
        this.fragment = fragment;
        this.hashId = hashId;
        this.position = position;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        DataFragment.setPage(fragment, 1);
        DataFragment.loadDataDetail(fragment, hashId, true, position);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Counting from a refresh, the first load-more asks for page 2, the next for page 3.
        DataFragment.setPage(fragment, DataFragment.getPage(fragment) + 1);
        DataFragment.loadDataDetail(fragment, hashId, false, position);
    }
}
