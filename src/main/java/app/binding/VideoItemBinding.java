/*
 * Abstract base that exposes a StandardGSYVideoPlayer, an image view and a text view as final
 * public fields, registering no observed fields with ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoItemBinding extends ViewDataBinding {

    public final StandardGSYVideoPlayer videoPlayer;
    public final ImageView ivShare;
    public final TextView ivTitleBack;

    /**
     * Each argument is stored once, at construction, in the field of the same name.
     */
    public VideoItemBinding(DataBindingComponent bindingComponent, View root, StandardGSYVideoPlayer videoPlayer, ImageView ivShare, TextView ivTitleBack) {
        super(bindingComponent, root, 0);
        this.videoPlayer = videoPlayer;
        this.ivShare = ivShare;
        this.ivTitleBack = ivTitleBack;
    }
}
