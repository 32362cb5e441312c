// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package wifi;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import timer.TimeoutHandler;

public class WifiConnection {

    public WifiManager wifiManager;
    public ScanResult scanResult;
    public Object callback;
    public TimeoutHandler timer;
}
