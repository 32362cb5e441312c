/*
 * Lets the user choose pictures, videos, contacts, audio files and installed apps to send, keeps
 * every chosen item in one shared selection list, and shows that list's total size and an
 * estimated send time. initData starts a background load for each category. Tapping a category
 * opens a picker screen, handing it the category list through a static field, and onActivityResult
 * reads the edited list back from SelectionHolder. The check icons select or clear a whole
 * category instead. Send turns the selection into transferables, saves one send record per
 * category and opens the QR screen. Type codes are 1 picture, 2 video, 3 contact, 4 audio and 5
 * app.
 */
package app.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import app.binding.ActivitySendFileBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valtaza.apkextract.lib.model.AeUtil;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableSendManager;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.SelectionHolder;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.bean.TransferBean;
import flc.ast.manager.SendRecordManager;
import flc.ast.manager.TransferQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import model.SelectableResource;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Screen state lives in the per-category lists, the all-selected flags and the shared selection
 * list. Every change to a category first removes that category's entries from the shared list and
 * then adds back the ones now selected, so the list holds no duplicates.
 */
public class SendFileActivity extends BaseAc<ActivitySendFileBinding> {

    /**
     * Request codes for startActivityForResult. Each one picks the onActivityResult branch that
     * reads the returned selection into the matching category list.
     */
    private final int REQ_PIC_CODE = 1010;
    private final int REQ_VIDEO_CODE = 1011;
    private final int REQ_AUDIO_CODE = 1100;
    private final int REQ_CONTACT_CODE = 1101;
    private final int REQ_APP_CODE = 1110;

    /**
     * Shared queue whose items list is also mResultBeanList. Anything added here is visible to
     * other users of TransferQueue.getInstance().
     */
    private TransferQueue mTransferQueue;
    /**
     * Every currently selected resource across all five types, in the order it was added. It is
     * read for totals and for the send step.
     */
    private List<SelectableResource> mResultBeanList;
    /**
     * Each flag is true when every item of its category is selected. The select-all icons read it
     * to decide whether a tap selects or clears the whole category.
     */
    private boolean isPicture, isVideo, isAudio, isMailList, isApp;
    /**
     * Full loaded lists per category, including unselected items. A picker result replaces the
     * whole reference with the list SelectionHolder returns.
     */
    private List<SelectableResource> mMailList;
    private List<SelectableResource> mPictureList;
    private List<SelectableResource> mVideoList;
    private List<SelectableResource> mAppList;
    private List<SelectableResource> mAudioList;

    // Accessors for the loaders and permission callbacks of this screen. The loads they start post
    // to the main thread, since the callbacks call them from their background work.
    public static List<SelectableResource> getPictureList(SendFileActivity activity) {
        return activity.mPictureList;
    }

    public static List<SelectableResource> getVideoList(SendFileActivity activity) {
        return activity.mVideoList;
    }

    public static List<SelectableResource> getMailList(SendFileActivity activity) {
        return activity.mMailList;
    }

    public static List<SelectableResource> getAudioList(SendFileActivity activity) {
        return activity.mAudioList;
    }

    public static List<SelectableResource> getAppList(SendFileActivity activity) {
        return activity.mAppList;
    }

    public static void requestImgAndVideo(SendFileActivity activity) {
        activity.runOnUiThread(activity::reqImgAndVideo);
    }

    public static void loadAudioData(SendFileActivity activity) {
        activity.runOnUiThread(activity::getAudioData);
    }

    public static void loadMailListData(SendFileActivity activity) {
        activity.runOnUiThread(activity::getMailListData);
    }

    /**
     * Reads the app names on the caller's background thread; the list is filled on the main thread
     * before the caller's answer, posted after this, reads it.
     */
    public static void loadAppData(SendFileActivity activity) {
        // Runs on the calling thread, so the package scan stays off the main thread. Only the
        // clear and the list fill are posted.
        List<String> names = AeUtil.getNoSystemInstalledPackageNames();
        activity.runOnUiThread(() -> {
            activity.mAppList.clear();
            new LoadApkListCallback(activity).accept(names);
        });
    }

