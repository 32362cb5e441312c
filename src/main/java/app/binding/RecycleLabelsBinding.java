package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds a StkRecycleView and four text views. Subclasses decide which layout view fills each
 * field.
 */
public abstract class RecycleLabelsBinding extends ViewDataBinding {

  public final StkRecycleView recycleView;
  public final TextView firstTextView;
  public final TextView secondTextView;
  public final TextView thirdTextView;
  public final TextView fourthTextView;

  public RecycleLabelsBinding(DataBindingComponent bindingComponent, View root, StkRecycleView recycleView,
      TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
    // Passes zero observable fields, so nothing reaches onFieldChange.
    super(bindingComponent, root, 0);
    this.recycleView = recycleView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
  }
}
