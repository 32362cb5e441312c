/*
 * Opens a server socket for FileSendShowQrActivity and stores it on the activity. It then blocks
 * in doBackground until one client connects, and closes the socket.
 */
package app.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import stark.common.basic.utils.RxUtil;

public final class FileSendSocketTask implements RxUtil.Callback<Boolean> {

    private final FileSendShowQrActivity activity;

    public FileSendSocketTask(final FileSendShowQrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(final ObservableEmitter<Boolean> emitter) {
        // Waits for a single client connection on port 8898, then closes the server socket.
        try {
            FileSendShowQrActivity.setServerSocket(this.activity, new ServerSocket(8898));
            FileSendShowQrActivity.getServerSocket(this.activity).accept();
            FileSendShowQrActivity.getServerSocket(this.activity).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // true is emitted even when creating, accepting or closing the socket threw, because the
        // exception is only printed; accept ignores the value.
        emitter.onNext(true);
    }

    @Override
    public void accept(final Boolean result) {
    }
}
