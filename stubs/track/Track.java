// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package track;

public interface Track {

    long getStartTime();

    long getEndTime();

    boolean hasMore();

    boolean advance(long timeUs);

    void seek(long timeUs);
}
