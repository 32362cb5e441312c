// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package steps;

public class ContentNode implements Token {

    public State state;

    public void close(boolean recursive) {
    }

    /** The tree the node belongs to. */
    public interface State {

        ContentNode getRoot();
    }
}
