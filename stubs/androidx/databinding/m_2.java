// Stand-in for androidx.databinding's ObservableReference under its generated name (merged AppHelper only).
package androidx.databinding;

import androidx.lifecycle.r_2;

public interface m_2 {

    void bindLifecycle(r_2 owner);
}
