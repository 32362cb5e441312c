/*
 * Hosts five child pages under a tab grid, lets the user put items into the shared TransferQueue,
 * and turns that selection into a send list before opening the QR screen. initView builds the
 * pages through initValue and adds them with only the first one visible. Tab taps update each
 * page's "args_is_hide" flag and show the chosen page. Edit mode is reached through a pay-event
 * gate and puts every page into selection; cancelling clears the queue. showQr groups the queued
 * items by type into transferables and per-type records, stores the summary rows in a static field
 * on FileSendShowQrActivity, then starts it.
 */
package flc.ast.fragment;

import adapter.SendTabAdapter;

import binding.FragmentSendBinding;

import listener.SearchTextWatcher;
import listener.SendCameraPermissionCallback;

import model.SelectableResource;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeUtil;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.R;
import app.activity.FileSearchActivity;
import app.activity.FileSendShowQrActivity;
import app.activity.TransferRecordActivity;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.bean.TransferBean;
import flc.ast.fragment.transfer.AppFragment;
import flc.ast.fragment.transfer.AudioFragment;
import flc.ast.fragment.transfer.OtherFragment;
import flc.ast.fragment.transfer.PicFragment;
import flc.ast.fragment.transfer.VideoFragment;
import flc.ast.manager.SendRecordManager;
import flc.ast.manager.TransferQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.event.usersys.UserSysEventProxy;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class SendFragment extends BaseNoModelFragment<FragmentSendBinding>
{
    private PicFragment mPicFragment;
    private VideoFragment mVideoFragment;
    private AudioFragment mAudioFragment;
    private AppFragment mAppFragment;
    private OtherFragment mOtherFragment;
    private SendTabAdapter mSendTabAdapter;
    /**
     * Page order here is the position order that onItemClickCallback, resumeData and
     * searchCurrentPage all index by, so positions 0 to 4 must stay aligned with the tab strings.
     */
    private List<Fragment> mFragmentList;

    @Override
    public int onCreate()
    {
        return R.layout.fragment_send;
    }

    @Override
    public void initView()
    {
        initValue();
        // Top padding equals the status bar height, so the bar's content starts below the system
        // status bar.
        mDataBinding.topBar.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        // Five columns; a tapped cell's position is used directly as an index into mFragmentList.
        mDataBinding.tabList.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        mSendTabAdapter = new SendTabAdapter(R.layout.item_send_tab, 0);
        mDataBinding.tabList.setAdapter(mSendTabAdapter);
        mSendTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.send_tab_top)));
        mSendTabAdapter.setOnItemClickListener(this);

        // Each of these clicks reaches onClickCallback, which picks the action by view id.
        mDataBinding.scanButton.setOnClickListener(this);
        mDataBinding.editButton.setOnClickListener(this);
        mDataBinding.editLabel.setOnClickListener(this);
        mDataBinding.cancelEditButton.setOnClickListener(this);
        mDataBinding.sendButton.setOnClickListener(this);
        mDataBinding.recordButton.setOnClickListener(this);
        mDataBinding.searchButton.setOnClickListener(this);
        mDataBinding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void onClickCallback(View view)
    {
        switch (view.getId())
        {
            // This id leaves edit mode through cancelEdit, which also empties the transfer queue.
            case R.id.ivSendEditSelectAll:
                cancelEdit();
                break;
            case R.id.tvSendTopEdit:
            case R.id.rlSendTopEdit:
                // Entering edit mode goes through the pay event keyed "PLAY_4" with 3 as the free
                // count; doClickEdit ignores the boolean it receives and always calls clickEdit.
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(mActivity, "PLAY_4", 3, this::doClickEdit);
                break;
            case R.id.ivSendTrans:
                startActivity(TransferRecordActivity.class);
                break;
            case R.id.ivSearchTrans:
                // The input is trimmed first, so a keyword of only spaces counts as empty and
                // shows the tip instead of opening the search screen.
                String keyword = mDataBinding.searchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword))
                {
                    FileSearchActivity.start(mContext, keyword);
                }
                else
                {
                    ToastUtils.showShort(getString(R.string.empty_search_tip_sth));
                }
                break;
            case R.id.llSendEditAdd:
                // The add action runs the camera permission request behind the pay event keyed
                // "PLAY_3".
                UserSysEventProxy.getInstance().payEventWithFreeNumOfTimes(mActivity, "PLAY_3", 3, this::doCameraPermission);
                break;
            case R.id.tvSendEditNext:
                // An empty queue stops here with a hint, so showQr never builds an empty send
                // list.
                if (TransferQueue.getInstance().items.size() == 0)
                {
                    ToastUtils.showShort(R.string.send_hint_select);
                    return;
                }
                showQr();
                break;
        }
    }

    /**
     * count and fileCount receive the same value from every call in showQr; count decides whether
     * anything is written, and fileCount goes into the stored description.
     */
    private void addRecord(int type, int count, List<TransferBean> countList, String
            [] names, int index, long transSize, long fileCount, List<ChildBean> childList)
    {
        // A category with nothing selected produces neither a summary row nor a stored record.
        if (count != 0)
        {
            // The summary row takes its label from names[index] and formats the size with
            // precision 3; for a count of 2 the count text is "2".
            countList.add(new TransferBean(names[index], String.valueOf(count), ConvertUtils.byte2FitMemorySize(transSize, 3)));
            SendBean sendBean = new SendBean();
            sendBean.setType(type);
            sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            // The stored description is the file count, the piece label, and the size formatted
            // with precision 0.
            sendBean.setDesc(fileCount + getString(R.string.piece) + ConvertUtils.byte2FitMemorySize(transSize, 0));
            sendBean.setBeans(childList);
            // Each non-empty category is saved as its own record through a new SendRecordManager.
            new SendRecordManager().add(sendBean);
        }
    }

    /**
     * Reads TransferQueue in a single pass without modifying it, and keeps a count, a byte total
     * and a list of ChildBean per type.
     */
    private void showQr()
    {
        List<Transferable> transferables = new ArrayList<>();
        List<ContactInfo> contactInfoList = new ArrayList<>();
        List<ChildBean> imgBeanList = new ArrayList<>();
        // Sizes are summed as long values.
        long imgSize = 0, videoSize = 0, audioSize = 0, contactSize = 0, appSize = 0, otherSize = 0;
        int imgCount = 0, videoCount = 0, audioCount = 0, contactCount = 0, appCount = 0, otherCount = 0;
        List<ChildBean> videoBeanList = new ArrayList<>();
        List<ChildBean> contactBeanList = new ArrayList<>();
        List<ChildBean> audioBeanList = new ArrayList<>();
        List<ChildBean> appBeanList = new ArrayList<>();
        List<ChildBean> otherBeanList = new ArrayList<>();
        for (SelectableResource selectableResource : TransferQueue.getInstance().items)
        {
            // Type codes map as follows: 1 is image, 2 video, 3 contact, 4 audio, 5 app and 6
            // other; any other code matches no case and is skipped.
            switch (selectableResource.type)
            {
                case 1:
                    imgCount++;
                    imgSize += selectableResource.size;
                    transferables.add(new FileInfo(selectableResource.name, selectableResource.path, FileType.IMAGE, selectableResource.size));
                    imgBeanList.add(new ChildBean(selectableResource.path));
                    break;
                case 2:
                    videoCount++;
                    videoSize += selectableResource.size;
                    transferables.add(new FileInfo(selectableResource.name, selectableResource.path, FileType.VIDEO, selectableResource.size));
                    videoBeanList.add(new ChildBean(selectableResource.path));
                    break;
                case 4:
                    audioCount++;
                    audioSize += selectableResource.size;
                    transferables.add(new FileInfo(selectableResource.name, selectableResource.path, FileType.AUDIO, selectableResource.size));
                    audioBeanList.add(new ChildBean(selectableResource.path));
                    break;
                case 5:
                    appCount++;
                    appSize += selectableResource.size;
                    // For apps, the queued path is looked up as an app, and the file sent is its
                    // package file. The file is named after the app plus ".apk", passed as a Uri
                    // string, and sized by file.length(). appSize still adds the queued size.
                    AppUtils.AppInfo apkInfo = AppUtils.getAppInfo(selectableResource.path);
                    File file = new File(apkInfo.getPackagePath());
                    transferables.add(new FileInfo(apkInfo.getName() + ".apk",
                            AeUtil.file2Uri(file).toString(),
                            FileType.APK, file.length()));
                    appBeanList.add(new ChildBean(selectableResource.path));
                    break;
                case 3:
                    contactCount++;
                    contactSize += selectableResource.size;
                    // A contact reuses the resource's name as the contact name and its path field
                    // as the phone number.
                    ContactInfo contactInfo = new ContactInfo();
                    contactInfo.setName(selectableResource.name);
                    contactInfo.setPhone(selectableResource.path);
                    contactInfoList.add(contactInfo);
                    TfContactInfo tfContactInfo = new TfContactInfo(contactInfoList);
                    // One entry carries the whole growing contact list; adding it per contact
                    // would send every contact once per contact.
                    if (contactInfoList.size() == 1) transferables.add(tfContactInfo);
                    // Unlike the other types, a contact's ChildBean records both the name and the
                    // phone value.
                    contactBeanList.add(new ChildBean(selectableResource.name, selectableResource.path));
                    break;
                case 6:
                    otherCount++;
                    otherSize += selectableResource.size;
                    transferables.add(new FileInfo(selectableResource.name, selectableResource.path, FileType.OTHER, selectableResource.size));
                    otherBeanList.add(new ChildBean(selectableResource.path));
                    break;
            }
        }
        // The built list goes to the send manager singleton before the QR screen starts.
        TransferableSendManager.getInstance().setTransferables(transferables);
        List<TransferBean> countList = new ArrayList<>();
        // Indices 0 to 5 below read this array in the order app, image, video, audio, contact,
        // other, so it needs at least six entries.
        String[] names = getResources().getStringArray(R.array.sender_record_array);

        // The order of these calls sets the order of the summary rows: apps first, other files
        // last.
        addRecord(5, appCount, countList, names, 0, appSize, appCount, appBeanList);
        addRecord(1, imgCount, countList, names, 1, imgSize, imgCount, imgBeanList);
        addRecord(2, videoCount, countList, names, 2, videoSize, videoCount, videoBeanList);
        addRecord(4, audioCount, countList, names, 3, audioSize, audioCount, audioBeanList);
        addRecord(3, contactCount, countList, names, 4, contactSize, contactCount, contactBeanList);
        addRecord(6, otherCount, countList, names, 5, otherSize, otherCount, otherBeanList);
        // The rows are handed over through a static field, so it has to be set before
        // startActivity.
        FileSendShowQrActivity.sTransferBeans = countList;
        startActivity(FileSendShowQrActivity.class);
    }

    /**
     * The tip string is followed by the count and a closing parenthesis; a count of 3 appends
     * "3)".
     */
    public void setSendCount(int count)
    {
        mDataBinding.sendButton.setText(getString(R.string.file_send_tip) + count + ")");
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position)
    {
        // Only clicks from the tab adapter are handled; other adapters are ignored.
        if (adapter instanceof SendTabAdapter)
        {
            mSendTabAdapter.selectedPosition = position;
            // A full refresh redraws both the previously highlighted cell and the new one.
            mSendTabAdapter.notifyDataSetChanged();

            Fragment selectedPage = mFragmentList.get(position);
            for (Fragment fragment : mFragmentList)
            {
                Bundle arguments = fragment.getArguments();
                if (arguments == null)
                {
                    arguments = new Bundle();
                    fragment.setArguments(arguments);
                }
                // Every page except the selected one is flagged hidden, so the flags always mark
                // exactly one page visible.
                arguments.putBoolean("args_is_hide", fragment != selectedPage);
            }
            FragmentManager fragmentManager = selectedPage.getFragmentManager();
            Fragment[] fragments = mFragmentList.toArray(new Fragment[0]);
            // A page not yet attached has no manager; the flags are still updated, but no page is
            // shown or hidden.
            if (fragmentManager == null)
            {
                return;
            }
            // Shows the selected page and hides the rest of the array.
            FragmentUtils.showHide(selectedPage, fragments);
        }
    }

    /**
     * Creates the five pages and adds them to this fragment's child manager in the flSend
     * container. Only index 0 is visible, which matches tab position 0.
     */
    private void initValue()
    {
        mPicFragment = new PicFragment();
        mVideoFragment = new VideoFragment();
        mAudioFragment = new AudioFragment();
        mAppFragment = new AppFragment();
        mOtherFragment = new OtherFragment();
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mPicFragment);
        mFragmentList.add(mVideoFragment);
        mFragmentList.add(mAudioFragment);
        mFragmentList.add(mAppFragment);
        mFragmentList.add(mOtherFragment);

        FragmentManager childManager = getChildFragmentManager();
        Fragment[] addFragments = mFragmentList.toArray(new Fragment[0]);
        // Each page's arguments carry its container id, its hidden flag, no back-stack entry and
        // no tag; an existing Bundle is reused rather than replaced.
        for (int i = 0, size = addFragments.length; i < size; i++)
        {
            Fragment fragment = addFragments[i];
            // Only the first page starts visible.
            boolean isHide = i != 0;
            Bundle arguments = fragment.getArguments();
            if (arguments == null)
            {
                arguments = new Bundle();
                fragment.setArguments(arguments);
            }
            arguments.putInt("args_id", R.id.flSend);
            arguments.putBoolean("args_is_hide", isHide);
            arguments.putBoolean("args_is_add_stack", false);
            arguments.putString("args_tag", null);
        }
        if (childManager == null)
        {
            return;
        }
        // Adds all pages to flSend at once, with index 0 as the one shown.
        FragmentUtils.add(childManager, addFragments, R.id.flSend, 0);
    }

    /**
     * Swaps in the edit bar, puts every page into selection mode, and shows the current queue
     * size, which may already be non-zero.
     */
    private void clickEdit()
    {
        mDataBinding.normalBar.setVisibility(View.GONE);
        mDataBinding.editBar.setVisibility(View.VISIBLE);
        mPicFragment.clickEdit();
        mVideoFragment.clickEdit();
        mAudioFragment.clickEdit();
        mAppFragment.clickEdit();
        mOtherFragment.clickEdit();
        setSendCount(TransferQueue.getInstance().items.size());
    }

    private void cancelEdit()
    {
        // The queue is emptied before the pages leave edit mode, so no selection survives a
        // cancel.
        TransferQueue.getInstance().items.clear();//清空所有数据
        mDataBinding.normalBar.setVisibility(View.VISIBLE);
        mDataBinding.editBar.setVisibility(View.GONE);
        mPicFragment.clickCancelEdit();
        mVideoFragment.clickCancelEdit();
        mAudioFragment.clickCancelEdit();
        mAppFragment.clickCancelEdit();
        mOtherFragment.clickCancelEdit();
    }

    private void doCameraPermission(boolean granted)
    {
        // The granted flag is ignored. This requests the camera plus the custom media permission,
        // and SendCameraPermissionCallback handles the result.
        StkPermissionHelper.permission(Manifest.permission.CAMERA, "stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.permission_camera))
                .callback(new SendCameraPermissionCallback(this))
                .request();
    }

    private void doClickEdit(boolean granted) {
        clickEdit();
    }

    /**
     * Static accessor that gives outside classes the private tab adapter.
     */
    public static SendTabAdapter getSendTabAdapter(SendFragment fragment)
    {
        return fragment.mSendTabAdapter;
    }

    /**
     * Static entry point for outside classes to reload one page by tab position.
     */
    public static void refreshPage(SendFragment fragment, int position)
    {
        fragment.resumeData(position);
    }

    /**
     * Positions follow mFragmentList's order; any position outside 0 to 4 does nothing.
     */
    private void resumeData(int position)
    {
        switch (position)
        {
            case 0:
                mPicFragment.refreshData();
                break;
            case 1:
                mVideoFragment.refreshData();
                break;
            case 2:
                mAudioFragment.refreshData();
                break;
            case 3:
                mAppFragment.refreshData();
                break;
            case 4:
                mOtherFragment.refreshData();
                break;
        }
    }

    /**
     * Passes the search text to the page at the same tab position; unmatched positions do nothing.
     */
    private void searchCurrentPage(int position, String content)
    {
        switch (position)
        {
            case 0:
                mPicFragment.searchBeansByName(content);
                break;
            case 1:
                mVideoFragment.searchBeansByName(content);
                break;
            case 2:
                mAudioFragment.searchBeansByName(content);
                break;
            case 3:
                mAppFragment.searchBeansByName(content);
                break;
            case 4:
                mOtherFragment.searchBeansByName(content);
                break;
        }
    }
}
