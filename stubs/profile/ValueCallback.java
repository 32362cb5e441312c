// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package profile;

import java.io.Serializable;

public interface ValueCallback {

    void reportResult(int resultCode, Serializable data);

    void onProfileCompressed();
}
