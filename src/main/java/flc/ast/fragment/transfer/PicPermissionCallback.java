/*
 * Permission callback for PicFragment that loads the fragment's photo data once the permission is
 * granted, then has the host activity send a broadcast whose action is the string "code".
 */
package flc.ast.fragment.transfer;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

public final class PicPermissionCallback extends StkPermissionHelper.ACallback {
    public final PicFragment picFragment;

    public PicPermissionCallback(PicFragment picFragment) {
        this.picFragment = picFragment;
    }

    @Override
    public void onGranted() {
        // 加载照片数据
        PicFragment.loadPhotoData(picFragment);

        // 发送广播
        picFragment.getActivity().sendBroadcast(new Intent("code"));
    }
}
