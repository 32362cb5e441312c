// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package sdkconfig;

public class SdkConfig {

    private static final SdkConfig INSTANCE = new SdkConfig();
    public boolean debug;

    public static SdkConfig getInstance() {
        return INSTANCE;
    }
}
