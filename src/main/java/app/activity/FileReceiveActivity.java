/*
 * Receives a batch of items from a sender, shows progress, and on completion lists per-category
 * totals and saves history records. initView resets all state, registers this activity as the
 * TransferableReceiveManager listener and connects with the "content" extra that start put in the
 * intent. Each onReceivedTransferable call adds one file, or a list of contacts, to one of six
 * category tallies kept as a count, a size and a list of ChildBean. Once onCompleteCount reports
 * done equal to total, each nonzero tally becomes a TransferBean row and a saved record, and
 * tapping the install row opens InstallAppActivity with the received APKs.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import adapter.TransferFileAdapter;

import app.binding.ActivityFileReceiveBinding;

import model.SelectableResource;

import listener.CreateFolderCancelListener;

import listener.ViewTouchListener;

import androidx.lifecycle.viewmodel.CreationExtras;


import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.UriUtils;



import com.chad.library.adapter.base.BaseQuickAdapter;

import com.lxj.xpopup.XPopup;

import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableReceiveManager;
import com.valtaza.file.transfer.core.TransferableType;

import com.valtaza.usersysui.lib.vip.CallbackAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.bean.TransferBean;

import flc.ast.manager.ReceiveRecordManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.IntentUtil;

public class FileReceiveActivity extends BaseAc<ActivityFileReceiveBinding> implements TransferableReceiveManager.IReceiveListener {
    /**
     * The six ChildBean lists hold one entry per received item and are saved with that category's
     * record.
     */
    private List<ChildBean> appList;
    private List<ChildBean> audioList;
    private List<ChildBean> contactList;
    private List<ChildBean> fileList;
    /**
     * Set true only when a completion count arrives; outside helpers read it through
     * getHasSuccess.
     */
    private boolean hasSuccess;
    /**
     * Path and length of each received APK, handed to InstallAppActivity from the install row.
     */
    private List<SelectableResource> mApkBeans;
    /**
     * Summary rows, filled only once the transfer completes.
     */
    private List<TransferBean> mTransferBeans;
    private TransferFileAdapter mTransferFileAdapter;
    private List<ChildBean> picList;
    private List<ChildBean> videoList;
    /**
     * Per-category item counts; a category whose count stays 0 gets no row and no record.
     */
    private int picCount = 0;
    private int videoCount = 0;
    private int audioCount = 0;
    private int appCount = 0;
    private int contactCount = 0;
    private int fileCount = 0;
    /**
     * File categories sum byte lengths read from disk; contactSize sums name and phone character
     * counts instead.
     */
    long picSize = 0;
    long videoSize = 0;
    long contactSize = 0;
    long audioSize = 0;
    long apkSize = 0;
    long fileSize = 0;

    /**
     * Saves one history entry. type is the category code, count is the number of items, size is
     * the total size, and the time is taken at the moment of the call.
     */
    private void addRecord(int type, int count, long size, List<ChildBean> list) {
        SendBean sendBean = new SendBean();
        sendBean.setType(type);
        sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        // The size is formatted with zero decimal places here, while the summary rows use three.
        sendBean.setDesc(count + getString(R.string.zhangwenjian) + ConvertUtils.byte2FitMemorySize(size, 0));
        sendBean.setBeans(list);
        // A new manager is made for every record saved.
        new ReceiveRecordManager().add(sendBean);
    }

    // Accessors for helper classes outside this activity
    public static boolean getHasSuccess(FileReceiveActivity activity) {
        return activity.hasSuccess;
    }

    public static void accessShowBackTipsPopup(FileReceiveActivity activity) {
        activity.showBackTipsPopup();
    }

    private void showBackTipsPopup() {
        // Confirming runs a CallbackAdapter built with this activity; cancelling just closes the
        // dialog.
        new XPopup.Builder(this.mContext).asConfirm(getString(R.string.exit_receive), getString(R.string.exit), new CallbackAdapter(this, 7)).show();
    }

    /**
     * content is the text handed on from the scan screen. initView passes it to connectSender.
     */
    public static void start(Context context, String content) {
        Intent intent = IntentUtil.getIntent(context, FileReceiveActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_receive;
    }

    @Override
    public void initView() {
        this.picList = new ArrayList<>();
        this.videoList = new ArrayList<>();
        this.audioList = new ArrayList<>();
        this.appList = new ArrayList<>();
        this.contactList = new ArrayList<>();
        this.fileList = new ArrayList<>();
        this.mTransferBeans = new ArrayList<>();
        this.mApkBeans = new ArrayList<>();
        this.hasSuccess = false;
        // Null if the activity was started without the extra; it is passed to connectSender
        // unchanged.
        String content = getIntent().getStringExtra("content");
        TransferableReceiveManager receiveManager = TransferableReceiveManager.getInstance();
        // The listener is set before connecting so callbacks raised by the connection reach this
        // activity.
        receiveManager.setListener(this);
        receiveManager.connectSender(content);
        this.mDataBinding.ivBack.setOnClickListener(new CreateFolderCancelListener(this, 9));
        this.mDataBinding.progressBar.setOnTouchListener(new ViewTouchListener(2));
        this.mDataBinding.rvTransfer.setLayoutManager(new LinearLayoutManager(mContext));
        this.mTransferFileAdapter = new TransferFileAdapter();
        this.mTransferFileAdapter.selectedPosition = -1;
        this.mDataBinding.rvTransfer.setAdapter(this.mTransferFileAdapter);
        this.mTransferFileAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
    }

    /**
     * total is the expected total and done the number done. For example, 3 of 8 gives 37.5, which
     * the int cast truncates to 37.
     */
    @Override
    public void onCompleteCount(int total, int done) {
        // With total 0 and done 0 the float division yields NaN, which the int cast turns into 0,
        // and the equality check below then treats the transfer as complete with no rows.
        this.mDataBinding.progressBar.setProgress((int) (((done * 1.0f) / total) * 100.0f));
        this.mDataBinding.tvCount.setText(done + "/" + total);
        // Switches the screen from the receiving layout to the completion layout and builds the
        // summary in a single pass.
        if (total == done) {
            this.hasSuccess = true;
            this.mDataBinding.receivingLayout.setVisibility(View.GONE);
            this.mDataBinding.tvReceiveState.setText(R.string.receive_success);
            this.mDataBinding.completeLayout.setVisibility(View.VISIBLE);
            // The array is read by position: index 0 labels apps, 1 pictures, 2 videos, 3 audio, 4
            // contacts and 5 other files, so its order in resources must match.
            String[] categoryNames = getResources().getStringArray(R.array.receive_file_name);
            if (this.appCount != 0) {
                // Record type codes differ from the row order: apps 5, pictures 1, videos 2,
                // contacts 3, audio 4, other files 6.
                this.mTransferBeans.add(new TransferBean(categoryNames[0], String.valueOf(this.appCount), ConvertUtils.byte2FitMemorySize(this.apkSize, 3)));
                addRecord(5, this.appCount, this.apkSize, this.appList);
            }
            if (this.picCount != 0) {
                this.mTransferBeans.add(new TransferBean(categoryNames[1], String.valueOf(this.picCount), ConvertUtils.byte2FitMemorySize(this.picSize, 3)));
                addRecord(1, this.picCount, this.picSize, this.picList);
            }
            if (this.videoCount != 0) {
                this.mTransferBeans.add(new TransferBean(categoryNames[2], String.valueOf(this.videoCount), ConvertUtils.byte2FitMemorySize(this.videoSize, 3)));
                addRecord(2, this.videoCount, this.videoSize, this.videoList);
            }
            if (this.audioCount != 0) {
                this.mTransferBeans.add(new TransferBean(categoryNames[3], String.valueOf(this.audioCount), ConvertUtils.byte2FitMemorySize(this.audioSize, 3)));
                addRecord(4, this.audioCount, this.audioSize, this.audioList);
            }
            if (this.contactCount != 0) {
                this.mTransferBeans.add(new TransferBean(categoryNames[4], String.valueOf(this.contactCount), ConvertUtils.byte2FitMemorySize(this.contactSize, 3)));
                addRecord(3, this.contactCount, this.contactSize, this.contactList);
            }
            if (this.fileCount != 0) {
                this.mTransferBeans.add(new TransferBean(categoryNames[5], String.valueOf(this.fileCount), ConvertUtils.byte2FitMemorySize(this.fileSize, 3)));
                addRecord(6, this.fileCount, this.fileSize, this.fileList);
            }
            // Rows appear in the fixed order above, skipping empty categories.
            this.mTransferFileAdapter.setList(this.mTransferBeans);
        }
    }

    @Override
    public void onGetTotalReceiveCount(int total) {
        // Shows 0 done against the announced total before any item has been counted.
        this.mDataBinding.tvCount.setText("0/" + total);
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The install row is recognised by its name text matching the install_app_name string, not
        // by its position.
        if ((adapter instanceof TransferFileAdapter) && getString(R.string.install_app_name).equals(this.mTransferFileAdapter.getItem(position).getName())) {
            InstallAppActivity.start(this.mContext, this.mApkBeans);
        }
    }

    @Override
    public void onReceivedTransferable(Transferable transferable) {
        // Only FILE and CONTACT transfers are tallied; any other type is ignored.
        TransferableType transferType = transferable.getTransferType();
        if (transferType == TransferableType.FILE) {
            FileInfo fileInfo = (FileInfo) transferable;
            // Each branch converts the URI string to a File path and reads its length from disk; a
            // file type outside these five is not counted.
            if (fileInfo.getFileType() == FileType.IMAGE) {
                this.picCount++;
                this.picSize += FileUtils.getLength(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath());
                this.picList.add(new ChildBean(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath()));
            } else if (fileInfo.getFileType() == FileType.VIDEO) {
                this.videoCount++;
                this.videoSize += FileUtils.getLength(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath());
                this.videoList.add(new ChildBean(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath()));
            } else if (fileInfo.getFileType() == FileType.AUDIO) {
                this.audioCount++;
                this.audioSize += FileUtils.getLength(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath());
                this.audioList.add(new ChildBean(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath()));
            } else if (fileInfo.getFileType() == FileType.APK) {
                this.appCount++;
                // The APK is also kept with its path and length so the installer screen can list
                // it.
                this.mApkBeans.add(new SelectableResource(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath(), FileUtils.getLength(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath())));
                this.apkSize += FileUtils.getLength(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath());
                this.appList.add(new ChildBean(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath()));
            } else if (fileInfo.getFileType() == FileType.OTHER) {
                this.fileCount++;
                this.fileSize += FileUtils.getLength(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath());
                this.fileList.add(new ChildBean(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getPath()));
            }
        } else if (transferType == TransferableType.CONTACT) {
            // One contact transferable can carry many contacts, and each one counts as a separate
            // item.
            for (ContactInfo contactInfo : ((TfContactInfo) transferable).getContactInfoList()) {
                this.contactCount++;
                // For example, name "Ann" and phone "12345" add 8 to contactSize.
                this.contactSize += contactInfo.getPhone().length() + contactInfo.getName().length();
                this.contactList.add(new ChildBean(contactInfo.getName(), contactInfo.getPhone()));
            }
        }
    }
}
