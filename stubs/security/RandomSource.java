// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package security;

import java.security.SecureRandom;

public class RandomSource {

    public static SecureRandom secureRandom;

    public static SecureRandom getRandom() {
        return null;
    }
}
