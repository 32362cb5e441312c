/*
 * Permission callback for VideoFragment that loads the fragment's video data once the permission
 * is granted, then has the host activity send a broadcast whose action is the string "changed".
 */
package flc.ast.fragment.transfer;

import android.content.Intent;

import stark.common.basic.utils.StkPermissionHelper;

public final class VideoPermissionCallback extends StkPermissionHelper.ACallback {
    public final VideoFragment videoFragment;

    public VideoPermissionCallback(VideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void onGranted() {
        // 加载视频数据
        VideoFragment.loadVideoData(videoFragment);

        // 发送广播
        videoFragment.getActivity().sendBroadcast(new Intent("changed"));
    }
}
