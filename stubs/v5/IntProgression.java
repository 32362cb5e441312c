// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package v5;

public class IntProgression {

    public final int a;
    public final int b;
    public final int c;

    public IntProgression(int first, int last, int step) {
        a = first;
        b = last;
        c = step;
    }
}
