// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package actions;

public interface ActionCallback {

    void onSuccess(Object result);

    void onFailure(Throwable error);
}
