package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import stark.common.basic.view.StkTextView;

/**
 * Holds the loading animation, three panels, the seek bar and four text views. The 0 passed to
 * super means no observable fields are watched.
 */
public abstract class PlayerControlBinding extends ViewDataBinding {

    public final LottieAnimationView laLoading;
    public final LinearLayout llLeftPanel;
    public final LinearLayout llCenterPanel;
    public final LinearLayout llRightPanel;
    public final SeekBar sbProgress;
    public final StkTextView tvDuration;
    public final TextView tvCurrentProgressTime;
    public final TextView tvTitle;
    public final TextView tvContent;

    /**
     * Subclasses must pass all nine views in this parameter order.
     */
    public PlayerControlBinding(DataBindingComponent bindingComponent, View root, LottieAnimationView laLoading, LinearLayout llLeftPanel, LinearLayout llCenterPanel, LinearLayout llRightPanel, SeekBar sbProgress, StkTextView tvDuration, TextView tvCurrentProgressTime, TextView tvTitle, TextView tvContent) {
        super(bindingComponent, root, 0);
        this.laLoading = laLoading;
        this.llLeftPanel = llLeftPanel;
        this.llCenterPanel = llCenterPanel;
        this.llRightPanel = llRightPanel;
        this.sbProgress = sbProgress;
        this.tvDuration = tvDuration;
        this.tvCurrentProgressTime = tvCurrentProgressTime;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
    }
}
