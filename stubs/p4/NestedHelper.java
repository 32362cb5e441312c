// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package p4;

public interface NestedHelper {

    void moveSpinner(int spinner, int headerTranslationViewId, int footerTranslationViewId);
}
