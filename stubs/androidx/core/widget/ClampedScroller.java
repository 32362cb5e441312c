// Stand-in for androidx.core's AutoScrollHelper scroller (merged TaskRunnable only): its start, last delta and
// stop times, the value at the stop, the ramp times and the target velocity.
package androidx.core.widget;

public class ClampedScroller {

    /** Ramp-up time, ms. */
    public int rampUpDuration = 500;
    public int targetVelocity;
    public long startTime;
    public long deltaTime;
    public long stopTime = -1L;
    public float stopValue;
    public int effectiveRampDown = 500;

    /** The ramp value at that time, 0 to 1. */
    public float getValueAt(long now) {
        if (now < startTime) return 0f;
        if (stopTime < 0 || now < stopTime) return 0.5f * Math.min(1f, (now - startTime) / (float) rampUpDuration);
        return (1f - stopValue) + stopValue * Math.min(1f, (now - stopTime) / (float) effectiveRampDown);
    }
}
