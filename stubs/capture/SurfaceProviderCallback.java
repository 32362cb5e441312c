// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package capture;

import core.SurfaceTicket;

public interface SurfaceProviderCallback {

    void onSurfaceRequested(SurfaceTicket ticket);
}
