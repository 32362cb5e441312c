// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package imagereader;

public class ConfigStore implements RequestHolder {

    public static final ConfigStore DEFAULT = new ConfigStore();
}
