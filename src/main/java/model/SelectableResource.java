package model;

import java.io.Serializable;
import java.util.Objects;

/**
 * One item that can be picked for sending: a picture, video, contact, audio file, app or document.
 * Two items are equal when type and path match, as TransferQueue.removeItem matches them.
 */
public class SelectableResource implements Serializable {

    /** Content or file uri, as text. */
    public String uri;
    public String name;
    /** Second line shown under the name: a duration "mm:ss", or empty. */
    public String detail;
    /** File path; the phone number of a contact; the package name of an app. */
    public String path;
    /** 1 picture, 2 video, 3 contact, 4 audio, 5 app, 6 other. */
    public int type;
    /** In bytes. */
    public long size;
    public boolean selected;

    public SelectableResource() {
    }

    public SelectableResource(String uri, String name, String detail, String path, int type, long size) {
        this.uri = uri;
        this.name = name;
        this.detail = detail;
        this.path = path;
        this.type = type;
        this.size = size;
    }

    /** An app: its package name (or APK path) and size. */
    public SelectableResource(String path, long size) {
        this.path = path;
        this.size = size;
        this.type = 5;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SelectableResource)) return false;
        SelectableResource that = (SelectableResource) o;
        return type == that.type && Objects.equals(path, that.path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, path);
    }
}
