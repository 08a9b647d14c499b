/*
 * Adapts a web-based messenger SDK to the app's messenger API. It builds the messenger on demand,
 * turns incoming push bundles into system notifications or cancellations, forwards push tokens,
 * and opens a chat through a fragment UI. MessengerHolder owns the single WebMessenger and its
 * WebView page API, and registers theme, session, tab and lifecycle hooks on the first build. When
 * the theme changes or the render process dies, it drops both objects and sets needRedraw, so the
 * next openMessenger replaces the fragment instead of just showing it. openMessenger does nothing
 * until lastChatGuid is set.
 */
package com.yandex.browser.lib.messenger

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle

import androidx.activity.OnBackPressedCallback
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope

import coil.request.`CachePolicy$EnumUnboxingLocalUtility`

import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.alice.AliceFeatureCore
import com.yandex.browser.alice.webui.AliceWebUiControllerTabModelObserver
import com.yandex.browser.config.Config
import com.yandex.browser.inside.view.InsideViewSupportInfoProvider
import com.yandex.browser.lib.messenger.websdk.MessengerWebSdkFragmentUi
import com.yandex.browser.lib.messenger.websdk.MessengerWebSdkPushTokenProvider
import com.yandex.browser.lib.messenger.websdk.`MessengerWebSdkUi$State$ForceReplace`
import com.yandex.browser.lib.messenger.websdk.`MessengerWebSdkUi$State$Hidden`
import com.yandex.browser.lib.messenger.websdk.`MessengerWebSdkUi$State$Shown`
import com.yandex.browser.lib.messenger.websdk.WebSdkActivityDependencies
import com.yandex.browser.lib.messenger.websdk.isMessengerWebSdkGuidUrl
import com.yandex.browser.lib.messenger.wrapper.MessengerApiWrapper
import com.yandex.browser.tabs.TabControllerFragmentBasedLayoutFunctionReference
import com.yandex.browser.webview.BroWebViewPageApi
import com.yandex.messenger.websdk.api.ChatRequest.PrivateChatWithBot
import com.yandex.messenger.websdk.api.MessengerParams
import com.yandex.messenger.websdk.api.MessengerTheme
import com.yandex.messenger.websdk.api.MessengerThemeParams
import com.yandex.messenger.websdk.api.PushToken
import com.yandex.messenger.websdk.api.PushTokenType
import com.yandex.messenger.websdk.api.WebMessenger
import com.yandex.messenger.websdk.internal.DownloadUtil
import com.yandex.messenger.websdk.internal.notification.NotificationData
import com.yandex.messenger.websdk.internal.notification.NotificationImpl
import com.yandex.messenger.websdk.internal.notification.NotificationSeenData
import com.yandex.webview.wrapper.core.RenderProcessGoneListener
import com.yandex.yazeka.R

import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

import ru.yandex.searchplugin.menu.BottomSheetInitializerImplLifecycleObserver

/**
 * Bridges the messenger SDK to the app through the MessengerApiWrapper interface; all SDK objects
 * are reached through the lazy delegates below, so constructing the wrapper builds neither the UI
 * nor the messenger.
 */
