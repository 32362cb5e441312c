// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package receive;

public class ReceiveTarget {

    public Object activity;
    public Object host;
}
