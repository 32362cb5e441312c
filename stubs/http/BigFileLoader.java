// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package http;

public interface BigFileLoader {

    AppFolderLoader create(LoadCall call);
}
