/*
 * Fetches the export records in the background through RxUtil and shows them in the
 * OutPutRecordActivity list, or shows tvNoData instead when the result is null or empty.
 */
package app.activity;

import android.view.View;

import com.blankj.utilcode.util.CollectionUtils;
import com.valtaza.apkextract.lib.model.AeExporter;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.RxUtil;

/** Loads the export records and shows them in the record list */
public final class ExportInfoLoader implements RxUtil.Callback {

  public final OutPutRecordActivity activity;

  public ExportInfoLoader(OutPutRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void doBackground(ObservableEmitter emitter) {
    // Emits the whole record list as a single result for accept.
    emitter.onNext(AeExporter.getInstance().getExportInfos());
  }

  @Override
  public void accept(Object result) {
    List exportInfos = (List) result;
    // An empty result hides the list but does not clear the adapter.
    if (!CollectionUtils.isEmpty(exportInfos)) {
      activity.mDataBinding.tvNoData.setVisibility(View.GONE);
      activity.mDataBinding.recycleView.setVisibility(View.VISIBLE);
      OutPutRecordActivity.getExportInfoAdapter(activity).setList(exportInfos);
    } else {
      activity.mDataBinding.tvNoData.setVisibility(View.VISIBLE);
      activity.mDataBinding.recycleView.setVisibility(View.GONE);
    }
  }
}