    /**
     * These run on whatever thread calls them and only start a new RxUtil load with the matching
     * callback, unlike the loaders above, which post to the main thread.
     */
    public static void loadMediaDataForSelection(SendFileActivity activity, boolean videoMode) {
        activity.getMediaData2Sel(videoMode);
    }

    public static void loadContactDataForSelection(SendFileActivity activity) {
        activity.getContactData2Sel();
    }

    public static void loadAudioDataForSelection(SendFileActivity activity) {
        activity.getAudioData2Sel();
    }

    /**
     * Starts the app load used for selection, getAppData2Sel, after the package-query permission
     * is granted.
     */
    public static void onPermissionGranted(SendFileActivity activity) {
        activity.getAppData2Sel();
    }

    /**
     * Builds one SendBean with the type code, the current time as "yyyy/MM/dd HH:mm", a summary
     * text and the per-item beans. It then stores it through a new SendRecordManager.
     */
    private void addRecord(int type, String desc, List<ChildBean> beans) {
        SendBean bean = new SendBean();
        bean.setType(type);
        bean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        bean.setDesc(desc);
        bean.setBeans(beans);

        new SendRecordManager().add(bean);
    }

    /**
     * Removes every entry of one type from the shared selection. For example, types [1,1,2] with
     * type 1: i=0 removes, giving [1,2] and i back to 0. It removes again, giving [2]. The 2 does
     * not match, so i becomes 1 and the loop ends.
     */
    private void deleteResultList(int resourceType) {
        int i = 0;
        while (i < mResultBeanList.size()) {
            if (mResultBeanList.get(i).type == resourceType) {
                // mResultBeanList and mTransferQueue.items are the same list, set in initView,
                // so removing by index here also shrinks the list being scanned. The i-- cancels
                // the following i++ so the element that slid into slot i is tested too; without
                // it, the second of two adjacent matches would stay behind.
                mTransferQueue.items.remove(i);
                i--;
            }
            i++;
        }
    }

    /**
     * A null or empty selection shows "0" for both size and time, and the method returns before
     * the loop.
     */
    private void calSizeAndTime() {
        if (CollectionUtils.isEmpty(mResultBeanList)) {
            mDataBinding.tvSendSize.setText("0");
            mDataBinding.tvSendTime.setText("0");
            return;
        }

        // Sums the stored size of every selected item, whatever its type.
        long totalSize = 0;
        for (SelectableResource resultBean : mResultBeanList) {
            totalSize += resultBean.size;
        }

        // The size text uses three decimal places.
        String sizeStr = ConvertUtils.byte2FitMemorySize(totalSize, 3);
        mDataBinding.tvSendSize.setText(sizeStr);
        //按固定速率估算传输时间
        double seconds = totalSize / 23592960.0;
        // The cast drops the fraction. For example, 47185920 bytes gives 2.0, shown as "2" plus
        // the seconds suffix, while 10000000 bytes gives about 0.42, shown as "0".
        mDataBinding.tvSendTime.setText((long) seconds + getString(R.string.s));
    }

