// Stand-in for a library internal (shared code outlines) that the merged files reach; concat runs in
// the date grouping of the Pic/Video transfer search, the rest in no job.
package outline;

public class Outlines {

    public static String concat(String a, String b) {
        return a + b;
    }

    public static float interpolate(float to, float from, float ratio, float base) {
        return (to - from) * ratio + base;
    }
}
