/*
 * Abstract base holding two ImageViews and three TextViews as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBaseBinding extends ViewDataBinding {

  public final ImageView startIconView;
  public final ImageView endIconView;
  public final TextView tvTitle;
  public final TextView tvDesc;
  public final TextView tvPackageName;

  public TwoImageBaseBinding(DataBindingComponent bindingComponent, View root,
      ImageView imageIcon, ImageView imageIcon2, TextView tvPackageName,
      TextView tvDesc, TextView tvTitle) {
    super(bindingComponent, root, 0);
    // imageIcon is stored as startIconView and imageIcon2 as endIconView, while the text views
    // keep their names.
    this.startIconView = imageIcon;
    this.endIconView = imageIcon2;
    this.tvPackageName = tvPackageName;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }
}
