package flc.ast.popup;

import app.binding.AudioEditBinding;

import app.listener.AudioEditListener;

import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.core.AttachPopupView;

import flc.ast.R;

/**
 * Each action dismisses the popup first, then calls the matching listener method if a listener is
 * set.
 */
public class AudioEditPopup extends AttachPopupView implements View.OnClickListener {
    public AudioEditListener listener;

    @Override
    public final void onClick(View v) {
        // The four cases match the four views wired in onCreate. Other ids do nothing.
        switch (v.getId()) {
            case R.id.tvDelete: {
                dismiss();
                AudioEditListener audioEditListener = this.listener;
                // With no listener the popup still closes, but nothing else happens.
                if (audioEditListener != null) {
                    audioEditListener.onDelete();
                    return;
                }
                return;
            }
            case R.id.tvDetail: {
                dismiss();
                AudioEditListener audioEditListener2 = this.listener;
                if (audioEditListener2 != null) {
                    audioEditListener2.onDetail();
                    return;
                }
                return;
            }
            case R.id.tvRename: {
                dismiss();
                AudioEditListener audioEditListener3 = this.listener;
                if (audioEditListener3 != null) {
                    audioEditListener3.onRename();
                    return;
                }
                return;
            }
            case R.id.tvSharing: {
                dismiss();
                AudioEditListener audioEditListener4 = this.listener;
                if (audioEditListener4 != null) {
                    audioEditListener4.onShare();
                    return;
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    public void setListener(AudioEditListener listener2) {
        this.listener = listener2;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.audio_edit;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // A view added to the layout needs both a listener here and a case in onClick.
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
