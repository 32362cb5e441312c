// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package connection;

import java.net.Socket;
import java.util.List;

public class PooledConnection {

    public List calls;
    public long idleAtNanos;
    public boolean noNewExchanges;
    public Socket socket;
}
