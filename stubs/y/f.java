// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package y;

import android.content.Context;

public class f implements Runnable {

    public f(int kind, String value, Context context) {
    }

    @Override
    public void run() {
    }
}
