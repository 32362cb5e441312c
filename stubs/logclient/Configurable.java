// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package logclient;

public interface Configurable {

    String configure(Config config);
}
