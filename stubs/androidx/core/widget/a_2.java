// Stand-in for androidx.core's AutoScrollHelper scroller under its generated name (merged TaskRunnable only):
// start (e), last delta (f) and stop (g) times, stop value (h), ramp-down time (i), velocity (d).
package androidx.core.widget;

public class a_2 {

    /** Ramp-up time, ms. */
    public int b = 500;
    public int d;
    public long e;
    public long f;
    public long g = -1L;
    public float h;
    public int i = 500;

    /** The ramp value at that time, 0 to 1. */
    public float a(long now) {
        if (now < e) return 0f;
        if (g < 0 || now < g) return 0.5f * Math.min(1f, (now - e) / (float) b);
        return (1f - h) + h * Math.min(1f, (now - g) / (float) i);
    }
}
