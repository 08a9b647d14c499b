package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import androidx.browser.customtabs.CustomTabsSessionToken
import com.yandex.alice.DialogInfoProvider
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.autofill.FillFromYandexIdController
import com.yandex.browser.config.Features
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider
import com.yandex.browser.customtab.CustomTabCallbackDispatcher
import com.yandex.browser.customtab.CustomTabCallbackDispatcherLambda
import com.yandex.browser.customtab.CustomTabCloseButtonController
import com.yandex.browser.customtab.CustomTabHistogramRecorder
import com.yandex.browser.feedback.url.FeedbackActiveUrlUpdater
import com.yandex.browser.firstscreen.SplashController
import com.yandex.browser.helpers.CustomTabOpenPageRecorder
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher
import com.yandex.browser.lib.morda_div_theme.HandlerBasedScheduler
import com.yandex.browser.mojo.NonTurboappBindingFactoriesImpl
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.KeyguardSuggester
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassmanUrlOpenerImpl
import com.yandex.browser.personalinfo.PortalLoginLauncher
import com.yandex.browser.rating.AliceFileAttachmentsTabObserver
import com.yandex.browser.rt.ActivityRTEnvironmentEnricher
import com.yandex.browser.utils.criticalsections.CustomTabCriticalSection
import com.yandex.feedback.dialog.image.FeedbackAttachmentsPickerLauncher
import com.yandex.yatagan.Optional

