package app.adapter;

import flc.ast.bean.MyImgAndVideoItemBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * The pictures or videos of one day, drawn by ChildItemProvider; editable shows their check marks.
 */
public final class DayMediaAdapter extends StkProviderMultiAdapter<MyImgAndVideoItemBean> {

    public boolean editable;
}
