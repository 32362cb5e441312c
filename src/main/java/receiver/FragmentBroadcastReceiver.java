package receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import flc.ast.fragment.transfer.PicFragment;
import flc.ast.fragment.transfer.VideoFragment;

/**
 * Reloads a Send page when the other media page got its permission: kind 7 the picture page,
 * kind 8 the video page.
 */
public class FragmentBroadcastReceiver extends BroadcastReceiver {

    private final Object owner;
    private final int kind;

    public FragmentBroadcastReceiver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 7) {
            PicFragment fragment = (PicFragment) owner;
            if (fragment.isAdded()) fragment.refreshData();
        } else if (kind == 8) {
            VideoFragment fragment = (VideoFragment) owner;
            if (fragment.isAdded()) fragment.refreshData();
        }
    }
}
