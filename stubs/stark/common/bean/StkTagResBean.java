// Stand-in for the maker's unpublished framework (stark.common): a tag of the resource feed; its hashid
// names the tag in the feed's requests.
package stark.common.bean;

import stark.common.basic.bean.BaseBean;

public class StkTagResBean extends BaseBean {

    private String hashid;
    private String name;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
    }
}
