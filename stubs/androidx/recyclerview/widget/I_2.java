// Stand-in for a recyclerview internal under its generated name (merged AppHelper only): a constructor
// parameter type, nothing more.
package androidx.recyclerview.widget;

public class I_2 {
}
