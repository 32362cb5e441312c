package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import flc.ast.R;

/**
 * Binding of the screen that shows this phone's QR code for the receiver to scan.
 */
public class ActivityFileSendShowQrBinding extends ViewDataBinding {

    public final ImageView ivBack;
    public final ImageView ivQrCode;
    public final TextView tvDeviceName;

    public ActivityFileSendShowQrBinding(View root) {
        super(null, root, 0);
        ivBack = root.findViewById(R.id.ivTitleBack);
        ivQrCode = root.findViewById(R.id.ivQrCode);
        tvDeviceName = root.findViewById(R.id.tvDeviceName);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
