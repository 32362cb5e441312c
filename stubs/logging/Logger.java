// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package logging;

public class Logger {

    public static void debug(String tag, String message) {
    }

    public static void warn(String tag, String message) {
    }

    public static void error(String tag, String message, Throwable error) {
    }
}
