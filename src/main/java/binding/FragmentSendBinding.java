/*
 * Finds the twelve views of the Send page under root once, in the constructor, and keeps them in
 * final fields. ViewsBinding makes the data-binding hooks do nothing, so callers set any text,
 * state or listeners on the fields directly.
 */
package binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewsBinding;
import flc.ast.R;

/**
 * Binding of the Send page: top bar with search, the normal and edit bars, the category tabs
 * and the container of the five category pages.
 */
public class FragmentSendBinding extends ViewsBinding {

    public final LinearLayout topBar;
    public final EditText searchInput;
    public final TextView searchButton;
    public final TextView recordButton;
    public final RelativeLayout normalBar;
    public final RelativeLayout editButton;
    public final TextView editLabel;
    public final RelativeLayout editBar;
    public final TextView cancelEditButton;
    public final LinearLayout scanButton;
    public final TextView sendButton;
    public final RecyclerView tabList;

    public FragmentSendBinding(View root) {
        super(root);
        topBar = root.findViewById(R.id.llSendTop);
        searchInput = root.findViewById(R.id.etSendSearch);
        // searchButton and recordButton are TextView fields on ids starting with iv.
        // findViewById's result is cast to the field type, so a layout view that is not a TextView
        // throws ClassCastException here.
        searchButton = root.findViewById(R.id.ivSearchTrans);
        recordButton = root.findViewById(R.id.ivSendTrans);
        normalBar = root.findViewById(R.id.rlSendNormal);
        editButton = root.findViewById(R.id.rlSendTopEdit);
        editLabel = root.findViewById(R.id.tvSendTopEdit);
        editBar = root.findViewById(R.id.rlSendEdit);
        // The field named cancelEditButton is looked up by the id ivSendEditSelectAll.
        cancelEditButton = root.findViewById(R.id.ivSendEditSelectAll);
        scanButton = root.findViewById(R.id.llSendEditAdd);
        sendButton = root.findViewById(R.id.tvSendEditNext);
        tabList = root.findViewById(R.id.rvSendTab);
    }
}
