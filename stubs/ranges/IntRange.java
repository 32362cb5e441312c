// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package ranges;

public class IntRange extends IntProgression {

    public static final IntRange EMPTY = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
