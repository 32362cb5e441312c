// Stand-in for the maker's unpublished transfer library: the sending phone. It opens the data port,
// waits for the receiving phone and, once the send screen listens, sends each item in turn.
package com.valtaza.file.transfer.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class TransferableSendManager {

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onCompleteCount(int all, int done);
    }

    private static final TransferableSendManager INSTANCE = new TransferableSendManager();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private List<Transferable> mTransferables = new ArrayList<>();
    private ServerSocket mServerSocket;
    private Socket mClient;
    private ISendListener mSendListener;
    private volatile boolean mSending;

    public static TransferableSendManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setTransferables(List<Transferable> transferables) {
        mTransferables = new ArrayList<>(transferables);
    }

    /** Waits on the data port for the receiving phone; the first one that connects gets the items. */
    public void createServerSocket(IServerCallback callback) {
        closeServer();
        new Thread(() -> {
            try {
                ServerSocket server = new ServerSocket(TransferProtocol.PORT);
                synchronized (this) {
                    mServerSocket = server;
                }
                Socket client = server.accept();
                synchronized (this) {
                    mClient = client;
                }
                mMainHandler.post(() -> {
                    callback.onFirstClientCome();
                    startSendingIfReady();
                });
            } catch (IOException e) {
                Log.i("fileTransfer", "send server closed: " + e.getMessage());
            }
        }, "transfer-send-server").start();
    }

    public void setSendListener(ISendListener listener) {
        mSendListener = listener;
        startSendingIfReady();
    }

    public boolean isSendingData() {
        return mSending;
    }

    /** Forgets the items and closes the connection. */
    public synchronized void clear() {
        mTransferables = new ArrayList<>();
        mSendListener = null;
        closeServer();
    }

    private synchronized void startSendingIfReady() {
        if (mClient == null || mSendListener == null || mSending) {
            return;
        }
        mSending = true;
        Socket client = mClient;
        List<Transferable> items = mTransferables;
        new Thread(() -> send(client, items), "transfer-send").start();
    }

    private void send(Socket client, List<Transferable> items) {
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(client.getOutputStream()))) {
            out.writeInt(items.size());
            out.flush();
            for (int i = 0; i < items.size(); i++) {
                TransferProtocol.write(out, items.get(i));
                int done = i + 1;
                mMainHandler.post(() -> {
                    ISendListener listener = mSendListener;
                    if (listener != null) listener.onCompleteCount(items.size(), done);
                });
            }
            // Waits until the receiver has read everything and closed its side.
            client.getInputStream().read();
        } catch (IOException e) {
            Log.i("fileTransfer", "send failed: " + e.getMessage());
        } finally {
            mSending = false;
        }
    }

    private synchronized void closeServer() {
        try {
            if (mServerSocket != null) mServerSocket.close();
            if (mClient != null) mClient.close();
        } catch (IOException ignored) {
            // already closed
        }
        mServerSocket = null;
        mClient = null;
    }
}
