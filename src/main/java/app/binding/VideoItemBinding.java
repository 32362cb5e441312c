package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Holds the player, play icon and text view. The 0 passed to super means no observable fields are
 * watched.
 */
public abstract class VideoItemBinding extends ViewDataBinding {

    public final StandardGSYVideoPlayer vsPlayer;
    public final ImageView ivPlay;
    public final TextView tvContent;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root, StandardGSYVideoPlayer vsPlayer, ImageView ivPlay, TextView tvContent) {
        super(bindingComponent, root, 0);
        this.vsPlayer = vsPlayer;
        this.ivPlay = ivPlay;
        this.tvContent = tvContent;
    }
}
