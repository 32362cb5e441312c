// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package audio;

import android.media.AudioAttributes;

public class CaptureApi29 {

    public static void apply(AudioAttributes.Builder builder, int capturePolicy) {
    }
}
