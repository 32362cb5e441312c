// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package copy;

import java.util.concurrent.atomic.AtomicInteger;

public class StreamCopyTask {

    public final Object lock = new Object();
    public boolean cancelled;
    public int progress;
    public final AtomicInteger errorCount = new AtomicInteger();
    public Source source;
    public Sink sink;

    public static void handleError(Throwable th) {
    }

    public void updateProgress(long done, long total) {
    }

    public void notifyProgress(int progress) {
    }

    public void close() {
    }

    /** Where the bytes come from. */
    public static class Source {

        public void seek(long position) {
        }

        public long length() {
            return 0;
        }

        public int read(byte[] buffer) {
            return -1;
        }
    }

    /** Where the bytes go. */
    public static class Sink {

        public long length() {
            return 0;
        }

        public void write(int length, byte[] buffer) {
        }

        public void complete() {
        }
    }
}
