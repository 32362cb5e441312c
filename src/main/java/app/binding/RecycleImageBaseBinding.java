/*
 * Abstract base that holds six views for subclasses: start and end ImageViews, a RecyclerView and
 * three TextViews, one of them named ivTitleBack. Each is public final and set once in the
 * constructor, whose parameter order differs from the field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleImageBaseBinding extends ViewDataBinding {

  public final TextView tvFolderPath;
  public final ImageView ivStart;
  public final ImageView ivEnd;
  public final RecyclerView recycleView;
  public final TextView ivTitleBack;
  public final TextView tvFolderEmpty;

  public RecycleImageBaseBinding(DataBindingComponent bindingComponent, View root, ImageView ivStart,
      ImageView ivEnd, TextView tvFolderEmpty, RecyclerView recycleView,
      TextView ivTitleBack, TextView tvFolderPath) {
    // Zero observable fields, so no change listeners are set up.
    super(bindingComponent, root, 0);
    this.ivStart = ivStart;
    this.ivEnd = ivEnd;
    this.tvFolderEmpty = tvFolderEmpty;
    this.recycleView = recycleView;
    this.ivTitleBack = ivTitleBack;
    this.tvFolderPath = tvFolderPath;
  }
}
