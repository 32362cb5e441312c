// Stand-in for the maker's unpublished framework (stark.common): the base of the app's beans.
package stark.common.basic.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
