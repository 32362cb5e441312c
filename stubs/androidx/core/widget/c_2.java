// Stand-in for androidx.core's EdgeEffectCompat (1.7+) under its generated name, on the platform's calls.
package androidx.core.widget;

import android.widget.EdgeEffect;

public final class c_2 {

    private c_2() {
    }

    public static float b(EdgeEffect edgeEffect) {
        return edgeEffect.getDistance();
    }

    public static float c(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        return edgeEffect.onPullDistance(deltaDistance, displacement);
    }
}
