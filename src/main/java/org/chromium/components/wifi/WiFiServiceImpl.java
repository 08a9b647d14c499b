/*
 * Relays Android Wi-Fi state broadcasts to a native service. The constructor registers a receiver
 * for four supplicant, network and Wi-Fi state actions. Each broadcast posts a task to the shared
 * task runner, and that task calls the native notifier with null connection properties. destroy
 * ends this by clearing the native pointer and unregistering the receiver.
 */
package org.chromium.components.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.chromium.base.Log;

public class WiFiServiceImpl {
    public final TaskRunner mTaskRunner;
    /**
     * Read when the instance is constructed; the constructor's getSystemService calls need it to
     * be non-null.
     */
    public final Context mContext = Log.sApplicationContext;
    public final WifiManager mWifiManager;
    /**
     * Not final because destroy sets it to 0. Tasks queued on the runner read it when they run, so
     * a task posted before destroy but run after it skips the native call.
     */
    public long mNativeWiFiServiceImpl;

    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Each Wi-Fi state broadcast is handed to the native service on its task runner.
        @Override
        public void onReceive(Context context, Intent intent) {
            mTaskRunner.postTask(() -> {
                // The pointer is checked when the task runs, not when the broadcast arrives,
                // because destroy can run in between.
                if (mNativeWiFiServiceImpl != 0) onConnectionStateChanged(mNativeWiFiServiceImpl);
            });
        }
    };

    public static void onConnectionStateChanged(long nativeWiFiServiceImpl) {
        nativeOnConnectionStateChanged(nativeWiFiServiceImpl, null);
    }

    public static Object create(final TaskRunner taskRunner, long nativePtr) {
        return new WiFiServiceImpl(taskRunner, nativePtr);
    }

    public WiFiServiceImpl(TaskRunner taskRunner, long nativePtr) {
        mTaskRunner = taskRunner;
        mNativeWiFiServiceImpl = nativePtr;

        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);

        // Register Broadcast Receiver
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        mContext.registerReceiver(mReceiver, intentFilter);

        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.DetailedState state = NetworkInfo.DetailedState.DISCONNECTED;
        if (activeNetInfo != null) {
            state = activeNetInfo.getDetailedState();
        }
    }

    public final void destroy() {
        // Requires a live pointer, so a second call to destroy fails this check.
        Log.assertTrue(null, mNativeWiFiServiceImpl != 0);
        // Cleared before unregistering so that any task already posted sees 0 and does not notify
        // the native side.
        mNativeWiFiServiceImpl = 0;
        mContext.unregisterReceiver(mReceiver);
    }

    // Connection properties are not reported; always returns null.
    public final String[] getCurrentConnectionProperties() {
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            wifiInfo.getNetworkId();
        }
        return null;
    }

    private static native void nativeOnConnectionStateChanged(
            long nativeWiFiServiceImpl, String[] connectionProperties);
}
