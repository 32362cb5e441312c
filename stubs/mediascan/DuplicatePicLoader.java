// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package mediascan;

public class DuplicatePicLoader {

    public static int capacityFor(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1f);
    }
}
