/*
 * Abstract base exposing a RadioGroup and two StkTextViews, tvCancel and tvSend, as public final
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class RadioOptionsBaseBinding extends ViewDataBinding {

  public final StkTextView tvCancel;
  public final RadioGroup radioGroup;
  public final StkTextView tvSend;

  public RadioOptionsBaseBinding(DataBindingComponent bindingComponent, View root, RadioGroup radioGroup,
      StkTextView tvCancel, StkTextView tvSend) {
    // The 0 tells ViewDataBinding to track no observable fields.
    super(bindingComponent, root, 0);
    this.radioGroup = radioGroup;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }
}
