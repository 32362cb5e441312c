// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package config;

import cameracore.ConfigKey;

public class Keys {

    public static ConfigKey targetClass;
    public static ConfigKey targetId;
}
