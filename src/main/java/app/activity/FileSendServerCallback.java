package app.activity;

import com.valtaza.file.transfer.core.TransferableSendManager;

public final class FileSendServerCallback implements TransferableSendManager.IServerCallback {

    private final FileSendShowQrActivity activity;

    public FileSendServerCallback(final FileSendShowQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstClientCome() {
        // The same list reference is handed over, not a copy, before the send screen starts.
        FileSendActivity.sTransferBeans = FileSendShowQrActivity.sTransferBeans;
        // The send screen now owns the transfer, so the QR screen must not clear it on leaving.
        this.activity.hasGoFileSend = true;
        this.activity.startActivity(FileSendActivity.class);
    }
}
