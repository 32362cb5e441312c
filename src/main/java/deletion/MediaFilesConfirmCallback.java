package deletion;

import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.activity.BigFileActivity;

import flc.ast.R;

import java.util.ArrayList;

/**
 * Confirm of BigFileActivity's delete below Android 11 (kind 25): deletes the media (content uris)
 * through the ContentResolver, then the other files, and reloads the list.
 */
public final class MediaFilesConfirmCallback implements OnConfirmListener {
    private final BigFileActivity activity;
    private final ArrayList<String> mediaList;
    private final ArrayList<String> otherList;
    private final int kind;

    public MediaFilesConfirmCallback(BigFileActivity activity, ArrayList<String> mediaList,
                                     ArrayList<String> otherList, int kind) {
        this.activity = activity;
        this.mediaList = mediaList;
        this.otherList = otherList;
        this.kind = kind;
    }

    @Override
    public void onConfirm() {
        for (String uri : mediaList) {
            activity.getContentResolver().delete(Uri.parse(uri), null, null);
        }
        ToastUtils.showShort(R.string.delete_finished);
        BigFileActivity.deleteOtherFiles(activity, otherList);
    }
}
