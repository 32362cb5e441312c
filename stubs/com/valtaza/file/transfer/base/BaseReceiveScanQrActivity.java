// Stand-in for the maker's unpublished transfer library: the receiving phone's scan screen. The camera
// is a device that is not rebuilt here: frames come in through scanBitmap(), which decodes the QR code
// with zxing. A decoded sender address is waited for (reachable, up to getMaxTryCount() tries 500 ms
// apart), then the receive screen opens with it.
package com.valtaza.file.transfer.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.ViewfinderView;

import java.io.IOException;
import java.net.InetAddress;

public abstract class BaseReceiveScanQrActivity extends AppCompatActivity {

    protected ViewfinderView mViewfinderView;
    private Dialog mDialog;

    public static Dialog getDialog(BaseReceiveScanQrActivity activity) {
        return activity.mDialog;
    }

    public static void setDialog(BaseReceiveScanQrActivity activity, Dialog dialog) {
        activity.mDialog = dialog;
    }

    public abstract int getLayoutId();

    public abstract void goFileReceiveActivity(String host);

    public abstract void onScanResultFailure();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public void initUI() {
        mViewfinderView = findViewById(getViewfinderViewId());
    }

    public int getViewfinderViewId() {
        return com.king.zxing.R.id.viewfinderView;
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /** The camera: nothing else scans here. */
    public Object getCameraScan() {
        return null;
    }

    public int getMaxTryCount() {
        return 10;
    }

    /** One camera frame: a QR code in it gives the sender's address. */
    public void scanBitmap(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
            onScanResult(text);
        } catch (NotFoundException e) {
            onScanResultFailure();
        }
    }

    private void onScanResult(String host) {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setCancelable(false);
        dialog.show();
        mDialog = dialog;
        new Thread(() -> {
            for (int tryCount = 0; !reachable(host) && tryCount < getMaxTryCount(); tryCount++) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
            runOnUiThread(() -> {
                hideLoading();
                goFileReceiveActivity(host);
                finish();
            });
        }, "transfer-wait-sender").start();
    }

    private static boolean reachable(String host) {
        try {
            return InetAddress.getByName(host).isReachable(1000);
        } catch (IOException e) {
            return false;
        }
    }

    public void hideLoading() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
