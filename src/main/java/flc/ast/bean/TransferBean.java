package flc.ast.bean;

import stark.common.basic.bean.BaseBean;

/**
 * One row of a transfer summary: a kind's label, how many items and their total size, as text.
 */
public class TransferBean extends BaseBean {

    private String name;
    private String count;
    private String size;

    public TransferBean(String name, String count, String size) {
        this.name = name;
        this.count = count;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getSize() {
        return size;
    }
}
