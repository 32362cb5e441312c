/*
 * Builds a storage-analysis screen. initView wires the click listeners and six RecyclerView
 * adapters, and initData then fills each section: the storage breakdown, top-level folders, recent
 * documents, duplicate pictures, large files and app folders. Apart from the folder section, which
 * is filled directly, each section is filled by passing a callback object to RxUtil.create. Those
 * callbacks reach the activity's private adapters, duplicateList and similarTotalSize through the
 * static accessors at the end of the class. They also call back into the helpers here for media
 * and app sizes, similar-image and similar-video grouping, and the stacked storage bar. The
 * loaders write into adapters created in initView, so they rely on it having run first.
 */
package app.activity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ColorBlockAdapter;
import app.adapter.FileItemProvider;
import app.adapter.FileListAdapter;
import app.adapter.ProviderMultiAdapter;
import app.adapter.SelectMediaAdapter;
import app.binding.ActivityInnerStorageAnalyseBinding;

import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.InnerBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RandomUtil;
import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;

public class InnerStorageAnalyseActivity extends BaseAc<ActivityInnerStorageAnalyseBinding> {


    /**
     * Holds the two randomly picked top-level folders chosen by getAllFileData.
     */
    private FileListAdapter allDocumentsAdapter;
    private ColorBlockAdapter innerAdapter;
    private FileListAdapter newFileAdapter;
    private SelectMediaAdapter duplicateAdapter;
    /**
     * Starts empty and is filled by the loader callbacks through getDuplicateList. The tvScanPic
     * click passes this same list object to DuplicateFileActivity.
     */
    private List<SelectMediaEntity> duplicateList;
    private ProviderMultiAdapter appDocumentsAdapter;
    private FileListAdapter bigFileAdapter;

    @Override
    public void initView() {
        // Reset on every view setup; the callbacks read and write it only through
        // getSimilarTotalSize and setSimilarTotalSize.
        similarTotalSize = 0;
        duplicateList = new ArrayList<>();

        mDataBinding.imgBack.setOnClickListener(this);
        mDataBinding.clearRubbishLayout.setOnClickListener(this);
        mDataBinding.tvAllFolder.setOnClickListener(this);
        mDataBinding.tvNewFileMore.setOnClickListener(this);
        mDataBinding.tvScanPic.setOnClickListener(this);
        mDataBinding.scanBigLayout.setOnClickListener(this);
        mDataBinding.clearRedundantLayout.setOnClickListener(this);
        mDataBinding.allFileLayout.setOnClickListener(this);
        mDataBinding.rvAllDocuments.setLayoutManager(new LinearLayoutManager(mContext));
        allDocumentsAdapter = new FileListAdapter();
        mDataBinding.rvAllDocuments.setAdapter(allDocumentsAdapter);
        allDocumentsAdapter.setOnItemClickListener(this);

        mDataBinding.rvInnerStorage.setLayoutManager(new GridLayoutManager(mContext, 3));
        innerAdapter = new ColorBlockAdapter(R.layout.item_list_inner_storage, 0);
        // These six legend colours are also indexed by bar position in setSeekBarProgress, so at
        // most six categories can be drawn.
        innerAdapter.colors = new String[]{"#24B9F9", "#3C70FF", "#5640FF", "#FF8E00", "#FE424B", "#D0D2DF"};
        mDataBinding.rvInnerStorage.setAdapter(innerAdapter);
        innerAdapter.setOnItemClickListener(this);

        mDataBinding.rvNewFile.setLayoutManager(new LinearLayoutManager(mContext));
        newFileAdapter = new FileListAdapter();
        mDataBinding.rvNewFile.setAdapter(newFileAdapter);
        newFileAdapter.setOnItemClickListener(this);

        mDataBinding.rvDuplicate.setLayoutManager(new LinearLayoutManager(mContext));
        duplicateAdapter = new SelectMediaAdapter(R.layout.item_clear_rubbish, 0);
        mDataBinding.rvDuplicate.setAdapter(duplicateAdapter);
        duplicateAdapter.setOnItemClickListener(this);

        mDataBinding.rvAppDocuments.setLayoutManager(new LinearLayoutManager(mContext));
        appDocumentsAdapter = new ProviderMultiAdapter();
        appDocumentsAdapter.addItemProvider(new FileItemProvider(1));
        mDataBinding.rvAppDocuments.setAdapter(appDocumentsAdapter);
        mDataBinding.tvScanPic.setOnClickListener(this);
        // This view is looked up by id rather than through mDataBinding; onClickCallback opens
        // AppFolderActivity for it.
        findViewById(R.id.tvAppPackage).setOnClickListener(this);

        mDataBinding.rvBigFile.setLayoutManager(new LinearLayoutManager(mContext));
        bigFileAdapter = new FileListAdapter();
        mDataBinding.rvBigFile.setAdapter(bigFileAdapter);
        bigFileAdapter.setOnItemClickListener(this);

        mDataBinding.storageBar.setOnTouchListener(new listener.ViewTouchListener(4));
    }

