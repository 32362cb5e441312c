// Stand-in for the maker's unpublished framework (stark.common): a resource of the resource feed (an
// article): its name, its page and its picture.
package stark.common.bean;

import stark.common.basic.bean.BaseBean;

public class StkResBean extends BaseBean {

    private String name;
    private String url;
    private String thumbUrl;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
