/*
 * Binds rows for several provider-based multi-type adapters, switching on the viewType given at
 * construction: 0 draws child entries, 1 draws media resources, 2 delegates to a goods adapter,
 * and any other value draws about-page entries. Each branch casts the parent adapter to the
 * concrete type it expects and reads that adapter's fields, so a provider must be built with the
 * adapter that matches its viewType, or the cast throws ClassCastException. The layout and the
 * binding are picked by the same switch, which keeps them in step.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.more.entity.AboutItem;
import com.valtaza.usersys.lib.goods.bean.GoodsBean;
import com.valtaza.usersysui.lib.vip.BaseGoodsAdapter;

import flc.ast.R;
import flc.ast.bean.ChildBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import app.about.AboutListAdapter;

import model.SelectableResource;

public final class ItemProvider
        extends BaseItemProvider {

    /**
     * Adapter that owns this provider; its flags and counts are read on every bind.
     */
    public final StkProviderMultiAdapter parentAdapter;

    public final int viewType;

    @Override
    public int getItemViewType() {
        // Returns 1 for every viewType, so every provider instance reports the same item type.
        switch (viewType) {
            case 0:
                return 1;
            case 1:
                return 1;
            case 2:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public int getLayoutId() {
        switch (viewType) {
            case 0:
                return R.layout.item_child;
            case 1:
                return R.layout.item_photo;
            case 2:
                // The goods layout comes from the parent adapter, so the goods adapter decides
                // which layout is inflated.
                return ((BaseGoodsAdapter) parentAdapter).getLayoutId();
            default:
                return R.layout.item_about;
        }
    }

    @Override
    public void convert(BaseViewHolder holder, Object data) {
        switch (viewType) {
            case 0:
                ChildBean childBean = (ChildBean) data;
                if (((ChildProviderAdapter) parentAdapter).editMode) {
                    holder.getView(R.id.ivArrow).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ivArrow).setSelected(childBean.isSelected());
                    // Select-all overrides the per-item flag, marking every row as selected while
                    // it is set in edit mode.
                    if (((ChildProviderAdapter) parentAdapter).selectAll) {
                        holder.getView(R.id.ivArrow).setSelected(true);
                    }
                } else {
                    holder.getView(R.id.ivArrow).setVisibility(View.GONE);
                }
                holder.setText(R.id.tv_name, childBean.getName());
                holder.setText(R.id.tvSubtitle, childBean.getTell());
                break;
            case 1:
                PhotoProviderAdapter photoAdapter = (PhotoProviderAdapter) parentAdapter;
                SelectableResource resource = (SelectableResource) data;
                holder.setText(R.id.tv_name, resource.name);
                holder.<TextView>getView(R.id.tv_name).setSelected(true);
                ImageView ivArrow = holder.getView(R.id.ivArrow);
                if (photoAdapter.editable) {
                    ivArrow.setVisibility(View.VISIBLE);
                    ivArrow.setSelected(resource.selected);
                } else {
                    ivArrow.setVisibility(View.GONE);
                }
                // Subtitle。
                holder.getView(R.id.tv_time).setTag(R.id.tv_time, holder);
                holder.setText(R.id.tv_time, resource.detail);
                // Description。
                holder.setText(R.id.tv_desc, ConvertUtils.byte2FitMemorySize(resource.size, 3));
                // Only the row whose adapter position equals the parent's playingPosition is
                // highlighted.
                holder.<ImageView>getView(R.id.iv).setSelected(photoAdapter.playingPosition == holder
                        .getAdapterPosition());
                break;
            default:
                AboutItem item = (AboutItem) data;
                holder.setText(R.id.tv_title, item.getTitle());
                AboutListAdapter adapter = (AboutListAdapter) parentAdapter;
                // The divider is hidden only on the row whose position equals the last real data
                // index; with getRealDataCount() of 5, position 4 has no line.
                holder.setVisible(R.id.v_line, !(holder.getAdapterPosition() == adapter.getRealDataCount() - 1));
                break;
            // Java still matches case 2 here even though it follows default, because label order
            // does not affect which case is chosen.
            case 2:
                GoodsBean goodsBean = (GoodsBean) data;
                BaseGoodsAdapter goodsAdapter = (BaseGoodsAdapter) parentAdapter;
                // Goods rows are bound entirely by the goods adapter's own convert.
                goodsAdapter.convert(holder, goodsBean);
                break;
        }
    }

    public ItemProvider(StkProviderMultiAdapter parentAdapter, int viewType) {
        this.viewType = viewType;
        this.parentAdapter = parentAdapter;
    }
}
