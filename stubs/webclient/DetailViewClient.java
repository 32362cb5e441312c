// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package webclient;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class DetailViewClient {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public long size;

    public void writeLength(int length) {
        out.write(length);
        size = out.size();
    }

    public void writeString(String s) {
        out.writeBytes(s.getBytes(StandardCharsets.UTF_8));
        size = out.size();
    }

    public byte[] readBytes(long count) {
        return out.toByteArray();
    }
}
