/*
 * Forwards screen-off and screen-on broadcasts to a native watcher identified by mNativePtr. The
 * constructor registers the receiver on the application context right away. destroy clears the
 * pointer and unregisters the receiver, and any broadcast still delivered afterwards is ignored
 * because the pointer is zero. isInteractive lets the native side read the current screen state
 * directly.
 */
package org.chromium.components.yandex.user_activity_watcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import org.chromium.base.Log;

public class UserActivityWatcher {
    /**
     * Zero marks the watcher as destroyed; the receiver checks it before each native call.
     */
    public long mNativePtr;
    public final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Screen off and on are passed to the native watcher while it is alive.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mNativePtr == 0L) return;
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                nativeOnScreenOff(mNativePtr);
            } else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                nativeOnScreenOn(mNativePtr);
            }
        }
    };

    public UserActivityWatcher(long nativePtr) {
        this.mNativePtr = nativePtr;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        Log.registerExportedBroadcastReceiver(
                Log.sApplicationContext, this.mReceiver, intentFilter, null);
    }

    public static UserActivityWatcher create(long nativePtr) {
        return new UserActivityWatcher(nativePtr);
    }

    public final native void nativeOnScreenOff(long nativePtr);

    public final native void nativeOnScreenOn(long nativePtr);

    /**
     * The pointer is cleared before unregistering, so a broadcast handled during teardown makes no
     * native call. A second destroy makes unregisterReceiver throw IllegalArgumentException.
     */
    public final void destroy() {
        this.mNativePtr = 0L;
        Log.sApplicationContext.unregisterReceiver(this.mReceiver);
    }

    public final boolean isInteractive() {
        return ((PowerManager) Log.sApplicationContext.getSystemService("power")).isInteractive();
    }
}
