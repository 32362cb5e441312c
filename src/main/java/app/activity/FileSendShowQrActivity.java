/*
 * Shows a QR code of this device's IP address, plus the device name, so a receiver can connect.
 * The code is redrawn on each connectivity broadcast to keep it current. Setting up the view
 * starts the send manager's server socket with a FileSendServerCallback and launches
 * FileSendSocketTask through RxUtil. On destroy the receiver is unregistered and the stored server
 * socket is closed. The send manager is also cleared unless hasGoFileSend is true.
 */
package app.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.valtaza.file.transfer.core.TransferableSendManager;

import app.binding.ActivityFileSendShowQrBinding;
import util.QrCodeUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.bean.TransferBean;

import java.net.ServerSocket;
import java.util.List;

import stark.common.basic.utils.BroadcastReceiverUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class FileSendShowQrActivity extends BaseAc<ActivityFileSendShowQrBinding> {

    public static List<TransferBean> sTransferBeans;
    /**
     * Package-visible and reset to false in initView; while it is false at destroy time, the send
     * manager's queued data is cleared.
     */
    boolean hasGoFileSend = false;
    private BroadcastReceiver mNetReceiver;
    private ServerSocket mServerSocket;
    private ImageView mQrCodeView;

    /**
     * Static accessors expose the QR view and server socket to code outside the class; the socket
     * stored here is the one closed on destroy.
     */
    public static ImageView getQrCodeView(FileSendShowQrActivity activity) {
        return activity.mQrCodeView;
    }

    public static ServerSocket getServerSocket(FileSendShowQrActivity activity) {
        return activity.mServerSocket;
    }

    public static void setServerSocket(FileSendShowQrActivity activity, ServerSocket serverSocket) {
        activity.mServerSocket = serverSocket;
    }

    public static void refreshQrView(FileSendShowQrActivity activity, ImageView ivQr) {
        activity.updateQrView(ivQr);
    }

    /**
     * Encodes the address into a square bitmap 300dp wide, converted to pixels. An empty address
     * is replaced by a placeholder text so a code is still drawn.
     */
    private void updateQrView(ImageView ivQr) {
        int size = SizeUtils.dp2px(300.0F);
        String ip = getIp();
        if (TextUtils.isEmpty(ip)) {
            ip = "invalid_ip";
        }
        ivQr.setImageBitmap(QrCodeUtils.createQrCode(size, ip));
    }

    private void createCheckConnectTask() {
        RxUtil.create(new FileSendSocketTask(this));
    }

    private void destroyCheckConnectTask() {
        IOUtil.close(mServerSocket);
    }

    private String getIp() {
        // The true argument asks for an IPv4 address.
        String ip = NetworkUtils.getIPAddress(true);
        try {
            WifiManager wifiManager = (WifiManager) Utils.getApp().getSystemService(Context.WIFI_SERVICE);
            // The DHCP address is an int that Formatter turns into dotted form; without a
            // WifiManager, the empty string makes the fallback apply.
            String wifiIp = wifiManager == null ? "" : Formatter.formatIpAddress(wifiManager.getDhcpInfo().ipAddress);
            // The Wi-Fi address is used only when it starts with "192". Otherwise, or on any
            // exception, the value from NetworkUtils.getIPAddress(true) is returned.
            if (!TextUtils.isEmpty(wifiIp) && wifiIp.startsWith("192")) {
                return wifiIp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    private void registerNetReceiver() {
        // The null check keeps the receiver from being registered twice; unregistering resets the
        // field so it can be registered again.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any connectivity change redraws the code, since the device address may have
                    // changed.
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            BroadcastReceiverUtil.registerReceiver(mNetReceiver, filter);
        }
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            BroadcastReceiverUtil.unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_file_send_show_qr;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        hasGoFileSend = false;
        // All whitespace is stripped from the model name, so "A 12 X" becomes "A12X"; a null model
        // shows only the prefix.
        mDataBinding.tvDeviceName.setText(getString(R.string.device_name_prefix) + (Build.MODEL != null ? Build.MODEL.trim().replaceAll("\\s*", "") : ""));
        mQrCodeView = mDataBinding.ivQrCode;
        updateQrView(mQrCodeView);
        registerNetReceiver();
        TransferableSendManager.getInstance().createServerSocket(new FileSendServerCallback(this));
        // 启动接收客户端连接任务
        createCheckConnectTask();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Rapid taps are dropped. The title back id is handled here, and other views go to the
        // base class.
        if (!FastClickUtil.isFastClick()) {
            if (v.getId() == R.id.ivTitleBack) {
                onBackPressed();
                return;
            }
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        // 关闭Socket
        destroyCheckConnectTask();
    }

}
