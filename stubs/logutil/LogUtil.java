// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package logutil;

public class LogUtil {

    public static void log(String tag, String message) {
    }

    public static void logException(Throwable th) {
    }
}
