// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package steps;

import scheduler.Dispatcher;

public class StepRunner implements Runnable {

    public StepRunner(Dispatcher dispatcher, Step step, Payload payload, Token token) {
    }

    @Override
    public void run() {
    }
}
