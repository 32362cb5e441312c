// Stand-in for androidx.databinding's WeakListener under its generated name (merged AppHelper only): a weak
// reference to a binding with the field it watches and the observable that reports it.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class x_2 extends WeakReference<w_2> {

    public final int localFieldId;
    public final m_2 observable;

    public x_2(w_2 binding, int localFieldId, m_2 observable, ReferenceQueue<? super w_2> queue) {
        super(binding, queue);
        this.localFieldId = localFieldId;
        this.observable = observable;
    }
}
