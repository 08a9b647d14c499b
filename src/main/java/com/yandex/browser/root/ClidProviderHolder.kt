/*
 * Holds one untyped object and implements several unrelated callback roles on top of it; each
 * method casts that object to the one type it needs. An instance therefore serves only the methods
 * that match what its constructor was given, and any other call fails on the cast. The methods
 * build a dialog popup, supply a pay sticky-button backend or a stub, turn push actions into
 * intents or settings screens, find a menu anchor view, choose default-browser overlay text, log a
 * profile click, and animate a bottom sheet region. They share no state except that one field.
 */
package com.yandex.browser.root

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`

import com.yandex.browser.lib.setdefault.setter.`SetDefaultLauncher$OverlayText`
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Config
import com.yandex.browser.lib.histograms.perfmon.StartupMonitor
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider
import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend
import com.yandex.browser.pay.stickybutton.`PayStickyButtonBackendFactory$PayStickyButtonBackendStub` as PayStickyButtonBackendStub
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginLogParamsProviderImpl
import com.yandex.browser.protect.menu.ProtectBalloonAnchorViewProvider
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheetStateControllerImpl
import com.yandex.browser.utils.makeInternalViewIntent
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import com.yandex.alice.assistant.startActivityWithOverlay

import java.util.Objects

import javax.inject.Provider

import org.chromium.mojo.bindings.Interface
import org.chromium.services.service_manager.InterfaceFactory
import org.json.JSONException
import org.json.JSONObject

import ru.rustore.sdk.appupdate.NotificationBarController
import ru.yandex.searchplugin.MainActivity
import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController

import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Shared callback implementation; each method casts [clidProvider] to the type it works with.
 * The session restore callback moved to TabsRestoreTaskCallback.
 */
class ClidProviderHolder : InterfaceFactory<Interface>, StartupMonitor,
    ProtectBalloonAnchorViewProvider {

    /**
     * Set only by the constructors, and public to Java through the field. The no-argument
     * constructor leaves it null, so every method except createImpl then fails on its non-null
     * cast.
     */
    @JvmField
    var clidProvider: Any? = null

    // The second argument is not used.
    constructor(obj: Any?, obj2: Any?) {
        this.clidProvider = obj
    }

    constructor(obj: Any?) {
        this.clidProvider = obj
    }

    // The auth-URL callback role (onSuccess/onError handing the URL to yads.t62.handleAuthURL) is
    // cut: no file creates it, and t62 and handleAuthURL are in no file.

    constructor(optional: Optional<PersonalDataManagerEventReporter>) {
        // The optional is unwrapped once, here, and later calls use only the stored reporter.
        this.clidProvider = optional.get()
    }

    // The preference holder strategy role (addChangeListener, exists, remove, removeChangeListener,
    // retrieve, store, storeDefault) moved to
    // com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy$SettingStrategy.

    fun create(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        positiveAction: Runnable?,
        negativeAction: Runnable?,
    ): PopupWindow {
        // The factory supplies a fresh window, and every property below is set on it before it is
        // returned, so the caller gets a fully configured popup.
        val window = (clidProvider as PopupWindowFactory).create()
        window.mWidth = -2
        window.mHeight = -2
        window.mReinflateOnHeightChanges = true
        window.mDimBackground = true
        window.mDimAmount = 0.5f
        window.mContentLayout = R.layout.bro_simple_dialog
        // The window itself is passed to the listener together with the texts and both actions, so
        // the listener can refer back to this popup once bro_simple_dialog is inflated.
        window.mOnInflaterListener =
            NotificationBarController(title, message, positiveButtonText, negativeButtonText, positiveAction, window, negativeAction)
        return window
    }

    /**
     * There are three fallbacks to the stub: a null component, a null provider, or a provider that
     * yields null. For example, a component whose backend value is null returns a new stub, never
     * null.
     */
    override fun createImpl(): Interface {
        val component = clidProvider as TabComponent?
        if (component != null) {
            val value = component.payStickyButtonBackend.value as Provider<*>?
            if (value != null) {
                val backend = value.get() as PayStickyButtonBackend?
                if (backend != null) {
                    return backend
                }
            }
        }
        return PayStickyButtonBackendStub()
    }

    @Throws(JSONException::class)
    fun dispatchPushAction(action: String, payload: JSONObject): Boolean {
        // The provider must be the main activity; it is used only as the Context for intents and
        // settings. An action not matched below returns false, so the caller can tell it was not
        // handled.
        val context: Context = clidProvider as MainActivity
        when (action) {
            "defaultview" -> {
                // No target class is set here, so the system resolves the activity. A missing
                // handler is caught, and the method still returns true.
                val intent = makeInternalViewIntent(context, payload.getString("push_url"))
                intent.putExtra("from_push_handler", true)
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Objects.toString(intent.data)
                }
                return true
            }
            "url" -> {
                // The class is set explicitly, so this action always opens the main browser
                // activity and tags the intent with its source. A missing push_url makes getString
                // throw, as the Throws annotation declares.
                val intent = makeInternalViewIntent(context, payload.getString("push_url"))
                intent.putExtra("ybma_intent_source", "MetricaPushIntentHandler")
                intent.setClass(context, YandexBrowserMainActivity::class.java)
                intent.putExtra("from_push_handler", true)
                context.startActivity(intent)
                return true
            }
            "settings" -> {
                SettingsOpenHelper.openSettings(0, 0, context, "direct", null)
                return true
            }
            else -> return false
        }
    }

    override fun getAnchorView(): View? {
        // The result type is nullable, so callers must cope with no anchor.
        return (clidProvider as AddressBarViewProvider).findViewById(R.id.bro_omnibar_address_button_menu)
    }

    override fun getStatus(): Int {
        val sessionRestored = (clidProvider as SearchAppSessionRestoreController).sessionRestored
        return 1
    }

    fun launchSettings(context: Context, intent: Intent) {
        val provider = clidProvider as `SetDefaultLauncher$OverlayText`
        val overlayText: String
        // Kind 3 checks versionTag before the beta flag. A version tag of 0 gets the alpha text
        // even when isBeta is true. Every other kind uses the alias strings and picks only between
        // beta and regular.
        when (provider.kind) {
            3 -> {
                val resId = if (Config.sConfigCore.versionTag == 0) {
                    R.string.bro_default_browser_overlay_text_alpha
                } else if (Config.isBeta) {
                    R.string.bro_default_browser_overlay_text_beta
                } else {
                    R.string.bro_default_browser_overlay_text
                }
                overlayText = provider.resources.getString(resId)
            }
            else -> {
                val resId = if (Config.isBeta) {
                    R.string.alias_ya_default_browser_overlay_text_beta
                } else {
                    R.string.alias_ya_default_browser_overlay_text
                }
                overlayText = provider.resources.getString(resId)
            }
        }
        // The text chosen above goes to the shared overlay layout along with the caller's intent
        // and context.
        startActivityWithOverlay(context, intent, R.layout.bro_default_browser_settings_overlay, overlayText)
    }

    fun logClickEvent(element: String, source: String?) {
        // buildMap keeps insertion order, so the element, the profile state and then the optional
        // source appear in that order.
        val params = buildMap<String, Any?> {
            put("profile screen element", element)
            val impl = clidProvider as ProfileLoginLogParamsProviderImpl
            impl.getProfileStateParamValue()
            // Only the second value of the pair returned by the provider is logged.
            put("profile state", impl.getProfileStateParamValue().second)
            // With a null source the key is left out rather than stored as null. For example,
            // ("avatar", null) logs two entries.
            if (source != null) {
                put("source", source)
            }
        }
        // The event goes to the reporter registered under "main".
        ReportManager.getReporter("main").logEvent("profile login screen clicked", params)
    }

    // onCheckedChanged (the font-size text-wrap role) moved to
    // com.yandex.browser.preferences.fragments.FontSizeSettingsFragment$TextWrapListener.

    // The speech API client role (onError(speechkit Error), onResultsReceived) moved to
    // com.yandex.browser.speech.SpeechController$SpeechApiClient.

    // onPreferenceClick (the website notification settings' item-click role) moved to
    // com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPreferencesFragment$PreferenceItemClickListener.

    fun onStateChanged(state: Int) {
        // Both finishers and the animated view are read from the controller before its state
        // changes.
        val selector = clidProvider as TabFolderBottomSheetStateControllerImpl
        val showFinisher = selector.showFinisher
        val view: View = selector.excludeRegion
        // The state is stored and the background recolored only when the state actually changes.
        // The view's animation is still reset and restarted even for a repeated state.
        if (selector.state != state) {
            selector.state = state
            selector.updateBackgroundColor()
        }
        view.clearAnimation()
        // Ordinal 0 fades the view out with the hide finisher. Ordinals 1 and 2 fade it in with
        // the show finisher, and any other ordinal goes to the lambda call instead. For example,
        // ordinal 2 animates alpha to 1 over 200 ms.
        val ordinal = `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(state)
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    view.animate().alpha(1.0f).setDuration(200L).setListener(showFinisher).start()
                    return
                }
                `bl0$$ExternalSyntheticLambda0`.m()
                return
            }
            view.animate().alpha(1.0f).setDuration(200L).setListener(showFinisher).start()
            return
        }
        // A fade-out reports completion through hideFinisher, unlike the fade-in branches, which
        // use showFinisher.
        view.animate().alpha(0.0f).setDuration(200L)
            .setListener(selector.hideFinisher)
            .start()
    }

    // onViewInflated (the login panel's inflate role) moved to
    // com.yandex.browser.passman.selectlogin.LoginSelectionController$InflateListener.

    constructor()
}
