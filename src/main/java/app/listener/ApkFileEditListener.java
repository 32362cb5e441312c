package app.listener;

/**
 * Listener of ApkFileEditPopup; the popup reads the row from the ItemActionListener behind it.
 */
public interface ApkFileEditListener {
}
