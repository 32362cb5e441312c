// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package dispatch;

import com.valtaza.usersysui.lib.vip.CallbackAdapter;

public class Dispatch implements Runnable {

    public Dispatch(int kind, CallbackAdapter owner, Object callback) {
    }

    @Override
    public void run() {
    }
}
