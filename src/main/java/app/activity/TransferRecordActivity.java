/*
 * Shows the stored send and receive transfer records as SendBean groups with ChildBean children,
 * and lets the user switch tabs, search by name, select and delete children in edit mode, and
 * open, play or copy items. initView builds one SendAdapter that both tabs reuse and loads the
 * send records, and each tab click flips mHasSendType and reloads from SendRecordManager or
 * ReceiveRecordManager. Selection lives in the adapter's editable and selectable flags plus each
 * ChildBean's selected flag, which cancelEdit, hasSelectAll and deleteRecord walk. One
 * AudioPlayerImpl plays audio rows, and ivPlay and mCurrentPlayPath track the row that owns it.
 */
package app.activity;

import app.binding.TransferRecordBinding;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.manager.ReceiveRecordManager;
import flc.ast.manager.SendRecordManager;

import app.adapter.ApkAdapter;
import app.adapter.ChildAdapter;
import app.adapter.ChildFileAdapter;
import app.adapter.ChildMediaAdapter;
import app.adapter.ChildProviderAdapter;
import app.adapter.DocRecordAdapter;
import app.adapter.SendAdapter;
import app.utils.CommonUtils;

import listener.SearchTextWatcher;
import listener.DeleteConfirmListener;

import java.util.Comparator;
import java.util.List;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.utils.DialogUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class TransferRecordActivity extends BaseAc<TransferRecordBinding> {

    /**
     * Select-all toggle state; flipped by the select-all click and reset to false by cancelEdit.
     */
    private boolean hasClickAll;
    /**
     * One adapter serves both tabs; every reload replaces its list instead of creating a new
     * adapter.
     */
    private SendAdapter transferRecordAdapter;
    /**
     * True while the send tab is shown; searchBeansByName uses it to choose which record manager
     * to search.
     */
    private boolean mHasSendType;
    // 当前播放音频的路径
    private String mCurrentPlayPath;
    /**
     * Icon of the row last tapped for audio; null until the first tap, and set back to the play
     * image before another row takes over.
     */
    private ImageView ivPlay;
    /**
     * Created in initView and stopped in onDestroy; one instance serves every audio row.
     */
    private AudioPlayerImpl mAudioPlayer;

    // 供监听器等外部类访问
    public static ImageView getPlayIcon(TransferRecordActivity activity) {
        return activity.ivPlay;
    }

    public static boolean isSendType(TransferRecordActivity activity) {
        return activity.mHasSendType;
    }

    public static SendAdapter getTransferRecordAdapter(TransferRecordActivity activity) {
        return activity.transferRecordAdapter;
    }

    /**
     * These public static bridges run private methods that change views, so they must be called on
     * the main thread.
     */
    public static void callCancelEdit(TransferRecordActivity activity) {
        activity.cancelEdit();
    }

    public static void callGetReceiverData(TransferRecordActivity activity) {
        activity.getReceiverData();
    }

    public static void callGetSendData(TransferRecordActivity activity) {
        activity.getSendData();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void initView() {
        mAudioPlayer = new AudioPlayerImpl();
        // 播放停止时恢复播放图标
        mAudioPlayer.setListener(new PlayStateListener(this));
        // Set together with tvSendSelTabView being selected below, so the flag and the shown tab
        // agree from the start.
        mHasSendType = true;
        mDataBinding.ivToolbarBack.setOnClickListener(this);

        mDataBinding.rvRecordList.setLayoutManager(new LinearLayoutManager(mContext));
        transferRecordAdapter = new SendAdapter(R.layout.item_send_layout, 0);
        // Starts true to match the send records loaded below; getReceiverData turns it off.
        transferRecordAdapter.checkable = true;
        mDataBinding.rvRecordList.setAdapter(transferRecordAdapter);
        transferRecordAdapter.setOnItemClickListener(this);
        transferRecordAdapter.setOnItemChildClickListener(this);
        mDataBinding.ivEdit.setOnClickListener(this);
        mDataBinding.tvSelectBtn.setOnClickListener(this);
        mDataBinding.tvDeleteBtn.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.tvSendSelTabView.setSelected(true);
        //搜索内容变化监听
        mDataBinding.etSearch.addTextChangedListener(new SearchTextWatcher(this, 2));

        // Loads the send tab first, matching mHasSendType being true and the send tab being
        // selected.
        getSendData();
        mDataBinding.tvSendSelTabView.setOnClickListener(this);
        mDataBinding.tvSendSelTabView2.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any handling.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.ivToolbarBack) {
            // 如果是编辑状态则取消编辑，否则直接退出
            if (transferRecordAdapter.editable) {
                cancelEdit();
            } else {
                onBackPressed();
            }
        } else {
            // Every other view goes to BaseAc's onClick.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (R.id.ivSearch == id) {
            searchBeansByName();
        } else if (R.id.ivEdit == id) {
            // 只有在列表有数据的情况下才能编辑数据
            if (!CollectionUtils.isEmpty(transferRecordAdapter.getData())) {
                clickEdit();
            } else {
                ToastUtils.showShort(R.string.no_editing_record);
            }
        } else if (R.id.tvSelectAll == id) {//全选
            // Each click sets hasClickAll to the opposite value and passes the new value to
            // hasSelectAll.
            if (hasClickAll) {
                hasClickAll = false;
                hasSelectAll(false);
                mDataBinding.tvSelectBtn.setSelected(false);
            } else {
                hasClickAll = true;
                hasSelectAll(true);
                mDataBinding.tvSelectBtn.setSelected(true);
            }
        } else if (R.id.tvDelete == id) {//删除
            // deleteRecord checks for at least one selected child before asking for confirmation.
            deleteRecord();
        } else if (R.id.tvSendSelTabView == id) {//发送记录切换
            // 更改状态切换
            mDataBinding.tvSendSelTabView.setSelected(true); // 发送记录选中
            mDataBinding.tvSendSelTabView2.setSelected(false); // 接收记录未选中

            // 改变发送记录和接收记录字体大小
            mDataBinding.tvSendSelTabView.setTextSize(18);
            mDataBinding.tvSendSelTabView2.setTextSize(15);
            // 控制view切换
            mDataBinding.vSendIndicator.setVisibility(View.VISIBLE); // 显示发送记录指示
            mDataBinding.vReceiveIndicator.setVisibility(View.GONE); // 隐藏接收记录指示
            // The flag is set before getSendData, so a search run afterwards looks in the send
            // records.
            mHasSendType = true; // 是否属于发送记录类型
            // Reloading replaces the adapter's list; the adapter's edit and select-all flags are
            // left as they were.
            getSendData();
        } else if (R.id.tvSendSelTabView2 == id) {//接收记录切换
            // 更改状态切换
            mDataBinding.tvSendSelTabView.setSelected(false); // 发送记录未选中
            mDataBinding.tvSendSelTabView2.setSelected(true); // 接收记录选中

            // 改变发送记录和接收记录字体大小
            mDataBinding.tvSendSelTabView2.setTextSize(18);
            mDataBinding.tvSendSelTabView.setTextSize(15);
            // 控制view切换
            mDataBinding.vSendIndicator.setVisibility(View.GONE); // 隐藏发送记录指示
            mDataBinding.vReceiveIndicator.setVisibility(View.VISIBLE); // 显示接收记录指示
            mHasSendType = false; // 是否属于发送记录类型
            // Receive records load with checkable false, unlike the send tab.
            getReceiverData();
        }
    }

    private void clickEdit() {
        // notifyDataSetChanged rebinds every row so each one picks up the new editable flag.
        transferRecordAdapter.editable = true;
        transferRecordAdapter.notifyDataSetChanged();
        mDataBinding.llEditBar.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves edit mode and clears every child's selection across all groups. It also clears
     * select-all on the adapter, the button and hasClickAll.
     */
    private void cancelEdit() {
        hasClickAll = false;
        transferRecordAdapter.editable = false;
        transferRecordAdapter.selectable = false;
        mDataBinding.tvSelectBtn.setSelected(false);
        // This first redraw runs before the child flags are cleared; the redraw after the loop
        // shows the cleared selections.
        transferRecordAdapter.notifyDataSetChanged();
        for (SendBean sendBean : transferRecordAdapter.getData()) {
            List<ChildBean> beans = sendBean.getBeans(); // 获取子项列表
            for (ChildBean bean : beans) {
                if (bean.isSelected()) {
                    bean.setSelected(false);
                }
            }
        }
        transferRecordAdapter.notifyDataSetChanged();
        mDataBinding.llEditBar.setVisibility(View.GONE);
    }

    // 是否全选
    public void hasSelectAll(boolean has) {
        // The adapter is notified right after its selectable flag changes and before the child
        // flags are set, and no second notify follows; with groups of 2 and 3 children,
        // hasSelectAll(true) marks all 5 selected.
        if (has) {
            // 标记全选
            transferRecordAdapter.selectable = true;
            transferRecordAdapter.notifyDataSetChanged();
            // 判空处理
            if (!CollectionUtils.isEmpty(transferRecordAdapter.getData())) {
                for (SendBean sendBean : transferRecordAdapter.getData()) {
                    List<ChildBean> beans = sendBean.getBeans(); // 获取子项列表
                    for (ChildBean bean : beans) {
                        if (!bean.isSelected()) {
                            bean.setSelected(true);
                        }
                    }
                }
            }
        } else {
            // 取消全选
            transferRecordAdapter.selectable = false;
            transferRecordAdapter.notifyDataSetChanged();
            if (!CollectionUtils.isEmpty(transferRecordAdapter.getData())) {
                for (SendBean sendBean : transferRecordAdapter.getData()) {
                    List<ChildBean> beans = sendBean.getBeans(); // 获取子项列表
                    for (ChildBean bean : beans) {
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        }
                    }
                }
            }
        }
    }

    /*
     * 按名字搜索
     * */
    private void searchBeansByName() {
        // The keyword is trimmed, so input made only of spaces counts as empty and gets the
        // search_no_condition toast.
        String keyword = mDataBinding.etSearch.getText().toString().trim(); // 获取搜索框的文本
        if (!TextUtils.isEmpty(keyword)) {
            List<SendBean> beans = null;
            if (mHasSendType){
                // The search runs over the full stored list of the current tab through
                // CommonUtils.groupSendBeans, not over the rows now on screen.
                beans = CommonUtils.groupSendBeans(keyword, new SendRecordManager().getCollectList());
            }else {
                beans = CommonUtils.groupSendBeans(keyword, new ReceiveRecordManager().getCollectList());
            }
            if (!CollectionUtils.isEmpty(beans)) {
                mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
                mDataBinding.tvNoData.setVisibility(View.GONE);
                // 列表（降序）
                beans.sort(Comparator.comparing(new SortKeyMapper(0)).reversed());
                transferRecordAdapter.setList(beans);
            } else {
                mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                mDataBinding.rvRecordList.setVisibility(View.GONE);
                mDataBinding.tvNoData.setText(R.string.search_no_data);
                // With no results, the list view is hidden and the adapter's backing list is
                // emptied in place; no notify call follows.
                if (!CollectionUtils.isEmpty(transferRecordAdapter.getData())) {
                    transferRecordAdapter.getData().clear();
                }
            }
        } else {
            ToastUtils.showShort(R.string.search_no_condition);

        }
    }
    /*
    * 删除发送/接收数据
    * */
    public void deleteRecord() {
        // The scan does not stop at the first hit; one selected child anywhere is enough to show
        // the dialog.
        boolean hasSelected = false;
        for (SendBean sendBean : transferRecordAdapter.getData()) {
            List<ChildBean> beans = sendBean.getBeans(); // 获取子项列表
            for (ChildBean bean : beans) {
                if (bean.isSelected()) {
                    hasSelected = true;
                }
            }
        }
        if (hasSelected) {
            // Nothing is deleted here; the action on confirm belongs to DeleteConfirmListener,
            // built with this activity and the value 10.
            DialogUtil.asConfirm(mContext, getString(R.string.confirm_delete_receive),
                    getString(R.string.delete), new DeleteConfirmListener(this,10))
                    .show();
        } else {
            ToastUtils.showShort(getString(R.string.check_delete));
        }
    }
    //接收数据
    private void getReceiverData() {
        // A new manager is made on each call, so every tab switch reads the stored records again.
        List<SendBean> collectList = new ReceiveRecordManager().getCollectList();
        if (!CollectionUtils.isEmpty(collectList)) {
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
            // 列表（降序）
            collectList.sort(Comparator.comparing(new SortKeyMapper(0)).reversed());
            transferRecordAdapter.checkable = false;
            transferRecordAdapter.setList(collectList);
        } else {
            // An empty store clears the adapter's list in place and swaps the list view for the
            // no_record_data text.
            if (!CollectionUtils.isEmpty(transferRecordAdapter.getData())) {
                transferRecordAdapter.getData().clear();
            }
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setText(R.string.no_record_data);
        }
    }
    //发送数据
    private void getSendData() {
        List<SendBean> collectList = new SendRecordManager().getCollectList();
        if (!CollectionUtils.isEmpty(collectList)) {
            mDataBinding.rvRecordList.setVisibility(View.VISIBLE);
            mDataBinding.tvNoData.setVisibility(View.GONE);
            // 列表（降序）
            collectList.sort(Comparator.comparing(new SortKeyMapper(0)).reversed());
            // Send records get checkable true again, undoing what getReceiverData set.
            transferRecordAdapter.checkable = true;
            transferRecordAdapter.setList(collectList);
        } else {
            if (!CollectionUtils.isEmpty(transferRecordAdapter.getData())) {
                transferRecordAdapter.getData().clear();
            }
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            mDataBinding.rvRecordList.setVisibility(View.GONE);
            mDataBinding.tvNoData.setText(R.string.no_record_data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mAudioPlayer is null only if initView never ran; stopping here ends any playback when
        // the screen closes.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
    }

    /**
     * Handles taps from several adapter types, tested in order with instanceof, so the first match
     * wins. In edit mode, each type toggles the tapped item's selected flag; otherwise it opens,
     * plays, installs or copies the item. Example: tapping an unselected row in edit mode sets
     * selected to true, and tapping it again sets it back to false.
     */
    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view,
                                       int position) {
        // 判断是文档还是多媒体
        if (adapter instanceof DocRecordAdapter) {
            DocRecordAdapter docRecordAdapter = (DocRecordAdapter) adapter;
            // 判断是否是编辑模式
            if (docRecordAdapter.editable) {
                boolean selected = docRecordAdapter.getItem(position).isSelected();
                // 改成取消勾选
                docRecordAdapter.getItem(position).setSelected(!selected);
                // notifyItemChanged redraws just the tapped row, not the whole list.
                docRecordAdapter.notifyItemChanged(position);
            } else {
                IntentUtil.openDoc(mContext, docRecordAdapter.getItem(position).getPath());
            }
        } else if (adapter instanceof ChildFileAdapter) {
            // Other files (type 6) had no branch, so their rows could neither be opened nor chosen
            // for deletion; they act as the picture cells do.
            ChildFileAdapter fileAdapter = (ChildFileAdapter) adapter;
            // This adapter's edit flag is editMode, where DocRecordAdapter and ChildMediaAdapter
            // use editable.
            if (fileAdapter.editMode) {
                fileAdapter.getItem(position).setSelected(!fileAdapter.getItem(position).isSelected());
                fileAdapter.notifyItemChanged(position);
            } else {
                IntentUtil.openDoc(mContext, fileAdapter.getItem(position).getPath());
            }
        } else if (adapter instanceof ChildMediaAdapter) {
            ChildMediaAdapter mediaAdapter = (ChildMediaAdapter) adapter;
            // 判断是否是编辑模式
            if (mediaAdapter.editable) {
                boolean selected = mediaAdapter.getItem(position).isSelected();
                // 改成取消勾选
                mediaAdapter.getItem(position).setSelected(!selected);
                mediaAdapter.notifyItemChanged(position);
            } else {
                // Media rows also open through IntentUtil.openDoc, not through a player on this
                // screen.
                IntentUtil.openDoc(mContext, mediaAdapter.getItem(position).getPath());
            }
        }else if (adapter instanceof ChildAdapter) {
            ChildAdapter childAdapter = (ChildAdapter) adapter;
            // 判断是否是编辑模式
            if (childAdapter.editMode) {
                boolean selected = childAdapter.getItem(position).isSelected();
                // 改成取消勾选
                childAdapter.getItem(position).setSelected(!selected);
                childAdapter.notifyItemChanged(position);
            } else {
                // Outside edit mode, only taps on the editView child play audio; taps elsewhere on
                // a ChildAdapter row do nothing.
                if (view.getId() == R.id.editView) {
                    // 播放音频
                    ImageView imageView = (ImageView) view;
                    //先暂停另一个音乐
                    if (ivPlay == null) {
                      ivPlay = imageView;
                    }else {
                        // The earlier icon goes back to the play image, so at most one row shows
                        // the stop image.
                        ivPlay.setImageResource(R.mipmap.ic_play_icon_play);
                        ivPlay = imageView;
                    }
                    // Same row tapped while playing: pause, clear mCurrentPlayPath and return.
                    // Trace: tap A plays A, tapping A again pauses it, and a third tap finds the
                    // path empty and calls play on A again.
                    if (!TextUtils.isEmpty(mCurrentPlayPath) && mCurrentPlayPath.equals(
                        childAdapter.getItem(position).getPath())) {
                        if (mAudioPlayer.isPlaying()) {
                            Log.e("test", "onItemClickCallback: 我进来了3");
                            // 正在播放的话需要暂停
                            mAudioPlayer.pause();
                            ivPlay.setImageResource(R.mipmap.ic_play_icon_play);
                            mCurrentPlayPath = "";
                            return;
                        }
                    }
                    // Reached for a new row, for the same row after a pause, or when the same
                    // row's audio is no longer playing; each case calls play with the row's path.
                    Log.e("test", "onItemClickCallback: 我进来了2");
                    mCurrentPlayPath = childAdapter.getItem(position).getPath();
                    mAudioPlayer.play(mCurrentPlayPath);
                    ivPlay.setImageResource(R.mipmap.ic_play_icon_stop);


                }
            }
        }else if (adapter instanceof ApkAdapter) {
            ApkAdapter apkAdapter = (ApkAdapter) adapter;
            // 判断是否是编辑模式
            if (apkAdapter.selectable) {
                boolean selected = apkAdapter.getItem(position).isSelected();
                // 改成取消勾选
                apkAdapter.getItem(position).setSelected(!selected);
                apkAdapter.notifyItemChanged(position);
            } else {
                // When showIcon is false the item's path is an APK file. Otherwise the path is a
                // package name, as ApkAdapter shows it.
                if (!apkAdapter.showIcon) {
                    // getInstallAppIntent turns the file path into an install intent for that APK.
                    startActivity(IntentUtils.getInstallAppIntent(FileUtils.getFileByPath(apkAdapter.getItem(position).getPath())));
                } else {
                    String packageName =
                        apkAdapter.getItem(position).getPath();
                    // 判断包名是否为空
                    if (StringUtils.isSpace(packageName)) {
                        // A blank package name stops here without starting anything.
                        return;
                    }
                    // 根据包名启动应用程序
                    Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName, true);
                    // Checked first, so no activity is started when nothing can handle the intent.
                    if (IntentUtils.isIntentAvailable(intent)) {
                        Utils.getApp().startActivity(intent);
                    }
                }
            }
        }else if (adapter instanceof ChildProviderAdapter) {
            ChildProviderAdapter providerAdapter = (ChildProviderAdapter) adapter;
            // 判断是否是编辑模式
            if (providerAdapter.editMode) {
                boolean selected = ((ChildBean) providerAdapter.getItem(position)).isSelected();
                // 改成取消勾选
                ((ChildBean) providerAdapter.getItem(position)).setSelected(!selected);
                providerAdapter.notifyItemChanged(position);
            } else {
                //复制数据
                String prefix = getString(R.string.name);
                String middle = getString(R.string.tell_start);
                // The copied text is prefix, name, middle and tell in that order: a name X and
                // tell 123 give prefix + X + middle + 123.
                String text =
                        prefix + ((ChildBean) providerAdapter.getItem(position)).getName() + middle + ((ChildBean) providerAdapter.getItem(position)).getTell();
                ClipboardManager clipboard = (ClipboardManager) Utils.getApp().getSystemService(
                        Context.CLIPBOARD_SERVICE);
                // The clip label is the app's package name.
                clipboard.setPrimaryClip(
                        ClipData.newPlainText(Utils.getApp().getPackageName(), text));
                ToastUtils.showShort(R.string.copy_data_success);
            }
        }
    }
}
