package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.google.mlkit.common.internal.zzb
import com.yandex.alice.DialogInfoProvider
import com.yandex.android.geo.PrefsProvider
import com.yandex.browser.accessibility.AccessibilityManagerControllerImpl
import com.yandex.browser.accessibility.AccessibilityManagerControllerStub
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.phone.ActivationAnimationController
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.autofill.AutofillKeyboardAccessoryHelperDependencies
import com.yandex.browser.autofill.AutofillKeyboardAccessoryInitializer
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl
import com.yandex.browser.autofill.FillFromYandexIdController
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController
import com.yandex.browser.autofill.accessorysheet.view.AccessorySheetViewProvider
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.perf.InteractionTracker
import com.yandex.browser.bootstrap.CustomTabOpenBootstrapper
import com.yandex.browser.clipboard.ClipboardNotificator
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider
import com.yandex.browser.customtab.CustomTabCallbackDispatcher
import com.yandex.browser.customtab.CustomTabCloseButtonController
import com.yandex.browser.customtab.CustomTabFindInPageController
import com.yandex.browser.customtab.CustomTabHistogramRecorder
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.customtab.CustomTabMenuCloser
import com.yandex.browser.customtab.CustomTabMenuConfigurationProvider
import com.yandex.browser.customtab.CustomTabMenuTabProvider
import com.yandex.browser.customtab.CustomTabNavigator
import com.yandex.browser.customtab.CustomTabSystemBarsController
import com.yandex.browser.customtab.CustomTabUrlLoader
import com.yandex.browser.customtab.CustomTabWebPageContextMenuController
import com.yandex.browser.customtab.compose.ComposeCustomTabMenuControllerImpl
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabMenuControllerAdapter
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdComposeMenuItem
import com.yandex.browser.deferredstart.DeferredSingleTabInitializer
import com.yandex.browser.devtools.DevToolsActivityBinder
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.di.CustomTabDivSovetnikComponentProvider
import com.yandex.browser.di.CustomTabSlidePanelComponentProvider
import com.yandex.browser.di.CustomTabSlowVideoDeterminerComponentProvider
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.ecom.BrowserOmnibarTrayCustomIconsProvider
import com.yandex.browser.externalcache.ExternalCacheWarningDialogController
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.feedback.screenshot.FeedbackTabScreenshotProviderImpl
import com.yandex.browser.feedback.url.FeedbackActiveUrlUpdater
import com.yandex.browser.firstscreen.SplashController
import com.yandex.browser.fullscreen.FullscreenController
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.helpers.CustomTabOpenPageRecorder
import com.yandex.browser.histogram.chromiumtab.ChromiumTabHistograms
import com.yandex.browser.infobars.shortcuts.AddToHomescreenControllerFactory
import com.yandex.browser.infobars.theme.DefaultInfoBarContextProvider
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.alice.prerender.AlicePrerenderMatcher
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.lib.customtab.omnibar.compose.menu.ComposeCustomTabMenuConfigurationProvider
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeCustomTabAntiAdMenuConfiguration
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher
import com.yandex.browser.lib.morda_div_theme.HandlerBasedScheduler
import com.yandex.browser.lib.slidepanel.intent.IntentHandler
import com.yandex.browser.lib.slidepanel.logging.EcomReportManagerUriHandler
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider
import com.yandex.browser.menu.DefaultMenuController
import com.yandex.browser.menu.items.antiad.AntiAdCheckMenuItemDelegate
import com.yandex.browser.menu.items.antiad.AntiAdMenuConfiguration
import com.yandex.browser.menu.items.antiad.AntiAdMenuItem
import com.yandex.browser.menu.items.antiad.AntiAdMenuItemDelegate
import com.yandex.browser.menu.items.antiad.ComplainMenuItemDelegate
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder
import com.yandex.browser.omnibar.bars.address.menu.CustomTabMenuButtonRegistrator
import com.yandex.browser.omnibar.bars.address.phone.AddressBarAccessibilityControllerImpl
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.KeyguardSuggester
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassmanUrlOpenerImpl
import com.yandex.browser.passman.cardman.GoldenCardHintController
import com.yandex.browser.passman.cardman.dialog.CvcUnmaskDialogController
import com.yandex.browser.passman.cardman.popup.CardSavedResultViewProvider
import com.yandex.browser.passman.cardman.popup.CardmanBasePopupControllerImpl
import com.yandex.browser.passman.unlock.ConfirmCredentialController
import com.yandex.browser.passman.unlock.DialogContentPositionController
import com.yandex.browser.passman.unlock.DialogController
import com.yandex.browser.passman.unlock.DialogPurposeProvider
import com.yandex.browser.passman.unlock.DialogTypeKeeper
import com.yandex.browser.passman.unlock.FingerprintDialogBodyController
import com.yandex.browser.personalinfo.PortalLoginLauncher
import com.yandex.browser.preconnect.DnsPrefetcher
import com.yandex.browser.protect.AntiAdPromoCounterIconHelperImpl
import com.yandex.browser.protect.BackgroundResourceManager
import com.yandex.browser.protect.BalloonIconLocker
import com.yandex.browser.protect.feature.AntiAdFeatureRegular
import com.yandex.browser.protect.feature.AntiAdPromoFeature
import com.yandex.browser.protect.icons.DispatchedProtectIcon
import com.yandex.browser.protect.managers.AntiAdResourceManager
import com.yandex.browser.report.CardmanReportManager
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.rt.ActivityRTEnvironmentEnricher
import com.yandex.browser.sentry.panels.field.attachments.AliceFileAttachmentRequestInfoHolder
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.singletab.ActivityForegroundControllerStub
import com.yandex.browser.singletab.StandaloneTabActivityTabOffsetsController
import com.yandex.browser.tabs.ActiveTabProvider
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.ActiveWebContentsScrollTracker
import com.yandex.browser.tabs.BrowserTabUiComponentViewsManager
import com.yandex.browser.tabs.alicereader.AliceReaderLongTapActionController
import com.yandex.browser.tabs.apppickerignore.AppPickerIgnoreHelper
import com.yandex.browser.tabs.navigation.BlinkTimersOnActivity
import com.yandex.browser.tabs.navigation.IncognitoTabUrlValidator
import com.yandex.browser.tabs.search2bro.InfobarsViewController
import com.yandex.browser.theme.dark.ForceDarkModeOnSitesController
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.ContrastEnforcerImpl
import com.yandex.browser.ui.IntentRequestTrackerProvider
import com.yandex.browser.ui.insets.CutoutBarView
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.HardwareKeyDetector
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.browser.utils.criticalsections.CustomTabCriticalSection
import com.yandex.feedback.content.FeedbackInfoFactory
import com.yandex.feedback.dialog.image.FeedbackAttachmentsPickerLauncher
import com.yandex.ioc.ActivityCallbackDispatcher
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable

