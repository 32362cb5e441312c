// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package extract;

import java.io.IOException;

public class DetailChromeClient {

    public int peekPosition;

    public void peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
    }

    public void advancePeek(int length, boolean allowEndOfInput) throws IOException {
    }
}
