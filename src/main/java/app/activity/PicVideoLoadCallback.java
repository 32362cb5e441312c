package app.activity;

import android.content.Context;

import com.blankj.utilcode.util.CollectionUtils;

import media.MediaPicker;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/**
 * Loads pictures or videos for PicVideoManagerActivity; doBackground runs the query, accept fills
 * the list or shows the empty view.
 */
public final class PicVideoLoadCallback implements RxUtil.Callback {
    public final PicVideoManagerActivity activity;

    public PicVideoLoadCallback(PicVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        List list = (List) obj;
        boolean R = CollectionUtils.isEmpty(list);
        PicVideoManagerActivity picVideoManagerActivity = this.activity;
        if (!R) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            picVideoManagerActivity.mDataBinding.llNoData.setVisibility(8);
            picVideoManagerActivity.mDataBinding.rvList.setVisibility(0);
            // isVideo is set before setList so rows bind with the right media type.
            PicVideoManagerActivity.getImageVideoAdapter(picVideoManagerActivity).isVideo = PicVideoManagerActivity.isVideoType(picVideoManagerActivity);
            PicVideoManagerActivity.getImageVideoAdapter(picVideoManagerActivity).setList(list);
        } else {
            picVideoManagerActivity.mDataBinding.llNoData.setVisibility(0);
            picVideoManagerActivity.mDataBinding.rvList.setVisibility(8);
        }
        // The loading dialog is dismissed after 500 ms in both branches.
        picVideoManagerActivity.dismissDialog(500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        PicVideoManagerActivity picVideoManagerActivity = this.activity;
        boolean isVideoType = PicVideoManagerActivity.isVideoType(picVideoManagerActivity);
        Context context = picVideoManagerActivity.mContext;
        // 2 loads videos, 1 loads pictures
        observableEmitter.onNext(isVideoType ? MediaPicker.loadMedia(context, 2) : MediaPicker.loadMedia(context, 1));
    }
}
