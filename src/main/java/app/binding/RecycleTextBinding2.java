package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.StkTextView;

/**
 * Holds the views of a layout with one list and three text views. Subclasses add the binding
 * logic.
 */
public abstract class RecycleTextBinding2 extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final TextView firstTextView;
  public final StkTextView stkTextView;
  public final TextView secondTextView;

  public RecycleTextBinding2(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView,
      TextView firstTextView, StkTextView stkTextView, TextView secondTextView) {
    // The 0 means no observable fields are watched.
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.stkTextView = stkTextView;
    this.secondTextView = secondTextView;
  }
}
