package flc.ast.bean;

import stark.common.basic.bean.BaseBean;

/**
 * One item of a send or receive record: a file (its path; a package name for sent apps) or a
 * contact (name and phone). Stored with its record through Gson.
 */
public class ChildBean extends BaseBean {

    private String path;
    private String name;
    private String tell;
    private boolean selected;

    public ChildBean(String path) {
        this.path = path;
    }

    public ChildBean(String name, String tell) {
        this.name = name;
        this.tell = tell;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getTell() {
        return tell;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
