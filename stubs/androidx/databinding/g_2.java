// Stand-in for androidx.databinding's DataBindingUtil under its generated name: the binding of a view.
package androidx.databinding;

import android.view.View;

public final class g_2 {

    private g_2() {
    }

    public static <T extends ViewDataBinding> T a(View root) {
        return DataBindingUtil.bind(root);
    }
}
