// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package imagereader;

public class Holder {

    public Holder(Object value) {
    }
}
