/*
 * Holds one date group of image and video items: the date string, the item list and a selection
 * flag, each read and written through plain accessors or set together by the three-argument
 * constructor.
 */
package flc.ast.bean;

import annotation.BeanMarker;

import java.util.List;

import stark.common.basic.bean.BaseBean;

@BeanMarker
public class MyImgAndVideoBean extends BaseBean {

    private List<MyImgAndVideoItemBean> list;
    private String date;
    private boolean isSelect;

    public MyImgAndVideoBean() {
    }

    public String getDate() {
        return date;
    }

    public List<MyImgAndVideoItemBean> getList() {
        return list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * The list reference is stored as given, so later changes made through the caller's reference
     * show through getList.
     */
    public void setList(List<MyImgAndVideoItemBean> list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public MyImgAndVideoBean(String date, List<MyImgAndVideoItemBean> list, boolean isSelect) {
        this.date = date;
        this.list = list;
        this.isSelect = isSelect;
    }
}
