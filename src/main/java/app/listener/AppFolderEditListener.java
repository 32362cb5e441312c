package app.listener;

/**
 * Listener of AppFolderEditPopup; the popup reads the row from the AppUninstallListener behind it.
 */
public interface AppFolderEditListener {
}
