// Stand-in for the maker's unpublished user-system screens (com.valtaza.usersysui): the list of VIP
// products; only the merged files ItemProvider and CallbackAdapter use it.
package com.valtaza.usersysui.lib.vip;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.usersys.lib.goods.bean.GoodsBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/** Lists VIP products; a subclass gives the row layout and binds each row. */
public abstract class BaseGoodsAdapter extends StkProviderMultiAdapter<GoodsBean> {

    public abstract int getLayoutId();

    @Override
    public abstract void convert(BaseViewHolder holder, GoodsBean item);
}
