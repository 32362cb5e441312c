/*
 * Loads pictures or videos for PicVideoManagerActivity. doBackground picks the media kind from the
 * activity's type and emits the loaded list. accept takes a list result and either fills the
 * adapter or shows the no-data view, then closes the loading dialog.
 */
package app.activity;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;

import media.MediaPicker;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

public final class PicVideoLoadCallback implements RxUtil.Callback {
    public final PicVideoManagerActivity activity;

    public PicVideoLoadCallback(PicVideoManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        List list = (List) result;
        boolean isEmpty = CollectionUtils.isEmpty(list);
        if (!isEmpty) {
            activity.mDataBinding.tvNoData.setVisibility(View.GONE);
            activity.mDataBinding.rvList.setVisibility(View.VISIBLE);
            // isVideo is set before setList, so the rows are built with the right media kind.
            PicVideoManagerActivity.getImageVideoAdapter(activity).isVideo = PicVideoManagerActivity.isVideoType(activity);
            PicVideoManagerActivity.getImageVideoAdapter(activity).setList(list);
        } else {
            activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
            activity.mDataBinding.rvList.setVisibility(View.GONE);
        }
        // The dialog is dismissed with a delay of 500 in both the empty and non-empty branches.
        activity.dismissDialog(500L);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        boolean isVideoType = PicVideoManagerActivity.isVideoType(activity);
        Context context = activity.mContext;
        // 2 loads videos, 1 loads pictures
        observableEmitter.onNext(isVideoType ? MediaPicker.loadMedia(context, 2) : MediaPicker.loadMedia(context, 1));
    }
}
