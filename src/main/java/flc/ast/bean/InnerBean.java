package flc.ast.bean;

import stark.common.basic.bean.BaseBean;

/**
 * One storage category of the storage analysis (pictures, videos, ...) with its size in bytes.
 */
public class InnerBean extends BaseBean {

    private String name;
    private long size;

    public InnerBean(String name, long size) {
        this.name = name;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }
}
