// Stand-in for the maker's unpublished user system (stark.common): the purchase gate of paid features.
// Each feature key has a number of free uses, counted in SharedPreferences across restarts; after them
// the feature must be bought. The billing here is a stand-in that always answers unpaid.
package stark.common.basic.event.usersys;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.valtaza.usersysui.lib.base.UsuTemplateType;

import java.util.HashSet;
import java.util.Set;

public class UserSysEventProxy {

    private static final String SP_NAME = "stk_pay_event";
    private static final UserSysEventProxy INSTANCE = new UserSysEventProxy();

    /** Keys bought; only tests mark any (the billing stand-in sells nothing). */
    private static final Set<String> sPaidKeys = new HashSet<>();

    /** Runs the gated action; told true, as it is only run when the use is allowed. */
    public interface IPayEventCallback {

        void onResult(boolean success);
    }

    public static UserSysEventProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Lets the first freeNum uses of the key through to the callback; after them the feature must be paid
     * for, and the billing stand-in answers unpaid: the user is told and the callback does not run.
     */
    public void payEventWithFreeNumOfTimes(Activity activity, String key, int freeNum, IPayEventCallback callback) {
        if (isPaid(key)) {
            callback.onResult(true);
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int used = sp.getInt(key, 0);
        if (used < freeNum) {
            sp.edit().putInt(key, used + 1).apply();
            callback.onResult(true);
            return;
        }
        if (pay(key)) {
            callback.onResult(true);
        } else {
            Toast.makeText(activity, "The free uses of this feature are spent; it must be purchased.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /** The template of the user-system pages, as an ordinal of UsuTemplateType. */
    public int getUsuTemplateType() {
        return UsuTemplateType.TYPE_1.ordinal();
    }

    /** For tests only: marks the key bought. */
    public static synchronized void setPaidForTest(String key) {
        sPaidKeys.add(key);
    }

    private static synchronized boolean isPaid(String key) {
        return sPaidKeys.contains(key);
    }

    /** The billing stand-in: there is no store to buy from, so nothing is ever paid. */
    private static boolean pay(String key) {
        return false;
    }
}
