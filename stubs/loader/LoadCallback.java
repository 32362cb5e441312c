// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package loader;

import java.io.IOException;

public interface LoadCallback {

    void onChunkRead(LoadTask task, long elapsedMs, long durationMs);

    void onLoadCanceled(LoadTask task, long elapsedMs, long durationMs, boolean released);

    LoadAction onLoadError(LoadTask task, IOException error, int errorCount);
}
