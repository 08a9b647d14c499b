/*
 * Answers Alice's request-parameter queries: cookies, headers, country, region, language,
 * filtration level, user agent, and the sets of supported and unsupported client features. Most
 * values are read on each call from lazily resolved app components or from the shared
 * DialogInfoProvider delegate. getSupportedFeatures builds its set from fixed keys plus feature
 * flags, platform services and system settings. It filters that set against the full feature list
 * and stores the result on the delegate. getUnsupportedFeatures derives its set from the supported
 * one and stores it there too, so while the delegate keeps them, later flag changes do not alter
 * either set.
 */
package ru.yandex.searchplugin.dialog

import android.content.ComponentName
import android.content.Context
import android.provider.Settings

import androidx.room.util.DBUtilApp
import androidx.tracing.TraceApp

import com.google.common.math.LongMath
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.android.websearch.SearchappUserAgentProvider
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isDarkThemeSettingsEnabled
import com.yandex.browser.config.getParam
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.incognito.IncognitoGuardImpl
import com.yandex.browser.lib.alice.SuperAppAliceFeatures

import com.yandex.browser.autofill.service.shouldRegisterClasses

import org.chromium.base.Log

import ru.rustore.sdk.pushclient.i.a
import ru.yandex.common.abt.AbtControllerImpl
import ru.yandex.searchplugin.settings.RegionSynchronizer
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
import ru.yandex.searchplugin.startup.StartupManagerImpl
import ru.yandex.searchplugin.whocalls.WhoCallsUiManager
import ru.yandex.speechkit.Language

/**
 * Each Lazy dependency is resolved with get() and cast to its concrete type only inside the method
 * that uses it, so construction does not touch those components.
 */
