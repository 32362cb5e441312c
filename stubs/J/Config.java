// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package J;

public class Config {

    public DocActionListener listener;
    public Client client;
    public Object tag;
}
