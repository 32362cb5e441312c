/*
 * Attach popup with four actions for an audio item: delete, details, rename and share. Each click
 * dismisses the popup and then calls the matching AudioEditListener callback. The popup passes no
 * item data to these callbacks. The listener has to know which item it acts on.
 */
package flc.ast.popup;

import app.binding.AudioEditBinding;

import app.listener.AudioEditListener;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;

public class AudioEditPopup extends AttachPopupView implements View.OnClickListener {
    public AudioEditListener listener;

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDelete: {
                // dismiss comes first, so the popup is gone before the callback runs, and a
                // missing listener only closes it.
                dismiss();
                if (this.listener != null) {
                    this.listener.onDelete();
                    return;
                }
                return;
            }
            case R.id.tvDetail: {
                dismiss();
                if (this.listener != null) {
                    this.listener.onDetail();
                    return;
                }
                return;
            }
            case R.id.tvRename: {
                dismiss();
                if (this.listener != null) {
                    // onRename gets no arguments, so the listener has to supply any current name
                    // it needs.
                    this.listener.onRename();
                    return;
                }
                return;
            }
            case R.id.tvSharing: {
                dismiss();
                if (this.listener != null) {
                    this.listener.onShare();
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public void setListener(AudioEditListener listener) {
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        // The audio_edit layout must define tvSharing, tvRename, tvDetail and tvDelete for the
        // binding in onCreate.
        return R.layout.audio_edit;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // All four entries share this popup as their listener, and onClick tells them apart by
        // view id.
        AudioEditBinding audioEditBinding = DataBindingUtil.bind(getPopupImplView());
        audioEditBinding.tvSharing.setOnClickListener(this);
        audioEditBinding.tvRename.setOnClickListener(this);
        audioEditBinding.tvDetail.setOnClickListener(this);
        audioEditBinding.tvDelete.setOnClickListener(this);
    }

    public AudioEditPopup(Context context) {
        super(context);
    }
}
