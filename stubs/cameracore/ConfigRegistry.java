// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package cameracore;

public class ConfigRegistry extends ConfigStore {

    public static ConfigRegistry get() {
        return null;
    }

    public void store(ConfigKey key, Object value) {
    }
}
