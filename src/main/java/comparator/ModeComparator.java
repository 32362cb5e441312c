package comparator;

import flc.ast.bean.InnerBean;
import flc.ast.bean.MyImgAndVideoBean;

import java.util.Comparator;

import stark.common.basic.media.MediaInfo;

/**
 * One comparator for the app's lists; the mode picks the items and the order: MediaInfo by name
 * (7, 10), newest first (8, 11) or largest first (9, 12); day groups of pictures (13) or videos (14)
 * newest day first; storage categories (17) largest first.
 */
public class ModeComparator implements Comparator<Object> {

    private final int mode;

    public ModeComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (mode) {
            case 7:
            case 10:
                return ((MediaInfo) o1).getName().compareToIgnoreCase(((MediaInfo) o2).getName());
            case 8:
            case 11:
                return Long.compare(((MediaInfo) o2).getDateModified(), ((MediaInfo) o1).getDateModified());
            case 9:
            case 12:
                return Long.compare(((MediaInfo) o2).getSize(), ((MediaInfo) o1).getSize());
            case 13:
            case 14:
                // Dates are "yyyy-MM-dd", so the text order is the date order.
                return ((MyImgAndVideoBean) o2).getDate().compareTo(((MyImgAndVideoBean) o1).getDate());
            default:
                return Long.compare(((InnerBean) o2).getSize(), ((InnerBean) o1).getSize());
        }
    }
}