internal class MessengerWebSdkWrapper(
    private val dependencies: WebSdkActivityDependencies,
) : MessengerApiWrapper {
    /**
     * The fragment UI is built on first access of ui. It receives a reference to this wrapper's
     * createWebSdkFragment method, which takes a ChatRequest and returns a Fragment, so the UI can
     * build a fragment for whatever request it is asked to show.
     */
    private val uiDelegate = lazy {
        MessengerWebSdkFragmentUi(
            dependencies,
            TabControllerFragmentBasedLayoutFunctionReference(
                1,
                this,
                MessengerWebSdkWrapper::class.java,
                "createWebSdkFragment",
                "createWebSdkFragment(Lcom/yandex/messenger/websdk/api/ChatRequest;)Landroidx/fragment/app/Fragment;",
                0,
                3,
            )
        )
    }

    private val analyticsFactory = zzf(28)
    /**
     * Built only when a messenger is first created, where its token flow is collected.
     */
    private val pushTokenProviderDelegate = lazy {
        MessengerWebSdkPushTokenProvider(dependencies.activity, dependencies.applicationInfoProvider)
    }
    private val settings = dependencies.settings
    private val supportInfoProvider = InsideViewSupportInfoProvider(settings, 13)
    private val notificationClickFactory = AliceFeatureCore()
    /**
     * Only the holder is lazy here; the WebMessenger inside it is built separately, by invoking
     * the holder.
     */
    private val messengerDelegate = lazy {
        MessengerHolder(this)
    }
    var lastUri: Uri? = null
    /**
     * Chat id used by openMessenger; while it is null, openMessenger has no effect.
     */
    var lastChatGuid: String? = null
    /**
     * Enabled by openMessenger and disabled again by the handler itself after one back press.
     */
    var backPressedHandler: OnBackPressedHandler? = null
    /**
     * Theme the live messenger was built with. It is refreshed on every build and compared in
     * onThemeChanged to decide whether the messenger must be rebuilt.
     */
    var lastTheme: MessengerTheme = dependencies.darkThemeWrapper.theme
    /**
     * Added to the tab model only once, during the first messenger build.
     */
    private val onTabOpenedHandler =
        AliceWebUiControllerTabModelObserver(this, 1)

    internal val ui: MessengerWebSdkFragmentUi
        get() = uiDelegate.value

    internal val messenger: MessengerHolder
        get() = messengerDelegate.value

    /**
     * Returns false only when a messenger was built at some point and has since been dropped, by a
     * theme change or a render-process loss. Reading messenger creates the holder but not the
     * WebMessenger, so before any build this returns true.
     */
    override fun isMessengerInUse(): Boolean =
        messenger.let {
            !(it._messenger == null && it.onceCreated)
        }

    /**
     * Calling messenger() here builds the WebMessenger if none exists, with all the first-build
     * hooks. The result is true when a "messenger" payload was handled, either shown or treated as
     * a seen marker. It is false when notifications are disabled, the builder is null, the payload
     * is absent, or a seen marker cannot be parsed.
     */
    override fun onCloudMessageReceived(bundle: Bundle): Boolean {
        val notification = messenger().notification as NotificationImpl
        // Keeps only string-valued extras; other value types are dropped, and a null key set
        // yields an empty map.
        val payload: Map<String, String> = bundle.keySet()
            ?.mapNotNull { key -> bundle.getString(key)?.let { key to it } }
            ?.toMap()
            ?: emptyMap()
        val context = notification.context
        val notificationBuilder = notification.notificationBuilder
        val analytics = notification.analytics
        // A malformed "xiva" JSON gives a null transit id instead of throwing, so the analytics
        // events still go out, only without parameters.
        val transitId = payload["xiva"]?.let { xiva ->
            val xivaJson = try {
                JSONObject(xiva)
            } catch (e: JSONException) {
                null
            }
            xivaJson?.let { DownloadUtil.getStringOrNull("transit_id", it) }
        }
        // Holds either no entries or a single transit_id entry; the same map is attached to every
        // analytics event sent during this call.
        val eventParams = listOfNotNull(transitId?.let { "transit_id" to it }).toMap()
        analytics.sendEvent("wm_push_received", eventParams)
        // Runs for every push, before the enabled check, so message state is refreshed even when
        // no notification is shown.
        notification.messagesUpdatedCallback.invoke()
        if (notification._notificationsEnabled && notificationBuilder != null) {
            @Suppress("UNCHECKED_CAST")
            val seenNotifications = notificationBuilder.seenNotifications as HashMap<String, NotificationSeenData>
            val notificationManager = notificationBuilder.notificationManager as NotificationManagerCompat
            val messengerPayload = payload["messenger"]
            if (messengerPayload != null) {
                val json = JSONObject(messengerPayload)
                val resources = context.resources
                val chatId = DownloadUtil.getStringOrNull("Chat", json)
                val serverMessageInfo = DownloadUtil.getJSONObjectOrNull("Message", json)
                    ?.let { DownloadUtil.getJSONObjectOrNull("ServerMessageInfo", it) }
                // Uses DisplayName when present, otherwise Nickname; if neither exists, no
                // notification is built.
                val displayName = serverMessageInfo
                    ?.let { DownloadUtil.getJSONObjectOrNull("From", it) }
                    ?.let { from ->
                        DownloadUtil.getStringOrNull("DisplayName", from)
                            ?: DownloadUtil.getStringOrNull("Nickname", from)
                    }
                // Timestamp stays null unless ServerMessageInfo carries the key, which also blocks
                // notification building.
                val timestamp = if (serverMessageInfo != null && serverMessageInfo.has("Timestamp")) {
                    serverMessageInfo.getLong("Timestamp")
                } else {
                    null
                }
                val plain = DownloadUtil.getJSONObjectOrNull("Message", json)
                    ?.let { DownloadUtil.getJSONObjectOrNull("ClientMessage", it) }
                    ?.let { DownloadUtil.getJSONObjectOrNull("Plain", it) }
                // Falls back through the known attachment kinds to a placeholder text
                val text = if (plain != null) {
                    // The first matching key wins, in the order written. A Plain with both Image
                    // and Sticker gets the image text, and a Text object lacking MessageText falls
                    // through to the later kinds. A Poll gets a fixed prefix plus its title, or
                    // the prefix alone if the title is missing.
                    DownloadUtil.getJSONObjectOrNull("Text", plain)
                        ?.let { DownloadUtil.getStringOrNull("MessageText", it) }
                        ?: DownloadUtil.getJSONObjectOrNull("Image", plain)
                            ?.let { resources.getString(R.string.messenger_message_with_image) }
                        ?: DownloadUtil.getJSONObjectOrNull("Gallery", plain)
                            ?.let { resources.getString(R.string.messenger_message_with_gallery) }
                        ?: DownloadUtil.getJSONObjectOrNull("Sticker", plain)
                            ?.let { resources.getString(R.string.messenger_message_with_sticker) }
                        ?: DownloadUtil.getJSONObjectOrNull("MiscFile", plain)
                            ?.let { resources.getString(R.string.messenger_message_with_file) }
                        ?: DownloadUtil.getJSONObjectOrNull("Voice", plain)
                            ?.let { resources.getString(R.string.voice_message_placeholder_text) }
                        ?: DownloadUtil.getJSONObjectOrNull("Poll", plain)?.let { poll ->
                            "\ud83d\udcca " + (DownloadUtil.getStringOrNull("title", poll) ?: "")
                        }
                        ?: "Message"
                } else {
                    // Without a Plain object the text stays null, so the push is handled as a seen
                    // marker below.
                    null
                }
                // All four fields are required; any missing one sends the push to the seen-marker
                // branch instead of being shown.
                val notificationData = if (chatId != null && displayName != null && timestamp != null && text != null) {
                    NotificationData(chatId, displayName, text, timestamp)
                } else {
                    null
                }
                if (notificationData != null) {
                    analytics.sendEvent("wm_push_show", eventParams)
                    val message = notificationData.message
                    val title = notificationData.displayName
                    val messageTimestamp = notificationData.timestamp
                    val messageChatId = notificationData.chatId
                    val seenData = seenNotifications[messageChatId]
                    // Shows a message only if it is newer than what was last shown or seen for
                    // that chat. With a stored timestamp of 500, a push at 400 or 500 is skipped
                    // and one at 600 is shown.
                    if (seenData == null || messageTimestamp > seenData.seenTimestamp) {
                        // The channel is created the first time it is missing and reused
                        // afterwards.
                        if (notificationManager.getNotificationChannel("WebMessengerChannel") == null) {
                            val channel = NotificationChannel(
                                "WebMessengerChannel",
                                "Messenger",
                                NotificationManager.IMPORTANCE_HIGH,
                            )
                            channel.lightColor = Color.GREEN
                            channel.enableVibration(true)
                            channel.enableLights(true)
                            channel.setShowBadge(false)
                            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
                            notificationManager.createNotificationChannel(channel)
                        }
                        // Tapping opens a view intent limited to this app's package. It carries a
                        // chat URL ending in the chat id and clears activities above the target.
                        val builder = NotificationCompat.Builder(context, "WebMessengerChannel")
                            .setAutoCancel(true)
                            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                            .setOnlyAlertOnce(false)
                            .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                            .setLights(Color.BLUE, 1000, 1000)
                            .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                            .setTicker(title)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setContentIntent(
                                PendingIntent.getActivity(
                                    context,
                                    0,
                                    Intent(Intent.ACTION_VIEW)
                                        .setPackage(context.packageName)
                                        .setData(Uri.parse("https://yandex.ru/chat/#/user/" + messageChatId))
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                                )
                            )
                            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                            .setSmallIcon(R.drawable.msg_notification_logo)
                        // The id is the chat id's hash, so each chat keeps one notification: a
                        // newer message replaces the older one, and the cancel below uses the same
                        // id.
                        notificationManager.notify(null, messageChatId.hashCode(), builder.build())
                        // Recording the shown timestamp keeps older or repeated pushes for this
                        // chat from re-alerting.
                        seenNotifications[messageChatId] = NotificationSeenData(messageChatId, messageTimestamp)
                    }
                } else {
                    // Here the push is read only for chat id and timestamp. A message missing its
                    // display name or text, but carrying these two fields, also lands here and is
                    // treated as seen.
                    val seenChatId = DownloadUtil.getStringOrNull("Chat", json)
                    val seenMessageInfo = DownloadUtil.getJSONObjectOrNull("Message", json)
                        ?.let { DownloadUtil.getJSONObjectOrNull("ServerMessageInfo", it) }
                    val seenTimestamp = if (seenMessageInfo != null && seenMessageInfo.has("Timestamp")) {
                        seenMessageInfo.getLong("Timestamp")
                    } else {
                        null
                    }
                    val seenData = if (seenChatId != null && seenTimestamp != null) {
                        NotificationSeenData(seenChatId, seenTimestamp)
                    } else {
                        null
                    }
                    // Returning false tells the caller the payload was not consumed.
                    if (seenData == null) {
                        analytics.sendEvent("wm_push_parse_data_error", eventParams)
                        return false
                    }
                    analytics.sendEvent("wm_push_seen", eventParams)
                    val seenDataChatId = seenData.chatId
                    val previousSeenData = seenNotifications[seenDataChatId]
                    // Cancels only when a record exists and the seen time is at least the recorded
                    // time. If 600 was shown, seen 600 cancels it, while seen 500 leaves it
                    // visible.
                    if (previousSeenData != null && seenData.seenTimestamp >= previousSeenData.seenTimestamp) {
                        notificationManager.cancel(null, seenDataChatId.hashCode())
                    }
                    // The record is replaced even when the seen timestamp is older than the stored
                    // one, so a later push can compare against a smaller value.
                    seenNotifications[seenDataChatId] = seenData
                }
                return true
            }
        }
        return false
    }

    /**
     * Before any build, the token is not kept here; a new messenger gets tokens from the provider
     * flow started during its build.
     */
    override fun onNewToken(deviceToken: String) {
        // Only an already created messenger gets the new token
        if (messenger._messenger != null) {
            (messenger().notification as NotificationImpl).setPushToken(
                PushToken(deviceToken, PushTokenType.FCM)
            )
        }
    }

    /**
     * Enables the back handler and sets the request first, so both are in place whatever state the
     * UI moves to. ForceReplace is used after the messenger was dropped and rebuilt, because the
     * old fragment belongs to a destroyed page API.
     */
    fun openMessenger() {
        val currentChatGuid = lastChatGuid
        if (currentChatGuid != null) {
            val chatRequest = PrivateChatWithBot(currentChatGuid)
            backPressedHandler?.isEnabled = true
            ui.currentRequest = chatRequest
            if (ui.needRedraw) {
                ui.moveToState(`MessengerWebSdkUi$State$ForceReplace`.INSTANCE)
                return
            }
            ui.moveToState(`MessengerWebSdkUi$State$Shown`.INSTANCE)
        }
    }

    /**
     * Only ACTION_VIEW intents with data accepted by isMessengerWebSdkGuidUrl qualify; a missing
     * data URI gives false.
     */
    override fun shouldHandle(intent: Intent): Boolean {
        return if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.let(::isMessengerWebSdkGuidUrl) ?: false
        } else {
            false
        }
    }

    /**
     * Owns the live WebMessenger and its page API for one wrapper; dropping clears both fields so
     * the next invoke rebuilds them.
     */
    internal class MessengerHolder(
        private val wrapper: MessengerWebSdkWrapper,
    ) {
        /**
         * Null before the first build and again after a drop.
         */
        var _messenger: WebMessenger? = null
            private set

        /**
         * Set true after the first successful build and never reset in this class. Combined with a
         * null messenger, it marks a dropped instance.
         */
        var onceCreated = false
            private set

        private var _webViewPageApi: BroWebViewPageApi? = null
        /**
         * Created from the factory on first read and cached. Drops destroy it and null the field
         * so the next build gets a fresh one.
         */
        private val webViewPageApi: BroWebViewPageApi
            get() = _webViewPageApi
                ?: run {
                    val dependencies = wrapper.dependencies
                    dependencies.webViewPageApiFactory
                        .createWebViewApi(dependencies.activity)
                        .also { _webViewPageApi = it }
                }

        /**
         * Returns the cached messenger or builds one. The messenger is stored only at the end, so
         * if construction throws, the next call tries again.
         */
        operator fun invoke(): WebMessenger =
            _messenger
                ?: run {
                    val pageApi = webViewPageApi
                    val dependencies = wrapper.dependencies
                    val settings = wrapper.settings

                    val holder = wrapper.messenger
                    // Hooks are registered only on the first build, so rebuilding after a drop
                    // does not add duplicate observers or overwrite callbacks.
                    if (!holder.onceCreated) {
                        val wrapper = holder.wrapper
                        val dependencies = wrapper.dependencies
                        // Drops the messenger only if one is live and the new theme differs from
                        // the one it was built with. The next invoke then rebuilds it with the new
                        // theme.
                        dependencies.darkThemeWrapper.onThemeChanged = {
                            val theme = wrapper.dependencies.darkThemeWrapper.theme
                            if (wrapper.messenger._messenger != null && wrapper.lastTheme != theme) {
                                val themeHolder = wrapper.messenger
                                val wrapperOfHolder = themeHolder.wrapper
                                themeHolder._messenger = null
                                themeHolder._webViewPageApi?.destroy()
                                themeHolder._webViewPageApi = null
                                if (themeHolder.onceCreated) {
                                    wrapperOfHolder.ui.needRedraw = true
                                }
                            }
                        }
                        // Hides a chat that is currently shown and clears the request, so a later
                        // back press falls through to the default callback.
                        dependencies.sessionnessObserver.callback = {
                            if (wrapper.messenger._messenger != null &&
                                wrapper.ui.state == `MessengerWebSdkUi$State$Shown`.INSTANCE &&
                                wrapper.messenger._messenger != null
                            ) {
                                val ui = wrapper.ui
                                ui.moveToState(`MessengerWebSdkUi$State$Hidden`.INSTANCE)
                                ui.currentRequest = null
                            }
                        }
                        dependencies.tabModelObservable.addObserver(
                            wrapper.onTabOpenedHandler,
                            true,
                        )
                        dependencies.activity.lifecycle.addObserver(
                            BottomSheetInitializerImplLifecycleObserver(wrapper, 1)
                        )
                    }

                    // Captured before the params are built, so later theme comparisons use exactly
                    // the theme this instance received.
                    wrapper.lastTheme = dependencies.darkThemeWrapper.theme
                    Config.isBrowser()
                    Config.isStartApp()
                    Config.isSearchApp()
                    val title = settings.title
                    Config.isBrowser()
                    Config.isStartApp()
                    Config.isSearchApp()
                    val params = MessengerParams(
                        title,
                        MessengerThemeParams(wrapper.lastTheme),
                    )
                    val messenger = WebMessenger(
                        dependencies.activity.applicationContext,
                        params,
                        wrapper.analyticsFactory,
                        wrapper.supportInfoProvider,
                        wrapper.notificationClickFactory,
                        pageApi,
                    )

                    val notification = messenger.notification as NotificationImpl
                    // The settings url is used as the new device id. Equal ids change nothing, and
                    // a blank value only logs an error. Any other value replaces the stored id,
                    // logging an error first if an old id existed.
                    val url = settings.url
                    val analytics = notification.analytics
                    val identityController = notification.identityController
                    val deviceId = identityController.deviceId
                    if (url != deviceId) {
                        if (url.isBlank()) {
                            analytics.sendEvent(
                                "wm_push_set_device_id_error",
                                mapOf("reason" to "empty new deviceId"),
                            )
                        } else {
                            if (deviceId != null) {
                                analytics.sendEvent(
                                    "wm_push_set_device_id_error",
                                    mapOf("reason" to "current device id not equal with new one"),
                                )
                            }
                            identityController.deviceId = url
                            `CachePolicy$EnumUnboxingLocalUtility`.m(identityController.prefs, "DEVICE_ID_KEY", url)
                        }
                    }

                    val onNotificationsEnabled: (Throwable?) -> Unit = { }
                    // If notifications are already on, nothing more happens. Otherwise the mode
                    // change is logged, and enabling is posted to the logic handler only when a
                    // push token is already known.
                    if (notification._notificationsEnabled) {
                        onNotificationsEnabled(null)
                    } else {
                        notification.analytics.sendEvent("wm_push_change_mode", mapOf("newMode" to true))
                        notification.preferences.getString("LOGOUT_TOKEN_KEY", null)
                        if (notification.pushTokenController.lastPushToken == null) {
                            onNotificationsEnabled(IllegalArgumentException("Trying enable notifications without token"))
                        } else {
                            notification.logicHandler.post {
                                notification.enableNotifications(onNotificationsEnabled)
                            }
                        }
                    }

                    // Each build starts a collector in the activity's lifecycle scope that
                    // forwards every emitted token to this messenger's notification object.
                    val pushTokenProvider = wrapper.pushTokenProviderDelegate.value
                    val onPushToken: (String) -> Unit = { token ->
                        (messenger.notification as NotificationImpl).setPushToken(PushToken(token, PushTokenType.FCM))
                    }
                    pushTokenProvider.activity.lifecycleScope.launch {
                        pushTokenProvider.pushToken.collect { onPushToken(it) }
                    }

                    // Render-process loss drops the messenger and page API without the theme
                    // check, and marks the UI for redraw so the next open replaces the fragment.
                    @Suppress("UNCHECKED_CAST")
                    (pageApi.pageClient.renderProcessGoneListeners as ArrayList<RenderProcessGoneListener>).add(
                        RenderProcessGoneListener {
                            val goneHolder = wrapper.messenger
                            val wrapperOfHolder = goneHolder.wrapper
                            goneHolder._messenger = null
                            goneHolder._webViewPageApi?.destroy()
                            goneHolder._webViewPageApi = null
                            if (goneHolder.onceCreated) {
                                wrapperOfHolder.ui.needRedraw = true
                            }
                        }
                    )

                    // Stored only after all hooks and listeners are attached; onceCreated turns
                    // true here for the first time.
                    _messenger = messenger
                    onceCreated = true
                    messenger
                }
    }

    /**
     * Starts disabled; openMessenger turns it on while a chat is being shown.
     */
    class OnBackPressedHandler(
        private val wrapper: MessengerWebSdkWrapper,
        private val defaultCallback: () -> Unit,
    ) : OnBackPressedCallback(false) {
        /**
         * Closes the open chat if there is one, otherwise runs the default back action. It then
         * disables the handler stored on the wrapper, so the next back press goes to other
         * callbacks.
         */
        override fun handleOnBackPressed() {
            wrapper.let {
                if (it.ui.currentRequest == null) {
                    defaultCallback.invoke()
                } else {
                    it.ui.moveToState(`MessengerWebSdkUi$State$Hidden`.INSTANCE)
                    it.ui.currentRequest = null
                }
                it.backPressedHandler?.isEnabled = false
            }
        }
    }
}
