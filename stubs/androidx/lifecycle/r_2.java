// Stand-in for androidx.lifecycle's LifecycleOwner under its generated name (merged AppHelper only).
package androidx.lifecycle;

public interface r_2 extends LifecycleOwner {
}
