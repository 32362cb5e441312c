/*
 * Looks up the send-selection screen's views by id from one root, once, and stores them in final
 * fields. Each of the five kinds has the same shape: a row layout, an ImageView for its check
 * state and two TextViews. The field names vary by row, for example ivContactCheck against
 * ivPicture. tvSendSize, tvSendTime and tvStartSend belong to no single row.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the pick-what-to-send screen: one row per kind (apps, audio, contacts, pictures, videos)
 * with its check icon, count and size, plus totals and the send button. The app row's count view is
 * also read as its tips view.
 */
public class ActivitySendFileBinding extends ViewsBinding {

    public final ImageView ivTopBack;
    public final LinearLayout llSelectApp;
    public final ImageView ivAppSelect;
    public final TextView tvAppCount;
    public final TextView tvAppSize;
    public final LinearLayout llSelectAudio;
    public final ImageView ivAudioSelect;
    public final TextView tvAudioTitle;
    public final TextView tvAudioSize;
    public final LinearLayout llSelectContact;
    public final ImageView ivContactCheck;
    public final TextView tvContactNum;
    public final TextView tvContactSize;
    public final LinearLayout llSelectImage;
    public final ImageView ivPicture;
    public final TextView tvPictureNum;
    public final TextView tvPictureSize;
    public final LinearLayout llSelectVideo;
    public final ImageView ivVideoSelect;
    public final TextView tvVideoSelectName;
    public final TextView tvVideoSize;
    public final TextView tvSendSize;
    public final TextView tvSendTime;
    public final TextView tvStartSend;
    public final TextView tvAppTips;

    public ActivitySendFileBinding(View root) {
        super(root);
        // The ids mix snake_case (iv_top_back, ll_select_app, tv_start_send) with camelCase. Each
        // must match the layout exactly, or findViewById leaves that field null.
        ivTopBack = root.findViewById(R.id.iv_top_back);
        llSelectApp = root.findViewById(R.id.ll_select_app);
        ivAppSelect = root.findViewById(R.id.ivAppSelect);
        tvAppCount = root.findViewById(R.id.tvAppCount);
        tvAppSize = root.findViewById(R.id.tvAppSize);
        llSelectAudio = root.findViewById(R.id.ll_select_audio);
        ivAudioSelect = root.findViewById(R.id.ivAudioSelect);
        tvAudioTitle = root.findViewById(R.id.tvAudioTitle);
        tvAudioSize = root.findViewById(R.id.tvAudioSize);
        llSelectContact = root.findViewById(R.id.ll_select_contact);
        ivContactCheck = root.findViewById(R.id.ivContactCheck);
        tvContactNum = root.findViewById(R.id.tvContactNum);
        tvContactSize = root.findViewById(R.id.tvContactSize);
        llSelectImage = root.findViewById(R.id.ll_select_image);
        ivPicture = root.findViewById(R.id.ivPicture);
        tvPictureNum = root.findViewById(R.id.tvPictureNum);
        tvPictureSize = root.findViewById(R.id.tvPictureSize);
        llSelectVideo = root.findViewById(R.id.ll_select_video);
        ivVideoSelect = root.findViewById(R.id.ivVideoSelect);
        tvVideoSelectName = root.findViewById(R.id.tvVideoSelectName);
        tvVideoSize = root.findViewById(R.id.tvVideoSize);
        tvSendSize = root.findViewById(R.id.tvSendSize);
        tvSendTime = root.findViewById(R.id.tvSendTime);
        tvStartSend = root.findViewById(R.id.tv_start_send);
        // tvAppTips is not looked up; it is the same TextView as tvAppCount, so text set through
        // one replaces text set through the other. This line must follow the tvAppCount lookup,
        // because reading a blank final field before it is assigned is a compile error.
        tvAppTips = tvAppCount;
    }
}
