// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package connect;

public class ConnectCallback {

    public Object owner;

    public void onSuccess() {
    }

    public void onFailure(int code) {
    }
}
