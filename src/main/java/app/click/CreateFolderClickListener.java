package app.click;

import android.text.TextUtils;
import android.view.View;

import app.binding.CreateFolderBinding;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;
import flc.ast.popup.CreateFolderPopup;

/**
 * Confirm of CreateFolderPopup: hands the entered name to the popup's listener and closes the popup.
 * An empty name keeps the popup open.
 */
public final class CreateFolderClickListener implements View.OnClickListener {
    private final CreateFolderPopup popup;
    private final CreateFolderBinding binding;

    public CreateFolderClickListener(int kind, CreateFolderPopup popup, CreateFolderBinding binding) {
        this.popup = popup;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        String name = binding.etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.input_folder_name);
            return;
        }
        popup.dismiss();
        if (popup.listener != null) {
            popup.listener.createFolder(name);
        }
    }
}
