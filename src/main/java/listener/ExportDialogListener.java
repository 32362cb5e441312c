package listener;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.fragment.DataFragment;

import java.util.List;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.bean.StkTagResBean;

/**
 * Answer of the feed's child-tag request (DataFragment, kind 18): fills the tag strip and loads the
 * first tag's resources; a failed request shows its message.
 */
public class ExportDialogListener implements IReqRetCallback<List<StkTagResBean>> {

    private final DataFragment fragment;

    public ExportDialogListener(DataFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success, String msg, List<StkTagResBean> data) {
        if (!success) {
            ToastUtils.showShort(msg);
            return;
        }
        if (data == null || data.isEmpty()) {
            return;
        }
        DataFragment.getDataTabAdapter(fragment).setList(data);
        DataFragment.loadChildData(fragment, data.get(0).getHashid());
    }
}
