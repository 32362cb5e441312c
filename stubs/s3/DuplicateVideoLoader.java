// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package s3;

public class DuplicateVideoLoader {

    public static DuplicateVideoLoader create() {
        return null;
    }
}
