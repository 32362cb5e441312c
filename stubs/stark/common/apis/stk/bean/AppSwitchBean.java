// Stand-in for the maker's unpublished framework (stark.common): a switch of the maker's back end; non-zero
// is on.
package stark.common.apis.stk.bean;

public class AppSwitchBean {

    public int value;
}
