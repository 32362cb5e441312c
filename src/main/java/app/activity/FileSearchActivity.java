/*
 * Lets the user search files, pick results and send them. The search term comes in as the "path"
 * extra, and FileSearchLoader fills the list in the background. Each tap toggles a result in or
 * out of the shared TransferQueue singleton. Sending turns the queued items into transfer entries
 * for TransferableSendManager and stores one send record per category. It then passes per-category
 * summary rows to FileSendShowQrActivity through that activity's static field and starts it. The
 * queue is cleared when the screen is set up and again when it is destroyed, so selection starts
 * empty here and is dropped on exit.
 */
package app.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.apkextract.lib.model.AeUtil;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableSendManager;

import adapter.FileSearchAdapter;
import model.SelectableResource;
import app.binding.ActivityFileSearchBinding;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;
import flc.ast.bean.TransferBean;
import flc.ast.manager.SendRecordManager;
import flc.ast.manager.TransferQueue;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;
import stark.common.basic.utils.RxUtil;

public class FileSearchActivity extends BaseAc<ActivityFileSearchBinding> {

    /**
     * Created in initView; the static accessor below exposes it to code outside this class.
     */
    private FileSearchAdapter fileSearchAdapter;
    /**
     * Term from the launching intent, searched once in initData; searches typed into the search
     * box use their own local text and do not change this field.
     */
    private String searchContent;

    /**
     * Static accessor to the private adapter, for code that holds only the activity reference.
     */
    public static FileSearchAdapter getFileSearchAdapter(FileSearchActivity activity) {
        return activity.fileSearchAdapter;
    }

    /**
     * The search term travels under the "path" key, which initView reads back.
     */
    public static void start(Context context, String searchContent) {
        Intent intent = IntentUtil.getIntent(context, FileSearchActivity.class);
        intent.putExtra("path", searchContent);
        context.startActivity(intent);
    }

    /**
     * Each call starts a new background search; the loading dialog is shown before the loader is
     * handed to RxUtil.
     */
    private void getAllFileData(String searchContent) {
        showDialog(getString(R.string.loading));
        RxUtil.create(new FileSearchLoader(this, searchContent));
    }

    /**
     * Maps a path to the item type codes that showQr branches on: video 2, image 1, audio 4.
     * Anything else gets 0, which matches no branch in showQr, so such an item is neither counted
     * nor sent there.
     */
    private int getType(String path) {
        if (MimeUtils.isVideoMimeType(path)) {
            return 2;
        } else if (MimeUtils.isImgMimeType(path)) {
            return 1;
        } else if (MimeUtils.isAudioMimeType(path)) {
            return 4;
        } else
            return 0;
    }