    @Override
    public void initData() {
        // Only getAllFileData fills its section directly. The other five calls pass their work to
        // RxUtil.create.
        getStorageData();
        getAllFileData();
        getNewFileData();
        getDuplicatePicData();
        getBigFileData();
        getAppFolderData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Also finishes FileAnalyseActivity, so pressing back leaves both screens at once.
        ActivityUtils.finishActivity(FileAnalyseActivity.class);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_inner_storage_analyse;
    }

    private void getStorageData() {
        if (mContext == null) return;
        RxUtil.create(new InnerStorageAnalyseCallback(this));
    }

    private void getAllFileData() {
        // Shows the size of the whole external storage root, while the list below covers only its
        // direct children.
        mDataBinding.tvStorageSize.setText(FileUtils.getSize(Environment.getExternalStorageDirectory().getPath()));
        List<File> files = FileUtils.listFilesInDir(Environment.getExternalStorageDirectory().getPath());
        if (files.size() == 0) {
            mDataBinding.allFileLayout.setVisibility(View.GONE);
            return;
        }
        List<MediaInfo> mediaInfoList = new ArrayList<>();
        for (File file : files) {
            // Only directories become entries; plain files at the top level are ignored.
            if (FileUtils.isDir(file)) {
                // lastModified is in milliseconds and is stored as whole seconds, for example 5500
                // ms becomes 5.
                MediaInfo mediaInfo = new MediaInfo(file.getPath(), file.getName(), file.length(), file.lastModified() / 1000L, null, null);
                mediaInfoList.add(mediaInfo);
            }
        }
        if (!CollectionUtils.isEmpty(mediaInfoList)) {
            // The section always shows exactly two folders, so it is hidden when fewer than two
            // exist.
            if (mediaInfoList.size() < 2) {
                mDataBinding.allFileLayout.setVisibility(View.GONE);
            } else {
                allDocumentsAdapter.setList(RandomUtil.randomGetItems(mediaInfoList, 2));
                mDataBinding.allFileLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mDataBinding.allFileLayout.setVisibility(View.GONE);
        }
    }

    private void getNewFileData() {
        showDialog(getString(R.string.scanning_files));
        ArrayList<String> docTypes = new ArrayList<>();
        // These type strings are handed unchanged to InnerStorageDocCallback, which decides how
        // they are matched.
        docTypes.add("application/doc");
        docTypes.add("application/docx");
        docTypes.add("application/xls");
        docTypes.add("application/xlsx");
        docTypes.add("application/ppt");
        docTypes.add("application/pptx");
        docTypes.add("application/pdf");
        docTypes.add("application/txt");
        
        RxUtil.create(new InnerStorageDocCallback(this, docTypes));
    }

    private long similarTotalSize;

    private void getDuplicatePicData() {
        showDialog(getString(R.string.scanning_files));
        RxUtil.create(new InnerStorageSelectCallback(this));
    }

    /**
     * Not called from initData; the loader callbacks reach it through callGetDuplicateVideoData.
     */
    private void getDuplicateVideoData() {
        RxUtil.create(new InnerStorageMediaCallback(this));
    }

    private void getBigFileData() {
        showDialog(getString(R.string.loading_data));
        RxUtil.create(new InnerStorageMediaLoader(this));
    }

    private void getAppFolderData() {
        showDialog(getString(R.string.loading_data));
        RxUtil.create(new InnerStorageAppLoader(this));
    }


    @Override
    public void onClick(View view) {
        // Drops a click that follows another too quickly. This guard covers both the back button
        // and every id passed to the base class.
        if (FastClickUtil.isFastClick()) return;
        if (view.getId() == R.id.imgBack) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Handles the ids registered in initView other than imgBack. Any other id falls through
        // with no effect.
        switch (view.getId()) {
            case R.id.tvAllFolder:
                startActivity(AllFolderActivity.class);
                break;
            case R.id.tvNewFileMore:
                startActivity(NewFileActivity.class);
                break;
            case R.id.clearRubbishLayout:
                startActivity(ClearRubbishActivity.class);
                break;
            case R.id.clearRedundantLayout:
                startActivity(SurplusFileActivity.class);
                break;
            case R.id.tvScanPic:
                // Passes whatever duplicateList holds at click time, which may still be partial or
                // empty while scanning runs.
                DuplicateFileActivity.start(mContext, duplicateList);
                break;
            case R.id.scanBigLayout:
                startActivity(BigFileActivity.class);
                break;
            case R.id.tvAppPackage:
                startActivity(AppFolderActivity.class);
                break;
        }
    }

    /**
     * Any exception from the query is logged and counted as 0, so one failed media URI does not
     * abort the caller's total.
     */
    private long getSafeMediaSize(Context context, Uri uri) {
        try {
            return getMediaSize(context, uri);
        } catch (Exception e) {
            Log.e("test", "getMediaSize 失败: " + uri, e);
            return 0;
        }
    }

    /**
     * The same as getSafeMediaSize, but for the installed-app total: any exception gives 0.
     */
    private long getSafeAppSize(Context context) {
        try {
            return getAppSize(context);
        } catch (Exception e) {
            Log.e("test", "getAppSize 失败", e);
            return 0;
        }
    }

    /**
     * Sums the SIZE column over every row the content URI returns. A null cursor yields 0, and
     * try-with-resources closes the cursor.
     */
    private long getMediaSize(Context context, Uri uri) {
        long totalSize = 0;
        String[] projection = {
                MediaStore.MediaColumns.SIZE
        };
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    totalSize += cursor.getLong(0);
                }
            }
        }
        return totalSize;
    }

    /**
     * Adds the length of each installed app's sourceDir file. File.length returns 0 for a path
     * that cannot be read.
     */
    private long getAppSize(Context context) {
        long totalSize = 0;
        PackageManager pm = context.getPackageManager();
        List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo app : apps) {
            totalSize += new File(app.sourceDir).length();
        }
        return totalSize;
    }

    /**
     * Groups images by their 64-character average hash. It then collects every group that has more
     * than one member, and every pair of distinct hashes within Hamming distance 9 of each other.
     */
    private List<SelectMediaEntity> findSimilarImages(List<SelectMediaEntity> imageList) {
        List<SelectMediaEntity> similarImages = new ArrayList<>();
        Map<String, List<SelectMediaEntity>> hashMap = new HashMap<>();
        
        // 计算所有图片的感知哈希值
        for (SelectMediaEntity image : imageList) {
            try {
                // An undecodable image throws here and is only logged, so it never joins any
                // group.
                String imageHash = calculateImageHash(image.getPath()); // 使用感知哈希
                if (!hashMap.containsKey(imageHash)) {
                    hashMap.put(imageHash, new ArrayList<>());
                }
                hashMap.get(imageHash).add(image);
            } catch (Exception e) {
                Log.e("test", "计算图片哈希值失败: " + image.getPath(), e);
            }
        }

        // 找出相似的图片组
        for (String hash1 : hashMap.keySet()) {
            // 哈希值完全相同的多张图片同样视为相似
            if (hashMap.get(hash1).size() > 1) {
                similarImages.addAll(hashMap.get(hash1));
            }
            // Compares every distinct hash with every other, so each close pair is found twice.
            // For example, hashes differing in 3 of their 64 characters give distance 3, which is
            // under 10, so both groups are added.
            for (String hash2 : hashMap.keySet()) {
                if (!hash1.equals(hash2) && calculateHammingDistance(hash1, hash2) < 10) {
                    similarImages.addAll(hashMap.get(hash1));
                    similarImages.addAll(hashMap.get(hash2));
                }
            }
        }
        
        // 去重
        Set<SelectMediaEntity> uniqueImages = new LinkedHashSet<>(similarImages);
        // The LinkedHashSet removes the repeats created by the double pairing, using
        // SelectMediaEntity's equality and keeping first-seen order.
        return new ArrayList<>(uniqueImages);
    }
    
    /**
     * Counts the positions where two equal-length strings differ. Strings of unequal length return
     * Integer.MAX_VALUE, so they never pass the distance-below-10 test.
     */
    private int calculateHammingDistance(String hash1, String hash2) {
        if (hash1.length() != hash2.length()) {
            return Integer.MAX_VALUE;
        }
        
        int distance = 0;
        for (int i = 0; i < hash1.length(); i++) {
            if (hash1.charAt(i) != hash2.charAt(i)) {
                distance++;
            }
        }
        return distance;
    }

    private String calculateImageHash(String imgPath) throws IOException {
        // Decodes the full-size image first; a null result becomes an IOException, which
        // findSimilarImages catches.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            throw new IOException("无法解码图片: " + imgPath);
        }

        // Scales to 8 by 8 with filtering, so every image gives exactly 64 samples whatever its
        // original size.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 8, 8, true);
        int[] pixels = new int[64];
        int totalGray = 0;
        
        // 计算灰度值
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                int pixel = resizedBitmap.getPixel(x, y);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                // Gray is the plain mean of red, green and blue; alpha is ignored.
                int gray = (red + green + blue) / 3;
                // Samples are stored column by column. Every hash uses this same order, so
                // positions stay comparable between images.
                pixels[x * 8 + y] = gray;
                totalGray += gray;
            }
        }
        
        // Integer division: a total of 7700 gives an average of 120.
        int averageGray = totalGray / 64;
        
        // 生成哈希值
        StringBuilder hash = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            // With an average of 120, a pixel of 130 writes "1" and a pixel of 100 writes "0".
            hash.append(pixels[i] >= averageGray ? "1" : "0");
        }
        
        // Both bitmaps are released before returning, because a full-size decode per image would
        // otherwise pile up while scanning many files.
        resizedBitmap.recycle();
        bitmap.recycle();
        
        return hash.toString();
    }

    /**
     * Groups videos by the key from generateVideoFeature and returns members of every group that
     * has two or more entries.
     */
    private List<SelectMediaEntity> findSimilarVideos(List<SelectMediaEntity> videoList) {
        List<SelectMediaEntity> similarVideos = new ArrayList<>();
        HashMap<String, List<SelectMediaEntity>> hashMap = new HashMap<>();

        for (SelectMediaEntity video : videoList) {
            // 计算视频特征值
            String videoFeature = generateVideoFeature(video);
            
            if (!hashMap.containsKey(videoFeature)) {
                hashMap.put(videoFeature, new ArrayList<>());
            }
            hashMap.get(videoFeature).add(video);
        }

        // 找出相似的视频组
        for (List<SelectMediaEntity> group : hashMap.values()) {
            if (group.size() > 1) {
                similarVideos.addAll(group);
            }
        }
        
        // 去重
        Set<SelectMediaEntity> uniqueVideos = new LinkedHashSet<>(similarVideos);
        return new ArrayList<>(uniqueVideos);
    }

    /**
     * Both parts are truncated. For example, 65400 ms and 12582912 bytes give "65_12", and any
     * video of 65 to 65.999 seconds in the same whole-megabyte bucket shares that key.
     */
    private String generateVideoFeature(SelectMediaEntity video) {
        // 使用视频时长和大小生成特征值
        long duration = video.getDuration() / 1000; // 转换为秒
        long size = video.getSize() / (1024 * 1024); // 转换为MB
        
        // 组合特征值
        return duration + "_" + size;
    }

    /**
     * Expects totalSize > 0 and seekBars at least as long as beans, the first drawn on top; bar i
     * takes the colour of legend row i.
     */
    private void setSeekBarProgress(List<InnerBean> beans, long totalSize, SeekBar[] seekBars) {
        // 首先计算每个数据的实际百分比
        int[] progresses = new int[beans.size()];
        long sum = 0;
        for (int i = 0; i < beans.size(); i++) {
            // Stacked: each bar runs to the sum of its category and the ones before it, so the part
            // it shows past the bar on top of it is its own size. Example: sizes 250 and 100 of total
            // 1000 give 25 and 35.
            sum += beans.get(i).getSize();
            float percentage = (float) sum * 1f / totalSize * 100;
            // Rounds to the nearest whole percent, so 33.4 becomes 33 and 33.5 becomes 34. Equal
            // cumulative values, such as those left by a zero-size category, are then split apart
            // by adjustProgressValues.
            progresses[i] = Math.round(percentage);
        }
        
        // 调整百分比以避免颜色重叠
        adjustProgressValues(progresses);
        
        // 设置SeekBar进度
        for (int i = 0; i < beans.size(); i++) {
            int progress = progresses[i];
            // Uses the progresses as returned by adjustProgressValues, so each bar ends at least
            // one percent past the one before it.
            seekBars[i].setProgress(progress);
            // The colour comes from the legend index, so beans.size() must not exceed the six
            // entries in innerAdapter.colors.
            seekBars[i].setProgressTintList(ColorStateList.valueOf(Color.parseColor(innerAdapter.colors[i])));
            Log.e("test", "SeekBar[" + i + "] progress: " + progress);
        }
    }
    
    /**
     * 调整百分比数组，确保数值严格递增且最大值不超过100%
     */
    private void adjustProgressValues(int[] progresses) {
        // 对进度值进行排序（用于后续的调整）
        Arrays.sort(progresses);
        
        // 确保每个值都大于前一个值
        for (int i = 1; i < progresses.length; i++) {
            // Pushes each value one above its predecessor. For example, [25, 25, 60] becomes [25,
            // 26, 60].
            if (progresses[i] <= progresses[i-1]) {
                // Requires a non-empty array, because the final check reads progresses[length-1].
                progresses[i] = progresses[i-1] + 1;
            }
        }
        
        // 如果最大值超过100%，进行调整
        if (progresses[progresses.length-1] > 100) {
            // Shifts every value down by the same amount so that their gaps are kept. For example,
            // [98, 100, 101] becomes [97, 99, 100].
            int excess = progresses[progresses.length-1] - 100;
            for (int i = 0; i < progresses.length; i++) {
                progresses[i] -= excess;
            }
        }
    }

    // 供同包的异步加载回调访问私有成员
    public static ProviderMultiAdapter getAppDocumentsAdapter(InnerStorageAnalyseActivity activity) {
        return activity.appDocumentsAdapter;
    }

    public static FileListAdapter getBigFileAdapter(InnerStorageAnalyseActivity activity) {
        return activity.bigFileAdapter;
    }

    public static SelectMediaAdapter getDuplicateAdapter(InnerStorageAnalyseActivity activity) {
        return activity.duplicateAdapter;
    }

    public static List<SelectMediaEntity> getDuplicateList(InnerStorageAnalyseActivity activity) {
        return activity.duplicateList;
    }

    public static ColorBlockAdapter getInnerAdapter(InnerStorageAnalyseActivity activity) {
        return activity.innerAdapter;
    }

    public static FileListAdapter getNewFileAdapter(InnerStorageAnalyseActivity activity) {
        return activity.newFileAdapter;
    }

    /**
     * Reads the shared total that the loader callbacks accumulate into; initView resets it to 0.
     */
    public static long getSimilarTotalSize(InnerStorageAnalyseActivity activity) {
        return activity.similarTotalSize;
    }

    public static void setSimilarTotalSize(InnerStorageAnalyseActivity activity, long similarTotalSize) {
        activity.similarTotalSize = similarTotalSize;
    }

    /**
     * Exposes the image grouping to callbacks; each call decodes every listed image again.
     */
    public static List<SelectMediaEntity> callFindSimilarImages(InnerStorageAnalyseActivity activity, List<SelectMediaEntity> imageList) {
        return activity.findSimilarImages(imageList);
    }

    public static List<SelectMediaEntity> callFindSimilarVideos(InnerStorageAnalyseActivity activity, List<SelectMediaEntity> videoList) {
        return activity.findSimilarVideos(videoList);
    }

    public static void callGetDuplicateVideoData(InnerStorageAnalyseActivity activity) {
        activity.getDuplicateVideoData();
    }

    public static long callGetSafeAppSize(InnerStorageAnalyseActivity activity, Context context) {
        return activity.getSafeAppSize(context);
    }

    public static long callGetSafeMediaSize(InnerStorageAnalyseActivity activity, Context context, Uri uri) {
        return activity.getSafeMediaSize(context, uri);
    }

    /**
     * Lets a callback draw the stacked bar once it knows the category sizes and the total. The
     * preconditions of setSeekBarProgress apply.
     */
    public static void callSetSeekBarProgress(InnerStorageAnalyseActivity activity, List<InnerBean> beans, long totalSize, SeekBar[] seekBars) {
        activity.setSeekBarProgress(beans, totalSize, seekBars);
    }

}
