// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package core;

public class TrackFormat {

    public String label;
    public String language;
    public int roleFlags;
}