    /**
     * Walks the shared queue once and sorts each item by type. Each item adds a transfer entry,
     * raises that type's count and byte total, and adds a ChildBean to that type's send-record
     * list.
     */
    private void showQr() {
        List<Transferable> transferables = new ArrayList<>();
        List<ContactInfo> contacts = new ArrayList<>();
        List<ChildBean> imgBeans = new ArrayList<>();
        List<ChildBean> videoBeans = new ArrayList<>();
        List<ChildBean> contactBeans = new ArrayList<>();
        List<ChildBean> musicBeans = new ArrayList<>();
        List<ChildBean> apkBeans = new ArrayList<>();
        // This is the live shared list, not a copy; it is only read here.
        List<SelectableResource> items = TransferQueue.getInstance().items;

        int imageCount = 0;
        long imageSize = 0L;
        int videoCount = 0;
        long videoSize = 0L;
        int contactCount = 0;
        long contactSize = 0L;
        int musicCount = 0;
        long musicSize = 0L;
        int apkCount = 0;
        long apkSize = 0L;

        for (SelectableResource item : items) {
            int type = item.type;
            String itemPath = item.path;
            long length = item.size;
            if (type == 1) {//图片
                imageSize += length;
                imageCount++;
                transferables.add(new FileInfo(item.name, item.uri, FileType.IMAGE, length));
                imgBeans.add(new ChildBean(itemPath));
            } else if (type == 2) {//视频
                videoSize += length;
                videoCount++;
                transferables.add(new FileInfo(item.name, item.uri, FileType.VIDEO, length));
                videoBeans.add(new ChildBean(itemPath));
            } else if (type == 3) {//联系人
                contactSize += length;
                contactCount++;
                ContactInfo contactInfo = new ContactInfo();
                contactInfo.setName(item.name);
                contactInfo.setPhone(itemPath);
                contacts.add(contactInfo);
                // One entry carries the whole growing contact list, added with the first contact.
                if (contacts.size() == 1) transferables.add(new TfContactInfo(contacts));
                contactBeans.add(new ChildBean(item.name, itemPath));
            } else if (type == 4) {//音频
                musicSize += length;
                musicCount++;
                transferables.add(new FileInfo(item.name, item.uri, FileType.AUDIO, length));
                musicBeans.add(new ChildBean(itemPath));
            } else if (type == 5) {//应用
                apkSize += length;
                apkCount++;
                // For apps the uri field holds a package name. The entry sent is the installed
                // package file, named after the app label plus ".apk" and sized by that file's
                // length. apkSize, however, sums item.size.
                AppUtils.AppInfo appInfo = AppUtils.getAppInfo(item.uri);
                String apkPath = appInfo.getPackagePath();
                File file = new File(apkPath);
                String dstFileName = appInfo.getName() + ".apk";
                transferables.add(new FileInfo(dstFileName, AeUtil.file2Uri(file).toString(), FileType.APK, file.length()));
                apkBeans.add(new ChildBean(item.uri));
            }
        }
        // The send manager gets the complete list before the QR screen opens.
        TransferableSendManager.getInstance().setTransferables(transferables);
        List<TransferBean> countList = new ArrayList<>();
        // Summary rows are added in a fixed order, apps, images, videos, audio, contacts, labelled
        // names[0] to names[4]. A type with no items gets no row or record. For example, picking 2
        // images and 1 audio file gives two rows, images then audio, and two records.
        String[] names = getResources().getStringArray(R.array.figure_name);
        if (apkCount != 0) {
            String apkCountStr = apkCount + "";
            // Sizes use precision 3 in the summary row and 0 in the record text.
            String apkSizeStr = ConvertUtils.byte2FitMemorySize(apkSize, 3);
            countList.add(new TransferBean(names[0], apkCountStr, apkSizeStr));
            String record = apkCount + getString(R.string.m3) + ConvertUtils.byte2FitMemorySize(apkSize, 0);
            // Record type codes match the item types, so the app record uses 5 and contacts use 3.
            addRecord(5, record, apkBeans);
        }
        if (imageCount != 0) {
            String imgCountStr = imageCount + "";
            String imgSizeStr = ConvertUtils.byte2FitMemorySize(imageSize, 3);
            countList.add(new TransferBean(names[1], imgCountStr, imgSizeStr));
            String record = imageCount + getString(R.string.m3) + ConvertUtils.byte2FitMemorySize(imageSize, 0);
            addRecord(1, record, imgBeans);
        }
        if (videoCount != 0) {
            String videoCountStr = videoCount + "";
            String videoSizeStr = ConvertUtils.byte2FitMemorySize(videoSize, 3);
            countList.add(new TransferBean(names[2], videoCountStr, videoSizeStr));
            String record = videoCount + getString(R.string.m3) + ConvertUtils.byte2FitMemorySize(videoSize, 0);
            addRecord(2, record, videoBeans);
        }
        if (musicCount != 0) {
            String musicCountStr = musicCount + "";
            String musicSizeStr = ConvertUtils.byte2FitMemorySize(musicSize, 3);
            countList.add(new TransferBean(names[3], musicCountStr, musicSizeStr));
            String record = musicCount + getString(R.string.m3) + ConvertUtils.byte2FitMemorySize(musicSize, 0);
            addRecord(4, record, musicBeans);
        }
        if (contactCount != 0) {
            String contactCountStr = contactCount + "";
            String contactSizeStr = ConvertUtils.byte2FitMemorySize(contactSize, 3);
            countList.add(new TransferBean(names[4], contactCountStr, contactSizeStr));
            String record = contactCount + getString(R.string.m3) + ConvertUtils.byte2FitMemorySize(contactSize, 0);
            addRecord(3, record, contactBeans);
        }
        // Handed over through a static field, so it must be set before the activity starts.
        FileSendShowQrActivity.sTransferBeans = countList;
        startActivity(FileSendShowQrActivity.class);
    }

