// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package connection;

import java.util.ArrayDeque;

public class SocketPool {

    public boolean cleanupRunning;
    public ArrayDeque<PooledConnection> connections;
    public long keepAliveDurationNs;

    public int pruneAndGetAllocationCount(PooledConnection connection, long now) {
        return 0;
    }
}
