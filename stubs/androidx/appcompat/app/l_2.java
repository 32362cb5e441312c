// Stand-in for appcompat's toolbar window callback under its generated name (merged code only).
package androidx.appcompat.app;

import android.view.Window;

public interface l_2 extends Window.Callback {
}
