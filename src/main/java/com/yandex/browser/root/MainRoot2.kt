/*
 * When browser loading reports that the process has started, a listener with classId 25 takes a
 * notification intent from its component and passes its extras to native notification handling,
 * choosing the call by the intent action. It pulls the intent and a string from the component's
 * homeCardFactory, records job stage 5, and makes sure a NotificationPlatformBridge instance
 * exists before reading any extras. If loading fails, kind 25 only logs an error. Any other
 * classId does nothing in either callback.
 */
package com.yandex.browser.root

import J.N
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

import android.app.RemoteInput
import android.content.Intent
import android.util.Log

import com.yandex.browser.loader.LoadException

import flex.utils.kotlin.CoroutinesDispatchers

import org.chromium.chrome.browser.notifications.NotificationPlatformBridge
import org.chromium.chrome.browser.notifications.NotificationUmaTracker

import ru.rustore.sdk.pushclient.handler.PushClientAdapter
import ru.yandex.json.BlockParser

// One listener class shared by many owners; classId selects the behaviour for the owner in component.
class MainRoot2(val component: Any, val classId: Int) : `BrowserLoadingListener$Stub`() {

    /**
     * Only classId 25 has a branch here, so every other value falls through and the method returns
     * without doing anything.
     */
    public override fun onBrowserProcessStarted() {
        when (this.classId) {
            // Kind 0 moved to `Yatagan$YazekaAppMainApplicationComponent$BrowserLoadingListener`.

            // Kinds 1 to 3, 5, 7 to 18, 20 to 24 and 26 to 28 moved, bodies unchanged, to
            // BrowserLoadingListener role classes beside their owners (e.g. `PortalPush$BrowserLoadingListener`,
            // `CameraTypeChecker$BrowserLoadingListener` for 14, `DeferredAppStartHandler$BrowserLoadingListener`
            // for 22, `BroCookieManagerWrapper$BrowserLoadingListener` for 28).

            // Kinds 4, 6 and 19 cut: no file creates them.

            25 -> {
                // Each cast in this chain throws ClassCastException if the component wasn't built
                // with the expected types for kind 25.
                val bridgeParser =
                    this.component as BlockParser

                val coroutinesDispatchers = bridgeParser.homeCardFactory as CoroutinesDispatchers

                val adapterInstance: NotificationUmaTracker = NotificationUmaTracker.LazyHolder.INSTANCE

                // The main and default slots of the dispatcher object are reused as carriers for a
                // string and the incoming Intent.
                val main = coroutinesDispatchers.main as String

                adapterInstance.javaClass

                // The stage is recorded before the bridge check, so it is logged even when the
                // method bails out below.
                PushClientAdapter.recordIntentHandlerJobStage(5, main)
                val intent = coroutinesDispatchers.default as Intent

                if (NotificationPlatformBridge.sInstance == null) {
                    N.MMmsCv9_()
                    // The second check decides whether to give up: if sInstance is still null
                    // after the call above, the method logs an error and dispatches nothing.
                    if (NotificationPlatformBridge.sInstance == null) {
                        Log.e(
                            "cr_NotificationPlatformBridge",
                            "Unable to initialize the native NotificationPlatformBridge."
                        )
                        return
                    }
                }

                val notificationId = intent.getStringExtra("notification_id")

                val origin = intent.getStringExtra("notification_info_origin")

                // A missing scope extra becomes an empty string, so the native click and close
                // calls never get a null scope.
                var scopeUrl: String? = intent.getStringExtra("notification_info_scope")

                if (scopeUrl == null) {
                    scopeUrl = ""
                }

                val profileId = intent.getStringExtra("notification_info_profile_id")

                val incognito =
                    intent.getBooleanExtra("notification_info_profile_incognito", false)

                val notificationType = intent.getIntExtra("notification_info_type", 0)

                Log.i(
                    "cr_NotificationPlatformBridge",
                    "Dispatching notification event to native: $notificationId"
                )

                if ("org.chromium.chrome.browser.notifications.CLICK_NOTIFICATION" == intent.action) {
                    // Defaults to -1 when the extra is absent, for example on a click on the
                    // notification body rather than an action button.
                    val actionIndex =
                        intent.getIntExtra("notification_info_action_index", -1)

                    val notificationPlatformBridge =
                        NotificationPlatformBridge.sInstance

                    val resultsFromIntent = RemoteInput.getResultsFromIntent(intent)

                    // Stays null unless RemoteInput results exist and contain a "key_text_reply"
                    // entry, so a plain click passes null as the reply.
                    var str: String? = null

                    if (resultsFromIntent != null) {
                        val charSequence = resultsFromIntent.getCharSequence("key_text_reply")
                        if (charSequence != null) {
                            str = charSequence.toString()
                        }
                    }

                    // The arguments include the empty scope fallback and the defaults read above:
                    // type 0, not incognito, action index -1.
                    N.MLnX7Uof(
                        notificationPlatformBridge.mNativeNotificationPlatformBridge,
                        notificationId,
                        notificationType,
                        origin,
                        scopeUrl,
                        profileId,
                        incognito,
                        "",
                        actionIndex,
                        str
                    )
                } else if ("org.chromium.chrome.browser.notifications.CLOSE_NOTIFICATION" == intent.action) {
                    // Unlike the click call, this one gets no scope, action index or reply, and
                    // ends with a fixed true.
                    N.Mu4UlKd1(
                        NotificationPlatformBridge.sInstance.mNativeNotificationPlatformBridge,
                        notificationId,
                        notificationType,
                        origin,
                        profileId,
                        incognito,
                        true
                    )
                } else {
                    // Any other action, including a null one, is only logged, and nothing is sent
                    // to native code.
                    Log.e(
                        "cr_NotificationPlatformBridge", "Unrecognized Notification action: " + intent.action
                    )
                }


                return
            }
        }
    }

    /**
     * Only kind 25 reacts to a load failure, and it only logs. Any other classId ignores the
     * failure.
     */
    public override fun onLoadingFailed(exception: LoadException) {
        when (this.classId) {
            25 -> {
                Log.e("cr_NotificationServiceImpl", "Unable to load native library.")
                return
            }
        }
    }

    // onStartCalled (kind 0) moved to `Yatagan$YazekaAppMainApplicationComponent$BrowserLoadingListener`.
}
