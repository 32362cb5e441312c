/*
 * Abstract base for a search layout's views: an EditText, an ivToolbarBack ImageView, an llTop
 * LinearLayout, a StkRecycleView and a tvEmpty TextView, all public final and set once.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class SearchBaseBinding extends ViewDataBinding {

  public final ImageView ivToolbarBack;
  public final LinearLayout llTop;
  public final StkRecycleView recycleView;
  public final EditText search;
  public final TextView tvEmpty;

  public SearchBaseBinding(DataBindingComponent bindingComponent, View root, EditText search,
      ImageView ivToolbarBack, LinearLayout llTop, StkRecycleView recycleView,
      TextView tvEmpty) {
    // Zero observable fields, so no property callbacks are registered.
    super(bindingComponent, root, 0);
    this.search = search;
    this.ivToolbarBack = ivToolbarBack;
    this.llTop = llTop;
    this.recycleView = recycleView;
    this.tvEmpty = tvEmpty;
  }
}
