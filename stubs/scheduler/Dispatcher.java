// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package scheduler;

import steps.Payload;
import steps.Token;

public interface Dispatcher {

    void scheduleStep(Token token, Payload payload);

    void cancelStep(Token token, Payload payload);

    long getDelay();
}
