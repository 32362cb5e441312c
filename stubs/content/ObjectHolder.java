// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package content;

public class ObjectHolder {

    public final Object target;

    public ObjectHolder(Object target) {
        this.target = target;
    }
}
