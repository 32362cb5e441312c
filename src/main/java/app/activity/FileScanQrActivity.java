/*
 * Scans a QR code through the transfer library's base scanning screen, supplies the layout for it
 * and forwards each scanned text to FileReceiveActivity; scan failures do nothing.
 */
package app.activity;

import listener.CreateFolderCancelListener;

import androidx.lifecycle.viewmodel.CreationExtras;


import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity;

import flc.ast.R;

import stark.common.basic.utils.StatusBarUtils;

public class FileScanQrActivity extends BaseReceiveScanQrActivity {
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    public void goFileReceiveActivity(String content) {
        FileReceiveActivity.start(this, content);
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(true, this);
        // The caption is cleared so the viewfinder shows no label text; the null check covers a
        // layout without that view.
        this.mViewfinderView = findViewById(getViewfinderViewId());
        if (this.mViewfinderView != null) {
            this.mViewfinderView.setLabelText("");
        }
        // The back button gets a CreateFolderCancelListener built with this screen.
        findViewById(R.id.tvTitleBack).setOnClickListener(new CreateFolderCancelListener(this, 10));
    }

    @Override
    public void onScanResultFailure() {
    }
}
