/*
 * Draws one cell of a day's picture grid inside a DayMediaAdapter. convert loads the item's path
 * into the thumbnail view with Glide. It then reads the owning adapter's editable flag to show or
 * hide the check mark, which reflects the item's select flag.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.R;
import flc.ast.bean.MyImgAndVideoItemBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * One cell of a day's grid: the thumbnail, and its check mark while the adapter is editable.
 */
public final class ChildItemProvider extends BaseItemProvider<MyImgAndVideoItemBean> {

    /**
     * Kept so convert can read editable at bind time; after toggling it, cells on screen need
     * rebinding before they change.
     */
    private final DayMediaAdapter adapter;

    public ChildItemProvider(DayMediaAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getItemViewType() {
        // Registers this provider under the adapter's default item type, so it draws the items
        // that carry that type.
        return StkProviderMultiAdapter.DEFAULT_ITEM_TYPE;
    }

    @Override
    public int getLayoutId() {
        // The same layout SelectAlbumAdapter binds with SelectPicItemBinding, but here its views
        // are fetched by id.
        return R.layout.item_select_pic;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, MyImgAndVideoItemBean item) {
        Glide.with(getContext()).load(item.getPath()).into((ImageView) holder.getView(R.id.iv_input));
        View check = holder.getView(R.id.image_check);
        check.setVisibility(adapter.editable ? View.VISIBLE : View.GONE);
        // The selection is set even while hidden, so it is already right when editing turns on.
        check.setSelected(item.isSelect());
    }
}
