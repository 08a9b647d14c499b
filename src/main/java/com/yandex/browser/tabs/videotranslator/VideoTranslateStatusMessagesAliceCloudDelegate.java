/*
 * Routes video translation status messages to an assistant cloud and can hold them back while a
 * delay flag is set. tryShowMessage stores the newest message while delayed, and otherwise shows
 * it at once. Showing prefers the standalone cloud service, started by intent, when the bridge
 * exists, the feature is on, the app is the active assistant and that cloud is not shown.
 * Otherwise it falls back to the in-app cloud view, and only when that view is hidden. Activity
 * destroy clears the delay state and every pending handler task.
 */
package com.yandex.browser.tabs.videotranslator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompatApp;

import com.yandex.browser.config.AliceV2Feature;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController;
import com.yandex.browser.standalonecloud.StandaloneCloudBridgeImpl;
import com.yandex.browser.standalonecloud.enter.StandaloneCloudInteractionService;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Optional;

public final class VideoTranslateStatusMessagesAliceCloudDelegate implements ActivityDestroy {
    @NonNull
    public final AliceCloudViewVisibilityController aliceCloudViewVisibilityController;
    @NonNull
    public final Optional<StandaloneCloudBridgeImpl> standaloneCloudBridge;
    @NonNull
    public final Handler handler;
    /**
     * Read once from the "alice_cloud_timeout" feature param, 0 when unset, and sent with every
     * message as its timeout on both display paths.
     */
    public final long aliceCloudCloseTimeout;
    /**
     * Read once from the "after_shortcut_delay" feature param, defaulting to 0.
     */
    public final long afterShortcutDelay;
    /**
     * While true, tryShowMessage keeps only the latest message in delayedMessage instead of
     * showing it; for example, messages A then B leave B stored.
     */
    public boolean isMessagesDelayed;
    @Nullable
    public String delayedMessage;

    public VideoTranslateStatusMessagesAliceCloudDelegate(
            @NonNull AliceCloudViewVisibilityController aliceCloudViewVisibilityController,
            @NonNull Optional<StandaloneCloudBridgeImpl> standaloneCloudBridge,
            @NonNull AliceV2Feature aliceV2Feature,
            @NonNull ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.aliceCloudViewVisibilityController = aliceCloudViewVisibilityController;
        this.standaloneCloudBridge = standaloneCloudBridge;
        aliceCloudCloseTimeout = ConfigCore.getParam_kN8jCws(aliceV2Feature, "alice_cloud_timeout", 0);
        afterShortcutDelay = ConfigCore.getParam_kN8jCws(aliceV2Feature, "after_shortcut_delay", 0);
        // Bound to the main looper so posted work runs on the UI thread, and resetMessagesDelay
        // can clear it all at once.
        handler = new Handler(Looper.getMainLooper());
        // Registers this object so onActivityDestroy resets the delay state together with the
        // activity.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        resetMessagesDelay();
    }

    private void resetMessagesDelay() {
        isMessagesDelayed = false;
        delayedMessage = null;
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public final void showMessageIfCloudIsInvisible(String messageText) {
        if (standaloneCloudBridge.isPresent()) {
            StandaloneCloudBridgeImpl standaloneCloudBridgeImpl = standaloneCloudBridge.get();
            Context context = standaloneCloudBridgeImpl.context;
            if (
                    Features.STANDALONE_CLOUD.isEnabled()
                            && BundleCompatApp.isActiveAssistant(context)
                            && !standaloneCloudBridgeImpl.shown
            ) {
                // The explicit component targets StandaloneCloudInteractionService and sends the
                // text, the timeout and start_new_session=true as extras. The return below skips
                // the in-app view, so the message is shown on one path only.
                Intent intent = new Intent();
                intent.putExtra("message_text", messageText);
                intent.putExtra("message_timeout", aliceCloudCloseTimeout);
                intent.setComponent(new ComponentName(context, StandaloneCloudInteractionService.class));
                intent.putExtra("start_new_session", true);
                context.startService(intent);

                return;
            }
        }

        // Reached when the bridge is absent or any standalone condition fails; if the in-app cloud
        // is already visible, nothing is shown and the message is not kept.
        if (!aliceCloudViewVisibilityController.delegate.isShown()) {
            aliceCloudViewVisibilityController.delegate.showMessage(aliceCloudCloseTimeout, messageText);
        }
    }

    public final void tryShowMessage(@Nullable String messageText) {
        // A null message is stored as well and overwrites any message already pending.
        if (isMessagesDelayed) {
            delayedMessage = messageText;

            return;
        }

        showMessageIfCloudIsInvisible(messageText);
    }
}
