/*
 * Supplies the dependencies of a font-size settings fragment by forwarding each request to one of
 * two possible parent activity components or to the shared application component. Every accessor
 * switches on classId: 0 treats mSettingsActivityComponent as a SettingsActivityComponentImpl, and
 * any other value treats it as an AppSettingsActivitySubcomponentImpl. If classId does not match
 * the parent's real type, a ClassCastException is thrown on the first accessor that casts. Some
 * objects are cached on the parent, one is cached on this component, and the rest are created
 * fresh on each call.
 */
package com.yandex.browser

import com.yandex.app.lib.preferences.SettingsFragmentLifecycleCallbacks
import com.yandex.alice.AliceHost
import com.yandex.alice.AliceSpotterConfig
import com.yandex.alice.SpotterConfig
import com.yandex.alice.voice.PhraseSpotter
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.di.BaseSettingsFragmentWithNavigationComponent
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver
import com.yandex.browser.theme.dark.DarkTheme

import okhttp3.internal.connection.RouteSelector

import com.yandex.browser.preferences.AppSettingsController
import ru.yandex.searchplugin.dialog.AliceRequestParamsProviderImpl

/**
 * Instances hold no lifecycle of their own beyond the one cached callbacks object. Everything else
 * lives on the parent or the application component, so several fragment components built on the
 * same parent share those objects.
 */
class `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FontSizeSettingsFragmentComponentImpl`(
    val mSettingsActivityComponent: Any,
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    // 0: mSettingsActivityComponent is the settings activity component, otherwise the app settings subcomponent
    val classId: Int
) : BaseSettingsFragmentWithNavigationComponent {
    /**
     * Stays null until settingsLifecycleCallbacks() first runs. It then keeps that one object for
     * the life of this component.
     */
    var mSettingsFragmentLifecycleCallbacksInstance: SettingsFragmentLifecycleCallbacks? = null

    // The application component's shared provider, whichever activity component is the parent.
    override fun getAliceRequestParamsProvider(): AliceRequestParamsProviderImpl =
        mYazekaAppMainApplicationComponent.cacheAliceRequestParamsProviderImpl()

    /**
     * Returns the parent's cached controller, so every fragment under the same activity component
     * gets the same AppSettingsController.
     */
    override fun getActivityController(): AppSettingsController =
        when (classId) {
            0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
                .cacheAppSettingsController()
            else -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
                .cacheAppSettingsController()
        }

    /**
     * Hands back the parent's navigation controller under the declared RouteSelector type. No new
     * object is made here.
     */
    override fun controller(): RouteSelector = when (classId) {
        0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
            .cacheBasePreferencesNavigationController()
        else -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
            .cacheBasePreferencesNavigationController()
    }

    override fun getDarkTheme(): DarkTheme =
        when (classId) {
            0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
                .accessDarkTheme()
            else -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
                .accessDarkTheme()
        }

    /**
     * The cache is the parent's mFontSizeControllerInstance field, not a field of this class. For
     * example, the first fragment component on a parent builds the queue from the application's
     * font size prefs wrapper and the parent's callback dispatcher and stores it; a second
     * fragment component on the same parent then finds it non-null and returns that same queue.
     */
    val fontSizeController: CacheRequestsQueue
        get() = when (classId) {
            0 -> {
                val settingsActivityComponentImpl =
                    mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`
                var cache = settingsActivityComponentImpl.mFontSizeControllerInstance
                if (cache == null) {
                    cache = CacheRequestsQueue(settingsActivityComponentImpl.mYazekaAppMainApplicationComponent
                        .cacheFontSizePrefsWrapper(), settingsActivityComponentImpl
                        .cacheActivityCallbackDispatcher())
                    settingsActivityComponentImpl.mFontSizeControllerInstance = cache
                }
                cache
            }
            else -> {
                val settingsActivityComponentImpl =
                    mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`
                var cache = settingsActivityComponentImpl.mFontSizeControllerInstance
                if (cache == null) {
                    cache = CacheRequestsQueue(settingsActivityComponentImpl.mYazekaAppMainApplicationComponent
                        .cacheFontSizePrefsWrapper(), settingsActivityComponentImpl
                        .cacheActivityCallbackDispatcher())
                    settingsActivityComponentImpl.mFontSizeControllerInstance = cache
                }
                cache
            }
        }

    /**
     * A new WebSearcher is built on every call from the application component's optional loader
     * and split-install wrapper. The parent plays no part, so both branches are the same.
     */
    override fun getInstallLanguageController(): WebSearcher =
        when (classId) {
            0 -> WebSearcher(mYazekaAppMainApplicationComponent.optOfDfmLoaderImpl(), mYazekaAppMainApplicationComponent.
            optOfSplitInstallManagerWrapper())
            else -> WebSearcher(mYazekaAppMainApplicationComponent.
            optOfDfmLoaderImpl(), mYazekaAppMainApplicationComponent.optOfSplitInstallManagerWrapper())
        }

    /**
     * Both branches return the application-wide cached PreferencesManager, so classId has no
     * effect here.
     */
    override fun getPreferencesManager(): PreferencesManager =
        when (classId) {
            0 -> mYazekaAppMainApplicationComponent.cachePreferencesManager()
            else -> mYazekaAppMainApplicationComponent.cachePreferencesManager()
        }

    /**
     * Resolved from the parent, so the language resolver is shared by everything under that
     * activity component.
     */
    override fun getSpeechApiLanguageResolver(): SpeechApiLanguageResolver =
        when (classId) {
            0 -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl`)
                .cacheSpeechApiLanguageResolver()
            else -> (mSettingsActivityComponent as `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl`)
                .cacheSpeechApiLanguageResolver()
        }

    /**
     * Unlike fontSizeController, this is cached on the fragment component itself. Two fragment
     * components on the same parent therefore each get their own
     * SettingsFragmentLifecycleCallbacks, and repeated calls on one component return one instance.
     */
    override fun settingsLifecycleCallbacks(): SettingsFragmentLifecycleCallbacks = when (classId) {
        0 -> {
            var cache = mSettingsFragmentLifecycleCallbacksInstance
            if (cache == null) {
                cache = SettingsFragmentLifecycleCallbacks()
                mSettingsFragmentLifecycleCallbacksInstance = cache
            }
            cache
        }
        else -> {
            var cache = mSettingsFragmentLifecycleCallbacksInstance
            if (cache == null) {
                cache = SettingsFragmentLifecycleCallbacks()
                mSettingsFragmentLifecycleCallbacksInstance = cache
            }
            cache
        }
    }

    /**
     * A new AliceSpotterConfig, AliceHost and provider are built on every call; nothing is cached here.
     */
    override fun spotterConfig(): SpotterConfig = when (classId) {
        // The provider is built only from the application component with fixed arguments, so the
        // result does not depend on the parent or classId.
        0 -> AliceSpotterConfig(AliceHost(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
            mYazekaAppMainApplicationComponent, 65, 0)))
        else -> AliceSpotterConfig(AliceHost(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
            mYazekaAppMainApplicationComponent, 65, 0)))
    }

    /**
     * Always taken from the application component, so every settings fragment shares the same
     * PhraseSpotter regardless of its parent.
     */
    override fun spotterManager(): PhraseSpotter = when (classId) {
        0 -> mYazekaAppMainApplicationComponent.accessPhraseSpotter()
        else -> mYazekaAppMainApplicationComponent.accessPhraseSpotter()
    }
}