    /**
     * Walks the selection once. It builds the transferable list and, for each type, a count, a
     * byte total and the beans for its record. It hands the transferables to
     * TransferableSendManager, saves a record for each type that has items, and opens the QR
     * screen with one summary row per such type.
     */
    private void showQr() {
        List<Transferable> transferableList = new ArrayList<>();
        List<ContactInfo> tempContactList = new ArrayList<>();

        List<ChildBean> childBeanListToPicture = new ArrayList<>();
        List<ChildBean> childBeanListToVideo = new ArrayList<>();
        List<ChildBean> childBeanListToContact = new ArrayList<>();
        List<ChildBean> childBeanListToAudio = new ArrayList<>();
        List<ChildBean> childBeanListToApp = new ArrayList<>();

        long pictureSize = 0, videoSize = 0, appSize = 0, contactSize = 0, audioSize = 0;

        int picNum = 0, mailNum = 0, videoNum = 0, appNum = 0, audioNum = 0;

        // Items keep the order of the selection, so the transferable list follows the order the
        // user picked categories in.
        for (SelectableResource resultBean : mResultBeanList) {
            int type = resultBean.type;
            String data = resultBean.path;

            if (type == 1) { // 图片
                picNum++;
                long itemSize = resultBean.size;
                pictureSize += itemSize;
                transferableList.add(new FileInfo(resultBean.name, resultBean.path, FileType.IMAGE, itemSize));
                childBeanListToPicture.add(new ChildBean(data));
            } else if (type == 2) { // 视频
                videoNum++;
                long itemSize = resultBean.size;
                videoSize += itemSize;
                transferableList.add(new FileInfo(resultBean.name, resultBean.path, FileType.VIDEO, itemSize));
                childBeanListToVideo.add(new ChildBean(data));
            } else if (type == 3) { // 通讯录
                long itemSize = resultBean.size;
                contactSize += itemSize;
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setName(resultBean.name);
                // For contacts the path field carries the phone number, and the name field carries
                // the contact name.
                contactInfo.setPhone(data);
                tempContactList.add(contactInfo);
                // One entry carries the whole growing contact list, added with the first contact.
                if (tempContactList.size() == 1) transferableList.add(new TfContactInfo(tempContactList));
                childBeanListToContact.add(new ChildBean(resultBean.name, data));
                mailNum++;
            } else if (type == 4) { // 语音
                audioNum++;
                long itemSize = resultBean.size;
                audioSize += itemSize;
                transferableList.add(new FileInfo(resultBean.name, resultBean.path, FileType.AUDIO, itemSize));
                childBeanListToAudio.add(new ChildBean(data));
            } else if (type == 5) { // 应用
                appNum++;
                long itemSize = resultBean.size;
                appSize += itemSize;
                // For apps the path field holds the package name. The APK location is looked up
                // from it here.
                String pkgName = resultBean.path;
                AppUtils.AppInfo appInfo = AppUtils.getAppInfo(pkgName);
                File apkFile = new File(appInfo.getPackagePath());
                String apkName = appInfo.getName() + ".apk";
                String apkPath = AeUtil.file2Uri(apkFile).toString();
                // The transferable's size is the APK file's length on disk, and its path is a URI
                // string built by AeUtil.file2Uri.
                transferableList.add(new FileInfo(apkName, apkPath, FileType.APK, apkFile.length()));
                childBeanListToApp.add(new ChildBean(pkgName));
            }
        }

        //放入传输传输管理列表
        TransferableSendManager.getInstance().setTransferables(transferableList);

        List<TransferBean> qrShowArrayList = new ArrayList<>();
        // The indices into this string array follow the row order below: 0 apps, 1 pictures, 2
        // videos, 3 audio, 4 contacts. This row order differs from the type codes.
        String[] countArray = getResources().getStringArray(R.array.send_resource_count);

        if (appNum != 0) {
            // The record text uses zero decimal places, while the QR row uses three.
            String sizeAppStr = ConvertUtils.byte2FitMemorySize(appSize, 0);
            //添加qr result的实体
            qrShowArrayList.add(new TransferBean(countArray[0], appNum + "", ConvertUtils.byte2FitMemorySize(appSize, 3)));
            //添加record的实体
            addRecord(5, appNum + getString(R.string.appunit) + sizeAppStr, childBeanListToApp);
        }

        if (picNum != 0) {
            String sizePictureStr = ConvertUtils.byte2FitMemorySize(pictureSize, 0);
            qrShowArrayList.add(new TransferBean(countArray[1], picNum + "", ConvertUtils.byte2FitMemorySize(pictureSize, 3)));
            addRecord(1, picNum + getString(R.string.appunit) + sizePictureStr, childBeanListToPicture);
        }

        if (videoNum != 0) {
            String sizeVideoStr = ConvertUtils.byte2FitMemorySize(videoSize, 0);
            qrShowArrayList.add(new TransferBean(countArray[2], videoNum + "", ConvertUtils.byte2FitMemorySize(videoSize, 3)));
            addRecord(2, videoNum + getString(R.string.appunit) + sizeVideoStr, childBeanListToVideo);
        }

        if (audioNum != 0) {
            String sizeAudioStr = ConvertUtils.byte2FitMemorySize(audioSize, 0);
            qrShowArrayList.add(new TransferBean(countArray[3], audioNum + "", ConvertUtils.byte2FitMemorySize(audioSize, 3)));
            addRecord(4, audioNum + getString(R.string.appunit) + sizeAudioStr, childBeanListToAudio);
        }

        if (mailNum != 0) {
            String sizeMailStr = ConvertUtils.byte2FitMemorySize(contactSize, 0);
            qrShowArrayList.add(new TransferBean(countArray[4], mailNum + "", ConvertUtils.byte2FitMemorySize(contactSize, 3)));
            addRecord(3, mailNum + getString(R.string.appunit) + sizeMailStr, childBeanListToContact);
        }

        // The rows reach the QR screen through a static field set just before it starts.
        FileSendShowQrActivity.sTransferBeans = qrShowArrayList;
        startActivity(FileSendShowQrActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_send_file;
    }

    @Override
    public void initView() {
        // Fresh empty lists so the loaders and pickers never see a null list on this screen.
        mPictureList = new ArrayList<>();
        mVideoList = new ArrayList<>();
        mMailList = new ArrayList<>();
        mAudioList = new ArrayList<>();
        mAppList = new ArrayList<>();

        isPicture = false;
        isVideo = false;
        isMailList = false;
        isAudio = false;
        isApp = false;
        mTransferQueue = TransferQueue.getInstance();
        // Clearing before aliasing drops any selection left in the shared queue, so this screen
        // starts with nothing selected.
        mTransferQueue.items.clear();
        mResultBeanList = mTransferQueue.items;

        // Each listener is this activity. Taps go through onClick, which filters fast repeats.
        mDataBinding.ivTopBack.setOnClickListener(this);
        mDataBinding.llSelectApp.setOnClickListener(this);
        mDataBinding.llSelectVideo.setOnClickListener(this);
        mDataBinding.llSelectImage.setOnClickListener(this);
        mDataBinding.llSelectAudio.setOnClickListener(this);
        mDataBinding.llSelectContact.setOnClickListener(this);
        mDataBinding.ivAppSelect.setOnClickListener(this);
        mDataBinding.ivPicture.setOnClickListener(this);
        mDataBinding.ivVideoSelect.setOnClickListener(this);
        mDataBinding.ivAudioSelect.setOnClickListener(this);
        mDataBinding.ivContactCheck.setOnClickListener(this);
        mDataBinding.tvStartSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Starts all five category loads at once. Pictures and videos load only when media
        // permission is already granted.
        reqImgAndVideo();
        getAudioData();
        getMailListData();
        getAppData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection and totals untouched.
        if (requestCode == REQ_PIC_CODE && resultCode == RESULT_OK) {
            int selSize = 0;
            mPictureList = SelectionHolder.getSelection();

            deleteResultList(1);
            for (SelectableResource selectableResourceBean : mPictureList) {
                if (selectableResourceBean.selected) {
                    selSize++;
                    mResultBeanList.add(selectableResourceBean);
                }
            }
            mDataBinding.tvPictureNum.setText(getString(R.string.send_resource_image_selected) + selSize + "/" + mPictureList.size() + ")");
            isPicture = selSize == mPictureList.size();
            mDataBinding.ivPicture.setSelected(selSize != 0);
        } else if (requestCode == REQ_VIDEO_CODE && resultCode == RESULT_OK) {
            int selSize = 0;
            mVideoList = SelectionHolder.getSelection();

            deleteResultList(2);
            for (SelectableResource selectableResourceBean : mVideoList) {
                if (selectableResourceBean.selected) {
                    selSize++;
                    mResultBeanList.add(selectableResourceBean);
                }
            }
            mDataBinding.tvVideoSelectName.setText(getString(R.string.send_resource_video_selected) + selSize + "/" + mVideoList.size() + ")");
            isVideo = selSize == mVideoList.size();
            mDataBinding.ivVideoSelect.setSelected(selSize != 0);
        } else if (requestCode == REQ_CONTACT_CODE && resultCode == RESULT_OK) {
            int selSize = 0;
            mMailList = SelectionHolder.getSelection();

            deleteResultList(3);
            for (SelectableResource selectableResourceBean : mMailList) {
                if (selectableResourceBean.selected) {
                    selSize++;
                    mResultBeanList.add(selectableResourceBean);
                }
            }
            mDataBinding.tvContactNum.setText(getString(R.string.send_resource_contact_selected) + selSize + "/" + mMailList.size() + ")");
            isMailList = selSize == mMailList.size();
            mDataBinding.ivContactCheck.setSelected(selSize != 0);
        } else if (requestCode == REQ_AUDIO_CODE && resultCode == RESULT_OK) {
            int selSize = 0;
            mAudioList = SelectionHolder.getSelection();

            deleteResultList(4);
            for (SelectableResource selectableResourceBean : mAudioList) {
                if (selectableResourceBean.selected) {
                    selSize++;
                    mResultBeanList.add(selectableResourceBean);
                }
            }
            mDataBinding.tvAudioTitle.setText(getString(R.string.send_resource_audio_selected) + selSize + "/" + mAudioList.size() + ")");
            isAudio = selSize == mAudioList.size();
            mDataBinding.ivAudioSelect.setSelected(selSize != 0);
        } else if (requestCode == REQ_APP_CODE && resultCode == RESULT_OK) {
            int selSize = 0;
            mAppList = SelectionHolder.getSelection();

            deleteResultList(5);
            for (SelectableResource selectableResourceBean : mAppList) {
                if (selectableResourceBean.selected) {
                    selSize++;
                    mResultBeanList.add(selectableResourceBean);
                }
            }
            mDataBinding.tvAppCount.setText(getString(R.string.appsel) + selSize + "/" + mAppList.size() + ")");
            isApp = selSize == mAppList.size();
            mDataBinding.ivAppSelect.setSelected(selSize != 0);
        }
        // Totals are recomputed after any successful result, once the branch above has rebuilt the
        // selection.
        if (resultCode == RESULT_OK) {
            calSizeAndTime();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps within the fast-click window are dropped. Back is handled here and every other view
        // goes to the base class.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.iv_top_back) {
                onBackPressed();
            } else {
                super.onClick(v);
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ll_select_image) {
            reqPicPer2Sel();
        } else if (id == R.id.ll_select_video) {
            reqVideoPer2Sel();
        } else if (id == R.id.ll_select_contact) {
            reqContactPer2Sel();
        } else if (id == R.id.ll_select_audio) {
            reqAudioPer2Sel();
        } else if (id == R.id.ll_select_app) {
            reqAppPer2Sel();
        } else if (id == R.id.ivPicture) {
            clickPicSelectAll();
        } else if (id == R.id.ivVideoSelect) {
            clickVideoSelectAll();
        } else if (id == R.id.ivContactCheck) {
            clickMailSelectAll();
        } else if (id == R.id.ivAudioSelect) {
            clickAudioSelectAll();
        } else if (id == R.id.ivAppSelect) {
            clickAppSelectAll();
        } else if (id == R.id.tv_start_send) {
            // Sending needs at least one selected item. Otherwise a toast is shown and the QR
            // screen is not opened.
            if (mResultBeanList.size() == 0) {
                ToastUtils.showShort(R.string.please_select_at_least_one);
            } else {
                showQr();
            }
        }
    }

    /**
     * With media permission it loads videos and then pictures. Without it, both labels show the
     * no-permission text and both lists stay as they are.
     */
    private void reqImgAndVideo() {
        if (StkPermissionHelper.hasGrantMediaImgVideoPermission()) {
            getVideoData();
            getPictureData();
        } else {
            mDataBinding.tvPictureNum.setText(R.string.no_permission);
            mDataBinding.tvVideoSelectName.setText(R.string.no_permission);
        }
    }

    /**
     * Each loader clears its list first so that a reload does not stack onto old items. It then
     * passes a callback holding this activity to RxUtil.create.
     */
    private void getPictureData(){
        mPictureList.clear();
        //用来加载图片数据
        RxUtil.create(new MediaSelectCallback(this));
    }
    private void getVideoData() {
        mVideoList.clear();
        //用来加载视频数据
        RxUtil.create(new MediaLoadCallback(this));
    }
    private void getMailListData() {
        mMailList.clear();
        RxUtil.create(new ContactListCallback(this));
    }
    private void getAudioData() {
        mAudioList.clear();
        //用来加载音频数据
        RxUtil.create(new LoadAudioCallback(this));
    }
    private void getAppData() {
        mAppList.clear();
        // Only the app load shows a loading dialog, since it scans installed packages.
        showDialog(getString(R.string.loading_load_apk_list));
        //用来加载应用数据
        RxUtil.create(new LoadApkListCallback(this));
    }

    /**
     * With permission and a non-empty list, it passes the list and type 1 through
     * SendResourceActivity's static fields and waits for REQ_PIC_CODE. An empty list only shows a
     * toast. Without permission it asks for media access with a description, and the callback
     * continues the flow.
     */
    private void reqPicPer2Sel() {
        if(StkPermissionHelper.hasGrantMediaImgVideoPermission()){
            if(mPictureList==null ||mPictureList.size()==0){
                ToastUtils.showShort(R.string.send_resource_title_image);
                return;
            }
            SendResourceActivity.sendResourcesType = 1;
            SendResourceActivity.sSendResourcesList = mPictureList;
            startActivityForResult(new Intent(mContext, SendResourceActivity.class), REQ_PIC_CODE);
        }else{
            StkPermissionHelper.permission(StkPermissionHelper.ACCESS_IMAGE_VIDEO)
            .reqPermissionDesc(getString(R.string.picture_permission_img_media_tip))
            .callback(new SendFileGrantedCallback(this)).request();
        }
    }
    /**
     * Same flow as pictures with type 2 and REQ_VIDEO_CODE, but with the video permission text and
     * a different callback class.
     */
    private void reqVideoPer2Sel() {
        if(StkPermissionHelper.hasGrantMediaImgVideoPermission()){
            if(mVideoList == null || mVideoList.size()==0){
                ToastUtils.showShort(R.string.send_resource_title_video);
                return;
            }
            SendResourceActivity.sendResourcesType = 2;
            SendResourceActivity.sSendResourcesList = mVideoList;
            startActivityForResult(new Intent(mContext, SendResourceActivity.class), REQ_VIDEO_CODE);
        }else{
            StkPermissionHelper.permission(StkPermissionHelper.ACCESS_IMAGE_VIDEO)
            .reqPermissionDesc(getString(R.string.video_permission_img_media_tip))
            .callback(new SendFilePermissionCallback(this)).request();
        }
    }
    /**
     * Needs READ_CONTACTS. The contact list goes to ContactActivity through its static field, and
     * the result returns under REQ_CONTACT_CODE.
     */
    private void reqContactPer2Sel() {
        if(PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)){
            if(mMailList == null || mMailList.size()==0){
                ToastUtils.showShort(R.string.send_resource_title_contact);
                return;
            }
            ContactActivity.sSendResourcesList = mMailList;
            startActivityForResult(new Intent(mContext, ContactActivity.class), REQ_CONTACT_CODE);
        }else{
            StkPermissionHelper.permission(Manifest.permission.READ_CONTACTS)
            .reqPermissionDesc(getString(R.string.contact_permission_tip))
            .callback(new SendFileStartCallback2(this)).request();
        }
    }
    /**
     * Needs the audio media permission. An empty or null list only shows a toast, and the result
     * returns under REQ_AUDIO_CODE.
     */
    private void reqAudioPer2Sel() {
        if(StkPermissionHelper.hasGrantMediaAudioPermission()){
            if(CollectionUtils.isEmpty(mAudioList)){
                ToastUtils.showShort(R.string.send_resource_title_audio);
                return;
            }
            AudioActivity.sSendResourcesList = mAudioList;
            startActivityForResult(new Intent(mContext, AudioActivity.class), REQ_AUDIO_CODE);
        }else{
            StkPermissionHelper.permission(StkPermissionHelper.ACCESS_AUDIO)
            .reqPermissionDesc(getString(R.string.audio_permission_tip))
            .callback(new SendFilePermissionCallback2(this)).request();
        }
    }
    /**
     * Gates on QUERY_ALL_PACKAGES and hands the app list to AppActivity, with the result returning
     * under REQ_APP_CODE.
     */
    private void reqAppPer2Sel() {
        if(PermissionUtils.isGranted(Manifest.permission.QUERY_ALL_PACKAGES)){
            if(CollectionUtils.isEmpty(mAppList)){
                ToastUtils.showShort(R.string.send_resource_title_apk);
                return;
            }
            AppActivity.sSendResourcesList = mAppList;
            startActivityForResult(new Intent(mContext, AppActivity.class), REQ_APP_CODE);
        }else{
            StkPermissionHelper.permission(Manifest.permission.QUERY_ALL_PACKAGES)
            .reqPermissionDesc(getString(R.string.apk_permission_tip))
            .callback(new PermissionGrantCallback(this)).request();
        }
    }

