/*
 * Attach popup with two entries, top and bottom. Both use MoreClickListener and a reference to
 * this popup, and the listener set through setListener is kept in a public field.
 */
package flc.ast.popup;

import app.binding.MoreBinding;

import app.listener.MoreClickListener;
import app.listener.MoreListener;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;

public class MorePopup extends AttachPopupView {
    public MoreListener listener;

    public void setListener(MoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.more;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        MoreBinding moreBinding = DataBindingUtil.bind(getPopupImplView());
        // Both entries share one listener class. The second argument, 0 for top and 1 for bottom,
        // is what distinguishes them.
        moreBinding.tvTop.setOnClickListener(new MoreClickListener(this, 0));
        moreBinding.tvBottom.setOnClickListener(new MoreClickListener(this, 1));
    }

    public MorePopup(Context context) {
        super(context);
    }
}