// Yatagan-generated subcomponent of the custom tab activity; the fields hold its
// cached instances and feature flag states.
class CustomTabActivitySubcomponentImpl : BaseBrowserActivityComponent, `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {

    @JvmField var mAccessibilityManagerControllerImplInstance: AccessibilityManagerControllerImpl? = null

    /**
     * The Impl and the Stub of the accessibility manager controller each have their own slot.
     * Nothing in this class ties the two together, so filling one leaves the other null.
     */
    @JvmField var mAccessibilityManagerControllerStubInstance: AccessibilityManagerControllerStub? = null

    @JvmField var mAccessibilityTreeViewMonitorInstance: AccessibilityTreeViewMonitor? = null

    @JvmField var mAccessorySheetViewProviderInstance: AccessorySheetViewProvider? = null

    @JvmField var mActivationAnimationControllerInstance: ActivationAnimationController? = null

    @JvmField var mActivatorInstance: Activator? = null

    /**
     * The declared type here is SplitInstallReporter. Whatever the field name suggests, code that
     * reads this slot gets that type.
     */
    @JvmField var mActiveCustomTabIdProviderInstance: SplitInstallReporter? = null

    @JvmField var mActiveScreenProviderInstance: ActiveScreenProvider? = null

    @JvmField var mActiveTabProviderInstance: ActiveTabProvider? = null

    @JvmField var mActiveWebContentsInstance: ActiveWebContents? = null

    @JvmField var mActiveWebContentsScrollTrackerInstance: ActiveWebContentsScrollTracker? = null

    @JvmField var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null

    @JvmField var mActivityCoroutineScopeInstance: ActivityCoroutineScope? = null

    @JvmField var mActivityForegroundControllerStubInstance: ActivityForegroundControllerStub? = null

    @JvmField var mActivityHandlerImplInstance: ActivityHandlerImpl? = null

    @JvmField var mActivityIdleTaskSchedulerInstance: ActivityIdleTaskScheduler? = null

    @JvmField var mActivityRTEnvironmentEnricherInstance: ActivityRTEnvironmentEnricher? = null

    @JvmField var mAddToHomescreenControllerFactoryInstance: AddToHomescreenControllerFactory? = null

    @JvmField var mAddressBarAccessibilityControllerImplInstance: AddressBarAccessibilityControllerImpl? = null

    @JvmField var mAliceFileAttachmentRequestInfoHolderInstance: AliceFileAttachmentRequestInfoHolder? = null

    @JvmField var mAlicePrerenderMatcherInstance: AlicePrerenderMatcher? = null

    @JvmField var mAliceReaderLongTapActionControllerInstance: AliceReaderLongTapActionController? = null

    @JvmField var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null

    @JvmField var mAntiAdCheckMenuItemDelegateInstance: AntiAdCheckMenuItemDelegate? = null

    @JvmField var mAntiAdComposeMenuItemInstance: AntiAdComposeMenuItem? = null

    @JvmField var mAntiAdFeatureRegularInstance: AntiAdFeatureRegular? = null

    @JvmField var mAntiAdMenuConfigurationInstance: AntiAdMenuConfiguration? = null

    @JvmField var mAntiAdMenuItemDelegateInstance: AntiAdMenuItemDelegate? = null

    @JvmField var mAntiAdMenuItemInstance: AntiAdMenuItem? = null

    @JvmField var mAntiAdPromoCounterIconHelperImplInstance: AntiAdPromoCounterIconHelperImpl? = null

    @JvmField var mAntiAdPromoFeatureInstance: AntiAdPromoFeature? = null

    @JvmField var mAntiAdResourceManagerInstance: AntiAdResourceManager? = null

    @JvmField var mAppPickerIgnoreHelperInstance: AppPickerIgnoreHelper? = null

    @JvmField var mAutofillAccessorySheetControllerInstance: AutofillAccessorySheetController? = null

    @JvmField var mAutofillKeyboardAccessoryHelperDependenciesInstance: AutofillKeyboardAccessoryHelperDependencies? = null

    @JvmField var mAutofillKeyboardAccessoryInitializerInstance: AutofillKeyboardAccessoryInitializer? = null

    @JvmField var mAutofillPasswordGeneratorBottomSheetControllerInstance: AutofillPasswordGeneratorBottomSheetController? = null

    @JvmField var mAutofillShortcutHandlerImplInstance: AutofillShortcutHandlerImpl? = null

    @JvmField var mBackgroundResourceManagerInstance: BackgroundResourceManager? = null

    @JvmField var mBalloonIconLockerInstance: BalloonIconLocker? = null

    @JvmField var mBlinkTimersOnActivityInstance: BlinkTimersOnActivity? = null

    @JvmField var mBlockedAdCountHolderInstance: BlockedAdCountHolder? = null

    @JvmField var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null

    @JvmField var mBrowserOmnibarTrayCustomIconsProviderInstance: BrowserOmnibarTrayCustomIconsProvider? = null

    @JvmField var mBrowserTabUiComponentViewsManagerInstance: BrowserTabUiComponentViewsManager? = null

    @JvmField var mButtonClickAvailabilityInstance: ButtonClickAvailability? = null

    @JvmField var mCardSavedResultViewProviderInstance: CardSavedResultViewProvider? = null

    @JvmField var mCardmanBasePopupControllerImplInstance: CardmanBasePopupControllerImpl? = null

    @JvmField var mCardmanReportManagerInstance: CardmanReportManager? = null

    @JvmField var mChromiumTabHistogramsInstance: ChromiumTabHistograms? = null

    @JvmField var mClipboardNotificatorInstance: ClipboardNotificator? = null

    @JvmField var mComplainMenuItemDelegateInstance: ComplainMenuItemDelegate? = null

    /**
     * This slot holds a DialogInfoProvider, which is not the type its name points to. Callers work
     * with it as a DialogInfoProvider.
     */
    @JvmField var mComposeCustomTabAddressBarProviderInstance: DialogInfoProvider? = null

    @JvmField var mComposeCustomTabAntiAdMenuConfigurationInstance: ComposeCustomTabAntiAdMenuConfiguration? = null

    @JvmField var mComposeCustomTabMenuConfigurationProviderInstance: ComposeCustomTabMenuConfigurationProvider? = null

    @JvmField var mComposeCustomTabMenuControllerAdapterInstance: ComposeCustomTabMenuControllerAdapter? = null

    @JvmField var mComposeCustomTabMenuControllerImplInstance: ComposeCustomTabMenuControllerImpl? = null

    /**
     * This field and mLifecycleDispatcherProxyWithLoaderInstance are both typed DatasetBuilder but
     * are separate fields. Storing an instance in one does not make it visible through the other,
     * so two different DatasetBuilder objects can be cached at once.
     */
    @JvmField var mComposeCustomTabTitleControllerInstance: DatasetBuilder? = null

    @JvmField var mConfirmCredentialControllerInstance: ConfirmCredentialController? = null

    @JvmField var mContextMenuReporterInstance: ContextMenuReporter? = null

    @JvmField var mContextSearchBottomSheetStateInstance: ContextSearchBottomSheetState? = null

    @JvmField var mContrastEnforcerImplInstance: ContrastEnforcerImpl? = null

    @JvmField var mCustomTabActionButtonControllerInstance: PortalLoginLauncher? = null

    @JvmField var mCustomTabActionButtonModelProviderInstance: HandlerBasedScheduler? = null

    /**
     * This field is typed CustomTabCallbackDispatcher, the same type as
     * mCustomTabCallbackDispatcherInstance. Because the two are independent fields, they may hold
     * the same object or two different ones, and clearing one does not touch the other.
     */
    @JvmField var mCustomTabActivityRootViewInflaterInstance: CustomTabCallbackDispatcher? = null

    /**
     * Declared as StandaloneTabActivityTabOffsetsController. Code reading this field gets that
     * type regardless of the field name.
     */
    @JvmField var mCustomTabActivitySaveCardCoordinatorInstance: StandaloneTabActivityTabOffsetsController? = null

    @JvmField var mCustomTabActivityTitleManagerInstance: SplashController? = null

    @JvmField var mCustomTabAddressBarViewProviderInstance: CustomTabAddressBarViewProvider? = null

    @JvmField var mCustomTabCallbackDispatcherInstance: CustomTabCallbackDispatcher? = null

    @JvmField var mCustomTabCloseButtonControllerInstance: CustomTabCloseButtonController? = null

    @JvmField var mCustomTabCloseButtonModelProviderInstance: PassmanUrlOpenerImpl? = null

    @JvmField var mCustomTabCriticalSectionInstance: CustomTabCriticalSection? = null

    /**
     * Cached as FeaturesCommon. Like every other slot, it stays null until something assigns it.
     */
    @JvmField var mCustomTabDataHandlerInstance: FeaturesCommon? = null

    @JvmField var mCustomTabDivSovetnikComponentProviderInstance: CustomTabDivSovetnikComponentProvider? = null

    @JvmField var mCustomTabFindInPageControllerInstance: CustomTabFindInPageController? = null

    @JvmField var mCustomTabHistogramRecorderInstance: CustomTabHistogramRecorder? = null

    @JvmField var mCustomTabMenuButtonRegistratorInstance: CustomTabMenuButtonRegistrator? = null

    @JvmField var mCustomTabMenuCloserInstance: CustomTabMenuCloser? = null

    @JvmField var mCustomTabMenuConfigurationProviderInstance: CustomTabMenuConfigurationProvider? = null

    @JvmField var mCustomTabMenuTabProviderInstance: CustomTabMenuTabProvider? = null

    @JvmField var mCustomTabNavigatorInstance: CustomTabNavigator? = null

    /**
     * Typed ActivityHolder. Consumers use that type.
     */
    @JvmField var mCustomTabOneLoginItemControllerInstance: ActivityHolder? = null

    @JvmField var mCustomTabOpenBootstrapperInstance: CustomTabOpenBootstrapper? = null

    @JvmField var mCustomTabOpenPageRecorderInstance: CustomTabOpenPageRecorder? = null

    @JvmField var mCustomTabSlidePanelComponentProviderInstance: CustomTabSlidePanelComponentProvider? = null

    @JvmField var mCustomTabSlowVideoDeterminerComponentProviderInstance: CustomTabSlowVideoDeterminerComponentProvider? = null

    @JvmField var mCustomTabStatusBarDefaultColorOverrideInstance: zzb? = null

    @JvmField var mCustomTabSystemBarsControllerInstance: CustomTabSystemBarsController? = null

    @JvmField var mCustomTabTitleControllerInstance: PrefsProvider? = null

    @JvmField var mCustomTabTrayIconPickerInstance: CustomTabMarker? = null

    @JvmField var mCustomTabUrlLoaderInstance: CustomTabUrlLoader? = null

    @JvmField var mCustomTabWebPageContextMenuControllerInstance: CustomTabWebPageContextMenuController? = null

    @JvmField var mCutoutBarViewInstance: CutoutBarView? = null

    @JvmField var mCvcUnmaskDialogControllerInstance: CvcUnmaskDialogController? = null

    @JvmField var mDefaultAndroidShareDelegateInstance: DefaultAndroidShareDelegate? = null

    @JvmField var mDefaultInfoBarContextProviderInstance: DefaultInfoBarContextProvider? = null

    @JvmField var mDefaultMenuControllerInstance: DefaultMenuController? = null

    @JvmField var mDeferredSingleTabInitializerInstance: DeferredSingleTabInitializer? = null

    @JvmField var mDevToolsActivityBinderInstance: DevToolsActivityBinder? = null

    @JvmField var mDialogContentPositionControllerInstance: DialogContentPositionController? = null

    @JvmField var mDialogControllerInstance: DialogController? = null

    @JvmField var mDialogPurposeProviderInstance: DialogPurposeProvider? = null

    @JvmField var mDialogTypeKeeperInstance: DialogTypeKeeper? = null

    @JvmField var mDispatchedProtectIconInstance: DispatchedProtectIcon? = null

    @JvmField var mDisplayInfoInstance: DisplayInfo? = null

    @JvmField var mDivStoriesVisibilityObservableInstance: DivStoriesVisibilityObservable? = null

    @JvmField var mDnsPrefetcherInstance: DnsPrefetcher? = null

    @JvmField var mDownloadsActivityStarterInstance: DownloadsActivityStarter? = null

    @JvmField var mEcomReportManagerUriHandlerInstance: EcomReportManagerUriHandler? = null

    @JvmField var mErrorReporterResolverInstance: ErrorReporterResolver? = null

    @JvmField var mExternalCacheWarningDialogControllerInstance: ExternalCacheWarningDialogController? = null

    @JvmField var mFaviconImageLoaderInstance: FaviconImageLoader? = null

    /**
     * The feature flag states are stored as Byte, not Boolean, so one field can hold more than two
     * values. Every flag starts at 0. The shown code does not define what other values mean, so
     * keep any code that writes these fields consistent with the code that reads them.
     */
    @JvmField var mFeaturesACCESSIBILITY_getSecondStage: Byte = 0

    /**
     * This is a separate Byte slot, starting at 0, and it is independent of the other
     * AD_HIDE_ANTISHOCK or anti-ad state held here.
     */
    @JvmField var mFeaturesAD_HIDE_ANTISHOCK_isCounterEnabled: Byte = 0

    /**
     * The COMPLEX_QUERIES_BROWSER feature has two flag slots, isEnabled and isModesEnabled, and
     * each holds its own Byte. Setting one leaves the other at whatever value it already has.
     */
    @JvmField var mFeaturesCOMPLEX_QUERIES_BROWSER_isEnabled: Byte = 0

    @JvmField var mFeaturesCOMPLEX_QUERIES_BROWSER_isModesEnabled: Byte = 0

    @JvmField var mFeaturesCORAL_ALICE_getWebAlice: Byte = 0

    /**
     * DIV_WELCOME_FEATURE likewise has two independent slots, getDivStoriesEnabled and isEnabled.
     * Each starts at 0 and is written separately.
     */
    @JvmField var mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled: Byte = 0

    @JvmField var mFeaturesDIV_WELCOME_FEATURE_isEnabled: Byte = 0

    @JvmField var mFeaturesECOM_REVIEWS_isEnabled: Byte = 0

    @JvmField var mFeaturesPROFILE_LOGIN_SERVICES_MIGRATION_isPaymentJsApiProfileLoginEnabled: Byte = 0

    @JvmField var mFeaturesSHARE_FILE_TO_ALICE_CHAT_isEnabled: Byte = 0

    @JvmField var mFeedbackActiveUrlUpdaterInstance: FeedbackActiveUrlUpdater? = null

    @JvmField var mFeedbackAttachmentsPickerLauncherInstance: FeedbackAttachmentsPickerLauncher? = null

    @JvmField var mFeedbackInfoFactoryInstance: FeedbackInfoFactory? = null

    @JvmField var mFeedbackTabScreenshotProviderImplInstance: FeedbackTabScreenshotProviderImpl? = null

    @JvmField var mFillFromYandexIdControllerInstance: FillFromYandexIdController? = null

    @JvmField var mFingerprintAutoActivatorInstance: FingerprintAutoActivator? = null

    @JvmField var mFingerprintDialogBodyControllerInstance: FingerprintDialogBodyController? = null

    @JvmField var mFingerprintValidatorInstance: FingerprintValidator? = null

    @JvmField var mForceDarkModeOnSitesControllerInstance: ForceDarkModeOnSitesController? = null

    @JvmField var mFrameDrawTimeDispatcherInstance: FrameDrawTimeDispatcher? = null

    @JvmField var mFullscreenControllerInstance: FullscreenController? = null

    @JvmField var mFullscreenStateInstance: FullscreenState? = null

    @JvmField var mGoldenCardHintControllerInstance: GoldenCardHintController? = null

    @JvmField var mHardwareKeyDetectorInstance: HardwareKeyDetector? = null

    @JvmField var mIncognitoTabUrlValidatorInstance: IncognitoTabUrlValidator? = null

    @JvmField var mInfobarsViewControllerInstance: InfobarsViewController? = null

    @JvmField var mIntentHandlerInstance: IntentHandler? = null

    @JvmField var mIntentRequestTrackerProviderInstance: IntentRequestTrackerProvider? = null

    @JvmField var mInteractionTrackerInstance: InteractionTracker? = null

    @JvmField var mKeyguardManagerControllerInstance: KeyguardManagerController? = null

    @JvmField var mKeyguardSuggesterInstance: KeyguardSuggester? = null

    /**
     * This slot shares the DatasetBuilder type with mComposeCustomTabTitleControllerInstance but
     * keeps its own reference.
     */
    @JvmField var mLifecycleDispatcherProxyWithLoaderInstance: DatasetBuilder? = null

    @JvmField var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? = null

}
