// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package executor;

import java.util.concurrent.Executor;

public interface CameraExecutor extends Executor {
}
