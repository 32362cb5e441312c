package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds a search field, its clear icon, a left-side label and a result list.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {

  public final ImageView clrSearch;
  public final LinearLayout llLeft;
  public final StkRecycleView recycleView;
  public final EditText search;
  public final TextView tvLeft;

  public SearchBaseBinding(DataBindingComponent bindingComponent, View root, EditText search,
      ImageView clrSearch, LinearLayout llLeft, StkRecycleView recycleView,
      TextView tvLeft) {
    // Zero local fields, so no observable data is tracked.
    super(bindingComponent, root, 0);
    // Each view is assigned once here; the fields are final.
    this.search = search;
    this.clrSearch = clrSearch;
    this.llLeft = llLeft;
    this.recycleView = recycleView;
    this.tvLeft = tvLeft;
  }
}
