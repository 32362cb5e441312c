package app.listener;

/**
 * Gets the name entered in CreateFolderPopup, for a new folder or a rename.
 */
@FunctionalInterface
public interface CreateFolderListener {

    void createFolder(String name);
}
