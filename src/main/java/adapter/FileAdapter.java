/*
 * Binds one document row of the Send page from a SelectableResource. convert fills in the icon,
 * name, detail text and size from the item. It reads the adapter's editable flag to show or hide
 * the check mark. iconOf picks the icon from the suffix of the lowercased file name.
 */
package adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.binding.FileListItemBinding;
import flc.ast.R;
import model.SelectableResource;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Document rows of the Send page: icon by file kind, name and size; in edit mode, the check mark.
 */
public class FileAdapter extends BaseDBRVAdapter<SelectableResource, FileListItemBinding> {

    /**
     * Read on every bind, so rows already on screen only show or hide their check marks once they
     * are rebound, for example by notifyDataSetChanged.
     */
    public boolean editable;

    public FileAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<FileListItemBinding> holder, SelectableResource item) {
        super.convert(holder, item);
        FileListItemBinding binding = holder.getDataBinding();
        // A null name becomes "" and so gets the generic file icon; lowercasing lets "Report.PDF"
        // match ".pdf".
        binding.iconView.setImageResource(iconOf(item.name == null ? "" : item.name.toLowerCase()));
        binding.nameText.setText(item.name);
        binding.timeText.setText(item.detail);
        // Three decimals in steps of 1024, so 1536 bytes shows as "1.500KB".
        binding.sizeText.setText(ConvertUtils.byte2FitMemorySize(item.size, 3));
        binding.checkView.setVisibility(editable ? View.VISIBLE : View.GONE);
        // The selected state is applied even while the mark is hidden, so it is already right when
        // editable turns on.
        binding.checkView.setSelected(item.selected);
    }

    /**
     * The first matching suffix wins. ".docx" needs its own test because it does not end with
     * ".doc". Anything unmatched, including "", gets the generic file icon.
     */
    private static int iconOf(String name) {
        if (name.endsWith(".doc") || name.endsWith(".docx")) return R.drawable.word;
        if (name.endsWith(".xls") || name.endsWith(".xlsx")) return R.drawable.excel;
        if (name.endsWith(".ppt") || name.endsWith(".pptx")) return R.drawable.ppt;
        if (name.endsWith(".pdf")) return R.drawable.pdf;
        if (name.endsWith(".txt")) return R.drawable.text;
        return R.drawable.file;
    }
}
