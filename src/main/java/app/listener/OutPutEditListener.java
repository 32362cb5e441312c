package app.listener;

/**
 * Listener of OutPutEditPopup; the popup reads the row from the ItemActionListener behind it.
 */
public interface OutPutEditListener {
}
