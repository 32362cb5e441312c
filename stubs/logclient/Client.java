// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package logclient;

public class Client {

    public final DocActionListener delegate;

    public Client(Config config) {
        delegate = config.listener;
    }
}
