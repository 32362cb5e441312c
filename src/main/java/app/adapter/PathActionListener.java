/*
 * A pair of callbacks reporting that a path was selected or removed.
 */
package app.adapter;

public interface PathActionListener {
    void onPathSelected(String path);

    void onPathRemoved(String path);
}
