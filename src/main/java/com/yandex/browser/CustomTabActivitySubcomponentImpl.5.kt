package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.google.mlkit.common.internal.zzf
import com.yandex.alice.AliceFeatureCore
import com.yandex.browser.activator.Activator
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.alice.ContextAliceIntentHandler
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.base.PopupState
import com.yandex.browser.base.menu.MenuControllerEvents
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher
import com.yandex.browser.config.Features
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabMenuConfigurationProvider
import com.yandex.browser.customtab.CustomTabMenuTabProvider
import com.yandex.browser.experiments.ExperimentIdsProviderImpl
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.slidepanel.intent.IntentHandler
import com.yandex.browser.lib.slidepanel.logging.EcomReportManagerUriHandler
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.menu.DefaultMenuController
import com.yandex.browser.menu.theme.MenuThemeController
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.unlock.DialogContentPositionController
import com.yandex.browser.passman.unlock.DialogController
import com.yandex.browser.passman.unlock.DialogPurposeProvider
import com.yandex.browser.passman.unlock.DialogTypeKeeper
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.report.MenuReportManager
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.singletab.SingleTabIntentHandler
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.theme.dark.ForceDarkModeOnSitesController
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.HardwareKeyDetector
import com.yandex.browser.yazeka.reporters.browsing.BrowsingScenariosReporterImpl
import com.yandex.feedback.content.FeedbackInfoFactory
import com.yandex.feedback.url.FeedbackActiveUrlController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.lib.listvideoplayer.ListVideoPlayerManagerImpl
import com.yandex.yatagan.Optional
import melvirix.parser.exception.ParserState

/*
 * Cached component accessors of the custom tab activity subcomponent: each
 * builds its menu, dialog, feedback, intent or permission collaborator once
 * and memoizes it in the matching field.
 */
