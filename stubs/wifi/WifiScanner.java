// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.net.wifi.WifiManager;

import ui.ViewHelper;

public class WifiScanner {

    public Context context;
    public WifiManager wifiManager;
    public ViewHelper helper;
    public BroadcastReceiver stateReceiver;
    public BroadcastReceiver scanReceiver;
    public Object scanListener;
    public ErrorListener errorListener;
    public ResultsListener resultsListener;

    public static void log(String message) {
    }

    /** Told why a scan could not start. */
    public interface ErrorListener {

        void onError(int code);
    }

    /** Told that scan results can be read. */
    public interface ResultsListener {

        void onScanResultsReady();
    }
}
