// Stand-in for the maker's unpublished framework (stark.common): the Wi-Fi hotspot of the transfer. Since
// Android 8 an app can't switch the system hotspot, and this app opens no hotspot of its own (the phones
// meet on the same Wi-Fi), so there is nothing to close.
package stark.common.basic.utils;

public class WiFiUtil {

    /** Closes the hotspot this app opened: it opens none, so this does nothing. */
    public static void closeHotSpot() {
    }
}