public class AliceRequestParamsProviderImpl(
    researchAppFeatures: com.yandex.yatagan.Lazy<Any>,
    private val mRegionSynchronizer: com.yandex.yatagan.Lazy<Any>,
    private val mStartupManager: com.yandex.yatagan.Lazy<Any>,
    private val mUserAgentProvider: com.yandex.yatagan.Lazy<Any>,
    private val mUserPreferencesManager: com.yandex.yatagan.Lazy<Any>,
    private val mWhoCallsUiManager: com.yandex.yatagan.Lazy<Any>,
    private val mAutofillServiceStateProvider: a,
    private val mContext: Context,
    private val mParamsProviderDelegate: DialogInfoProvider,
) : AliceRequestParamsProvider {
    /**
     * Keys are the feature names reported to Alice; a key added below survives only if
     * SuperAppAliceFeatures.ALL also contains it.
     */
    public companion object {
        private const val KEY_CLOUD_UI = "cloud_ui"
        private const val KEY_CLOUD_UI_2 = "cloud_ui_2"
        private const val KEY_CLOUD_UI_FILLING = "cloud_ui_filling"
        private const val KEY_EXECUTE_JS_COMMAND = "execute_js_command"
        private const val KEY_CHANGE_CLOUD_UI_STATE =
            "change_cloud_ui_state"
        private const val KEY_SHOW_VIEW_LAYER_CONTENT =
            "show_view_layer_content"
        private const val KEY_SHOW_VIEW_LAYER_FOOTER =
            "show_view_layer_footer"
        private const val KEY_SHOW_VIEW_BUG_FIXES = "show_view_bug_fixes"
        private const val KEY_SHOW_VIEW_LAYER_EXPANDING_CONTENT =
            "show_view_layer_expanding_content"
        private const val KEY_SHOW_VIEW_STRING_BODY = "show_view_string_body"
        private const val KEY_SUPPORTS_DIV_LOTTIE = "div_lottie"
        private const val KEY_PRINT_TEXT_IN_MESSAGE_VIEW =
            "print_text_in_message_view"
        private const val KEY_PRINT_WITH_MARKDOWN = "print_with_markdown"
        private const val KEY_OPEN_LINK_TURBO_APP = "open_link_turbo_app"
        private const val KEY_MUTE_ALICE_SOUND = "mute_alice_sound"
        private const val KEY_SUPPORTS_DIRECTIVES_IN_OPEN_CHAT_DIRECTIVE =
            "supports_directives_in_open_chat_directive"
        private const val KEY_SUPPORTS_STREAMING_CHAT =
            "supports_streaming_chat"
        private const val KEY_SUPPORTS_DEVICE_LOCAL_REMINDERS =
            "supports_device_local_reminders"
        private const val KEY_CAN_READ_SITES = "can_read_sites"
        private const val KEY_SUPPORTED_SAVE_CHATHISTORY =
            "supported_save_chathistory"
        private const val KEY_SUPPORTED_LOAD_CHATHISTORY =
            "supported_load_chathistory"
        private const val KEY_OPEN_LINK_BOOKMARKS = "open_link_bookmarks"
        private const val KEY_OPEN_LINK_MODIFY_BOOKMARKS =
            "open_link_modify_bookmarks"
        private const val KEY_OPEN_LINK_SETTINGS = "open_link_settings"
        private const val KEY_OPEN_LINK_BROWSER_HISTORY =
            "open_link_browser_history"
        private const val KEY_OPEN_LINK_SEARCH_VIEWPORT =
            "open_link_search_viewport"
        private const val KEY_OPEN_LINK_YELLOWSKIN = "open_link_yellowskin"
        private const val KEY_READER_APP = "reader_app"
        private const val KEY_READER_APP_TTS = "reader_app_tts"
        private const val KEY_PWD_APP_MANAGER = "pwd_app_manager"
        private const val KEY_PHONE_ADDRESS_BOOK = "phone_address_book"
        private const val KEY_ALICE_SWITCH_LANGUAGE_DIRECTIVE =
            "alice_switch_language_directive"
        private const val KEY_VIDEO_TRANSLATION_ONBOARDING_OPENING =
            "can_open_videotranslation_onboarding"
        private const val KEY_TAB_INFO_URI_SENDING = "tab_info_uri_sending"
        private const val KEY_SMART_CAMERA_MODE = "smart_camera_mode"
        private const val KEY_DARK_THEME_SETTING = "dark_theme_setting"
        private const val KEY_OPEN_LINK_PLAYSTORE = "open_link_playstore"
        private const val KEY_OPEN_LINK_INCOGNITO_ANDROID =
            "open_link_incognito_android"
        private const val KEY_SMART_CAMERA_HOMEWORK_MODE =
            "smart_camera_homework_mode"
        private const val KEY_ALICE_IMAGE_GENERATION =
            "supports_yart_skill_image_generation"
        private const val KEY_SHARE_IMAGE = "supports_share_image"
        private const val KEY_REMINDERS_SYNC = "reminders_sync"
        private const val KEY_QUASAR_SCREEN = "quasar_screen"
    }

    /**
     * Holds SuperAppAliceFeatures.ALL behind the supplier from LongMath.lazy; both feature methods
     * read it with get() as the reference set for filtering and subtraction.
     */
    private val mAllFeatures = LongMath.lazy { SuperAppAliceFeatures.ALL }

    override fun getCookies(): String? {
        return mParamsProviderDelegate.infoUpdatedCallbacks as String?
    }

    override fun getCountry(): String? {
        return (mStartupManager.get() as StartupManagerImpl).mCountryProvider.getCountry()
    }

    /**
     * Translates the stored preference into the request value: 1 becomes 2, 2 becomes 3, and any
     * other value, including 0 or an unknown level, becomes 1.
     */
    override fun getFiltrationLevel(): Int {
        return when ((mUserPreferencesManager.get() as UserPreferencesManagerImpl).getFiltrationLevel()) {
            1 -> 2
            2 -> 3
            else -> 1
        }

    }

    /**
     * A header is produced only when the delegate's UuidProvider yields a uuid; the map then has a
     * single "cookie" entry built by saeCookie from that uuid and the ABT params, otherwise it is
     * empty.
     */
    override fun getHeaders(): Map<String, String> {
        val provider: DialogInfoProvider = mParamsProviderDelegate
        val uuid: String? = ((provider.dialogInfoStub as Lazy<*>).value as UuidProvider).uuid
        return if (uuid != null) {
            val abtParams = ((provider.dialogInfo as Lazy<*>).value as AbtControllerImpl).abtParams
            mapOf("cookie" to saeCookie(uuid, abtParams))
        } else emptyMap()
    }

    override fun getIcookie(): String? {
        return mParamsProviderDelegate.dialogUpdateObserver as String?
    }

    /**
     * Resolution order is the force_alice_language param of the ALICE_LANGUAGE feature, then the
     * manual_language preference, then Russian; an empty string counts as absent at both steps.
     * For example, forced "" and manual "en" gives Language("en").
     */
    override fun getLanguage(): Language {
        val provider = mParamsProviderDelegate
        val alice = Features.ALICE_LANGUAGE
        val forcedLanguage = alice.getParam("force_alice_language", "")
        val language = if (forcedLanguage.isNotEmpty()) {
            Language(forcedLanguage)
        } else {
            // A language picked manually in Alice settings, if any.
            val manualLanguage = (AliceLib.getInstance(provider.idProvider as Context).mConfiguration.mPreferences
                    as DefaultAlicePreferences).mPreferencesProvider.getString("manual_language")
            if (!manualLanguage.isNullOrEmpty()) Language(manualLanguage) else null
        }

        return language ?: Language.RUSSIAN
    }

    /**
     * Returns whatever RegionSynchronizer derives from the user preferences, which may be null.
     */
    override fun getRegionId(): Int? {
        return (mRegionSynchronizer.get() as RegionSynchronizer).getCurrentRegionFromSettings(mUserPreferencesManager.get() as UserPreferencesManagerImpl)
    }

    /**
     * The first call builds the set; later calls return the same stored instance while the
     * delegate field is non-null, so a caller that mutates the returned set also changes the
     * cached one.
     */
    override fun getSupportedFeatures(): Set<String> {
        val stub = mParamsProviderDelegate
        val dialogInfoJob = stub.dialogInfoJob as HashSet<String>?
        val backgroundDispatcher = stub.backgroundDispatcher as Lazy<*>
        // The computed set is cached on the delegate.
        if (dialogInfoJob != null) {
            return dialogInfoJob
        }
        // Starts from a copy of DEFAULT so that the adds below never modify the shared default
        // set.
        val supportedFeatures = HashSet<String>(SuperAppAliceFeatures.DEFAULT as Set<String>)
        supportedFeatures.add(KEY_SUPPORTS_DIV_LOTTIE)
        supportedFeatures.add(KEY_PRINT_TEXT_IN_MESSAGE_VIEW)
        supportedFeatures.add(KEY_PRINT_WITH_MARKDOWN)
        if (Features.TURBO_APPS.isEnabled) {
            supportedFeatures.add(KEY_OPEN_LINK_TURBO_APP)
        }
        if (isDarkThemeSettingsEnabled) {
            supportedFeatures.add(KEY_DARK_THEME_SETTING)
        }

        // Cloud UI, JS command and show-view keys are added unconditionally, independent of any
        // flag.
        supportedFeatures.add(KEY_CLOUD_UI)
        supportedFeatures.add(KEY_CLOUD_UI_FILLING)
        supportedFeatures.add(KEY_CLOUD_UI_2)
        supportedFeatures.add(KEY_EXECUTE_JS_COMMAND)

        supportedFeatures.add(KEY_CHANGE_CLOUD_UI_STATE)
        supportedFeatures.add(KEY_SHOW_VIEW_LAYER_CONTENT)
        supportedFeatures.add(KEY_SHOW_VIEW_LAYER_FOOTER)
        supportedFeatures.add(KEY_SHOW_VIEW_BUG_FIXES)
        supportedFeatures.add(KEY_SHOW_VIEW_LAYER_EXPANDING_CONTENT)
        supportedFeatures.add(KEY_MUTE_ALICE_SOUND)
        supportedFeatures.add(KEY_SUPPORTS_DIRECTIVES_IN_OPEN_CHAT_DIRECTIVE)
        if (Features.ALICE_SHOW_VIEW_STRING_BODY.isEnabled) {
            supportedFeatures.add(KEY_SHOW_VIEW_STRING_BODY)
        }
        supportedFeatures.add(KEY_SUPPORTS_STREAMING_CHAT)
        supportedFeatures.add(KEY_SUPPORTS_DEVICE_LOCAL_REMINDERS)
        if (Features.ALICE_REMINDERS_SYNC.isEnabled) {
            supportedFeatures.add(KEY_REMINDERS_SYNC)
        }
        if (Features.ALICE_READER.isEnabled) {
            supportedFeatures.add(KEY_CAN_READ_SITES)
        }
        supportedFeatures.add(KEY_SUPPORTED_SAVE_CHATHISTORY)
        supportedFeatures.add(KEY_SUPPORTED_LOAD_CHATHISTORY)

        supportedFeatures.add(KEY_OPEN_LINK_BOOKMARKS)

        supportedFeatures.add(KEY_OPEN_LINK_MODIFY_BOOKMARKS)

        supportedFeatures.add(KEY_OPEN_LINK_SETTINGS)

        supportedFeatures.add(KEY_OPEN_LINK_BROWSER_HISTORY)
        // The Play Store link feature is offered only when Google Play services are available for
        // the application context.
        if (TraceApp.getAreGooglePlayServicesAvailable(Log.sApplicationContext)) {
            supportedFeatures.add(KEY_OPEN_LINK_PLAYSTORE)
        }
        // The incognito link key depends on the IncognitoGuardImpl held by the delegate reporting
        // incognito support.
        if (((stub.dialogsStorageV2 as Lazy<*>).value as IncognitoGuardImpl)
                .isIncognitoSupported
        ) {
            supportedFeatures.add(KEY_OPEN_LINK_INCOGNITO_ANDROID)
        }

        supportedFeatures.add(KEY_TAB_INFO_URI_SENDING)
        if (Features.SMART_CAMERA.isEnabled) {
            supportedFeatures.add(KEY_SMART_CAMERA_MODE)
        }
        if (Features.SMART_CAMERA_HOMEWORK_MODE.isEnabled) {
            supportedFeatures.add(KEY_SMART_CAMERA_HOMEWORK_MODE)
        }
        backgroundDispatcher.value as WhoCallsUiManager
        backgroundDispatcher.value as WhoCallsUiManager
        if (Features.ALICE_LANGUAGE.isEnabled) {
            supportedFeatures.add(KEY_ALICE_SWITCH_LANGUAGE_DIRECTIVE)
        }
        if (Features.ALICE_IMAGE_GENERATION.isEnabled) {
            supportedFeatures.add(KEY_ALICE_IMAGE_GENERATION)
        }
        if (Features.ALICE_SHARE_IMAGE.isEnabled) {
            supportedFeatures.add(KEY_SHARE_IMAGE)
        }
        if (Features.CORAL_ALICE.webAlice) {
            supportedFeatures.add("supports_web_alice")
        }
        supportedFeatures.add(KEY_QUASAR_SCREEN)
        supportedFeatures.add(KEY_OPEN_LINK_SEARCH_VIEWPORT)
        supportedFeatures.add(KEY_OPEN_LINK_YELLOWSKIN)

        mWhoCallsUiManager.get() as WhoCallsUiManager
        val config = Features.BOOK_READER
        Config.isBrowser()
        // reader_app is always added; its TTS variant only when BOOK_READER reports vocalization
        // enabled.
        supportedFeatures.add(KEY_READER_APP)
        if (config.isVocalizationEnabled()) {
            supportedFeatures.add(KEY_READER_APP_TTS)
        }
        // pwd_app_manager is added only when shouldRegisterClasses returns true.
        if (shouldRegisterClasses()) {
            supportedFeatures.add(KEY_PWD_APP_MANAGER)
        }
        supportedFeatures.add(KEY_PHONE_ADDRESS_BOOK)
        if (Features.VIDEO_TRANSLATION.isEnabled) {
            supportedFeatures.add(KEY_VIDEO_TRANSLATION_ONBOARDING_OPENING)
        }

        // Promote the assistant unless this app is already the default assistant.
        val resolver = this.mContext.contentResolver
        // The secure setting holds the default assistant as a flattened ComponentName. A null
        // value means no assistant is set, so the promo is added. A value that unflattenFromString
        // cannot parse yields a null package, which differs from ours, so the promo is added as
        // well.
        val packageName = Settings.Secure.getString(resolver, "assistant")
        if (packageName != null) {
            if (this.mContext.packageName != ComponentName.unflattenFromString(packageName)?.packageName) {
                supportedFeatures.add("assistant_promo")
            }
        } else {
            supportedFeatures.add("assistant_promo")
        }
        // The param defaults to false, so dark_theme is sent only when div_palette_in_alice is
        // explicitly enabled.
        if (Features.DARK_THEME.getParam("div_palette_in_alice", false)) {
            supportedFeatures.add("dark_theme")
        }
        if (Features.CORAL_ALICE.isEnabled) {
            supportedFeatures.add("supports_coral_alice")
        }

        // Keep only features present in the full feature set.
        val allFeatures = mAllFeatures.get()
        // Removal goes through the iterator because removing from a HashSet during a for-each loop
        // throws ConcurrentModificationException. For example, if supports_web_alice was added but
        // ALL lacks it, it is dropped here.
        val iterator = supportedFeatures.iterator()
        while (iterator.hasNext()) {
            if (!allFeatures.contains(iterator.next())) {
                iterator.remove()

                DBUtilApp.assertsAreIgnored()
            }
        }
        // Storing the filtered set lets later calls and getUnsupportedFeatures reuse it without
        // recomputing the flags.
        mParamsProviderDelegate.dialogInfoJob = supportedFeatures
        return supportedFeatures
    }

    /**
     * The supported_languages param is a comma-separated list whose pieces are passed to Language
     * as they are. An empty param returns only the defaults; otherwise the result is their union,
     * so "en,uk" adds Language("en") and Language("uk") to the defaults.
     */
    override fun getSupportedLanguages(): Set<Language> {
        val alice = Features.ALICE_LANGUAGE
        val length = alice.getParam("supported_languages", "").length
        val defaultSupportedLanguages = AliceRequestParamsProvider.defaultSupportedLanguages
        if (length == 0) {
            return defaultSupportedLanguages
        }

        val supportedLanguages = alice.getParam("supported_languages", "")
            .split(',')
            .map { str -> Language(str) }
        return defaultSupportedLanguages + supportedLanguages.toSet()
    }

    /**
     * Unsupported means every feature in ALL that the supported set lacks, cached on the
     * delegate's infoLoadedCallbacks. For example, with vocalization off, reader_app_tts is in ALL
     * but not supported, so it lands here if ALL lists it.
     */
    override fun getUnsupportedFeatures(): Set<String> {
        var unsupportedFeatures: Set<String>? =
            mParamsProviderDelegate::infoLoadedCallbacks.invoke() as HashSet<String>?

        if (unsupportedFeatures == null) {
            val featuresSet = getSupportedFeatures()
            val allFeaturesSet = mAllFeatures.get() as Set<String>

            // Copies ALL before removeAll so the reference set used by getSupportedFeatures stays
            // intact.
            unsupportedFeatures = HashSet(allFeaturesSet)
            unsupportedFeatures.removeAll(featuresSet)
            mParamsProviderDelegate.infoLoadedCallbacks = unsupportedFeatures
        }

        return unsupportedFeatures
    }

    /**
     * Sends the base user agent string from SearchappUserAgentProvider, which may be null.
     */
    override fun getUserAgent(): String? {
        return (mUserAgentProvider.get() as SearchappUserAgentProvider).baseUserAgent
    }
}
