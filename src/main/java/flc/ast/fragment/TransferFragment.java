/*
 * Shows two buttons; each runs a pay event with 3 free uses and then a permission request whose
 * callback object receives this fragment. Receive asks for the camera plus the custom media
 * permission, while the other button asks for all-media access and contacts.
 */
package flc.ast.fragment;

import binding.FragmentTransferBinding;

import listener.CameraPermissionCallback;
import listener.GotoOldCallback;

import android.Manifest;
import android.view.View;

import flc.ast.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.StkPermissionHelper;

public class TransferFragment extends BaseNoModelFragment<FragmentTransferBinding>
{
    @Override
    public int onCreate()
    {
        return R.layout.fragment_transfer;
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public void initView()
    {
        mDataBinding.receiveButton.setOnClickListener(this);
        mDataBinding.gotoOldButton.setOnClickListener(this);
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void onClickCallback(View view)
    {
        int id = view.getId();
        // The action is chosen by the clicked view's id; any other id does nothing.
        if (id == R.id.btnHomeGotoOld)
        {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(mActivity, "PLAY_2", 3, this::doGotoOld);
        }
        else if (id == R.id.btnHomeReceive)
        {
            UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(mActivity, "PLAY_1", 3, this::doRequestCamera);
        }
    }

    /**
     * The granted flag from the pay event is ignored; CameraPermissionCallback handles the
     * permission result.
     */
    private void doRequestCamera(boolean granted)
    {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, "stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.permission_camera))
                .callback(new CameraPermissionCallback(this))
                .request();
    }

    private void doGotoOld(boolean granted) {
        gotoOld();
    }

    /**
     * GotoOldCallback handles the result of the all-media and contacts request.
     */
    private void gotoOld()
    {
        StkPermissionHelper.permission("stark.permission.ACCESS_ALL_MEDIA", Manifest.permission.READ_CONTACTS)
                .reqPermissionDesc(getString(R.string.permission_tip_more))
                .callback(new GotoOldCallback(this))
                .request();
    }
}
