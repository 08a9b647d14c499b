package com.yandex.browser.root

import J.N
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import com.yandex.browser.preferences.dynamic.`PreferenceViewHolder$OnPreferenceItemClickListener`
import com.yandex.browser.preferences.`RemotePreferenceHolder$State`
import com.yandex.browser.preferences.`PreferenceHolder$SettingStrategy`
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import com.yandex.browser.passman.selectlogin.`LoginsListViewController$LayoutManagerWithMaxHeight`

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.preference.`PreferenceApp$1`
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.lib.histograms.perfmon.StartupMonitor
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider
import com.yandex.browser.passman.`MasterPasswordFlow$$ExternalSyntheticLambda7`
import com.yandex.browser.passman.selectlogin.LoginSelectionController
import com.yandex.browser.passman.selectlogin.LoginsListAdapter
import com.yandex.browser.passman.selectlogin.LoginsListViewController
import com.yandex.browser.passman.selectlogin.`LoginsListViewController$1`
import com.yandex.browser.pay.api.mojom.PayStickyButtonBackend
import com.yandex.browser.pay.stickybutton.`PayStickyButtonBackendFactory$PayStickyButtonBackendStub` as PayStickyButtonBackendStub
import com.yandex.browser.personaldatamanager.PersonalDataManagerEventReporter
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.RemotePreferenceHolder
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.preferences.dynamic.PreferenceItem
import com.yandex.browser.preferences.dynamic.PreferenceViewHolder
import com.yandex.browser.preferences.fragments.FontSizeSettingsFragment
import com.yandex.browser.preferences.views.BaseBooleanPreference
import com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPermissionDialogFragment
import com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPreferencesFragment
import com.yandex.browser.preferences.websitenotifications.WebsitePreferenceItem
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginLogParamsProviderImpl
import com.yandex.browser.protect.menu.ProtectBalloonAnchorViewProvider
import com.yandex.browser.reminders.sync.SyncRemindersSettingStrategy
import com.yandex.browser.tablist.view.grid.folder.TabFolderBottomSheetStateControllerImpl
import com.yandex.browser.utils.`DataCleaner$RemoveTask$$ExternalSyntheticLambda1`
import com.yandex.browser.utils.Toast
import com.yandex.browser.utils.makeInternalViewIntent
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.utils.android.logSettingsParamChanged

import com.yandex.alice.assistant.startActivityWithOverlay

import java.util.Objects

import javax.inject.Provider



import org.chromium.chrome.browser.notifications.channels.SiteChannelsManager
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs
import org.chromium.components.browser_ui.site_settings.Website
import org.chromium.mojo.bindings.Interface
import org.chromium.services.service_manager.InterfaceFactory
import org.json.JSONException
import org.json.JSONObject

import ru.rustore.sdk.appupdate.e0
import ru.yandex.searchplugin.MainActivity
import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController

import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * Shared callback implementation; each method casts [clidProvider] to the type it works with.
 * The session restore callback moved to TabsRestoreTaskCallback.
 */
