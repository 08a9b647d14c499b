/*
 * Builds and caches the objects that one NotificationsActivity needs. Each object is created at
 * most once for each instance of this component, on first request, and is then kept in a nullable
 * field. Shared pieces such as the ActivityCallbackDispatcher are always fetched through a cache
 * method, so every consumer here receives the same instance. Other objects are handed out by
 * integer id through switch$$access. The lifecycle dispatcher and the fragment setup receive
 * NotificationsProviderImpl objects built from this component and an id. Application-scoped
 * dependencies come from the cache and query methods of mYazekaAppMainApplicationComponent.
 */
package com.yandex.browser

import com.yandex.browser.base.KeyboardController
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.yatagan.Lazy
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.alice.CompositeLifecycle
import com.yandex.alice.alice2.Alice2Experiments
import com.yandex.browser.commonmenu.theme.MobileMenuThemeFactory
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.loader.BaseActivityWithLoaderComponent
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.preferences.activities.NotificationsActivity
import com.yandex.browser.preferences.notifications.NotificationsPreferenceController
import com.yandex.browser.singletab.SingleTabIntentHandler
import com.yandex.browser.speech.alice.AliceLauncher
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver
import com.yandex.browser.speech.api.internal.wrapper.SpeechKitSettings
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.theme.dark.DarkThemeImpl
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.utils.AppLaunchInfo
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import okhttp3.internal.connection.RouteSelector
import com.yandex.browser.preferences.AppSettingsController

/**
 * Both constructor arguments are exposed as JVM fields. mActivity is the single activity that
 * every activity-scoped object built here is bound to.
 */
