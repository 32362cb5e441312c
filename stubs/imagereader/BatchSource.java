// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package imagereader;

import clip.Clip;

public interface BatchSource {

    boolean isEnabled();

    long getIndexCount(long periodDurationUs);

    long getFirstAvailableIndex(long periodDurationUs, long nowUnixTimeUs);

    long getNextAvailableTime(long periodDurationUs, long nowUnixTimeUs);

    long pickStart(long index, long periodDurationUs);

    long getDuration(long index, long periodDurationUs);

    long getSpan(long timeUs, long periodDurationUs);

    Clip getFrame(long index);

    RequestHolder getStrategy();
}
