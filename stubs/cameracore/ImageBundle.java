// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package cameracore;

import java.util.Map;

public class ImageBundle {

    public Map map;
}
