// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package stream;

import events.EventHub;

public class StreamSource {

    public boolean finished;
    public EventHub eventHub;
}