class `Yatagan$YazekaAppMainApplicationComponent$NotificationsActivitySubcomponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: NotificationsActivity
) : BaseActivityWithLoaderComponent {
    /**
     * Each nullable field below caches one instance. A null value means the object has not been
     * built yet; the matching cache method or switch branch fills the field on first use and
     * returns the stored object afterwards.
     */
    @JvmField
    var mAliceLauncherInstance: AliceLauncher? = null
    @JvmField
    var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    @JvmField
    var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null
    @JvmField
    var mNotificationsActivityControllerInstance: CompositeLifecycle? = null

    @JvmField
    var mStrictLifecycleDispatcherWithNativeInstance: StrictLifecycleDispatcherWithNative? = null

    @JvmField
    var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? = null

    @JvmField
    var mNotificationsPreferenceControllerInstance: NotificationsPreferenceController? = null

    @JvmField
    var mSpeechApiLanguageResolverInstance: SpeechApiLanguageResolver? = null

    @JvmField
    var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null

    @JvmField
    var mAppSettingsControllerInstance: AppSettingsController? = null

    @JvmField
    var mSimplePreferencesNavigationControllerInstance: RouteSelector? = null

    @JvmField
    var mDarkThemeImplInstance: DarkThemeImpl? = null

    /**
     * Returns the object for an id from 0 to 7, and any other id throws AssertionError. Ids 0 and
     * 4, the locale override in id 2, and the dispatcher reuse cached instances. Every list, and
     * the handler for id 6, is newly allocated on each call, so callers should not rely on list
     * identity.
     */
    public fun `switch$$access`(id: Int): Any? {
        when (id) {
            0 -> {
                var result: BrowserKeyboardController? = mBrowserKeyboardControllerInstance
                if (result == null) {
                    // The keyboard controller shares the component's single
                    // ActivityCallbackDispatcher, and PaymentKitFactory is given the argument 0.
                    result = BrowserKeyboardController(mActivity, cacheActivityCallbackDispatcher(), PaymentKitFactory(0))
                    mBrowserKeyboardControllerInstance = result
                }
                return result
            }
            1 -> {
                // Ids 1 and 7 both return a fresh empty list with capacity 0.
                return ArrayList<Any>(0)
            }
            2 -> {
                return ArrayList<Any>(2).apply {
                    // The dispatcher is added first and the locale override second, so the list
                    // keeps that order; the capacity of 2 matches the two entries.
                    add(cacheActivityCallbackDispatcher())
                    var localeOverride: LocaleOverrideBeforeConfigurationChange? = mLocaleOverrideBeforeConfigurationChangeInstance
                    if (localeOverride == null) {
                        // The locale override is cached separately, so later calls for id 2 reuse
                        // it, together with the same shared dispatcher.
                        localeOverride = LocaleOverrideBeforeConfigurationChange(cacheActivityCallbackDispatcher())
                        mLocaleOverrideBeforeConfigurationChangeInstance = localeOverride
                    }
                    add(localeOverride)
                }
            }
            3 -> {
                return ArrayList<Any>(1).apply {
                    add(cacheAliceLauncher())
                }
            }
            4 -> {
                return ArrayList<Any>(1).apply {
                    var permissionDelegateProvider: AndroidPermissionDelegateProvider? = mAndroidPermissionDelegateProviderInstance
                    if (permissionDelegateProvider == null) {
                        permissionDelegateProvider = AndroidPermissionDelegateProvider(mActivity)
                        mAndroidPermissionDelegateProviderInstance = permissionDelegateProvider
                    }
                    add(permissionDelegateProvider)
                }
            }
            5 -> {
                return ArrayList<Any>(2).apply {
                    add(cacheNotificationsPreferenceController())
                    add(cacheActivityCallbackDispatcher())
                }
            }
            6 -> {
                // This handler is not cached, so each request for id 6 gets a new handler bound to
                // the activity.
                return SingleTabIntentHandler(mActivity)
            }
            7 -> {
                return ArrayList<Any>(0)
            }
            else -> {
                throw AssertionError()
            }
        }
    }

    public override fun getLifecycleDispatcherWithNative(): StrictLifecycleDispatcherWithNative {
        var result: StrictLifecycleDispatcherWithNative? = mStrictLifecycleDispatcherWithNativeInstance
        if (result == null) {
            // Built only once. The five providers use ids 1 through 5, each paired with 17, and
            // the dispatcher passed here is the shared cached one.
            result = StrictLifecycleDispatcherWithNative(mActivity, cacheActivityCallbackDispatcher(), NotificationsProviderImpl(this, 1, 17), NotificationsProviderImpl(this, 2, 17), NotificationsProviderImpl(this, 3, 17), NotificationsProviderImpl(this, 4, 17), NotificationsProviderImpl(this, 5, 17))
            mStrictLifecycleDispatcherWithNativeInstance = result
        }
        return result
    }

    /**
     * Builds a new single-entry list on every call. Its FragmentFactorySetter gets the activity
     * and a provider with id 7.
     */
    public override fun getBeforeFragmentsRestoredDelegates(): List<FragmentFactorySetter> {
        val list = ArrayList<FragmentFactorySetter>(1)
        list.add(FragmentFactorySetter(mActivity, NotificationsProviderImpl(this, 7, 17)))
        return list
    }

    /**
     * Created with no arguments on the first call and then returned to every caller in this
     * component, which ties all dispatcher users to one instance.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var result: ActivityCallbackDispatcher? = mActivityCallbackDispatcherInstance
        if (result == null) {
            result = ActivityCallbackDispatcher()
            mActivityCallbackDispatcherInstance = result
        }
        return result
    }

    fun cacheAliceLauncher(): AliceLauncher {
        var result: AliceLauncher? = mAliceLauncherInstance
        if (result == null) {
            // The intent handler and the keyboard controller are passed as Lazy wrappers rather
            // than as built objects. Two slots are always Optional.empty(). The Alice Quark slot
            // holds a double-check holder with id 92 only when the core flag is enabled, and the
            // Alice Pro slot holds the cached global controller only when Pro is enabled. Both
            // flags are read once, when the launcher is first built, so later flag changes do not
            // reach the cached launcher.
            result = AliceLauncher(mActivity, `NotificationsActivitySubcomponentImpl$IntentHandlerLazy`(this) as Lazy<IntentHandler>, NotificationsProviderImpl(this, 0, 17) as Lazy<KeyboardController>, mYazekaAppMainApplicationComponent.cacheAliceActivityOrVoiceStateDispatcher(), Optional.empty(), Optional.empty(), mYazekaAppMainApplicationComponent.optOfStandaloneCloudBridgeImpl(), `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 87, 0), mYazekaAppMainApplicationComponent.cacheAliceShowChatConditions(), if (mYazekaAppMainApplicationComponent.aliceQuarkConditionProviderIsAliceQuarkCoreEnabled()) Optional<Lazy<*>>(YazekaAppMainApplicationDoubleCheck(mYazekaAppMainApplicationComponent, 92) as Lazy<*>) else Optional.empty(), if (mYazekaAppMainApplicationComponent.alice2ExperimentsIsAliceProEnabled()) Optional(mYazekaAppMainApplicationComponent.cacheAliceProGlobalController()) else Optional.empty(), Alice2Experiments(mYazekaAppMainApplicationComponent.cacheExperimentConfigImpl()), MobileMenuThemeFactory(mActivity))
            mAliceLauncherInstance = result
        }
        return result
    }

    fun cacheNotificationsPreferenceController(): NotificationsPreferenceController {
        var result: NotificationsPreferenceController? = mNotificationsPreferenceControllerInstance
        if (result == null) {
            // Both the controller and its AppLaunchInfo, which is built with 2 and the activity,
            // take the application's cached PreferencesManager.
            result = NotificationsPreferenceController(mActivity, mYazekaAppMainApplicationComponent.cachePreferencesManager(), mYazekaAppMainApplicationComponent.cacheNotificationFeaturesHelper(), AppLaunchInfo(2, mActivity, mYazekaAppMainApplicationComponent.cachePreferencesManager()))
            mNotificationsPreferenceControllerInstance = result
        }
        return result
    }

    /**
     * Same lazy pattern as the other cache methods, so the static LANGUAGE_TO_LOCALE read below
     * runs only on the first call, just before construction.
     */
    fun cacheSpeechApiLanguageResolver(): SpeechApiLanguageResolver {
        var result: SpeechApiLanguageResolver? = mSpeechApiLanguageResolverInstance
        if (result == null) {
            // Reading the static map initializes SpeechApiLanguageResolver before it is constructed.
            SpeechApiLanguageResolver.LANGUAGE_TO_LOCALE
            // The CallbackHolder receives 16, the activity and the preferences manager, and
            // SpeechKitSettings is bound to the same activity.
            result = SpeechApiLanguageResolver(CallbackHolder(16, mActivity, mYazekaAppMainApplicationComponent.cachePreferencesManager()), SpeechKitSettings(mActivity))
            mSpeechApiLanguageResolverInstance = result
        }
        return result
    }
}
