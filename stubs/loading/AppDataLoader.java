// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package loading;

public interface AppDataLoader {

    void failCast(Object value);

    void failCast2(Object value);
}
