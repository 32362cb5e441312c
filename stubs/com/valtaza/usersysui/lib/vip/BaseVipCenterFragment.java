// Stand-in for the maker's unpublished user-system screens (com.valtaza.usersysui): the VIP page listing
// the products on sale; only the merged dispatcher CallbackAdapter uses it.
package com.valtaza.usersysui.lib.vip;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;

import stark.common.basic.base.BaseNoModelFragment;

/** The VIP page: a list of products in a BaseGoodsAdapter. */
public abstract class BaseVipCenterFragment<DB extends ViewDataBinding> extends BaseNoModelFragment<DB> {

    protected BaseGoodsAdapter adapter;

    public static BaseGoodsAdapter getAdapter(BaseVipCenterFragment<?> fragment) {
        return fragment.adapter;
    }

    /** Binds the product rows again, so the shown selection follows the list. */
    public static void refreshSelection(BaseVipCenterFragment<?> fragment) {
        fragment.adapter.notifyDataSetChanged();
    }

    public void dismissDialog(long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(this::dismissDialog, delayMillis);
    }
}
