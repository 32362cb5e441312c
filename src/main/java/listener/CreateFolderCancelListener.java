package listener;

import android.app.Activity;
import android.view.View;

import app.activity.FileReceiveActivity;

import flc.ast.popup.CreateFolderPopup;

/**
 * Cancel or back click; the kind picks what owner is: 6 closes a CreateFolderPopup, 9 leaves
 * FileReceiveActivity (asking first while the transfer is not done), 10 closes the scan screen.
 */
public class CreateFolderCancelListener implements View.OnClickListener {

    private final Object owner;
    private final int kind;

    public CreateFolderCancelListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 6) {
            ((CreateFolderPopup) owner).dismiss();
        } else if (kind == 9) {
            FileReceiveActivity activity = (FileReceiveActivity) owner;
            if (FileReceiveActivity.getHasSuccess(activity)) {
                activity.finish();
            } else {
                FileReceiveActivity.accessShowBackTipsPopup(activity);
            }
        } else {
            ((Activity) owner).finish();
        }
    }
}
