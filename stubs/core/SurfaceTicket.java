// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package core;

import java.util.concurrent.Executor;

public class SurfaceTicket {

    public final Object lock = new Object();
    public Object camera;
    public boolean forceTextureView;
    public Executor transformExecutor;
    public Object transformInfo;
    public Object transformListener;
}
