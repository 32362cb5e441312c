// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package callbacks;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import stark.common.basic.retrofit.INewReqRetCallback;

public class CallbackProxy implements OnPermissionCallback, INewReqRetCallback {

    public CallbackProxy(Object owner, int kind) {
    }

    public CallbackProxy(Context context, RecyclerView.Adapter<?> adapter) {
    }

    @Override
    public void onGranted(List permissions, boolean allGranted) {
    }

    @Override
    public void onResult(int code, String msg, Object data) {
    }
}
