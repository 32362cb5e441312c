/*
 * Stores the thirteen views of the transfer record screen, already found by the caller, in final
 * fields: the search field and button, the back and edit buttons, two radio tabs with an indicator
 * view each, the record list with its empty text, and the edit bar with select and delete buttons.
 * The constructor only keeps references; the abstract ViewDataBinding hooks are left to a
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the transfer record screen: search bar, send/receive tabs with their indicators, the list
 * with its empty text and the edit bar.
 */
public abstract class TransferRecordBinding extends ViewDataBinding {

    public final EditText etSearch;
    public final ImageView ivToolbarBack;
    public final ImageView ivEdit;
    public final ImageView ivSearch;
    public final LinearLayout llEditBar;
    public final RadioButton tvSendSelTabView;
    /**
     * Only the trailing 2 tells the two tabs apart.
     */
    public final RadioButton tvSendSelTabView2;
    public final StkRecycleView rvRecordList;
    public final StkTextView tvDeleteBtn;
    public final TextView tvNoData;
    public final TextView tvSelectBtn;
    public final View vSendIndicator;
    public final View vReceiveIndicator;

    /**
     * The types come alphabetically, but the ImageViews run back, edit, search, and the Views run
     * send before receive. Two same-typed arguments swapped still compile and bind the wrong view.
     */
    public TransferRecordBinding(DataBindingComponent bindingComponent, View root, EditText etSearch,
            ImageView ivToolbarBack, ImageView ivEdit, ImageView ivSearch, LinearLayout llEditBar,
            RadioButton tvSendSelTabView, RadioButton tvSendSelTabView2, StkRecycleView rvRecordList,
            StkTextView tvDeleteBtn, TextView tvNoData, TextView tvSelectBtn, View vSendIndicator,
            View vReceiveIndicator) {
        super(bindingComponent, root, 0);
        this.etSearch = etSearch;
        this.ivToolbarBack = ivToolbarBack;
        this.ivEdit = ivEdit;
        this.ivSearch = ivSearch;
        this.llEditBar = llEditBar;
        this.tvSendSelTabView = tvSendSelTabView;
        this.tvSendSelTabView2 = tvSendSelTabView2;
        this.rvRecordList = rvRecordList;
        this.tvDeleteBtn = tvDeleteBtn;
        this.tvNoData = tvNoData;
        this.tvSelectBtn = tvSelectBtn;
        this.vSendIndicator = vSendIndicator;
        this.vReceiveIndicator = vReceiveIndicator;
    }
}
