package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import android.os.Build
import com.google.mlkit.common.internal.zzb
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistryFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.AccessibilityManagerControllerImpl
import com.yandex.browser.accessibility.AccessibilityManagerControllerStub
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor
import com.yandex.browser.accessibility.NavigationAccessibilityController
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.base.ui.StatusBarState
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.CompositeConditions
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.menu.items.print.PagePrinter
import com.yandex.browser.menu.items.print.PrintMenuItemDelegate
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider
import com.yandex.browser.omnibar.bars.bottombar.SingleRowOmnibar
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher
import com.yandex.browser.protect.AntiAdPromoCounterIconHelper
import com.yandex.browser.protect.AntiAdPromoCounterIconHelperImpl
import com.yandex.browser.singletab.SingleTabIntentHandler
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.ui.StatusBarManagerImpl
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.div.DivAction
import com.yandex.feedback.dialog.FeedbackAccountInfoProvider
import com.yandex.feedback.dialog.PortalAccountInfoProvider
import com.yandex.feedback.dialog.ProfileLoginAccountInfoProvider
import com.yandex.yatagan.Optional
import java.util.Locale
import ru.yandex.mt.fonts.MtUiFontHelper

// Custom tab activity subcomponent: reads feature flags and conditions once and
// lazily creates and caches the activity's bindings.
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: CustomTabActivity
) : BaseBrowserActivityComponent, `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {

    /**
     * The nullable fields are lazy caches. Each is filled the first time its accessor runs and is
     * reused after that. Nothing locks them, so accessors are expected to be called from one
     * thread.
     */
    @JvmField
    var mAccessibilityManagerControllerImplInstance: AccessibilityManagerControllerImpl? = null

    @JvmField
    var mAccessibilityManagerControllerStubInstance: AccessibilityManagerControllerStub? =
        null

    @JvmField
    var mAccessibilityTreeViewMonitorInstance: AccessibilityTreeViewMonitor? = null

    @JvmField
    var mActiveCustomTabIdProviderInstance: SplitInstallReporter? = null

    @JvmField
    var mAntiAdPromoCounterIconHelperImplInstance: AntiAdPromoCounterIconHelperImpl? = null

    @JvmField
    var mCustomTabAddressBarViewProviderInstance: CustomTabAddressBarViewProvider? = null

    @JvmField
    var mCustomTabStatusBarDefaultColorOverrideInstance: zzb? = null

    @JvmField
    var mNavigationAccessibilityControllerInstance: NavigationAccessibilityController? = null

    @JvmField
    var mPagePrinterInstance: PagePrinter? = null

    @JvmField
    var mSingleRowOmnibarInstance: SingleRowOmnibar? = null

    @JvmField
    var mSingleTabIntentHandlerInstance: SingleTabIntentHandler? = null

    @JvmField
    var mStatusBarManagerImplInstance: StatusBarManagerImpl? = null

    /**
     * These two markers are separate instances made eagerly in init, unlike the lazily cached
     * fields above.
     */
    @JvmField
    val mBrowserCustomTabDivSovetnikModule: CustomTabMarker

    @JvmField
    val mBrowserCustomTabSlowVideoDeterminerModule: CustomTabMarker

    @JvmField
    val mFeaturesALICE_PRERENDER_isEnabled: Boolean

    @JvmField
    val mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled: Boolean

    @JvmField
    val mFeaturesRECENTS_URL_SHARING_isEnabled: Boolean

    @JvmField
    val mCompositeConditionsIsAtLeastBaklava: Boolean

    @JvmField
    val mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled: Boolean

    @JvmField
    val mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled: Boolean

    @JvmField
    val mManufactureConditionsIsSamsung: Boolean

    @JvmField
    val mFeaturesAD_HIDE_ANTISHOCK_isEnabled: Boolean

    @JvmField
    val mCompositeConditionsAtLeastQ: Boolean

    @JvmField
    val mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled: Boolean

    @JvmField
    val mCompositeConditionsIsNativePaymentSdkEnabled: Boolean

    @JvmField
    val mCompositeConditionsIsCacheRecentPagesEnable: Boolean

    @JvmField
    val mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled: Boolean

    @JvmField
    val mFeaturesTRUST_CARDS_AUTOFILL_isEnabled: Boolean

    @JvmField
    val mFeaturesWARN_ABOUT_SD_CACHE_allowDisable: Boolean

    /**
     * Every flag and condition below is read once, when the subcomponent is built. A later change
     * to a feature flag is not seen by this activity's bindings.
     */
    init {
        this.mFeaturesALICE_PRERENDER_isEnabled = Features.ALICE_PRERENDER.isEnabled()
        this.mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled =
            Features.FORCE_DARK_MODE_ON_SITES.isEnabled()
        this.mFeaturesRECENTS_URL_SHARING_isEnabled = Features.RECENTS_URL_SHARING.isEnabled()
        this.mCompositeConditionsIsAtLeastBaklava = Build.VERSION.SDK_INT >= 36
        val featureFoo1 = Features.COMPOSE_CUSTOM_TAB_OMNIBAR
        this.mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled = featureFoo1.isEnabled()
        this.mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled =
            Features.PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE.isEnabled()
        // Lowercasing with Locale.ROOT keeps the comparison independent of the device locale.
        // Under a locale such as Turkish, the "i" in the manufacturer name would otherwise not
        // match.
        this.mManufactureConditionsIsSamsung = Build.MANUFACTURER.lowercase(Locale.ROOT) == "samsung"
        this.mFeaturesAD_HIDE_ANTISHOCK_isEnabled = Features.AD_HIDE_ANTISHOCK.isEnabled()
        // This is fixed to true, so anything gated on it always takes the Q-or-later path.
        this.mCompositeConditionsAtLeastQ = true
        // The enabled and disabled states are read separately from the same feature object. The
        // code does not treat one as the negation of the other.
        this.mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled = featureFoo1.isDisabled()
        this.mCompositeConditionsIsNativePaymentSdkEnabled = CompositeConditions.isNativePaymentSdkEnabled()
        this.mCompositeConditionsIsCacheRecentPagesEnable = CompositeConditions.isCacheRecentPagesEnable()
        this.mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled =
            Features.MORDA_SHORTCUTS_ROTATION.getStoriesEnabled()
        this.mFeaturesTRUST_CARDS_AUTOFILL_isEnabled = Features.TRUST_CARDS_AUTOFILL.isEnabled()
        val featureFoo2 = Features.WARN_ABOUT_SD_CACHE
        // Thanks to short-circuiting, the "allow_disable" parameter is read only when the feature
        // is enabled. A disabled feature yields false whatever the parameter says.
        this.mFeaturesWARN_ABOUT_SD_CACHE_allowDisable = featureFoo2.isEnabled() &&
            featureFoo2.getBooleanParam("allow_disable")
        this.mBrowserCustomTabDivSovetnikModule = CustomTabMarker()
        this.mBrowserCustomTabSlowVideoDeterminerModule = CustomTabMarker()
    }

    /**
     * The implementation is used when the application-level accessibility condition holds, and the
     * stub otherwise. The two are cached in separate fields, so each is built at most once.
     */
    fun accessAccessibilityManagerController(): AccessibilityManagerController {
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled) {
            val accessibilityManagerControllerImpl = mAccessibilityManagerControllerImplInstance
                ?: cacheActivityCallbackDispatcher().let { dispatcher ->
                    val mCompositeConditionsIsAccessibilityEnabledCacheActivityCallbackDispatcherOptOfNavigationAccessibilityController: Optional<NavigationAccessibilityController> =
                        if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled && featuresACCESSIBILITY_getSecondStage()) {
                            // The navigation controller and its tree monitor have their own
                            // caches. A monitor created earlier is reused rather than rebuilt.
                            val navigationAccessibilityController = mNavigationAccessibilityControllerInstance
                                ?: cacheActivityCallbackDispatcher().let { navigationDispatcher ->
                                    val accessibilityTreeViewMonitore = mAccessibilityTreeViewMonitorInstance
                                        ?: AccessibilityTreeViewMonitor(mActivity)
                                            .also { mAccessibilityTreeViewMonitorInstance = it }
                                    NavigationAccessibilityController(
                                        navigationDispatcher,
                                        mActivity,
                                        accessibilityTreeViewMonitore,
                                    ).also { mNavigationAccessibilityControllerInstance = it }
                                }
                            Optional(navigationAccessibilityController)
                        } else {
                            Optional.Empty
                        }
                    AccessibilityManagerControllerImpl(
                        dispatcher,
                        mCompositeConditionsIsAccessibilityEnabledCacheActivityCallbackDispatcherOptOfNavigationAccessibilityController,
                    ).also { mAccessibilityManagerControllerImplInstance = it }
                }
            return accessibilityManagerControllerImpl
        }
        val accessibilityManagerControllerStub = mAccessibilityManagerControllerStubInstance
            ?: AccessibilityManagerControllerStub()
                .also { mAccessibilityManagerControllerStubInstance = it }
        return accessibilityManagerControllerStub
    }

    fun accessActiveTabIdProvider(): ActiveTabIdProvider {
        val activeCustomTabIdProvider = mActiveCustomTabIdProviderInstance
            ?: SplitInstallReporter(13)
                .also { mActiveCustomTabIdProviderInstance = it }
        return activeCustomTabIdProvider
    }

    fun accessAddressBarViewProvider(): AddressBarViewProvider {
        val customTabAddressBarViewProvider = mCustomTabAddressBarViewProviderInstance
            ?: run {
                // The root layout is fetched first, then the voice dispatcher is built and the
                // omnibar cache is filled. Only after that is the provider constructed and cached.
                val phoneRootLayout = cachePhoneRootLayout()
                val voiceAbilitiesDispatcher = VoiceAbilitiesDispatcher(
                    mYazekaAppMainApplicationComponent.cachePreferencesManager(), cacheActivityCallbackDispatcher(),
                )
                // Makes sure the omnibar layout exists before the address bar provider is built.
                accessOmnibarLayout()
                CustomTabAddressBarViewProvider(
                    phoneRootLayout,
                    mActivity,
                    voiceAbilitiesDispatcher,
                ).also { mCustomTabAddressBarViewProviderInstance = it }
            }
        return customTabAddressBarViewProvider
    }

    fun accessAntiAdPromoCounterIconHelper(): AntiAdPromoCounterIconHelper {
        // Both the feature flag and its counter setting must be on to get the cached
        // implementation. Otherwise a new XmlStartupInfoParser is returned on every call and is
        // never cached.
        return if (mFeaturesAD_HIDE_ANTISHOCK_isEnabled && featuresAD_HIDE_ANTISHOCK_isCounterEnabled()) {
            mAntiAdPromoCounterIconHelperImplInstance ?: AntiAdPromoCounterIconHelperImpl(
                mActivity,
                `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 109, 11),
                `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 94, 11),
                `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 18, 11),
                accessOmnibarLayout(),
                DivAction(AlertDialogBuilder(Optional.Empty)),
                cacheTrayIconDrawableFactory(),
            ).also { mAntiAdPromoCounterIconHelperImplInstance = it }
        } else {
            XmlStartupInfoParser()
        }
    }

    /**
     * Nothing here is cached. A new provider is built on each call, from the application-level
     * profile login condition at that moment.
     */
    fun accessFeedbackAccountInfoProvider(): FeedbackAccountInfoProvider {
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        if (yazekaAppMainApplicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
            return ProfileLoginAccountInfoProvider(
                yazekaAppMainApplicationComponent.cacheProfileLoginAccountModel(),
                yazekaAppMainApplicationComponent.cacheProfileLoginStaffProviderImpl(),
            )
        } else {
            return PortalAccountInfoProvider(yazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl())
        }
    }

    fun accessIntentHandler(): SingleTabIntentHandler {
        val singleTabIntentHandler = mSingleTabIntentHandlerInstance
            ?: SingleTabIntentHandler(mActivity).also { mSingleTabIntentHandlerInstance = it }
        return singleTabIntentHandler
    }

    /**
     * A new factory and a new registry are created on every call, so callers should keep the
     * result instead of calling again.
     */
    fun accessLazyPassportResultLauncherRegistry(): LazyPassportResultLauncherRegistry {
        val lazyPassportResultLauncherRegistryFactoryImpl: LazyPassportResultLauncherRegistryFactory =
            LazyPassportResultLauncherRegistryFactoryImpl()
        return lazyPassportResultLauncherRegistryFactoryImpl.createForActivity(
            mActivity,
            `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 60, 11),
        )
    }

    fun accessOmnibarLayout(): SingleRowOmnibar {
        val singleRowOmnibar = mSingleRowOmnibarInstance
            ?: SingleRowOmnibar(mActivity.resources).also { mSingleRowOmnibarInstance = it }
        return singleRowOmnibar
    }

    /**
     * The delegate is new on each call, but the PagePrinter inside it is cached and shared across
     * calls.
     */
    fun accessPrintMenuItemDelegate(): PrintMenuItemDelegate {
        return PrintMenuItemDelegate(
            cacheCustomTabMenuTabProvider(),
            mPagePrinterInstance ?: PagePrinter(
                mActivity,
                CallbackHolder(11),
                cacheActivityCallbackDispatcher(),
            ).also { mPagePrinterInstance = it },
        )
    }

    /**
     * The state implementation is chosen by the SDK 36 check made at construction. The state is
     * built only once, because it is reached only while the manager cache is empty.
     */
    fun accessStatusBarManager(): StatusBarManagerImpl {
        val statusBarManagerImpl = mStatusBarManagerImplInstance
            ?: run {
                val statusBarState: StatusBarState = if (mCompositeConditionsIsAtLeastBaklava) {
                    MtUiFontHelper(
                        mActivity,
                        `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 34, 11),
                        if (mCompositeConditionsIsAtLeastBaklava) {
                            Optional(
                                `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 35, 11),
                            )
                        } else {
                            Optional.Empty
                        },
                        mCustomTabStatusBarDefaultColorOverrideInstance
                            ?: zzb(15)
                                .also { mCustomTabStatusBarDefaultColorOverrideInstance = it },
                        optOfContrastEnforcerImpl(),
                    )
                } else {
                    CameraTypeChecker(
                        mActivity,
                        mCustomTabStatusBarDefaultColorOverrideInstance
                            ?: zzb(15)
                                .also { mCustomTabStatusBarDefaultColorOverrideInstance = it },
                        optOfContrastEnforcerImpl(),
                    )
                }
                // The elvis expression makes the manager reuse the override already cached by the
                // state branch above instead of creating a second one.
                StatusBarManagerImpl(
                    statusBarState,
                    mCustomTabStatusBarDefaultColorOverrideInstance ?: zzb(15)
                        .also { mCustomTabStatusBarDefaultColorOverrideInstance = it },
                    mActivity,
                ).also { mStatusBarManagerImplInstance = it }
            }
        return statusBarManagerImpl
    }
}
