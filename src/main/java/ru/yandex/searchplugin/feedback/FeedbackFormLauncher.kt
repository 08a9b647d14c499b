/*
 * Shows a floating feedback button in the main browser activity once any welcome screen is out of
 * the way, and asks chat JS bridges for chat info as they appear. Construction subscribes the
 * launcher to activity callbacks and attaches the web contents feedback observer. onActivityCreate
 * then either shows the button or defers it to the welcome observer, and adds the incognito and
 * bridge-registry observers, which onActivityDestroy removes again. When a registered bridge gets
 * its chat-info callback, a UI-scope coroutine requests the chat info and parses the JSON with a
 * lazily built Moshi adapter. The button is inflated once and afterwards only made visible again.
 */
package ru.yandex.searchplugin.feedback

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.room.util.DBUtilApp
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.incognito.IncognitoStateObserver
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridgeRegistry
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatInfoCallback$GetChatInfo_Response`
import com.yandex.feedback.storage.api.ChatAdditionalData
import com.yandex.feedback.storage.impl.FeedbackPayloadUseCaseImpl
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.yandex.searchplugin.morda.standalone.states.ShowWelcomeStateObserver
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeObservable
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenAppearanceController
import com.yandex.browser.yazeka.chat.js_api.`YazekaChatJsApiBridgeRegistry$Observer`

class FeedbackFormLauncher(
    val feedbackPayloadUseCase: FeedbackPayloadUseCaseImpl,
    val feedbackSender: SearchAppFeedbackSender,
    activity: YandexBrowserMainActivity,
    val welcomeObservable: WelcomeObservable,
    val welcomeScreenAppearance: WelcomeScreenAppearanceController,
    val chatJsApiBridgeRegistry: Optional<Lazy<YazekaChatJsApiBridgeRegistry>>,
    coroutineScope: ActivityCoroutineScope,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    val feedbackObserver: ActiveWebContentsFeedbackObserver,
    val activeWebContents: ActiveWebContents,
    val incognitoStateHelper: IncognitoStateHelperImpl,
) : ActivityCreate, ActivityDestroy {
    val activity: FragmentActivity = activity
    val coroutineScope: UiScope = coroutineScope
    /**
     * Used only when the welcome screen is due at create time, so the button appears once the
     * welcome observable notifies.
     */
    val welcomeObserver = ShowWelcomeStateObserver { showFeedbackButton() }
    val incognitoObserver = IncognitoStateObserver { }
    /**
     * Set before inflation is tried, so later calls never inflate again even if no view was found,
     * in which case feedbackButton stays null.
     */
    var feedbackButtonCreated = false
    var feedbackButton: View? = null
    /**
     * Built on first use without locking, so it assumes single-threaded access, here the UI
     * coroutine scope.
     */
    val adapter: JsonAdapter<ChatAdditionalData>? by lazy(LazyThreadSafetyMode.NONE) {
        Moshi.Builder().build().adapter(ChatAdditionalData::class.java)
    }

    /**
     * Adds a per-bridge observer to each bridge the registry reports, so chat info is requested
     * only after that bridge's chat-info callback exists.
     */
    private inner class ChatJsApiBridgeRegistrationObserver : `YazekaChatJsApiBridgeRegistry$Observer` {
        override fun onBridgeRegistered(bridge: YazekaChatJsApiBridge) {
            bridge.observableDelegate.addObserver(BridgeRegisteredObserver(bridge))
        }

        inner class BridgeRegisteredObserver(private val bridge: YazekaChatJsApiBridge) : YazekaChatJsApiBridge.Observer {
            override fun onChatInfoCallbackRegistered() {
                coroutineScope.launch {
                    val chatInfo = getChatDataFromJsApiBridge(bridge)
                }
            }
        }
    }

    val chatJsApiBridgeRegistrationObserver: `YazekaChatJsApiBridgeRegistry$Observer` = ChatJsApiBridgeRegistrationObserver()

    /**
     * Registering here, at construction, is what lets onActivityCreate and onActivityDestroy reach
     * this instance.
     */
    init {
        activityCallbackDispatcher.addListener(this)
        activeWebContents.addObserver(feedbackObserver)
    }

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        // Either the welcome observer or this direct call shows the button, never both at create
        // time.
        if (welcomeScreenAppearance.shouldShow()) {
            welcomeObservable.observableDelegate.addObserver(welcomeObserver)
        } else {
            showFeedbackButton()
        }

        incognitoStateHelper.addObserver(incognitoObserver)

        // With no registry bound the optional value is null and the chain adds nothing; get()
        // resolves the lazy registry.
        chatJsApiBridgeRegistry.value?.get()?.observableDelegate?.addObserver(chatJsApiBridgeRegistrationObserver)
    }

    override fun onActivityDestroy() {
        // Removed whichever branch onActivityCreate took.
        welcomeObservable.observableDelegate.removeObserver(welcomeObserver)
        activeWebContents.removeObserver(feedbackObserver)

        incognitoStateHelper.removeObserver(incognitoObserver)

        chatJsApiBridgeRegistry.value?.get()?.observableDelegate?.removeObserver(chatJsApiBridgeRegistrationObserver)
    }

    fun showFeedbackButton() {
        // Repeat calls, such as a later welcome notification, only make the existing button
        // visible again.
        if (feedbackButtonCreated) {
            feedbackButton?.isVisible = true
            return
        }
        feedbackButtonCreated = true

        val rootLayout: ViewGroup = activity.findViewById(R.id.bro_root_layout)
        // A ViewStub leaves the hierarchy once inflated, so this is null on a layout that already
        // holds the button.
        val feedbackButtonStub: ViewStub? = rootLayout.findViewById(R.id.feedback_form_button_stub)
        // Without the stub, look for the already inflated button layout
        val button: View? = feedbackButtonStub?.apply { layoutResource = R.layout.yazeka_feedback_form_button }?.inflate()
            ?: rootLayout.findViewById(R.id.yazeka_feedback_button_container)

        // The button is stored only when a view was found; bringToFront raises it above its
        // siblings in the root layout.
        button?.apply {
            isVisible = true
            setOnTouchListener(FeedbackTouchListener())
            setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
                feedbackSender.sendFeedback(it.toString())
            }))
            bringToFront()
        }?.also { feedbackButton = it }
    }


    /**
     * Returns null for a null bridge, and skips the request when the bridge is released or has no
     * callback; otherwise suspends until the callback answers.
     */
    private suspend fun getChatDataFromJsApiBridge(alice: YazekaChatJsApiBridge?): ChatAdditionalData? {
        if (alice == null) return null
        val yazekaChatInfoCallback = if (alice.isReleased) null else alice.yazekaChatInfoCallback
        val chatInfoJson: String? = if (yazekaChatInfoCallback != null) {
            suspendCancellableCoroutine<Any?> { cont ->
                alice.getChatInfoContinuation?.cancel()
                // Any earlier pending request on this bridge was cancelled just above, so only the
                // newest continuation is held.
                alice.getChatInfoContinuation = cont
                cont.invokeOnCancellation {
                    // A newer request may already have replaced this continuation; clearing it
                    // then would orphan that one.
                    if (alice.getChatInfoContinuation === cont) {
                        alice.getChatInfoContinuation = null
                    }
                }
                alice.logEvent()
                yazekaChatInfoCallback.getChatInfo(object : `YazekaChatInfoCallback$GetChatInfo_Response` {
                    override fun call(chatInfo: String?) {
                        // Cleared before resuming so the bridge holds no finished continuation;
                        // isActive guards against a request already cancelled.
                        alice.getChatInfoContinuation = null
                        if (cont.isActive) {
                            cont.resume(chatInfo)
                        }
                    }
                })
            } as String?
        } else {
            DBUtilApp.assertsAreIgnored()
            null
        }
        return adapter?.fromJson(chatInfoJson.toString())
    }


}
