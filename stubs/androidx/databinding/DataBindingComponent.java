// Stand-in for androidx.databinding's runtime, which no registry serves here: the parameter type that
// generated bindings take (always null in this app).
package androidx.databinding;

public interface DataBindingComponent {
}