@Suppress(
    "DEPRECATION",
    "Unchecked",
)
/**
 * Every accessor stores its result in the field only after the constructor returns. If
 * construction throws, the field stays null and the next call builds everything again.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: CustomTabActivity,
) : BaseBrowserActivityComponent,
    `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`,
    `MasterPasswordStorageController$Dependencies` {

    /**
     * All fields start null. In this file, the hardware key detector, button click availability,
     * permission resolver, dialog type keeper and ecom URI handler fields are filled only as a
     * side effect of another accessor, inside cacheDefaultMenuController,
     * cacheFingerprintValidator, cacheDialogController or cacheIntentHandler.
     */
    @JvmField
    var mButtonClickAvailabilityInstance: ButtonClickAvailability? = null

    @JvmField
    var mDefaultMenuControllerInstance: DefaultMenuController? = null

    @JvmField
    var mDialogContentPositionControllerInstance: DialogContentPositionController? = null

    @JvmField
    var mDialogControllerInstance: DialogController? = null

    @JvmField
    var mDialogPurposeProviderInstance: DialogPurposeProvider? = null

    @JvmField
    var mDialogTypeKeeperInstance: DialogTypeKeeper? = null

    @JvmField
    var mDisplayInfoInstance: DisplayInfo? = null

    @JvmField
    var mEcomReportManagerUriHandlerInstance: EcomReportManagerUriHandler? = null

    @JvmField
    var mErrorReporterResolverInstance: ErrorReporterResolver? = null

    @JvmField
    var mFaviconImageLoaderInstance: FaviconImageLoader? = null

    /**
     * 1 - enabled, 2 - disabled, 0 - not initialized
     */
    @JvmField
    var mFeaturesECOM_REVIEWS_isEnabled: Byte = 0.toByte()

    @JvmField
    var mFeedbackInfoFactoryInstance: FeedbackInfoFactory? = null

    @JvmField
    var mFingerprintValidatorInstance: FingerprintValidator? = null

    @JvmField
    var mForceDarkModeOnSitesControllerInstance: ForceDarkModeOnSitesController? = null

    @JvmField
    var mHardwareKeyDetectorInstance: HardwareKeyDetector? = null

    @JvmField
    var mIntentHandlerInstance: IntentHandler? = null

    @JvmField
    var mMenuReportManagerInstance: MenuReportManager? = null

    @JvmField
    var mPermissionResolverInstance: PermissionResolver? = null

    /**
     * The menu controller is assembled once per component from the dependencies below. The menu
     * report manager and button click availability may already exist from earlier calls.
     */
    fun cacheDefaultMenuController(): DefaultMenuController {
        var instance: DefaultMenuController? = mDefaultMenuControllerInstance
        if (instance != null) return instance
        val events: MenuControllerEvents = cacheMenuControllerEvents()
        val activator: Activator = cacheActivator()
        val configurationProvider: CustomTabMenuConfigurationProvider = cacheCustomTabMenuConfigurationProvider()
        // The hardware key detector and the MenuReportManager are built lazily here. A detector
        // already stored in mHardwareKeyDetectorInstance is reused, so the report manager and any
        // other holder of that field share one detector.
        var menuReportManager: MenuReportManager? = mMenuReportManagerInstance
        if (menuReportManager == null) {
            var hardwareKeyDetector: HardwareKeyDetector? = mHardwareKeyDetectorInstance
            if (hardwareKeyDetector == null) {
                // newHardwareKeyDetector
                hardwareKeyDetector = HardwareKeyDetector(mActivity)
                mHardwareKeyDetectorInstance = hardwareKeyDetector
            }
            menuReportManager = MenuReportManager(hardwareKeyDetector)
            mMenuReportManagerInstance = menuReportManager
        }
        val menuTabProvider: CustomTabMenuTabProvider = cacheCustomTabMenuTabProvider()
        val customMenuProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 45, 5)
        val customNavigationBarInflaterProvider =
            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 42, 11)
        // A new FabPopupLayout is made for each menu controller built. It is not stored in a field
        // of this component.
        val fabPopupLayout: FabPopupLayout = FabPopupLayout()
        val aliceDispatcher: AliceActivityOrVoiceStateDispatcher =
            mYazekaAppMainApplicationComponent.cacheAliceActivityOrVoiceStateDispatcher()
        val popupWindowFactory: PopupWindowFactory = cachePopupWindowFactory()
        val activityCallback: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
        val portalAccountFacade: PortalAccountFacadeImpl =
            mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()
        val menuThemeController: MenuThemeController = cacheMenuThemeController()
        val keyboardController: BrowserKeyboardController = cacheBrowserKeyboardController()
        // The ButtonClickAvailability is kept in its field, so a later rebuild of the menu
        // controller reuses the same instance.
        var buttonClickAvailability: ButtonClickAvailability? = mButtonClickAvailabilityInstance
        if (buttonClickAvailability == null) {
            // newButtonClickAvailability
            buttonClickAvailability = ButtonClickAvailability()
            mButtonClickAvailabilityInstance = buttonClickAvailability
        }
        // newAssertionDialog
        val osProvider: CustomTabMenuConfigurationProvider = cacheCustomTabMenuConfigurationProvider()
        val displayInfo: DisplayInfo = cacheDisplayInfo()
        val themeController: SwitchThemeController = cacheSwitchThemeController()

        val assertionDialog = AssertionDialog(
            osProvider,
            displayInfo,
            themeController
        )

        val profileLoginLogParamsProvider = mYazekaAppMainApplicationComponent.optOfProfileLoginLogParamsProviderImpl()
        val isYazekaApp = mYazekaAppMainApplicationComponent.mConfigIsYazekaApp
        // This one Optional.Empty instance fills the eighth and last constructor slots. When the
        // app is not the Yazeka app, it also fills the browsing scenarios reporter slot.
        val empty = Optional.Empty
        // A new BrowsingScenariosReporterImpl is made for each menu controller that is built, and
        // only when mConfigIsYazekaApp is true.
        val browsingScenariosReporter = if (isYazekaApp) {
            Optional(BrowsingScenariosReporterImpl())
        } else {
            empty
        }
        return DefaultMenuController(
            events,
            activator,
            configurationProvider,
            menuReportManager,
            menuTabProvider,
            customMenuProvider,
            customNavigationBarInflaterProvider,
            empty,
            fabPopupLayout,
            aliceDispatcher,
            popupWindowFactory,
            activityCallback,
            portalAccountFacade,
            menuThemeController,
            keyboardController,
            buttonClickAvailability,
            assertionDialog,
            profileLoginLogParamsProvider,
            browsingScenariosReporter,
            empty,
        ).also { mDefaultMenuControllerInstance = it }
    }

    fun cacheDialogContentPositionController(): DialogContentPositionController {
        var instance: DialogContentPositionController? = mDialogContentPositionControllerInstance
        if (instance != null) return instance
        // newDialogContentPositionController
        val application = mYazekaAppMainApplicationComponent.mApplication
        // The position controller takes the application, not the activity, together with the root
        // layout dimensions.
        return DialogContentPositionController(
            application,
            cacheRootLayoutDimensions()
        ).also { mDialogContentPositionControllerInstance = it }
    }

    fun cacheDialogController(): DialogController {
        var instance: DialogController? = mDialogControllerInstance
        if (instance != null) return instance
        // The content position controller is resolved first, through its own memoizing accessor,
        // so DialogController and any other caller get the same instance.
        val dialogContentPositionController: DialogContentPositionController = cacheDialogContentPositionController()
        val errorReportOpenInteractor = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 55, 11)
        val passmanNotificationInteractor = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 56, 11)
        val tabPresentationParamsProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 57, 11)
        // The tab presentation params provider is always wrapped in a non-empty Optional.
        val tabPresentationParamsProviderOptional = Optional(tabPresentationParamsProvider)
        val popupContentControllerProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 58, 5)
        val criticalResultsController = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 24, 11)
        // The DialogTypeKeeper is created only when its field is null, and it then stays shared
        // for the component's lifetime. On creation it takes the activity callback dispatcher.
        var cachedDialogTypeKeeper: DialogTypeKeeper? = mDialogTypeKeeperInstance
        val dialogTypeKeeper: DialogTypeKeeper
        if (cachedDialogTypeKeeper == null) {
            // newDialogTypeKeeper
            val activityCallbackDispatcher: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
            dialogTypeKeeper = DialogTypeKeeper(activityCallbackDispatcher).also {
                mDialogTypeKeeperInstance = it
            }
        } else {
            dialogTypeKeeper = cachedDialogTypeKeeper
        }
        val keyboardController: BrowserKeyboardController = cacheBrowserKeyboardController()
        val activityCallbackDispatcher: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
        val popupWindowFactory: PopupWindowFactory = cachePopupWindowFactory()
        val activity: CustomTabActivity = mActivity
        return DialogController(
            activity,
            dialogContentPositionController,
            errorReportOpenInteractor,
            passmanNotificationInteractor,
            tabPresentationParamsProviderOptional,
            popupContentControllerProvider,
            criticalResultsController,
            dialogTypeKeeper,
            keyboardController,
            activityCallbackDispatcher,
            popupWindowFactory
        ).also { mDialogControllerInstance = it }
    }

    fun cacheDialogPurposeProvider(): DialogPurposeProvider {
        var instance: DialogPurposeProvider? = mDialogPurposeProviderInstance
        if (instance != null) return instance
        // newDialogPurposeProvider
        val activity: CustomTabActivity = mActivity
        val unlockActionKeeper: UnlockActionKeeper = cacheUnlockActionKeeper()
        // The purpose provider takes the activity and the unlock action keeper returned by
        // cacheUnlockActionKeeper.
        return DialogPurposeProvider(activity, unlockActionKeeper).also { mDialogPurposeProviderInstance = it }
    }

    fun cacheDisplayInfo(): DisplayInfo {
        var instance: DisplayInfo? = mDisplayInfoInstance
        if (instance != null) return instance
        // newDisplayInfo
        val activity: CustomTabActivity = mActivity
        val activityLifecycle: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
        return DisplayInfo(activity, activityLifecycle).also { mDisplayInfoInstance = it }
    }

    fun cacheErrorReporterResolver(): ErrorReporterResolver {
        var instance: ErrorReporterResolver? = mErrorReporterResolverInstance
        if (instance != null) return instance
        // The URL handler is present when ECOM_BROWSER or ECOM_ALICE_CHEAPER is on. ECOM_REVIEWS
        // plays no part here, unlike in cacheIntentHandler. ECOM_ALICE_CHEAPER is checked only
        // when ECOM_BROWSER is off.
        val isEcomBrowserEnabled: Boolean = mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled
        val slidePanelUrlHandler =
            if (isEcomBrowserEnabled || mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) {
                // This provider is bound to the application component rather than to this
                // subcomponent, unlike the providers built with this elsewhere in the class.
                Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 69, 0))
            } else {
                Optional.Empty
            }
        val slidePanelErrorReporter: SlidePanelErrorReporter = cacheSlidePanelErrorReporter()
        return ErrorReporterResolver(slidePanelUrlHandler, slidePanelErrorReporter).also { mErrorReporterResolverInstance = it }
    }

    fun cacheFaviconImageLoader(): FaviconImageLoader {
        var instance: FaviconImageLoader? = mFaviconImageLoaderInstance
        if (instance != null) return instance
        val application = mYazekaAppMainApplicationComponent.mApplication
        val imageManager = mYazekaAppMainApplicationComponent.cacheImageManager()
        val coroutineScope: ActivityCoroutineScope = cacheActivityCoroutineScope()
        val faviconImageHandler = mYazekaAppMainApplicationComponent.cacheFaviconImageHandler()
        // A fresh AliceFeatureCore and DarkThemeStub are made for this loader.
        // ForceDarkModeOnSitesController makes its own DarkThemeStub, so the two never share one.
        val featureCore: AliceFeatureCore = AliceFeatureCore()
        val dispatchersImpl = mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
        val themeUtils: DarkThemeStub = DarkThemeStub()
        return FaviconImageLoader(
            application,
            imageManager,
            coroutineScope,
            faviconImageHandler,
            featureCore,
            dispatchersImpl,
            themeUtils,
        ).also { mFaviconImageLoaderInstance = it }
    }

    fun cacheFeedbackInfoFactory(): FeedbackInfoFactory {
        var instance: FeedbackInfoFactory? = mFeedbackInfoFactoryInstance
        if (instance != null) return instance
        // newFeedbackInfoFactory
        val uuidProvider: UuidProvider = mYazekaAppMainApplicationComponent.mUuidProvider
        val deviceIdProvider: DeviceIdProvider = mYazekaAppMainApplicationComponent.cacheDeviceIdProvider()
        val browserLoadingController: BrowserLoadingController =
            mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
        val kidsModeFacade = mYazekaAppMainApplicationComponent.optOfKidsModeFacade()
        val lifecycle: zzf = zzf(19)
        val failureMessageSender: zzf = zzf(25)
        val experimentIdsProviderImpl: ExperimentIdsProviderImpl =
            mYazekaAppMainApplicationComponent.cacheExperimentIdsProviderImpl()
        // The experiment IDs provider, the feedback URL controller and the list video player
        // manager are always wrapped in non-empty Optionals. The kids mode facade comes from the
        // application component already as an optional.
        val experimentIdsProvider = Optional(experimentIdsProviderImpl)
        val feedbackActiveUrlControllerImpl: FeedbackActiveUrlController =
            mYazekaAppMainApplicationComponent.cacheFeedbackActiveUrlController()
        val feedbackActiveUrlController = Optional(feedbackActiveUrlControllerImpl)
        val listVideoPlayerManagerImpl: ListVideoPlayerManagerImpl =
            mYazekaAppMainApplicationComponent.cacheListVideoPlayerManager()
        val listVideoPlayerManager = Optional(listVideoPlayerManagerImpl)
        val activity: CustomTabActivity = mActivity
        return FeedbackInfoFactory(
            activity,
            uuidProvider,
            deviceIdProvider,
            browserLoadingController,
            kidsModeFacade,
            lifecycle,
            failureMessageSender,
            experimentIdsProvider,
            feedbackActiveUrlController,
            listVideoPlayerManager,
        ).also { mFeedbackInfoFactoryInstance = it }
    }

    fun cacheFingerprintValidator(): FingerprintValidator {
        var instance: FingerprintValidator? = mFingerprintValidatorInstance
        if (instance != null) return instance
        // The PermissionResolver is built from the delegate only when its field is null, and it is
        // then kept for later validators. It is built before the passman report manager is
        // requested.
        var permissionResolver: PermissionResolver? = mPermissionResolverInstance
        if (permissionResolver == null) {
            // newPermissionResolver
            val androidPermissionDelegate: ParserState =
                cacheAndroidPermissionDelegateProvider().mAndroidPermissionDelegate
            permissionResolver = PermissionResolver(androidPermissionDelegate)
            mPermissionResolverInstance = permissionResolver
        }
        val passmanReportManager: PassmanReportManager = cachePassmanReportManager()
        val activity: CustomTabActivity = mActivity
        return FingerprintValidator(
            activity,
            permissionResolver,
            passmanReportManager
        ).also { mFingerprintValidatorInstance = it }
    }

    fun cacheForceDarkModeOnSitesController(): ForceDarkModeOnSitesController {
        var instance: ForceDarkModeOnSitesController? = mForceDarkModeOnSitesControllerInstance
        if (instance != null) return instance
        val themeUtils: DarkThemeStub = DarkThemeStub()
        val browserLoadingController: BrowserLoadingController =
            mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
        val preferencesManager = mYazekaAppMainApplicationComponent.cachePreferencesManager()
        val activityCallbackDispatcher: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
        return ForceDarkModeOnSitesController(
            themeUtils,
            browserLoadingController,
            preferencesManager,
            activityCallbackDispatcher
        ).also { mForceDarkModeOnSitesControllerInstance = it }
    }

    fun cacheIntentHandler(): IntentHandler {
        var instance: IntentHandler? = mIntentHandlerInstance
        if (instance != null) return instance
        val allowedSitesSource: ActiveWebContents = cacheActiveWebContents()
        val scopePredicateSource: ActiveTabIdProvider = accessActiveTabIdProvider()
        val errorReporterResolver: ErrorReporterResolver = cacheErrorReporterResolver()
        val webContentContainerProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 23, 5)
        // When ECOM_BROWSER is on, neither ECOM_REVIEWS nor ECOM_ALICE_CHEAPER is evaluated. In
        // that case the byte cache can stay at 0 for the whole life of the component.
        var isUrlHandlerEnabled: Boolean = mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled
        if (!isUrlHandlerEnabled) {
            // The byte field caches Features.ECOM_REVIEWS so the flag is read at most once per
            // component. 0 means not yet read, 1 enabled, 2 disabled. Example: a first call with
            // the flag on stores 1, and later calls skip the lookup and compare against 1.
            if (mFeaturesECOM_REVIEWS_isEnabled == 0.toByte()) {
                // Features.ECOM_REVIEWS
                mFeaturesECOM_REVIEWS_isEnabled = if (Features.ECOM_REVIEWS.isEnabled) 1.toByte() else 2.toByte()
            }
            // With ECOM_BROWSER off, the URL handler is enabled if either ECOM_REVIEWS is on or
            // ECOM_ALICE_CHEAPER is on. ECOM_ALICE_CHEAPER is evaluated only when the reviews flag
            // is off.
            isUrlHandlerEnabled = mFeaturesECOM_REVIEWS_isEnabled == 1.toByte() ||
                mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()
        }
        // The EcomReportManagerUriHandler is built and stored only on the enabled branch. If the
        // flags are off, mEcomReportManagerUriHandlerInstance stays null and the IntentHandler
        // receives an empty Optional.
        val urlHandlerFacade = if (isUrlHandlerEnabled) {
            var ecomReportManagerUriHandler: EcomReportManagerUriHandler? = mEcomReportManagerUriHandlerInstance
            if (ecomReportManagerUriHandler == null) {
                // newEcomReportManagerUriHandler
                val versionHolder = mYazekaAppMainApplicationComponent.optOfOrchestratorVersionHolder()
                val reportProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 16, 11)
                ecomReportManagerUriHandler = EcomReportManagerUriHandler(versionHolder, reportProvider)
                mEcomReportManagerUriHandlerInstance = ecomReportManagerUriHandler
            }
            Optional(ecomReportManagerUriHandler)
        } else {
            Optional.Empty
        }
        val scope: ActivityCoroutineScope = cacheActivityCoroutineScope()
        val singleTabIntentHandler: SingleTabIntentHandler = accessIntentHandler()
        // This provider is a separate object from the one built for EcomReportManagerUriHandler,
        // even though both take the same constructor arguments.
        val versionInfoHolderProvider =
            Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 16, 11))
        val errorReporterProvider = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 31, 11)
        val popupState: PopupState = PopupState(12)
        // A new ContextAliceIntentHandler and PopupState are made for each IntentHandler built.
        // Neither is stored in a field.
        val aliceIntentHandler: ContextAliceIntentHandler = ContextAliceIntentHandler(popupState)
        return IntentHandler(
            allowedSitesSource,
            scopePredicateSource,
            errorReporterResolver,
            webContentContainerProvider,
            urlHandlerFacade,
            scope,
            singleTabIntentHandler,
            versionInfoHolderProvider,
            errorReporterProvider,
            aliceIntentHandler
        ).also { mIntentHandlerInstance = it }
    }
}
