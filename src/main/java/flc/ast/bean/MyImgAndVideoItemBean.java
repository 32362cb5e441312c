package flc.ast.bean;

import stark.common.basic.bean.BaseBean;

/**
 * One picture or video inside a day group, with its check mark.
 */
public class MyImgAndVideoItemBean extends BaseBean {

    private String path;
    private boolean isSelect;

    public MyImgAndVideoItemBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
