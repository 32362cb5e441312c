// Stand-in for the maker's unpublished transfer library: the receiving phone. It connects to the
// sender whose address the QR code gave and stores each item as it arrives.
package com.valtaza.file.transfer.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TransferableReceiveManager {

    public interface IReceiveListener {
        void onGetTotalReceiveCount(int count);

        void onReceivedTransferable(Transferable transferable);

        void onCompleteCount(int total, int done);
    }

    private static final TransferableReceiveManager INSTANCE = new TransferableReceiveManager();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IReceiveListener mListener;

    public static TransferableReceiveManager getInstance() {
        return INSTANCE;
    }

    public void setListener(IReceiveListener listener) {
        mListener = listener;
    }

    public void connectSender(String host) {
        new Thread(() -> receive(host), "transfer-receive").start();
    }

    private void receive(String host) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, TransferProtocol.PORT), 10000);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            int total = in.readInt();
            post(listener -> listener.onGetTotalReceiveCount(total));
            for (int i = 1; i <= total; i++) {
                Transferable item = TransferProtocol.read(in);
                int done = i;
                post(listener -> {
                    listener.onReceivedTransferable(item);
                    listener.onCompleteCount(total, done);
                });
            }
        } catch (IOException e) {
            Log.i("fileTransfer", "receive failed: " + e.getMessage());
        }
    }

    private void post(java.util.function.Consumer<IReceiveListener> call) {
        mMainHandler.post(() -> {
            IReceiveListener listener = mListener;
            if (listener != null) call.accept(listener);
        });
    }
}
