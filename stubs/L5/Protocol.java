// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package L5;

public enum Protocol {
    HTTP_1_0("http/1.0");

    public final String a;

    Protocol(String name) {
        a = name;
    }
}
