/*
 * Acts only after each edit, through afterTextChanged, and reads owner as the screen its kind
 * names. An emptied box brings back the full list of the send tab or the records tab, while text
 * typed there changes nothing here. Only the query screen filters on each keystroke, swapping the
 * adapter's list and toggling the list and its empty text.
 */
package listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.activity.QueryFileActivity;
import app.activity.TransferRecordActivity;
import flc.ast.fragment.SendFragment;

import java.util.List;

import stark.common.basic.media.MediaInfo;

/**
 * Follows a search box: kind 0 the Send page and kind 2 the transfer records reload their full list
 * once the box is emptied; kind 1 the file query screen filters its list as the text changes, and
 * shows its empty text when nothing matches.
 */
public class SearchTextWatcher implements TextWatcher {

    private final Object owner;
    private final int kind;

    public SearchTextWatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes a box holding only spaces count as empty, so it reloads instead of
        // searching for blanks.
        String text = s.toString().trim();
        if (kind == 0) {
            SendFragment fragment = (SendFragment) owner;
            if (text.isEmpty()) {
                // Reloads the tab the tab adapter has selected, so clearing the box keeps the user
                // on the same tab.
                SendFragment.refreshPage(fragment, SendFragment.getSendTabAdapter(fragment).selectedPosition);
            }
        } else if (kind == 1) {
            QueryFileActivity activity = (QueryFileActivity) owner;
            if (text.isEmpty()) {
                QueryFileActivity.loadData(activity);
            } else {
                List<MediaInfo> hits = QueryFileActivity.filterNameOf(activity, text);
                QueryFileActivity.getMediaAdapter(activity).setList(hits);
                // Exactly one of the list and the empty text is visible: with no hits the list is
                // hidden and the text shown.
                activity.mDataBinding.recycleView.setVisibility(hits.isEmpty() ? View.GONE : View.VISIBLE);
                activity.mDataBinding.tvEmpty.setVisibility(hits.isEmpty() ? View.VISIBLE : View.GONE);
            }
        } else if (kind == 2) {
            TransferRecordActivity activity = (TransferRecordActivity) owner;
            if (text.isEmpty()) {
                if (TransferRecordActivity.isSendType(activity)) {
                    TransferRecordActivity.callGetSendData(activity);
                } else {
                    TransferRecordActivity.callGetReceiverData(activity);
                }
            }
        }
    }
}
