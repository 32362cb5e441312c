// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package loader;

public class TaskLoader {

    public static final LoadAction NO_RETRY = new LoadAction();
}
