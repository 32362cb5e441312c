// Stand-in for the maker's unpublished framework (stark.common): a file on shared storage as the media
// lists show it, with a selection flag for the lists' edit mode.
package stark.common.basic.media;

import stark.common.basic.bean.BaseBean;

public class MediaInfo extends BaseBean {

    private final String path;
    private final String name;
    private final long size;
    private final long dateModified;
    private final String uri;
    private final String mimeType;
    private boolean selected;

    /** dateModified in seconds; uri is the media store's or file uri, null when unknown. */
    public MediaInfo(String path, String name, long size, long dateModified, String uri, String mimeType) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.dateModified = dateModified;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getSize() {
        return size;
    }

    public long getDateModified() {
        return dateModified;
    }

    public String getUri() {
        return uri;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
