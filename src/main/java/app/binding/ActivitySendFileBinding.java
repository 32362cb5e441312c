package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the pick-what-to-send screen: one row per kind (apps, audio, contacts, pictures, videos)
 * with its check icon, count and size, plus totals and the send button. The screen reads the views by
 * the one-letter names a .. w, its loaders by the view names; both refer to the same views.
 */
public class ActivitySendFileBinding extends ViewsBinding {

    public final ImageView o;
    public final LinearLayout f;
    public final ImageView a;
    public final TextView k;
    public final TextView tvAppSize;
    public final LinearLayout g;
    public final ImageView b;
    public final TextView m;
    public final TextView tvAudioSize;
    public final LinearLayout h;
    public final ImageView c;
    public final TextView s;
    public final TextView tvContactSize;
    public final LinearLayout i;
    public final ImageView d;
    public final TextView t;
    public final TextView tvPictureSize;
    public final LinearLayout j;
    public final ImageView e;
    public final TextView w;
    public final TextView tvVideoSize;
    public final TextView r;
    public final TextView p;
    public final TextView v;
    public final ImageView ivAppSelect;
    public final TextView tvAppCount;
    public final TextView tvAppTips;
    public final ImageView ivAudioSelect;
    public final TextView tvAudioTitle;
    public final ImageView ivContactCheck;
    public final TextView tvContactNum;
    public final ImageView ivPicture;
    public final TextView tvPictureNum;
    public final ImageView ivVideoSelect;
    public final TextView tvVideoSelectName;

    public ActivitySendFileBinding(View root) {
        super(root);
        o = root.findViewById(R.id.iv_top_back);
        f = root.findViewById(R.id.ll_select_app);
        a = root.findViewById(R.id.ivAppSelect);
        k = root.findViewById(R.id.tvAppCount);
        tvAppSize = root.findViewById(R.id.tvAppSize);
        g = root.findViewById(R.id.ll_select_audio);
        b = root.findViewById(R.id.ivAudioSelect);
        m = root.findViewById(R.id.tvAudioTitle);
        tvAudioSize = root.findViewById(R.id.tvAudioSize);
        h = root.findViewById(R.id.ll_select_contact);
        c = root.findViewById(R.id.ivContactCheck);
        s = root.findViewById(R.id.tvContactNum);
        tvContactSize = root.findViewById(R.id.tvContactSize);
        i = root.findViewById(R.id.ll_select_image);
        d = root.findViewById(R.id.ivPicture);
        t = root.findViewById(R.id.tvPictureNum);
        tvPictureSize = root.findViewById(R.id.tvPictureSize);
        j = root.findViewById(R.id.ll_select_video);
        e = root.findViewById(R.id.ivVideoSelect);
        w = root.findViewById(R.id.tvVideoSelectName);
        tvVideoSize = root.findViewById(R.id.tvVideoSize);
        r = root.findViewById(R.id.tvSendSize);
        p = root.findViewById(R.id.tvSendTime);
        v = root.findViewById(R.id.tv_start_send);
        ivAppSelect = a;
        tvAppCount = k;
        tvAppTips = k;
        ivAudioSelect = b;
        tvAudioTitle = m;
        ivContactCheck = c;
        tvContactNum = s;
        ivPicture = d;
        tvPictureNum = t;
        ivVideoSelect = e;
        tvVideoSelectName = w;
    }
}
