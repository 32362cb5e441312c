// Stand-in for androidx.databinding's ViewDataBinding under its generated name (merged AppHelper only): a
// parameter type, nothing more.
package androidx.databinding;

public class w_2 {
}
