// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package audio;

public class AudioSettings {

    public int contentType;
    public int flags;
    public int usage;
    public int capturePolicy;
    public int spatialization;
}
