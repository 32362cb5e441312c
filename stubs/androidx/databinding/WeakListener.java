// Stand-in for androidx.databinding's WeakListener (merged AppHelper only): a weak reference to a binding with
// the field it watches and the observable that reports it.
package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakListener extends WeakReference<ViewDataBinding> {

    public final int localFieldId;
    public final ObservableReference observable;

    public WeakListener(ViewDataBinding binding, int localFieldId, ObservableReference observable,
                        ReferenceQueue<? super ViewDataBinding> queue) {
        super(binding, queue);
        this.localFieldId = localFieldId;
        this.observable = observable;
    }
}