    /**
     * Stores one send-history entry stamped with the current local time in yyyy/MM/dd HH:mm form;
     * each call makes a new SendRecordManager.
     */
    private void addRecord(int type, String desc, List<ChildBean> beans) {
        SendBean sendBean = new SendBean();
        sendBean.setType(type);
        sendBean.setCreateTime(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
        sendBean.setDesc(desc);
        sendBean.setBeans(beans);
        new SendRecordManager().add(sendBean);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_search;
    }

    @Override
    public void initView() {
        // Reads the term given to start(); it is null if the activity was launched without that
        // extra.
        searchContent = getIntent().getStringExtra("path");
        // Empties the singleton queue, so entries queued by an earlier screen are not sent from
        // this one.
        if (!CollectionUtils.isEmpty(TransferQueue.getInstance().items)) {
            TransferQueue.getInstance().items.clear();
        }
        fileSearchAdapter = new FileSearchAdapter(2131562123, 0);
        mDataBinding.rvFileList.setLayoutManager(new LinearLayoutManager(mContext));
        mDataBinding.rvFileList.setAdapter(fileSearchAdapter);
        fileSearchAdapter.setOnItemClickListener(this);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSearch.setOnClickListener(this);
        mDataBinding.tvSend.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getAllFileData(searchContent);
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil flags as too fast are dropped. The back id is handled here, and
        // every other view goes to the base class.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.layoutBack) {
                onBackPressed();
                return;
            }
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.btnGoSearch:
                // Uses the box text, trimmed; blank input starts no search and leaves the current
                // list as it is.
                String searchContent = mDataBinding.etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(searchContent)) {
                    getAllFileData(searchContent);
                }
                break;
            case R.id.rllTransSelect:
                // Sending needs at least one queued item; otherwise only a toast is shown.
                if (TransferQueue.getInstance().items.size() == 0) {
                    ToastUtils.showShort(R.string.select_files_first);
                    return;
                }
                showQr();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared queue after the base teardown, so nothing selected here is left for
        // other screens.
        TransferQueue.getInstance().items.clear();
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View v, int position) {
        // A tap toggles the row. A selected row is unselected and removed from the queue; an
        // unselected row is selected and queued.
        if (fileSearchAdapter.getItem(position).isSelected()) {
            fileSearchAdapter.getItem(position).setSelected(false);
            String uri = fileSearchAdapter.getItem(position).getUri();
            String duration = fileSearchAdapter.getItem(position).getPath();
            if (!MimeUtils.isImgMimeType(fileSearchAdapter.getItem(position).getPath())) {
                duration = TimeUtils.millis2String(MediaUtil.getDuration(fileSearchAdapter.getItem(position).getPath()), "mm:ss");
            }
            int type = getType(fileSearchAdapter.getItem(position).getPath());
            List<SelectableResource> items = TransferQueue.getInstance().items;
            // Removes every queued entry with the same type and uri, so duplicates go too.
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the list inside a for-each loop would raise.
            if (!CollectionUtils.isEmpty(items)) {
                Iterator<SelectableResource> iterator = items.iterator(); //获取迭代器对象
                while (iterator.hasNext()) { //开始遍历
                    SelectableResource resource = iterator.next(); //检查每一对象
                    if (type == resource.type && resource.uri.equals(uri))
                        iterator.remove(); //删除对象

                }
            }
        } else {
            fileSearchAdapter.getItem(position).setSelected(true);

            String uri = fileSearchAdapter.getItem(position).getUri();
            String displayName = fileSearchAdapter.getItem(position).getName();
            String duration = "";
            // Images keep an empty duration; other files get their media duration formatted as
            // mm:ss.
            if (!MimeUtils.isImgMimeType(fileSearchAdapter.getItem(position).getPath())) {
                duration = TimeUtils.millis2String(MediaUtil.getDuration(fileSearchAdapter.getItem(position).getPath()), "mm:ss");
            }
            String path = fileSearchAdapter.getItem(position).getPath();
            int type = getType(fileSearchAdapter.getItem(position).getPath());
            long size = fileSearchAdapter.getItem(position).getSize();
            // The queued entry copies the row's values at tap time, with the type derived from the
            // path by getType.
            SelectableResource resource = new SelectableResource(uri, displayName, duration, path, type, size);
            TransferQueue.getInstance().addItem(resource);
        }
        // Redraws every row to show the new flag. The send label then shows the queue size after
        // the send text and before a closing parenthesis, e.g. 3 queued items give the send text
        // followed by "3)".
        fileSearchAdapter.notifyDataSetChanged();
        mDataBinding.tvSend.setText(getString(R.string.send) + TransferQueue.getInstance().items.size() + ")");
    }

}
