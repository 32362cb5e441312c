/*
 * Shows progress while queued files are sent. It listens to TransferableSendManager and advances
 * both a progress bar and a stage value on the summary list adapter. Summary rows come from the
 * static sTransferBeans field, which must be set before this activity starts. Going back before
 * completion asks for confirmation, and onBackPressed also finishes the QR and file-selection
 * screens. Destruction closes the hotspot and clears the send manager.
 */
package app.activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.XPopup;
import com.valtaza.file.transfer.core.TransferableSendManager;

import adapter.TransferFileAdapter;
import app.binding.ActivityFileSendBinding;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.TransferBean;

import java.util.List;

import stark.common.basic.utils.WiFiUtil;

public class FileSendActivity extends BaseAc<ActivityFileSendBinding> implements TransferableSendManager.ISendListener {
    //传输文件的信息
    public static List<TransferBean> sTransferBeans;
    /**
     * Set once every file is reported complete; it decides whether the back icon exits directly or
     * asks first.
     */
    private boolean hasSuccess; //是否发送完成
    private TransferFileAdapter transferFileAdapter;

    /**
     * Static accessors expose the private flag and popup to code outside the class.
     */
    public static boolean isSendSuccess(FileSendActivity activity) {
        return activity.hasSuccess;
    }

    public static void showBackTips(FileSendActivity activity) {
        activity.showBackTipsPopup();
    }

    private void showBackTipsPopup() {
        // Confirming calls onBackPressed, which also closes the earlier send screens.
        new XPopup.Builder(mContext).asConfirm(getString(R.string.bt_tips), getString(R.string.send_exit_tip),
                () -> {
                    onBackPressed();
                }).show();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_send;
    }

    @Override
    public void initView() {
        transferFileAdapter = new TransferFileAdapter();
        mDataBinding.rvTransferList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvTransferList.setAdapter(transferFileAdapter);
        transferFileAdapter.stage = 0;
        transferFileAdapter.setList(sTransferBeans);
        TransferableSendManager.getInstance().setSendListener(this);

        // 进度条只用于显示，屏蔽触摸
        mDataBinding.sbProgress.setOnTouchListener((v, event) -> true);

        mDataBinding.ivBack.setOnClickListener((view) -> {
            if (hasSuccess) {
                finish();
            } else {
                showBackTipsPopup();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onBackPressed() {
        if (TransferableSendManager.getInstance().isSendingData()) {
        }
        super.onBackPressed();
        ActivityUtils.finishActivity(FileSendShowQrActivity.class);
        ActivityUtils.finishActivity(SendFileActivity.class);
    }

    @Override
    public void onCompleteCount(int allCount, int completeCount) {
        // Percent done, truncated: 2 of 3 gives 66.66, which becomes 66. With allCount 0 the float
        // division 0/0 gives NaN, which casts to 0.
        int barProgress = (int) (completeCount * 1.0f / allCount * 100); //进度条进度

        // With 3, 4 or 5 summary rows, passing 50 percent moves the stage to 1, 2 or 3, which is
        // the row count minus 2. Other row counts keep their stage until completion.
        switch (sTransferBeans.size()) {
            case 3:
                if (barProgress > 50) {
                    transferFileAdapter.stage = 1;
                    transferFileAdapter.notifyDataSetChanged();
                }
                break;
            case 4:
                if (barProgress > 50) {
                    transferFileAdapter.stage = 2;
                    transferFileAdapter.notifyDataSetChanged();
                }
                break;
            case 5:
                if (barProgress > 50) {
                    transferFileAdapter.stage = 3;
                    transferFileAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

        mDataBinding.sbProgress.setProgress(barProgress);
        mDataBinding.tvCount.setText(completeCount + "/" + allCount);
        // Completion sets the last stage, the row count minus 1, and lets the back icon exit
        // without asking.
        if (completeCount == allCount) {
            hasSuccess = true;
            mDataBinding.tvStatus.setText(R.string.send_complete);
            transferFileAdapter.stage = sTransferBeans.size() - 1;
            transferFileAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WiFiUtil.closeHotSpot();
        TransferableSendManager.getInstance().clear();
    }

}
