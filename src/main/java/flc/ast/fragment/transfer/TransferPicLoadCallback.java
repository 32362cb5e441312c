/*
 * Loads pictures through MediaPicker, groups their paths with MediaGrouper into MyImgAndVideoBean
 * groups, and marks the items already queued in TransferQueue as type 1. Matching here is by file
 * path rather than uri. accept dismisses PicFragment's dialog and empties the fragment's full
 * picture list. It then either fills the album adapter and the full list with the groups, or shows
 * the no-data text and clears the adapter's data. The queue is read, never modified.
 */
package flc.ast.fragment.transfer;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.R;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.bean.MyImgAndVideoItemBean;
import flc.ast.manager.TransferQueue;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import media.MediaPicker;
import model.SelectableResource;

import stark.common.basic.utils.RxUtil;

import app.utils.MediaGrouper;

public final class TransferPicLoadCallback implements RxUtil.Callback<List<MyImgAndVideoBean>> {
    public final PicFragment picFragment;

    public TransferPicLoadCallback(PicFragment picFragment) {
        this.picFragment = picFragment;
    }

    @Override
    public void doBackground(ObservableEmitter<List<MyImgAndVideoBean>> emitter) {
        // Media kind 1 is requested from MediaPicker, and each entity's path is kept in load order
        // as the input for MediaGrouper.
        List<SelectMediaEntity> mediaEntities = MediaPicker.loadMedia(picFragment.mContext, 1);
        List<String> paths = new ArrayList<>();
        for (SelectMediaEntity mediaEntity : mediaEntities) {
            paths.add(mediaEntity.getPath());
        }

        // 分组
        List<MyImgAndVideoBean> groupBeans = MediaGrouper.groupPaths(paths);

        // 获取已加入传送队列的图片
        List<SelectableResource> queuedPics = new ArrayList<>();
        // Queued pictures (type 1) are kept as whole resources because the marking below uses
        // their path, not their uri.
        List<SelectableResource> taskList = TransferQueue.getInstance().items;
        if (!CollectionUtils.isEmpty(taskList)) {
            for (SelectableResource task : taskList) {
                if (task.type == 1) {
                    queuedPics.add(task);
                }
            }
        }

        // 没有待传图片或者分组结果为空
        if (CollectionUtils.isEmpty(queuedPics) || CollectionUtils.isEmpty(groupBeans)) {
            // When nothing is queued or grouping gives nothing, the groups are emitted unmarked
            // and the path scan is skipped entirely.
            emitter.onNext(groupBeans);
            return;
        }

        // 遍历 queuedPics，提取路径存入集合
        Set<String> addedPathSet = new HashSet<>();
        // Empty or null paths are left out so they can never match; two queued pictures with paths
        // a and b plus one with no path give the set {a, b}.
        for (SelectableResource resource : queuedPics) {
            if (!TextUtils.isEmpty(resource.path)) { // 过滤空路径
                addedPathSet.add(resource.path);
            }
        }

        // 遍历 groupBeans，标记已加入传送队列的资源
        for (MyImgAndVideoBean groupBean : groupBeans) {
            // Null groups, groups with empty lists, and null items or paths are skipped. Each
            // match sets select on the existing item in place, so the emitted list is the same
            // groupBeans object.
            if (groupBean != null && !CollectionUtils.isEmpty(groupBean.getList())) {
                for (MyImgAndVideoItemBean item : groupBean.getList()) {
                    if (item != null && item.getPath() != null && addedPathSet.contains(item.getPath())) {
                        item.setSelect(true); // 标记为已选中
                        Log.e("test", "select(): true");
                    }
                }
            }
        }

        // 将处理后的数据发射到下游
        emitter.onNext(groupBeans);
    }

    @Override
    public void accept(List<MyImgAndVideoBean> myImgAndVideoBeans) {
        // The dialog closes first. The full list is then emptied on every call, so an empty result
        // also leaves it empty.
        picFragment.dismissDialog();
        if (!CollectionUtils.isEmpty(PicFragment.getPicAllList(picFragment))) {
            PicFragment.getPicAllList(picFragment).clear();
        }
        if (!CollectionUtils.isEmpty(myImgAndVideoBeans)) {
            picFragment.mDataBinding.titleText.setVisibility(View.GONE);
            picFragment.mDataBinding.itemList.setVisibility(View.VISIBLE);
            // editable is copied from hasEdit before setList, and the same group objects are then
            // added to the full list after the adapter gets them.
            PicFragment.getAlbumAdapter(picFragment).editable = picFragment.hasEdit;
            PicFragment.getAlbumAdapter(picFragment).setList(myImgAndVideoBeans);
            PicFragment.getPicAllList(picFragment).addAll(myImgAndVideoBeans);
        } else {
            picFragment.mDataBinding.titleText.setVisibility(View.VISIBLE);
            picFragment.mDataBinding.itemList.setVisibility(View.GONE);
            picFragment.mDataBinding.titleText.setText(R.string.transfer_noData);
            // On an empty result the adapter's backing data is cleared directly, if it holds
            // anything.
            if (!CollectionUtils.isEmpty(PicFragment.getAlbumAdapter(picFragment).getData())) {
                PicFragment.getAlbumAdapter(picFragment).getData().clear();
            }
        }
    }
}