    /**
     * Each of these starts a background load with its own callback, run after a permission grant
     * so the list is there for selection.
     */
    private void getMediaData2Sel(boolean videoMode) {
        RxUtil.create(new SendFileResultCallback(this, videoMode));
    }
    private void getContactData2Sel() {
        RxUtil.create(new SendFileContactCallback(this));
    }
    private void getAppData2Sel() {
        RxUtil.create(new SendFileStartCallback(this));
    }
    private void getAudioData2Sel(){
        RxUtil.create(new SendFileAudioCallback(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared queue so that this screen's selection does not remain in TransferQueue
        // after it closes.
        if (mTransferQueue != null){
            mTransferQueue.items.clear();
        }
    }

    /**
     * Toggles the whole picture category. An empty or null list shows a toast and only refreshes
     * the totals. Otherwise the old type-1 entries are removed first, so that selecting all never
     * adds a second copy. For example, with 4 pictures of which 2 were picked, isPicture is false,
     * so all 4 are marked and added.
     */
    private void clickPicSelectAll() {
        if (mPictureList == null || mPictureList.size() == 0) {
            ToastUtils.showShort(R.string.send_resource_title_image);
            calSizeAndTime();
            return;
        }
        deleteResultList(1);
        if (isPicture) {
            isPicture = false;
            // When clearing, the label shows only the total count, and every item is unmarked so
            // the picker opens with none selected.
            mDataBinding.tvPictureNum.setText(getString(R.string.send_resource_image_count) + mPictureList.size() + ")");
            for (SelectableResource selectableResourceBean : mPictureList) {
                selectableResourceBean.selected = false;
            }
        } else {
            isPicture = true;
            mDataBinding.tvPictureNum.setText(getString(R.string.send_resource_image_selected) + mPictureList.size() + "/" + mPictureList.size() + ")");
            for (SelectableResource selectableResourceBean : mPictureList) {
                selectableResourceBean.selected = true;
            }
            mResultBeanList.addAll(mPictureList);
        }
        mDataBinding.ivPicture.setSelected(isPicture);
        calSizeAndTime();
    }
    /**
     * Same toggle for videos (type 2): remove the old entries, then either clear all or mark and
     * add all, then refresh the icon and totals.
     */
    private void clickVideoSelectAll() {
        if (mVideoList == null || mVideoList.size() == 0) {
            ToastUtils.showShort(R.string.send_resource_title_video);
            calSizeAndTime();
            return;
        }
        deleteResultList(2);
        if (isVideo) {
            isVideo = false;
            mDataBinding.tvVideoSelectName.setText(getString(R.string.send_resource_video_count) + mVideoList.size() + ")");
            for (SelectableResource selectableResourceBean : mVideoList) {
                selectableResourceBean.selected = false;
            }
        } else {
            isVideo = true;
            mDataBinding.tvVideoSelectName.setText(getString(R.string.send_resource_video_selected) + mVideoList.size() + "/" + mVideoList.size() + ")");
            for (SelectableResource selectableResourceBean : mVideoList) {
                selectableResourceBean.selected = true;
            }
            mResultBeanList.addAll(mVideoList);
        }
        mDataBinding.ivVideoSelect.setSelected(isVideo);
        calSizeAndTime();
    }
    /**
     * Same toggle for contacts (type 3). A full selection adds every contact, which showQr later
     * bundles into one contact transferable.
     */
    private void clickMailSelectAll() {
        if (mMailList == null || mMailList.size() == 0) {
            ToastUtils.showShort(R.string.send_resource_title_contact);
            calSizeAndTime();
            return;
        }
        deleteResultList(3);
        if (isMailList) {
            isMailList = false;
            mDataBinding.tvContactNum.setText(getString(R.string.send_resource_contact_count) + mMailList.size() + ")");
            for (SelectableResource selectableResourceBean : mMailList) {
                selectableResourceBean.selected = false;
            }
        } else {
            isMailList = true;
            mDataBinding.tvContactNum.setText(getString(R.string.send_resource_contact_selected) + mMailList.size() + "/" + mMailList.size() + ")");
            for (SelectableResource selectableResourceBean : mMailList) {
                selectableResourceBean.selected = true;
            }
            mResultBeanList.addAll(mMailList);
        }
        mDataBinding.ivContactCheck.setSelected(isMailList);
        calSizeAndTime();
    }
    /**
     * Same toggle for audio (type 4), using the audio label strings.
     */
    private void clickAudioSelectAll() {
        if (mAudioList == null || mAudioList.size() == 0) {
            ToastUtils.showShort(R.string.send_resource_title_audio);
            calSizeAndTime();
            return;
        }
        deleteResultList(4);
        if (isAudio) {
            isAudio = false;
            mDataBinding.tvAudioTitle.setText(getString(R.string.send_resource_audio_count) + mAudioList.size() + ")");
            for (SelectableResource selectableResourceBean : mAudioList) {
                selectableResourceBean.selected = false;
            }
        } else {
            isAudio = true;
            mDataBinding.tvAudioTitle.setText(getString(R.string.send_resource_audio_selected) + mAudioList.size() + "/" + mAudioList.size() + ")");
            for (SelectableResource selectableResourceBean : mAudioList) {
                selectableResourceBean.selected = true;
            }
            mResultBeanList.addAll(mAudioList);
        }
        mDataBinding.ivAudioSelect.setSelected(isAudio);
        calSizeAndTime();
    }
    /**
     * Same toggle for apps (type 5), using the app count and selected strings for the label.
     */
    private void clickAppSelectAll() {
        if (mAppList == null || mAppList.size() == 0) {
            ToastUtils.showShort(R.string.send_resource_title_apk);
            calSizeAndTime();
            return;
        }
        deleteResultList(5);
        if (isApp) {
            isApp = false;
            mDataBinding.tvAppCount.setText(getString(R.string.appcount) + mAppList.size() + ")");
            for (SelectableResource selectableResourceBean : mAppList) {
                selectableResourceBean.selected = false;
            }
        } else {
            isApp = true;
            mDataBinding.tvAppCount.setText(getString(R.string.appsel) + mAppList.size() + "/" + mAppList.size() + ")");
            for (SelectableResource selectableResourceBean : mAppList) {
                selectableResourceBean.selected = true;
            }
            mResultBeanList.addAll(mAppList);
        }
        mDataBinding.ivAppSelect.setSelected(isApp);
        calSizeAndTime();

    }
}
