// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package jobs;

import taskpool.TaskPool;

public class Job {

    public TaskPool pool;

    public void release() {
    }
}
