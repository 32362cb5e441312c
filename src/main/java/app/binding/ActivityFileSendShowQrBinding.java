package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import flc.ast.R;

/**
 * Binding of the screen that shows this phone's QR code for the receiver to scan.
 */
public class ActivityFileSendShowQrBinding extends ViewsBinding {

    public final ImageView ivBack;
    public final ImageView ivQrCode;
    public final TextView tvDeviceName;

    public ActivityFileSendShowQrBinding(View root) {
        super(root);
        ivBack = root.findViewById(R.id.ivTitleBack);
        ivQrCode = root.findViewById(R.id.ivQrCode);
        tvDeviceName = root.findViewById(R.id.tvDeviceName);
    }
}
