// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package protocol;

public enum Protocol {
    HTTP_1_0("http/1.0");

    public final String protocol;

    Protocol(String protocol) {
        this.protocol = protocol;
    }
}
