// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package netutil;

import java.net.Socket;

public class SocketUtils {

    public static void closeQuietly(Socket socket) {
    }
}
