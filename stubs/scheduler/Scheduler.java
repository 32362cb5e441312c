// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package scheduler;

import steps.Listener;
import steps.Token;

public class Scheduler {

    public Token head;
    public Listener listener;
}
