// Stand-in for the maker's unpublished media picker (com.valtaza.picselect): one picture or video found
// on the device, with its check mark.
package com.valtaza.picselect.entity;

/** A picture or video: its path, content Uri (as text), name, size, duration and check mark. */
public class SelectMediaEntity {

    private String path;
    private String uri;
    private String mediaName;
    private long size;
    private long duration;
    private boolean checked;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    /** In bytes. */
    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /** In milliseconds; 0 for pictures. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
