// Stand-in for appcompat's toolbar window callback (merged code only).
package androidx.appcompat.app;

import android.view.Window;

public interface ToolbarWindowCallback extends Window.Callback {
}
