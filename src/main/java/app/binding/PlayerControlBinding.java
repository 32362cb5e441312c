/*
 * Abstract base that holds a loading animation view, three linear layouts, a seek bar and four
 * text views in final public fields. It binds no variables and passes zero observed fields to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import stark.common.basic.view.StkTextView;

public abstract class PlayerControlBinding extends ViewDataBinding {

    public final LottieAnimationView laLoading;
    public final LinearLayout llHeader;
    public final LinearLayout llResult;
    public final LinearLayout llScan;
    public final SeekBar sbProgress;
    public final StkTextView ivTitleBack;
    public final TextView tvResult;
    public final TextView tvProgress;
    public final TextView tvTitle;

    /**
     * Each parameter goes to the field with the same name. ivTitleBack is typed as StkTextView, so
     * a subclass must pass a view of that type.
     */
    public PlayerControlBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView laLoading, LinearLayout llHeader, LinearLayout llResult, LinearLayout llScan, SeekBar sbProgress, StkTextView ivTitleBack, TextView tvResult, TextView tvProgress, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.laLoading = laLoading;
        this.llHeader = llHeader;
        this.llResult = llResult;
        this.llScan = llScan;
        this.sbProgress = sbProgress;
        this.ivTitleBack = ivTitleBack;
        this.tvResult = tvResult;
        this.tvProgress = tvProgress;
        this.tvTitle = tvTitle;
    }
}
