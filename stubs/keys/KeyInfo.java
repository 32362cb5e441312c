// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package keys;

public class KeyInfo {

    public byte code;
    public byte type;
    public byte[] hash;

    public void refresh() {
    }
}
