// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package i;

import h.Listener;
import h.Token;

public class Scheduler {

    public Token head;
    public Listener listener;
}
