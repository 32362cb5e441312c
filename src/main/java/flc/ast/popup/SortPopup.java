/*
 * Bottom popup with a radio group and two buttons, cancel and send. Button taps go to
 * SortClickListener and radio changes go to SortCheckListener. Each of these gets a reference to
 * this popup. The listener set through setListener and the sortType field are public state on the
 * popup.
 */
package flc.ast.popup;

import app.binding.RadioOptionsBaseBinding;

import app.listener.SortCheckListener;
import app.listener.SortClickListener;
import app.listener.SortListener;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.BottomPopupView;

import flc.ast.R;

public class SortPopup extends BottomPopupView {
    public SortListener listener;
    public int sortType;

    public void setListener(SortListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.radio_options_base;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        RadioOptionsBaseBinding radioOptionsBaseBinding = DataBindingUtil.bind(getPopupImplView());
        // Cancel and send share SortClickListener, and the second argument, 0 or 1, tells the two
        // buttons apart.
        radioOptionsBaseBinding.tvCancel.setOnClickListener(new SortClickListener(this, 0));
        // Radio changes are handled separately from the buttons, by a listener that holds this
        // popup.
        radioOptionsBaseBinding.radioGroup.setOnCheckedChangeListener(new SortCheckListener(this));
        radioOptionsBaseBinding.tvSend.setOnClickListener(new SortClickListener(this, 1));
    }

    public SortPopup(Context context) {
        super(context);
    }
}
