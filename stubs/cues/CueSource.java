// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package cues;

import java.util.List;

public interface CueSource {

    int getNextEventIndex(long timeUs);

    long getEventTime(int index);

    List toList(long timeUs);
}
