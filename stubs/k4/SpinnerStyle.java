// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package k4;

public class SpinnerStyle {

    public static final SpinnerStyle Translate = new SpinnerStyle();
    public static final SpinnerStyle FixedBehind = new SpinnerStyle();

    public boolean scale;
}
