/*
 * Gathers internal-storage usage by category and shows it on the analysis screen. doBackground
 * asks the activity's static helpers for the sizes of pictures, video, audio, the general files
 * collection and apps. It then reads the used bytes from the filesystem and emits six named
 * InnerBean entries. Any exception raised on the way goes to the emitter as an error instead.
 * accept casts that value back to the list, sorts it, fills the adapter, writes the used/total
 * text and percentage, and sets the six seek bars.
 */
package app.activity;

import flc.ast.R;
import android.os.StatFs;
import android.provider.MediaStore;
import android.widget.SeekBar;

import comparator.ModeComparator;

import flc.ast.bean.InnerBean;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.device.StorageUtil;
import stark.common.basic.utils.RxUtil;
import com.blankj.utilcode.util.ConvertUtils;

public final class InnerStorageAnalyseCallback implements RxUtil.Callback {
    /**
     * Activity whose context, resources, data binding and static helpers both methods go through.
     */
    public final InnerStorageAnalyseActivity activity;

    public InnerStorageAnalyseCallback(InnerStorageAnalyseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        try {
            long imageSize = InnerStorageAnalyseActivity.callGetSafeMediaSize(activity, activity.mContext,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);    // 图片
            long videoSize = InnerStorageAnalyseActivity.callGetSafeMediaSize(activity, activity.mContext,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);     // 视频
            long audioSize = InnerStorageAnalyseActivity.callGetSafeMediaSize(activity, activity.mContext,
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);     // 音频
            // The files collection also holds every picture, video and audio row, so those are taken off.
            long docSize = InnerStorageAnalyseActivity.callGetSafeMediaSize(activity, activity.mContext,
                    MediaStore.Files.getContentUri("external")) - imageSize - videoSize - audioSize;

            long appSize = InnerStorageAnalyseActivity.callGetSafeAppSize(activity, activity.mContext);

            StatFs fs = StorageUtil.getInternalMemory();
            // Used bytes are total blocks minus available blocks, times block size: 1000 blocks
            // with 400 free at 4096 bytes each gives 600 × 4096 = 2,457,600.
            long usedSize = (fs.getBlockCountLong() - fs.getAvailableBlocksLong()) * fs.getBlockSizeLong();
            // Whatever used space the five queried categories do not cover, at least 0: the sum can
            // exceed usedSize, and a negative size made the category list throw.
            long otherSize = Math.max(0, usedSize - (imageSize + videoSize + audioSize + docSize + appSize));   // 其他

            List<InnerBean> categories = new ArrayList<>();
            // The array must hold at least six names, read by fixed index. A shorter array throws
            // inside the try and reaches the emitter as an error.
            String[] categoryNames = activity.getResources().getStringArray(R.array.storage_categories);
            categories.add(new InnerBean(categoryNames[0], imageSize));
            categories.add(new InnerBean(categoryNames[1], videoSize));
            categories.add(new InnerBean(categoryNames[2], audioSize));
            categories.add(new InnerBean(categoryNames[3], docSize));
            categories.add(new InnerBean(categoryNames[4], appSize));
            categories.add(new InnerBean(categoryNames[5], otherSize));

            // The list is emitted in fixed category order; ordering for display happens in accept.
            emitter.onNext(categories);
        } catch (Exception ex) {
            emitter.onError(ex);
        }
    }

    @Override
    public void accept(Object result) {
        List<InnerBean> categories = (List<InnerBean>) result;
        // A null or empty value leaves every view untouched.
        if (categories != null && !categories.isEmpty()) {
            // ModeComparator(17) fixes the order before the adapter and the seek bars receive the
            // list, so rows and bars follow the same order.
            Collections.sort(categories, new ModeComparator(17));
            InnerStorageAnalyseActivity.getInnerAdapter(activity).setList(categories);

            // Storage is read again here rather than taken from doBackground, so these figures
            // reflect the moment the result is shown.
            StatFs fs = StorageUtil.getInternalMemory();
            long totalSize = fs.getTotalBytes();
            long usedSize = (fs.getBlockCountLong() - fs.getAvailableBlocksLong()) * fs.getBlockSizeLong();
            activity.mDataBinding.tvUsedSize.setText(ConvertUtils.byte2FitMemorySize(usedSize, 3) + "/" + ConvertUtils.byte2FitMemorySize(totalSize, 3));
            // Multiplying by 1f keeps the division in floating point: 3 GB used of 8 GB gives
            // 0.375 × 100 = 37.5, cast down to 37%.
            activity.mDataBinding.tvUsedPercent.setText((int) (usedSize * 1f / totalSize * 100) + "%");

            // Top bar (the layout's last) first: it gets the shortest run, so each longer one shows past it.
            InnerStorageAnalyseActivity.callSetSeekBarProgress(activity, categories, totalSize, new SeekBar[]{activity.mDataBinding.sbStorage6,
                    activity.mDataBinding.sbStorage5, activity.mDataBinding.sbStorage4, activity.mDataBinding.sbStorage3,
                    activity.mDataBinding.sbStorage2, activity.mDataBinding.sbStorage1});
        }
    }
}
