// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package content;

public class ShareLauncher {

    public static Object launch(Object view, ContentPayload payload) {
        return null;
    }
}
