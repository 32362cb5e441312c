// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package base64;

public class Base64Tables {

    public static final int[] DECODE_TABLE = new int[256];
    public static final byte[] ENCODE_TABLE = new byte[64];
}
