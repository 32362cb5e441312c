package app.listener;

/**
 * The four entries of AudioEditPopup for one file: delete, details, rename and share.
 */
public interface AudioEditListener {

    void onDelete();

    void onDetail();

    void onRename();

    void onShare();
}
