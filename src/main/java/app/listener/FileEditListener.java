package app.listener;

/**
 * The four entries of FileEditPopup for one file: copy, delete, details and rename.
 */
public interface FileEditListener {

    void onCopy();

    void onDelete();

    void onDetail();

    void onRename();
}
