// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package taskpool;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import jobs.Job;

public class TaskPool {

    public final Object lock = new Object();
    public LinkedHashSet<Job> activeJobs;

    public ArrayList<Job> getJobs() {
        return null;
    }
}
