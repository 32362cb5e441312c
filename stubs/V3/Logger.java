// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package V3;

public class Logger {

    public static void log(Throwable th) {
    }
}
