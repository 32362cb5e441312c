package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds two images, a plain RecyclerView and three text views.
 */
public abstract class RecycleImageBaseBinding extends ViewDataBinding {

  public final TextView detailView;
  public final ImageView imgIcon;
  public final ImageView imgIcon1;
  public final RecyclerView recycleView;
  public final TextView subtitleView;
  public final TextView titleView;

  public RecycleImageBaseBinding(DataBindingComponent bindingComponent, View root, ImageView imgIcon,
      ImageView imgIcon1, TextView titleView, RecyclerView recycleView,
      TextView subtitleView, TextView detailView) {
    // Zero local fields, so no observable data is tracked.
    super(bindingComponent, root, 0);
    // Each view is assigned once here; the fields are final.
    this.imgIcon = imgIcon;
    this.imgIcon1 = imgIcon1;
    this.titleView = titleView;
    this.recycleView = recycleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }
}
