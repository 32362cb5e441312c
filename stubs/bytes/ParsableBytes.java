// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package bytes;

public class ParsableBytes {

    public byte[] data;

    public ParsableBytes(int limit) {
    }

    public void setPosition(int position) {
    }

    public void skipBytes(int count) {
    }

    public int readUnsignedInt24() {
        return 0;
    }

    public int readSynchSafeInt() {
        return 0;
    }
}
