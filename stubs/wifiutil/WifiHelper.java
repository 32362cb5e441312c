// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package wifiutil;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

public class WifiHelper {

    public static void forgetNetwork(WifiManager wifiManager, ScanResult scanResult) {
    }

    public static boolean isConnected(WifiManager wifiManager, String bssid) {
        return false;
    }
}
