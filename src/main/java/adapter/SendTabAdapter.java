/*
 * Binds one text tab of the Send page. convert compares the row's layout position with
 * selectedPosition and styles that single tab as selected, with darker bold text. Every other tab
 * is grey and normal.
 */
package adapter;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.SendTabItemBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * The category tabs of the Send page; the tab at selectedPosition is highlighted.
 */
public class SendTabAdapter extends BaseDBRVAdapter<String, SendTabItemBinding> {

    /**
     * Starts at 0, so the first tab is highlighted until this changes; the old and new tabs must
     * then be rebound to repaint.
     */
    public int selectedPosition;

    public SendTabAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<SendTabItemBinding> holder, String item) {
        super.convert(holder, item);
        SendTabItemBinding binding = holder.getDataBinding();
        // A value that matches no row, such as -1, leaves every tab unselected.
        boolean selected = holder.getLayoutPosition() == selectedPosition;
        binding.tabText.setText(item);
        binding.tabText.setSelected(selected);
        binding.tabText.setTextColor(selected ? 0xFF333333 : 0xFF757575);
        binding.tabText.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
