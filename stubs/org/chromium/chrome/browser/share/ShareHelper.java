// Stand-in for the browser engine's ShareHelper (its native library is not available).
package org.chromium.chrome.browser.share;

import android.content.Context;
import android.content.Intent;

import org.chromium.components.browser_ui.share.ShareHelper.TargetChosenCallback;
import org.chromium.components.browser_ui.share.ShareHelper.TargetChosenReceiver;

import java.util.HashMap;
import java.util.Map;

public class ShareHelper {
    /**
     * A TargetChosenReceiver that also runs the share sheet's custom actions: a broadcast carrying
     * EXTRA_SHARE_CUSTOM_ACTION runs the runnable stored under that key in mActionsMap.
     */
    public static class CustomActionChosenReceiver<P> extends TargetChosenReceiver {
        public final P mCustomActionProvider;
        public final Map<String, Runnable> mActionsMap = new HashMap<>();

        public CustomActionChosenReceiver(TargetChosenCallback callback, P customActionProvider) {
            super(callback);
            mCustomActionProvider = customActionProvider;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("EXTRA_SHARE_CUSTOM_ACTION");
            Runnable runnable = action == null ? null : mActionsMap.get(action);
            if (runnable != null) {
                runnable.run();
            }
            super.onReceive(context, intent);
        }
    }
}
