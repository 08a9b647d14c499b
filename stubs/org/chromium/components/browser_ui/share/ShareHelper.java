// Stand-in for the browser engine's ShareHelper (its native library is not available).
package org.chromium.components.browser_ui.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.chromium.base.UnownedUserDataKey;
import org.chromium.ui.base.WindowAndroid;

import java.lang.ref.WeakReference;

public class ShareHelper {
    /** Told when a share sheet is dropped before a target was chosen. */
    public interface TargetChosenCallback {
        void onCancel();
    }

    /**
     * Receives the share sheet's broadcast for one window (registered under mReceiverAction). A
     * broadcast means a target was chosen: the callback is dropped and the receiver detaches.
     */
    public static class TargetChosenReceiver extends BroadcastReceiver {
        public static final UnownedUserDataKey TARGET_CHOSEN_RECEIVER_KEY =
                new UnownedUserDataKey(TargetChosenReceiver.class);

        public TargetChosenCallback mCallback;
        public String mReceiverAction;
        public WeakReference<WindowAndroid> mAttachedWindow;
        public WeakReference<Context> mAttachedContext;

        public TargetChosenReceiver(TargetChosenCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            mCallback = null;
            detach$1();
        }

        /** Unregisters from the context it was registered with and leaves its window. */
        public void detach$1() {
            Context context = mAttachedContext == null ? null : mAttachedContext.get();
            if (context != null) {
                context.unregisterReceiver(this);
            }
            WindowAndroid window = mAttachedWindow == null ? null : mAttachedWindow.get();
            if (window != null) {
                TARGET_CHOSEN_RECEIVER_KEY.detachFromHost(window.mUnownedUserDataHost);
            }
            mAttachedContext = null;
            mAttachedWindow = null;
        }
    }
}
