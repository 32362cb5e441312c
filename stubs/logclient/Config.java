// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package logclient;

public class Config {

    public DocActionListener listener;
    public Client client;
    public Object tag;
}
