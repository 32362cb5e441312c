// Stand-in for androidx.databinding's ObservableReference (merged AppHelper only).
package androidx.databinding;

import androidx.lifecycle.LifecycleOwner;

public interface ObservableReference {

    void bindLifecycle(LifecycleOwner owner);
}
