package confirm;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import app.activity.BigFileActivity;

import java.util.ArrayList;

/**
 * Confirm of BigFileActivity's delete when no media file is selected (kind 21): deletes the other
 * files and reloads the list.
 */
public final class OtherFilesConfirmCallback implements OnConfirmListener {
    private final int kind;
    private final BigFileActivity activity;
    private final ArrayList<String> otherList;

    public OtherFilesConfirmCallback(int kind, BigFileActivity activity, ArrayList<String> otherList) {
        this.kind = kind;
        this.activity = activity;
        this.otherList = otherList;
    }

    @Override
    public void onConfirm() {
        BigFileActivity.deleteOtherFiles(activity, otherList);
    }
}
