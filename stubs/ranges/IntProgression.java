// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package ranges;

public class IntProgression {

    public final int first;
    public final int last;
    public final int step;

    public IntProgression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