class CustomTabActivitySubcomponentImpl(
    @JvmField val mYazekaAppMainApplicationComponent: Yatagan.YazekaAppMainApplicationComponent,
    @JvmField val mActivity: CustomTabActivity,
    @JvmField val mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled: Boolean,
    @JvmField val mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled: Boolean,
    @JvmField val mCompositeConditionsIsAtLeastBaklava: Boolean,
    @JvmField val mCompositeConditionsIsNativePaymentSdkEnabled: Boolean,
) : BaseBrowserActivityComponent,
    `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`,
    `MasterPasswordStorageController$Dependencies` {
    /**
     * Each field below holds an instance built on first use, and null means it has not been built
     * yet. The fields are checked and filled without locking.
     */
    @JvmField
    var mActivityRTEnvironmentEnricherInstance: ActivityRTEnvironmentEnricher? = null

    @JvmField
    var mCustomTabActionButtonControllerInstance: PortalLoginLauncher? = null

    @JvmField
    var mCustomTabActionButtonModelProviderInstance: HandlerBasedScheduler? = null

    @JvmField
    var mCustomTabActivityRootViewInflaterInstance: CustomTabCallbackDispatcher? = null

    @JvmField
    var mCustomTabActivityTitleManagerInstance: SplashController? = null

    @JvmField
    var mCustomTabCallbackDispatcherInstance: CustomTabCallbackDispatcher? = null

    @JvmField
    var mCustomTabCloseButtonControllerInstance: CustomTabCloseButtonController? = null

    @JvmField
    var mCustomTabCloseButtonModelProviderInstance: PassmanUrlOpenerImpl? = null

    @JvmField
    var mCustomTabCriticalSectionInstance: CustomTabCriticalSection? = null

    @JvmField
    var mCustomTabHistogramRecorderInstance: CustomTabHistogramRecorder? = null

    @JvmField
    var mCustomTabOpenPageRecorderInstance: CustomTabOpenPageRecorder? = null

    // Cached feature flags: 0 = not read yet, 1 = enabled, 2 = disabled.
    @JvmField
    var mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled: Byte = 0

    /**
     * Uses the same 0/1/2 encoding as the field above.
     */
    @JvmField
    var mFeaturesDIV_WELCOME_FEATURE_isEnabled: Byte = 0

    @JvmField
    var mFeedbackActiveUrlUpdaterInstance: FeedbackActiveUrlUpdater? = null

    @JvmField
    var mFeedbackAttachmentsPickerLauncherInstance: FeedbackAttachmentsPickerLauncher? = null

    @JvmField
    var mFillFromYandexIdControllerInstance: FillFromYandexIdController? = null

    @JvmField
    var mFingerprintAutoActivatorInstance: FingerprintAutoActivator? = null

    @JvmField
    var mFrameDrawTimeDispatcherInstance: FrameDrawTimeDispatcher? = null

    @JvmField
    var mKeyguardSuggesterInstance: KeyguardSuggester? = null

    @JvmField
    var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? =
        null

    @JvmField
    var mNonTurboappBindingFactoriesImplInstance: NonTurboappBindingFactoriesImpl? = null

    /**
     * Builds the objects that take part in activity creation, always in the same order. Each
     * object is built on first request and cached in its field. A second call therefore returns a
     * new list holding the same instances. The list gets between 23 and 26 entries, depending on
     * the omnibar flag and split-install availability, which stays within the initial capacity of
     * 28.
     */
    fun manyOfJavaUtilListActivityCreate(): List<Any> {
        val list = ArrayList<Any>(28)
        list.add(cacheActivityCallbackDispatcher())
        var fillFromYandexIdController = this.mFillFromYandexIdControllerInstance
        if (fillFromYandexIdController == null) {
            fillFromYandexIdController =
                FillFromYandexIdController(
                    mActivity,
                    PortalLoginFlowActivityLauncherImpl(
                        InternalAccountUidFactory(
                            mYazekaAppMainApplicationComponent.cacheInternalPassportEnvironmentProvider()
                        )
                    ),
                    cacheActivityCallbackDispatcher()
                )
            this.mFillFromYandexIdControllerInstance = fillFromYandexIdController
        }
        list.add(fillFromYandexIdController)
        list.add(cacheCustomTabOpenBootstrapper())
        var localeOverrideBeforeConfigurationChange = this.mLocaleOverrideBeforeConfigurationChangeInstance
        if (localeOverrideBeforeConfigurationChange == null) {
            localeOverrideBeforeConfigurationChange =
                LocaleOverrideBeforeConfigurationChange(cacheActivityCallbackDispatcher())
            this.mLocaleOverrideBeforeConfigurationChangeInstance = localeOverrideBeforeConfigurationChange
        }
        list.add(localeOverrideBeforeConfigurationChange)
        // The action button and close button controllers are added only while
        // COMPOSE_CUSTOM_TAB_OMNIBAR is disabled. Both checks use the same flag, so the two
        // controllers are present or absent together.
        if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled) {
            var customTabActionButtonController = this.mCustomTabActionButtonControllerInstance
            if (customTabActionButtonController == null) {
                val shareStartEntryPointController = accessAddressBarViewProvider()
                var customTabActionButtonModelProvider =
                    this.mCustomTabActionButtonModelProviderInstance
                if (customTabActionButtonModelProvider == null) {
                    customTabActionButtonModelProvider =
                        HandlerBasedScheduler(cacheCustomTabDataHandler())
                    // This provider is cached apart from the controller. An existing model
                    // provider is reused even when the controller is built for the first time.
                    this.mCustomTabActionButtonModelProviderInstance =
                        customTabActionButtonModelProvider
                }
                // The cast throws ClassCastException if the address bar view provider is of any
                // other type.
                customTabActionButtonController =
                    PortalLoginLauncher(
                        shareStartEntryPointController as CustomTabAddressBarViewProvider,
                        customTabActionButtonModelProvider,
                        cacheSwitchThemeController(),
                        mYazekaAppMainApplicationComponent.mApplication
                    )
                this.mCustomTabActionButtonControllerInstance = customTabActionButtonController
            }
            list.add(customTabActionButtonController)
        }
        var customTabActivityRootViewInflater = this.mCustomTabActivityRootViewInflaterInstance
        // This one empty Optional is shared by every absent dependency below.
        val optional = Optional.Empty
        if (customTabActivityRootViewInflater == null) {
            val impl = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 22, 11)
            val impl1 = Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 0, 11)
            // These three providers are supplied only on Baklava or later. On older releases the
            // slots get the empty Optional.
            val optional1 =
                if (mCompositeConditionsIsAtLeastBaklava) {
                    Optional(Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 34, 11))
                } else {
                    optional
                }
            val optional2 =
                if (mCompositeConditionsIsAtLeastBaklava) {
                    Optional(Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 32, 11))
                } else {
                    optional
                }
            val optional3 =
                if (mCompositeConditionsIsAtLeastBaklava) {
                    Optional(Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 35, 11))
                } else {
                    optional
                }
            var optional4: Optional<*> = optional
            // The welcome-stories provider goes into optional4 only when all of these hold: the
            // welcome tab feature is on, DIV_WELCOME_FEATURE is on, BS_PROMO is on, and stories
            // are enabled. In every other case optional4 stays empty.
            if (mYazekaAppMainApplicationComponent.featuresWELCOME_TAB_FEATURE_isEnabled()) {
                // The flag is read from Features at most once for this component. Later reads use
                // the cached byte, where 1 means enabled and 2 means disabled.
                if (mFeaturesDIV_WELCOME_FEATURE_isEnabled == 0.toByte()) {
                    mFeaturesDIV_WELCOME_FEATURE_isEnabled =
                        (if (Features.DIV_WELCOME_FEATURE.isEnabled()) 1 else 2).toByte()
                }
                // The cached flag is tested first, so BS_PROMO is checked only when
                // DIV_WELCOME_FEATURE is enabled.
                if (mFeaturesDIV_WELCOME_FEATURE_isEnabled == 1.toByte() &&
                    mYazekaAppMainApplicationComponent.mFeaturesBS_PROMO_isEnabled
                ) {
                    // Stories count as enabled when the MORDA_SHORTCUTS_ROTATION flag says so. The
                    // DIV_WELCOME_FEATURE stories flag is read only when that flag is false. For
                    // example, rotation false and div stories true still yields a provider.
                    var storiesEnabled = mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled
                    if (!storiesEnabled) {
                        if (mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled == 0.toByte()) {
                            mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled =
                                (if (Features.DIV_WELCOME_FEATURE.getDivStoriesEnabled()) 1 else 2).toByte()
                        }
                        storiesEnabled = mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled == 1.toByte()
                    }
                    if (storiesEnabled) {
                        optional4 =
                            Optional(Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 75, 11))
                    }
                }
            }
            customTabActivityRootViewInflater =
                CustomTabCallbackDispatcher(
                    DialogInfoProvider(
                        mActivity,
                        impl,
                        impl1,
                        optional1,
                        optional2,
                        optional3,
                        optional,
                        optional4,
                        Yatagan.YazekaAppMainApplicationComponent.AutofillActivityComponentImpl.CachingProviderImpl(
                            this,
                            76,
                            5
                        )
                    )
                )
            this.mCustomTabActivityRootViewInflaterInstance = customTabActivityRootViewInflater
        }
        list.add(customTabActivityRootViewInflater)
        list.add(cacheStandaloneNotificationsController())
        var customTabActivityTitleManager = this.mCustomTabActivityTitleManagerInstance
        if (customTabActivityTitleManager == null) {
            customTabActivityTitleManager =
                SplashController(
                    cacheSingleActiveTabController(),
                    mYazekaAppMainApplicationComponent.cacheSafeIdnTabUrlFactory(),
                    cacheTitleHolder(),
                    cacheProgressManager()
                )
            this.mCustomTabActivityTitleManagerInstance = customTabActivityTitleManager
        }
        list.add(customTabActivityTitleManager)
        var customTabCallbackDispatcher = this.mCustomTabCallbackDispatcherInstance
        if (customTabCallbackDispatcher == null) {
            val active = cacheSingleActiveTabController()
            customTabCallbackDispatcher = CustomTabCallbackDispatcher()
            val intent = mActivity.intent
            // The session token is looked up only when the intent exists and carries extras.
            // Otherwise the token is null and no lookup happens.
            val customTabsSessionToken: CustomTabsSessionToken? =
                if ((intent != null) && (intent.extras != null)) {
                    CustomTabsSessionToken.getSessionTokenFromIntent(intent)
                } else {
                    null
                }
            // With no session token, no observer is set and nothing is registered with the active
            // tab controller. The dispatcher is still cached and added to the list.
            if (customTabsSessionToken != null) {
                customTabCallbackDispatcher.mActiveObserver =
                    AliceFileAttachmentsTabObserver(customTabsSessionToken, 5)
                // Registration sits inside the null check, so it runs once for each cached
                // dispatcher. Repeated calls do not add duplicate observers.
                active.mObserverList.addObserver(CustomTabCallbackDispatcherLambda(customTabCallbackDispatcher, 0))
            }
            this.mCustomTabCallbackDispatcherInstance = customTabCallbackDispatcher
        }
        list.add(customTabCallbackDispatcher)
        if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled) {
            var customTabCloseButtonController = this.mCustomTabCloseButtonControllerInstance
            if (customTabCloseButtonController == null) {
                customTabCloseButtonController =
                    CustomTabCloseButtonController(
                        accessAddressBarViewProvider() as CustomTabAddressBarViewProvider,
                        mYazekaAppMainApplicationComponent.mApplication,
                        mCustomTabCloseButtonModelProviderInstance
                            ?: run {
                                // The model provider is built only when no cached instance exists.
                                // It is then stored so later calls share it.
                                val customTabCloseButtonModelProvider1 =
                                    PassmanUrlOpenerImpl(mActivity)
                                this.mCustomTabCloseButtonModelProviderInstance =
                                    customTabCloseButtonModelProvider1
                                customTabCloseButtonModelProvider1
                            },
                        cacheSwitchThemeController()
                    )
                this.mCustomTabCloseButtonControllerInstance = customTabCloseButtonController
            }
            list.add(customTabCloseButtonController)
        }
        var customTabHistogramRecorder = this.mCustomTabHistogramRecorderInstance
        if (customTabHistogramRecorder == null) {
            customTabHistogramRecorder =
                CustomTabHistogramRecorder(
                    mActivity,
                    cacheActiveWebContents(),
                    mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
                )
            this.mCustomTabHistogramRecorderInstance = customTabHistogramRecorder
        }
        list.add(customTabHistogramRecorder)
        // The split-install observer is added only where the split install API is available. When
        // it is absent, every later entry sits one position earlier in the list.
        if (mYazekaAppMainApplicationComponent.splitInstallApiAvailabilityIsAvailable()) {
            list.add(cacheSplitInstallUserConfirmationObserver())
        }
        var feedbackActiveUrlUpdater = this.mFeedbackActiveUrlUpdaterInstance
        if (feedbackActiveUrlUpdater == null) {
            feedbackActiveUrlUpdater =
                FeedbackActiveUrlUpdater(
                    mYazekaAppMainApplicationComponent.cacheFeedbackActiveUrlController(),
                    optional,
                    optional
                )
            this.mFeedbackActiveUrlUpdaterInstance = feedbackActiveUrlUpdater
        }
        list.add(feedbackActiveUrlUpdater)
        var customTabOpenPageRecorder: CustomTabOpenPageRecorder? =
            this.mCustomTabOpenPageRecorderInstance
        if (customTabOpenPageRecorder == null) {
            customTabOpenPageRecorder = CustomTabOpenPageRecorder(mActivity)
            this.mCustomTabOpenPageRecorderInstance = customTabOpenPageRecorder
        }
        list.add(customTabOpenPageRecorder)
        list.add(cacheWindowHelper())
        var frameDrawTimeDispatcher: FrameDrawTimeDispatcher? =
            this.mFrameDrawTimeDispatcherInstance
        if (frameDrawTimeDispatcher == null) {
            frameDrawTimeDispatcher = FrameDrawTimeDispatcher(cacheWindowHelper())
            this.mFrameDrawTimeDispatcherInstance = frameDrawTimeDispatcher
        }
        list.add(frameDrawTimeDispatcher)
        var nonTurboappBindingFactoriesImpl = this.mNonTurboappBindingFactoriesImplInstance
        if (nonTurboappBindingFactoriesImpl == null) {
            // The payment binding provider is supplied only when the native payment SDK condition
            // holds. Otherwise an empty Optional is passed.
            nonTurboappBindingFactoriesImpl =
                NonTurboappBindingFactoriesImpl(
                    cacheActivityCallbackDispatcher(),
                    if (mCompositeConditionsIsNativePaymentSdkEnabled) {
                        Optional(Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 70, 11))
                    } else {
                        optional
                    },
                )
            this.mNonTurboappBindingFactoriesImplInstance = nonTurboappBindingFactoriesImpl
        }
        list.add(nonTurboappBindingFactoriesImpl)
        list.add(cacheOmnibarViewController())
        var fingerprintAutoActivator = this.mFingerprintAutoActivatorInstance
        if (fingerprintAutoActivator == null) {
            // The last provider is bound to the application component rather than to this activity
            // component. KeyguardSuggester receives the same pairing as its last argument.
            fingerprintAutoActivator =
                FingerprintAutoActivator(
                    mActivity,
                    cacheActivityIdleTaskScheduler(),
                    Optional(
                        Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 38, 11),
                    ),
                    Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 39, 11),
                    Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(
                        mYazekaAppMainApplicationComponent,
                        14,
                        0
                    )
                )
            this.mFingerprintAutoActivatorInstance = fingerprintAutoActivator
        }
        list.add(fingerprintAutoActivator)
        var keyguardSuggester = this.mKeyguardSuggesterInstance
        if (keyguardSuggester == null) {
            keyguardSuggester =
                KeyguardSuggester(
                    mActivity,
                    cacheActivityCallbackDispatcher(),
                    cacheActivityIdleTaskScheduler(),
                    Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 38, 11),
                    Yatagan.YazekaAppMainApplicationComponent.AutofillActivityComponentImpl.CachingProviderImpl(
                        this,
                        71,
                        5
                    ),
                    Optional(Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 39, 11)),
                    Optional(Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(this, 59, 11)),
                    Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(
                        mYazekaAppMainApplicationComponent,
                        25,
                        0
                    ),
                    Yatagan.YazekaAppMainApplicationComponent.ProviderImpl(
                        mYazekaAppMainApplicationComponent,
                        14,
                        0
                    )
                )
            this.mKeyguardSuggesterInstance = keyguardSuggester
        }
        list.add(keyguardSuggester)
        list.add(cacheConfirmCredentialController())
        list.add(cachePortalLoginFlowControllerImpl())
        var activityRTEnvironmentEnricher = this.mActivityRTEnvironmentEnricherInstance
        if (activityRTEnvironmentEnricher == null) {
            activityRTEnvironmentEnricher =
                ActivityRTEnvironmentEnricher(
                    mYazekaAppMainApplicationComponent.cacheApplicationRTEnvironment(),
                    mActivity,
                    cacheActivator(),
                    cacheTitleHolder(),
                    optional,
                    optional,
                    cacheActivityCallbackDispatcher()
                )
            this.mActivityRTEnvironmentEnricherInstance = activityRTEnvironmentEnricher
        }
        list.add(activityRTEnvironmentEnricher)
        list.add(cacheSingleTabNavigationController())
        var customTabCriticalSection = this.mCustomTabCriticalSectionInstance
        if (customTabCriticalSection == null) {
            customTabCriticalSection =
                CustomTabCriticalSection(
                    cacheActivityCallbackDispatcher(),
                    cacheActiveWebContents(),
                    cacheActivityHandlerImpl(),
                    mYazekaAppMainApplicationComponent.cacheCriticalSectionsManager()
                )
            this.mCustomTabCriticalSectionInstance = customTabCriticalSection
        }
        list.add(customTabCriticalSection)
        var feedbackAttachmentsPickerLauncher = this.mFeedbackAttachmentsPickerLauncherInstance
        if (feedbackAttachmentsPickerLauncher == null) {
            feedbackAttachmentsPickerLauncher = FeedbackAttachmentsPickerLauncher(mActivity)
            this.mFeedbackAttachmentsPickerLauncherInstance = feedbackAttachmentsPickerLauncher
        }
        list.add(feedbackAttachmentsPickerLauncher)
        // The list itself is new on every call; only its elements are shared between calls.
        return list
    }
}
