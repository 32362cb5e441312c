// Stand-in for a library internal that only the merged dispatcher files reach; no job runs through it.
package viewlayer;

public class ViewBridge {
}
