/*
 * Asks Android for a Wi-Fi scan and hands the resulting networks back to native code identified by
 * a pointer. start() creates the handler, registers for the scan-results broadcast and starts a
 * scan, with a 2.5 second timeout message as a fallback. Whichever comes first, the broadcast or
 * the timeout, calls signal(), which reads the current scan results and posts them through the
 * handler. cancel() drops the timeout and the receiver, and needs start() to have run first.
 */
package org.chromium.components.yandex.user_country;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;

import com.yandex.browser.ComponentsUsage;

import java.util.ArrayList;
import java.util.List;

import org.chromium.base.Log;

public final class WifiScanRequest extends BroadcastReceiver implements Handler.Callback {
    public final Context mContext;
    public Handler mHandler;
    public boolean mIsCancelled;
    /**
     * Set when the timeout fires, so a broadcast that arrives after it is ignored rather than
     * reporting a second time.
     */
    public boolean mIsTimeoutMessageRecieved;
    public final long mNativePtr;
    public boolean mRegistered;

    public WifiScanRequest(Context context, long nativePtr) {
        this.mNativePtr = nativePtr;
        this.mContext = context;
    }

    public static WifiScanRequest create(long nativePtr) {
        return new WifiScanRequest(Log.sApplicationContext, nativePtr);
    }

    public final native void nativeSignal(long nativePtr, String[] ssids, String[] bssids, int[] levels);

    public final void cancel() {
        // Removes any pending timeout so handleMessage cannot signal after cancellation.
        this.mHandler.removeMessages(1);
        if (this.mRegistered) {
            this.mRegistered = false;
            try {
                this.mContext.unregisterReceiver(this);
            } catch (IllegalArgumentException | SecurityException e) {
                android.util.Log.e("cr_WifiScanRequest", "Can't unregister receiver", e);
            }
        }
        this.mIsCancelled = true;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Message 1 is only the delayed timeout that start() queues.
        if (message.what != 1) {
            return false;
        }
        this.mIsTimeoutMessageRecieved = true;
        signal(this.mContext);
        return true;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        // The broadcast arrived, so the pending timeout must not trigger another signal.
        this.mHandler.removeMessages(1);
        if (this.mIsTimeoutMessageRecieved) {
            return;
        }
        signal(context);
    }

    public final void signal(Context context) {
        List<ScanResult> scanResults;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        try {
            scanResults = wifiManager.getScanResults();
        } catch (SecurityException e) {
            android.util.Log.e("cr_WifiScanRequest", "Can't get scan result", e);
            // An empty list still lets the result reach the native side instead of leaving it
            // waiting.
            scanResults = new ArrayList<>();
        }
        this.mHandler.post(new WifiScanResultsRunnable(this, scanResults));
    }

    public final void start() {
        // Binds to the calling thread's Looper, and must exist before any signal(), which posts to
        // it.
        this.mHandler = new Handler(this);
        Context context = this.mContext;
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
        try {
            context.registerReceiver(
                    this,
                    new IntentFilter("android.net.wifi.SCAN_RESULTS"),
                    null,
                    null,
                    Context.RECEIVER_EXPORTED);
            this.mRegistered = true;
        } catch (IllegalArgumentException | SecurityException e) {
            android.util.Log.e("cr_WifiScanRequest", "Can't register receiver", e);
        }
        // Each failure path signals at once with whatever results the system already holds,
        // instead of waiting for a broadcast.
        if (!this.mRegistered) {
            signal(context);
            return;
        }
        if (!wifiManager.isWifiEnabled()) {
            signal(context);
            return;
        }
        boolean scanStarted = false;
        try {
            scanStarted = wifiManager.startScan();
        } catch (SecurityException e) {
            android.util.Log.e("cr_WifiScanRequest", "Can't start wifi scan", e);
        }
        if (!scanStarted) {
            signal(context);
        } else {
            // Fallback if no scan broadcast arrives within 2500 ms.
            this.mHandler.sendEmptyMessageDelayed(1, 2500L);
        }
    }
}
