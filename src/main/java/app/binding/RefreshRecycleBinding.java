/*
 * Abstract binding base that stores a header LinearLayout, a RelativeLayout, a StkRecycleView, a
 * RecyclerView and a SmartRefreshLayout as public final fields. The field names differ from the
 * parameter names: headerLayout becomes llTop, infoLayout becomes eventContainer, recycleView
 * becomes rvDataList and recyclerView becomes rvDataTab. It registers 0 observable fields with
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public abstract class RefreshRecycleBinding extends ViewDataBinding {

  public final LinearLayout llTop;
  public final RelativeLayout eventContainer;
  public final StkRecycleView rvDataList;
  public final RecyclerView rvDataTab;
  public final SmartRefreshLayout refreshLayout;

  public RefreshRecycleBinding(DataBindingComponent bindingComponent, View root, LinearLayout headerLayout,
      RelativeLayout infoLayout, StkRecycleView recycleView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(bindingComponent, root, 0);
    this.llTop = headerLayout;
    this.eventContainer = infoLayout;
    this.rvDataList = recycleView;
    this.rvDataTab = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
