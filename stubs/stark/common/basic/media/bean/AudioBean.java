// Stand-in for the maker's unpublished framework (stark.common): an audio file with its duration.
package stark.common.basic.media.bean;

import stark.common.basic.media.MediaInfo;

public class AudioBean extends MediaInfo {

    private final long duration;

    /** duration in milliseconds. */
    public AudioBean(MediaInfo info, long duration) {
        super(info.getPath(), info.getName(), info.getSize(), info.getDateModified(), info.getUri(), info.getMimeType());
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }
}