class ClidProviderHolder : PopupWindow.OnInflateListener, InterfaceFactory<Interface>, StartupMonitor,
    `PreferenceHolder$SettingStrategy`<`RemotePreferenceHolder$State`>,
    `BaseBooleanPreference$OnBooleanPreferenceChangedListener`, `PreferenceViewHolder$OnPreferenceItemClickListener`,
    ProtectBalloonAnchorViewProvider {

    /**
     * Every method casts this to the one type its role needs. A holder built for one role throws
     * on the cast if a method of another role is called. A null value throws on every cast except
     * in createImpl, which casts to a nullable type.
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

    /**
     * The reporter is unwrapped here, once, so the holder keeps the value and not the Optional.
     */
    constructor(optional: Optional<PersonalDataManagerEventReporter>) {
        this.clidProvider = optional.get()
    }

    /**
     * The key is ignored. All listeners go to one observer list, whatever key they ask for.
     */
    override fun addChangeListener(key: String, listener: `PreferenceHolder$ChangeListener`) {
        (clidProvider as SyncRemindersSettingStrategy).addObserver(listener)
    }

    fun create(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        positiveAction: Runnable?,
        negativeAction: Runnable?,
    ): PopupWindow {
        val window = (clidProvider as PopupWindowFactory).create()
        window.mWidth = -2
        window.mHeight = -2
        // The layout is inflated again when the height changes, so the inflate listener can run
        // more than once per window.
        window.mReinflateOnHeightChanges = true
        window.mDimBackground = true
        // The dim amount is a fraction of full darkness. 0.5 darkens the background by half.
        window.mDimAmount = 0.5f
        window.mContentLayout = R.layout.bro_simple_dialog
        // Texts, both actions and the window itself are captured here. They reach the views only
        // through this listener, not when the window is created.
        window.mOnInflaterListener =
            e0(title, message, positiveButtonText, negativeButtonText, positiveAction, window, negativeAction)
        return window
    }

    /**
     * A null component, a null provider or a null backend all end in the stub, so callers always
     * get a non-null Interface.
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

    /**
     * Returns true for the three known actions and false for any other action. If "push_url" is
     * missing, getString throws JSONException.
     */
    @Throws(JSONException::class)
    fun dispatchPushAction(action: String, payload: JSONObject): Boolean {
        val context: Context = clidProvider as MainActivity
        when (action) {
            "defaultview" -> {
                val intent = makeInternalViewIntent(context, payload.getString("push_url"))
                intent.putExtra("from_push_handler", true)
                // Here a missing activity is swallowed and the push still counts as handled. The
                // "url" branch does not catch, so there the exception propagates.
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Objects.toString(intent.data)
                }
                return true
            }
            "url" -> {
                val intent = makeInternalViewIntent(context, payload.getString("push_url"))
                intent.putExtra("ybma_intent_source", "MetricaPushIntentHandler")
                // Pinning the class makes the intent open this activity directly instead of being
                // resolved by the system.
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

    /**
     * Every key counts as present. The key argument is also ignored by retrieve, store and
     * storeDefault.
     */
    override fun exists(key: String): Boolean {
        return true
    }

    override fun getAnchorView(): View? {
        return (clidProvider as AddressBarViewProvider).findViewById(R.id.bro_omnibar_address_button_menu)
    }

    override fun getStatus(): Int {
        val sessionRestored = (clidProvider as SearchAppSessionRestoreController).sessionRestored
        return 1
    }

    fun launchSettings(context: Context, intent: Intent) {
        val provider = clidProvider as DefaultTrackNameProvider
        val overlayText: String
        when (provider.`$r8$classId`) {
            3 -> {
                // Version tag 0 is checked first, so it wins even when the build is also beta.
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
        startActivityWithOverlay(context, intent, R.layout.bro_default_browser_settings_overlay, overlayText)
    }

    fun logClickEvent(element: String, source: String?) {
        val params = buildMap<String, Any?> {
            put("profile screen element", element)
            val impl = clidProvider as ProfileLoginLogParamsProviderImpl
            impl.getProfileStateParamValue()
            // Only the second element of the returned pair is logged.
            put("profile state", impl.getProfileStateParamValue().second)
            // When source is null, the "source" key is left out, not logged as null.
            if (source != null) {
                put("source", source)
            }
        }
        ReportManager.getReporter("main").logEvent("profile login screen clicked", params)
    }

    override fun onCheckedChanged(checked: Boolean) {
        logSettingsParamChanged("settings", "textwrap", checked)
        val fragment = clidProvider as FontSizeSettingsFragment
        // Turning wrap on forces the seek bar to progress 10 and locks it. The toast shows only
        // when the scale, rounded to a percent, is not 100. For example, a factor of 1.15 gives
        // 115, so the toast is shown. Turning wrap off only unlocks the bar and keeps its
        // progress.
        if (checked) {
            if (Math.round(YandexFontSizePrefs.getUserFontScaleFactor() * 100.0f) != 100) {
                Toast.makeText(fragment.context, R.string.bro_settings_main_font_size_text_wrap_toast, 0).show()
            }
            fragment.mSeekBar.progress = 10
            fragment.mSeekBar.isEnabled = false
            return
        }
        fragment.mSeekBar.isEnabled = true
    }

    // The speech API client role (onError(speechkit Error), onResultsReceived) moved to
    // com.yandex.browser.speech.SpeechController$SpeechApiClient.

    override fun onPreferenceClick(item: PreferenceItem) {
        val fragment = clidProvider as WebsiteNotificationPreferencesFragment
        // The reset item is matched by identity. After the native reset, the data is requested
        // again so the list reflects it.
        if (item === fragment.mResetNotificationSettings) {
            N.MyeFjCcX(ProfileManager.getLastUsedRegularProfile())
            fragment.requestData()
            return
        }
        if (item is WebsitePreferenceItem) {
            val website: Website = item.mWebsite
            // With channels enabled, the channel id is resolved asynchronously and the method
            // returns without showing a dialog.
            if (Features.SITE_NOTIFICATION_CHANNELS.isEnabled) {
                val origin = website.mOrigin.getOrigin()
                val onChannelId = `DataCleaner$RemoveTask$$ExternalSyntheticLambda1`(fragment, 5)
                SiteChannelsManager.getInstance()
                    .getChannelIdForOriginAsync(`MasterPasswordFlow$$ExternalSyntheticLambda7`(onChannelId, 2), origin)
                return
            }
            // The dialog is always offered exactly the two values 1 and 2, in that order.
            val settingValues = intArrayOf(1, 2)
            val list = ArrayList<Int>()
            for (i in 0 until 2) {
                list.add(settingValues[i])
            }
            val bundle = Bundle()
            bundle.putSerializable("WEBSITE_KEY", website)
            bundle.putIntegerArrayList("SETTING_VALUES_KEY", list)
            val dialog = WebsiteNotificationPermissionDialogFragment()
            dialog.arguments = bundle
            dialog.mContentSettingSetListener = fragment.mPermissionContentSettingSetListener
            // The tag is the dialog's class name, so the dialog can be looked up by that name in
            // the child fragment manager.
            dialog.show(
                fragment.childFragmentManager,
                "com.yandex.browser.preferences.websitenotifications.WebsiteNotificationPermissionDialogFragment",
            )
        }
    }

    fun onStateChanged(state: Int) {
        val selector = clidProvider as TabFolderBottomSheetStateControllerImpl
        val showFinisher = selector.showFinisher
        val view: View = selector.excludeRegion
        // The background only updates on a real state change. The old animation is still cleared
        // and a new one started on every call.
        if (selector.state != state) {
            selector.state = state
            selector.updateBackgroundColor()
        }
        view.clearAnimation()
        // Ordinal 0 fades out over 200 ms using the proxies finisher. Ordinals 1 and 2 fade in
        // using the show finisher. Any other ordinal goes to the fallback call, and no animation
        // is started here.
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
        view.animate().alpha(0.0f).setDuration(200L)
            .setListener(selector.hideFinisher)
            .start()
    }

    override fun onViewInflated(view: View) {
        val controller = clidProvider as LoginSelectionController
        val logins = controller.mLogins
        val selectLoginListener = controller.mSelectLoginListener
        val context = view.context
        val listener = `LoginsListViewController$1`(selectLoginListener)
        val adapter: RecyclerView.Adapter<*> = LoginsListAdapter(context, logins, listener)
        adapter.notifyDataSetChanged()
        val recyclerView = ViewUtils.findViewById(R.id.bro_password_manager_existing_logins, view) as RecyclerView
        recyclerView.adapter = adapter
        recyclerView.layoutManager = `LoginsListViewController$LayoutManagerWithMaxHeight`(context)
        val loginCreationDialogController: DialogInfoProvider = controller.mLoginCreationDialogController
        // The callback is set before the click listener is attached, so it is in place before the
        // add-login button can be clicked.
        loginCreationDialogController.infoLoadedCallbacks = controller.mLoginCreationDialogListener
        (ViewUtils.findViewById(R.id.bro_password_manager_add_login, view) as LinearLayout)
            .setOnClickListener(`PreferenceApp$1`(loginCreationDialogController, 13))
    }

    /**
     * Nothing is removed, and exists keeps reporting true for the key.
     */
    override fun remove(key: String) {}

    override fun removeChangeListener(listener: `PreferenceHolder$ChangeListener`) {
        (clidProvider as SyncRemindersSettingStrategy).removeObserver(listener)
    }

    override fun retrieve(key: String): `RemotePreferenceHolder$State`? {
        return (clidProvider as SyncRemindersSettingStrategy).retrieve()
    }

    override fun store(state: `RemotePreferenceHolder$State`, key: String) {
        (clidProvider as SyncRemindersSettingStrategy).store(state)
    }

    /**
     * Defaults are not stored. Only store writes state.
     */
    override fun storeDefault(state: `RemotePreferenceHolder$State`, key: String) {
    }

    /**
     * This leaves clidProvider null, so it has to be assigned before any role method is called.
     */
    constructor()
}
