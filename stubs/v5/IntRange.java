// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package v5;

public class IntRange extends IntProgression {

    public static final IntRange d = new IntRange(1, 0, 1);

    public IntRange(int first, int last, int step) {
        super(first, last, step);
    }
}
