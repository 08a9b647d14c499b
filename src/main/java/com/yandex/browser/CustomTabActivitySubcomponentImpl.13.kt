package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import androidx.work.impl.`WorkDatabase$1`

import coil.disk.DiskLruCache

import com.google.android.exoplayer2.text.pgs.PgsSubtitle
import com.google.mlkit.common.internal.zzb
import com.google.mlkit.common.internal.zzf
import com.yandex.alice.DialogInfoProvider
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.auth.browser.LibBroPassportOpenUrlHandler
import com.yandex.auth.browser.impl.PassportConfigImpl
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor
import com.yandex.browser.activator.ActivationMutationControllerImpl
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.autofill.AutofillKeyboardAccessoryResourcesProvider
import com.yandex.browser.autofill.AutofillRenderViewImpl
import com.yandex.browser.autofill.accessorysheet.cards.view.CardsAccessorySheetControllerFactory
import com.yandex.browser.autofill.accessorysheet.passwords.view.PasswordsAccessorySheetControllerFactory
import com.yandex.browser.autofill.accessorysheet.personaldata.view.PersonalDataAccessorySheetControllerFactory
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.PopupState
import com.yandex.browser.base.perf.InteractionTracker
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.clipboard.ClipboardNotificator
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.customtab.CustomTabActivationController
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider
import com.yandex.browser.customtab.CustomTabFindInPageViewController
import com.yandex.browser.customtab.CustomTabFindInPageViewProvider
import com.yandex.browser.customtab.CustomTabLowerMenuConfiguration
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.customtab.CustomTabMenuCloser
import com.yandex.browser.customtab.CustomTabMenuConfiguration
import com.yandex.browser.customtab.CustomTabUpperMenuConfiguration
import com.yandex.browser.customtab.OpenInBrowserMenuItemDelegate
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabCloseButtonModelProviderAdapter
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabMenuControllerAdapter
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdBackComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdCheckComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.ComplainComposeMenuItem
import com.yandex.browser.deferredstart.DaggerDeferredActivityStartDispatcher
import com.yandex.browser.deferredstart.Deferred
import com.yandex.browser.deferredstart.DeferredSingleTabInitializer
import com.yandex.browser.devtools.DevToolsActivityBinder
import com.yandex.browser.dfm.SplitInstallLanguageDownloader
import com.yandex.browser.di.`PassportResultModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.downloader.BooksInDownloadsOnboarding
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.externalcache.ExternalCacheWarningDialogController
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.histogram.AbroHistograms
import com.yandex.browser.infobars.messageui.MessageUiInfoBarDispatcher
import com.yandex.browser.infobars.messageui.MessageUiInfoBarFactory
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarPreferences
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeCustomTabAntiAdMenuConfiguration
import com.yandex.browser.lib.customtab.omnibar.compose.title.ComposeCustomTabTitlebarController
import com.yandex.browser.lib.customtab.omnibar.compose.tray.ComposeCustomTabTrayIconsController
import com.yandex.browser.lib.morda_div_theme.HandlerBasedScheduler
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikOkHttpClientFactory
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.lib.tab.impl.group.stub.DefaultTabGroupIdHolder
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.menu.items.SeparatorMenuItem
import com.yandex.browser.menu.items.antiad.AntiAdBackMenuItem
import com.yandex.browser.menu.items.antiad.AntiAdCheckMenuItemDelegate
import com.yandex.browser.menu.items.antiad.AntiAdMenuConfiguration
import com.yandex.browser.menu.items.antiad.AntiAdMenuItem
import com.yandex.browser.menu.items.antiad.ComplainMenuItemDelegate
import com.yandex.browser.menu.items.bug.BugMenuItem
import com.yandex.browser.menu.items.bug.BugMenuItemDelegate
import com.yandex.browser.menu.items.findinpage.FindInPageMenuItem
import com.yandex.browser.menu.items.fullsite.FullSiteMenuItem
import com.yandex.browser.menu.items.fullsite.FullSiteMenuItemDelegate
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItem
import com.yandex.browser.menu.items.print.PrintMenuItem
import com.yandex.browser.menu.items.print.PrintMenuItemDelegate
import com.yandex.browser.menu.items.reload.ReloadMenuItem
import com.yandex.browser.menu.items.reload.ReloadMenuItemDelegate
import com.yandex.browser.menu.items.share.ShareMenuItem
import com.yandex.browser.menu.views.MenuViewCreator
import com.yandex.browser.notifications.NotificationsLayoutViewHolder
import com.yandex.browser.notifications.messageui.MessageUiGlobalController
import com.yandex.browser.offline.OfflineModeHolder
import com.yandex.browser.offline.OfflinePageBridgeForActivity
import com.yandex.browser.offline.OfflinePageSaver
import com.yandex.browser.offlinentp.SingleTabOfflineNtpPageConfigurator
import com.yandex.browser.omnibar.OmnibarClickLock
import com.yandex.browser.omnibar.OmnibarSwitcher
import com.yandex.browser.omnibar.OmnibarWrapperController
import com.yandex.browser.omnibar.OmnibarWrapperProvider
import com.yandex.browser.omnibar.PhoneOmnibarKeyboardLayoutController
import com.yandex.browser.omnibar.TabUiBarsController
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder
import com.yandex.browser.omnibar.bars.address.TitlebarViewController
import com.yandex.browser.omnibar.bars.address.menu.CustomTabMenuButtonRegistrator
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonController
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonControllerDependencyStub
import com.yandex.browser.omnibar.bars.address.phone.AddressBarAccessibilityControllerImpl
import com.yandex.browser.omnibar.bars.address.phone.PhoneAddressBarBackgroundController
import com.yandex.browser.omnibar.bars.address.phone.PhoneAddressBarController
import com.yandex.browser.omnibar.bars.bottombar.fake.FakeBottomControlStubInitializer
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.omnibar.bars.findinpage.PhoneTickmarksController
import com.yandex.browser.onboarding.PopupReportManager
import com.yandex.browser.onboarding.restrictions.PopupsSameWebContentRestriction
import com.yandex.browser.onboarding.restrictions.WebContentPopupTriggerRestrictions
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.EnableDeviceProtectionSuggest
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassmanUrlOpenerImpl
import com.yandex.browser.passman.PasswordFormAuthorizationRouter
import com.yandex.browser.passman.StoreLockController
import com.yandex.browser.passman.UiPasswordStorageProvider
import com.yandex.browser.passman.cardman.CardmanSaveCardCoordinator
import com.yandex.browser.passman.cardman.GoldenCardHintController
import com.yandex.browser.passman.cardman.cardlist.CardSaveToTrustHelper
import com.yandex.browser.passman.cardman.dialog.CvcUnmaskDialogController
import com.yandex.browser.passman.cardman.popup.CardSaveInProgressViewController
import com.yandex.browser.passman.cardman.popup.CardSaveInProgressViewProvider
import com.yandex.browser.passman.cardman.popup.CardSavedResultViewProvider
import com.yandex.browser.passman.cardman.popup.CardSavedToBrowserFailureViewController
import com.yandex.browser.passman.cardman.popup.CardSavedToBrowserSuccessViewController
import com.yandex.browser.passman.cardman.popup.CardSavedToYandexFailureViewController
import com.yandex.browser.passman.cardman.popup.CardSavedToYandexSuccessViewController
import com.yandex.browser.passman.cardman.popup.CreditCardImageConfigurator
import com.yandex.browser.passman.cardman.popup.SaveCardToBrowserViewController
import com.yandex.browser.passman.cardman.popup.SaveCardToBrowserViewProvider
import com.yandex.browser.passman.cardman.popup.SaveCardToYandexViewController
import com.yandex.browser.passman.cardman.popup.SaveCardToYandexViewProvider
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.passman.reset.ResetDialogModel
import com.yandex.browser.passman.reset.ResetMasterPasswordController
import com.yandex.browser.passman.settings.PassmanPreferencesImpl
import com.yandex.browser.passman.unlock.DialogTypeKeeper
import com.yandex.browser.passman.unlock.FingerprintDialogBodyController
import com.yandex.browser.passman.unlock.MasterPasswordDialogReporter
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController
import com.yandex.browser.payment.BroPaymentAccountProvider
import com.yandex.browser.payment.PaymentActivityLauncher
import com.yandex.browser.payment.PaymentRequestFactoryDelegate
import com.yandex.browser.payment.TokenYandexPayActivityLauncher
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.personaldatamanager.personalinfo.PersonalInfoRepositoryImpl
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper
import com.yandex.browser.pip.PipPermissionPopup
import com.yandex.browser.pip.PipVideoPermissionHelper
import com.yandex.browser.popup.TextBubbleManager
import com.yandex.browser.portal.auth.impl.login.PortalLogoutFlowControllerImpl
import com.yandex.browser.preferences.PreferencesMigrator
import com.yandex.browser.progress.ProgressBarDrawableProviderImpl
import com.yandex.browser.progress.YazekaBarDrawableProvider
import com.yandex.browser.protect.BalloonIconLocker
import com.yandex.browser.protect.PageInfoHolderFactory
import com.yandex.browser.protect.PageInfoPopupClosers
import com.yandex.browser.protect.PageInfoViewContentProviderProxy
import com.yandex.browser.protect.PageInfoViewController
import com.yandex.browser.protect.status.monitors.OfflineStatusMonitor
import com.yandex.browser.protect.status.monitors.ProtectStatusPriorityHandler
import com.yandex.browser.protect.status.monitors.SecurityStatusMonitor
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.GalleryReportManager
import com.yandex.browser.report.OfflineNtpReportManager
import com.yandex.browser.report.OmnibarButtonReportManager
import com.yandex.browser.report.PassmanStartupReportManager
import com.yandex.browser.report.ProtectReportManager
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.root.`CommonInit$1`
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.shortcuts.TopVisitedSitesProvider
import com.yandex.browser.singletab.ActivityForegroundControllerStub
import com.yandex.browser.singletab.StandaloneTab
import com.yandex.browser.singletab.StandaloneTabActivityTabOffsetsController
import com.yandex.browser.stories.StoriesStubInitializer
import com.yandex.browser.tabs.ActiveWebContentsScrollTracker
import com.yandex.browser.tabs.VideoViewStateObservable
import com.yandex.browser.tabs.navigation.BlinkTimersOnActivity
import com.yandex.browser.tabs.search2bro.InfobarsViewController
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.ui.StatusBarTabColorApplier
import com.yandex.browser.ui.StatusBarTabColorStateImpl
import com.yandex.browser.ui.Toaster
import com.yandex.browser.ui.insets.CutoutBarView
import com.yandex.browser.ui.insets.NavBarView
import com.yandex.browser.utils.LongLoadController
import com.yandex.div.svg.SvgDecoder
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.onboarding.ShowRestriction
import com.yandex.onboarding.TriggerRestrictions
import com.yandex.yatagan.Optional

import java.util.ArrayList
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable

import yads.`vc$$ExternalSyntheticLambda0`

/**
 * Activity-level component for a custom tab. It provides its own bindings and reaches
 * application-wide ones through mYazekaAppMainApplicationComponent. Bindings kept in an m…Instance
 * field are created on first request and reused for the life of this object. All other bindings
 * are built anew on every request.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl` :
    BaseBrowserActivityComponent, `DialogsController$Dependencies`,
    `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {

    /**
     * Each of these fields is null until its binding is first requested and is never reset to null
     * anywhere below. Several are filled from more than one switch entry, so whichever entry runs
     * first creates the shared instance.
     */
    @JvmField var mAccessibilityTreeViewMonitorInstance: AccessibilityTreeViewMonitor? = null
    @JvmField var mActiveWebContentsScrollTrackerInstance: ActiveWebContentsScrollTracker? = null
    @JvmField var mActivityForegroundControllerStubInstance: ActivityForegroundControllerStub? = null
    @JvmField var mAddressBarAccessibilityControllerImplInstance: AddressBarAccessibilityControllerImpl? = null
    @JvmField var mAntiAdCheckMenuItemDelegateInstance: AntiAdCheckMenuItemDelegate? = null
    @JvmField var mAntiAdMenuConfigurationInstance: AntiAdMenuConfiguration? = null
    @JvmField var mAntiAdMenuItemInstance: AntiAdMenuItem? = null
    @JvmField var mBalloonIconLockerInstance: BalloonIconLocker? = null
    @JvmField var mBlinkTimersOnActivityInstance: BlinkTimersOnActivity? = null
    @JvmField var mButtonClickAvailabilityInstance: ButtonClickAvailability? = null
    @JvmField var mCardSavedResultViewProviderInstance: CardSavedResultViewProvider? = null
    @JvmField var mClipboardNotificatorInstance: ClipboardNotificator? = null
    @JvmField var mComplainMenuItemDelegateInstance: ComplainMenuItemDelegate? = null
    @JvmField var mComposeCustomTabAddressBarProviderInstance: DialogInfoProvider? = null
    @JvmField var mComposeCustomTabAntiAdMenuConfigurationInstance: ComposeCustomTabAntiAdMenuConfiguration? = null
    @JvmField var mComposeCustomTabMenuControllerAdapterInstance: ComposeCustomTabMenuControllerAdapter? = null
    @JvmField var mComposeCustomTabTitleControllerInstance: DatasetBuilder? = null
    @JvmField var mContextMenuReporterInstance: ContextMenuReporter? = null
    @JvmField var mCustomTabActionButtonModelProviderInstance: HandlerBasedScheduler? = null
    @JvmField var mCustomTabActivitySaveCardCoordinatorInstance: StandaloneTabActivityTabOffsetsController? = null
    @JvmField var mCustomTabCloseButtonModelProviderInstance: PassmanUrlOpenerImpl? = null
    @JvmField var mCustomTabMenuButtonRegistratorInstance: CustomTabMenuButtonRegistrator? = null
    @JvmField var mCustomTabMenuCloserInstance: CustomTabMenuCloser? = null
    @JvmField var mCustomTabOneLoginItemControllerInstance: ActivityHolder? = null
    @JvmField var mCustomTabTrayIconPickerInstance: CustomTabMarker? = null
    @JvmField var mCutoutBarViewInstance: CutoutBarView? = null
    @JvmField var mCvcUnmaskDialogControllerInstance: CvcUnmaskDialogController? = null
    @JvmField var mDeferredSingleTabInitializerInstance: DeferredSingleTabInitializer? = null
    @JvmField var mDevToolsActivityBinderInstance: DevToolsActivityBinder? = null
    @JvmField var mDialogTypeKeeperInstance: DialogTypeKeeper? = null
    @JvmField var mDivStoriesVisibilityObservableInstance: DivStoriesVisibilityObservable? = null
    @JvmField var mDownloadsActivityStarterInstance: DownloadsActivityStarter? = null
    @JvmField var mExternalCacheWarningDialogControllerInstance: ExternalCacheWarningDialogController? = null

    // Lazily read feature flags: 0 - not read yet, 1 - enabled, 2 - disabled.
    @JvmField var mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled: Byte = 0
    /**
     * Uses the same 0/1/2 encoding as the flag above. It is filled only inside the payment
     * delegate binding, entry 70.
     */
    @JvmField var mFeaturesPROFILE_LOGIN_SERVICES_MIGRATION_isPaymentJsApiProfileLoginEnabled: Byte = 0

    @JvmField var mFingerprintDialogBodyControllerInstance: FingerprintDialogBodyController? = null
    @JvmField var mGoldenCardHintControllerInstance: GoldenCardHintController? = null
    @JvmField var mInfobarsViewControllerInstance: InfobarsViewController? = null
    @JvmField var mInteractionTrackerInstance: InteractionTracker? = null
    @JvmField var mLongLoadControllerInstance: LongLoadController? = null
    @JvmField var mMenuButtonControllerInstance: MenuButtonController? = null
    @JvmField var mMessageUiGlobalControllerInstance: MessageUiGlobalController? = null
    @JvmField var mNavBarViewInstance: NavBarView? = null
    @JvmField var mNotificationsLayoutViewHolderInstance: NotificationsLayoutViewHolder? = null
    @JvmField var mOfflinePageBridgeForActivityInstance: OfflinePageBridgeForActivity? = null
    @JvmField var mOfflinePageSaverInstance: OfflinePageSaver? = null
    @JvmField var mOmnibarSwitcherInstance: OmnibarSwitcher? = null
    @JvmField var mOmnibarWrapperControllerInstance: OmnibarWrapperController? = null
    @JvmField var mOmniboxCollapseControllerInstance: OmniboxCollapseController? = null
    @JvmField var mOneLoginMenuItemInstance: OneLoginMenuItem? = null
    @JvmField var mPassmanStartupReportManagerInstance: PassmanStartupReportManager? = null
    @JvmField var mPasswordDialogBodyViewControllerInstance: PasswordDialogBodyViewController? = null
    @JvmField var mPasswordFormAuthorizationRouterInstance: PasswordFormAuthorizationRouter? = null
    @JvmField var mPaymentActivityLauncherInstance: PaymentActivityLauncher? = null
    @JvmField var mPaymentRequestFactoryDelegateInstance: PaymentRequestFactoryDelegate? = null
    @JvmField var mPhoneAddressBarBackgroundControllerInstance: PhoneAddressBarBackgroundController? = null
    @JvmField var mPhoneAddressBarControllerInstance: PhoneAddressBarController? = null
    @JvmField var mPhoneOmnibarKeyboardLayoutControllerInstance: PhoneOmnibarKeyboardLayoutController? = null
    @JvmField var mPipVideoPermissionHelperInstance: PipVideoPermissionHelper? = null
    @JvmField var mProtectReportManagerInstance: ProtectReportManager? = null

    /**
     * Returns the binding with the given index, creating it and, where it is scoped to the activity,
     * caching it. The hundreds of the index select the group, the remainder the binding in it.
     */
    fun `switch$$access`(i: Int): Any? {
        val applicationComponent = mYazekaAppMainApplicationComponent
        // The index is split by integer division. For example, i = 105 gives group 1 (105 / 100)
        // and entry 5 (105 % 100), the split-install language downloader. i = 73 gives group 0,
        // entry 73. Group 0 has entries 0 to 99, group 1 has only 0 to 9, and no other group
        // exists.
        return when (i / 100) {
            0 -> when (i % 100) {
                0 -> cacheSingleTabLayoutView()
                // The first request builds and stores the tracker, and later requests return the
                // stored one.
                1 -> mActiveWebContentsScrollTrackerInstance ?: ActiveWebContentsScrollTracker(
                        cacheActiveWebContents(), cacheActivityCallbackDispatcher())
                        .also { mActiveWebContentsScrollTrackerInstance = it }
                // A new factory is returned on every request. Both component fields are set before
                // it is returned so it never escapes half-wired.
                2 -> {
                    val factory = `Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$FeedbackComponentImpl$ComponentFactoryImpl`(2)
                    factory.fSettingsActivityComponent = this
                    factory.fYazekaAppMainApplicationComponent = applicationComponent
                    factory
                }
                3 -> cacheFeedbackInfoFactory()
                4 -> FeedbackAppearanceImpl(applicationComponent.mApplication, zzf(25),
                        optOfComYandexFeedbackDialogFeedbackAccountInfoProvider())
                5 -> cachePortalLoginFlowControllerImpl()
                6 -> cacheStandaloneNotificationsController()
                7 -> accessFeedbackAccountInfoProvider()
                // A new holder is built on every request, with nothing kept in a field.
                8 -> DefaultTabGroupIdHolder(1)
                9 -> accessIntentHandler()
                10 -> mActivityForegroundControllerStubInstance ?: ActivityForegroundControllerStub()
                        .also { mActivityForegroundControllerStubInstance = it }
                11 -> mPipVideoPermissionHelperInstance ?: PipVideoPermissionHelper(mActivity,
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 28, 5),
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 4, 0))
                        .also { mPipVideoPermissionHelperInstance = it }
                12 -> cacheOrientationController()
                13 -> cacheActiveWebContents()
                14 -> cacheShortcutInfoBarControllerFactory()
                15 -> cacheSovetnikDetailsViewProvider()
                16 -> cacheCustomTabDivSovetnikComponentProvider()
                17 -> cacheIntentHandler()
                18 -> cacheSwitchThemeController()
                19 -> cacheBrowserKeyboardController()
                20 -> cacheDisplayInfo()
                21 -> mSovetnikOkHttpClientFactoryInstance ?: SovetnikOkHttpClientFactory(
                        applicationComponent.cacheChromiumUrlFetcherFactory(),
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 104, 0))
                        .also { mSovetnikOkHttpClientFactoryInstance = it }
                22 -> cachePhoneRootLayout()
                23 -> if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                    cacheComposeCustomTabMenuControllerImpl()
                } else {
                    cacheDefaultMenuController()
                }
                24 -> cacheResetDialogController()
                25 -> SingleTabOfflineNtpPageConfigurator()
                26 -> OfflineNtpReportManager()
                27 -> mStandaloneTabFactoryInstance ?: StandaloneTab.Factory(mActivity,
                        applicationComponent.accessTabStatesFactory())
                        .also { mStandaloneTabFactoryInstance = it }
                28 -> PipPermissionPopup(mActivity, cachePopupViewControllerFactory(), cacheActivator(),
                        cacheActivityCallbackDispatcher(), applicationComponent.cachePreferencesManager(),
                        cacheOrientationController(), applicationComponent.cacheDisablePopupsHelper(),
                        WebContentPopupTriggerRestrictions(
                                TriggerRestrictions("none", arrayOf<ShowRestriction>()),
                                PopupsSameWebContentRestriction(cacheActiveWebContents(),
                                        applicationComponent.cachePopupVisibility(),
                                        cacheActivityCallbackDispatcher())),
                        PopupReportManager(cacheActivator()))
                29 -> CustomTabActivationController()
                30 -> ActivationMutationControllerImpl()
                31 -> cacheCustomTabSlidePanelComponentProvider()
                32 -> mNavBarViewInstance ?: NavBarView(mActivity).also { mNavBarViewInstance = it }
                33 -> cacheNavigationBarManagerImpl()
                34 -> cacheStatusBarView()
                35 -> mCutoutBarViewInstance ?: CutoutBarView(mActivity).also { mCutoutBarViewInstance = it }
                36 -> cachePopupWindowFactory()
                37 -> cachePassmanReportManager()
                38 -> cacheDialogController()
                39 -> cacheFingerprintValidator()
                40 -> LibBroPassportOpenUrlHandler(Optional.Empty,
                        applicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl(), mActivity)
                41 -> cacheActiveTabProvider()
                42 -> mCustomTabMenuCloserInstance ?: CustomTabMenuCloser(VideoViewStateObservable())
                        .also { mCustomTabMenuCloserInstance = it }
                43 -> cacheComposeCustomTabMenuConfigurationProvider()
                44 -> cacheCustomTabMenuConfigurationProvider()
                45 -> MenuViewCreator(mActivity.resources)
                46 -> AutofillRenderViewImpl(cacheSingleTabLayoutView())
                47 -> cacheCardmanReportManager()
                48 -> AutofillKeyboardAccessoryResourcesProvider(mActivity, DarkThemeStub())
                49 -> {
                    val list = ArrayList<Any>(1)
                    list.add(`PassportResultModule$Companion$$ExternalSyntheticLambda0`(
                            LazyPassportResultLauncherRegistryRestoreDelegateImpl(),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 60, 11)))
                    list
                }
                50 -> ArrayList<Any>(0)
                51 -> manyOfJavaUtilListActivityCreate()
                52 -> {
                    val list = ArrayList<Any>(7)
                    if (applicationComponent.splitInstallApiAvailabilityIsAvailable()) {
                        list.add(cacheSplitInstallUserConfirmationObserver())
                    }
                    if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                        list.add(cacheResetMasterPasswordAuthenticator())
                    }
                    // If the controller is already cached, the elvis short-circuits and
                    // ResetDialogModel is neither looked up nor created here. The model is stored
                    // in its own field only the first time the controller is built.
                    list.add(mResetMasterPasswordControllerInstance ?: ResetMasterPasswordController(mActivity,
                            mResetDialogModelInstance ?: ResetDialogModel(
                                    applicationComponent.cacheMasterPasswordStorageController(),
                                    cacheActivityCallbackDispatcher())
                                    .also { mResetDialogModelInstance = it },
                            applicationComponent.cacheMasterPasswordStorageController())
                            .also { mResetMasterPasswordControllerInstance = it })
                    // mPaymentActivityLauncherInstance is also filled by entry 70. Whichever runs
                    // first creates the launcher, and both end up holding the same object.
                    if (mCompositeConditionsIsNativePaymentSdkEnabled) {
                        list.add(mPaymentActivityLauncherInstance ?: PaymentActivityLauncher(
                                applicationComponent.cachePortalAuthenticationControllerInternal(),
                                InternalAccountUidFactory(
                                        applicationComponent.cacheInternalPassportEnvironmentProvider()))
                                .also { mPaymentActivityLauncherInstance = it })
                    }
                    list.add(mTokenYandexPayActivityLauncherInstance ?: TokenYandexPayActivityLauncher(
                            cacheActivityCallbackDispatcher())
                            .also { mTokenYandexPayActivityLauncherInstance = it })
                    list.add(cacheIntentRequestTrackerProvider())
                    list.add(cacheKeyguardManagerController())
                    list
                }
                53 -> {
                    val list = ArrayList<Any>(1)
                    list.add(cacheAndroidPermissionDelegateProvider())
                    list
                }
                54 -> {
                    val list = ArrayList<Any>(22)
                    list.add(cacheActivityCallbackDispatcher())
                    list.add(mTextBubbleManagerInstance ?: TextBubbleManager(cacheMenuControllerEvents())
                            .also { mTextBubbleManagerInstance = it })
                    list.add(cacheSingleTabLayoutView())
                    list.add(cachePhoneRootLayout())
                    list.add(cacheSingleActiveTabController())
                    list.add(cacheTabletAndCustomTabProgressController())
                    // This is the same feature check as entry 23. Both paths return the cached
                    // controller for the chosen variant, so this list and entry 23 hold the same
                    // instance.
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        cacheComposeCustomTabMenuControllerImpl()
                    } else {
                        cacheDefaultMenuController()
                    })
                    list.add(cacheCustomTabOpenBootstrapper())
                    list.add(mDeferredSingleTabInitializerInstance ?: DeferredSingleTabInitializer(
                            DaggerDeferredActivityStartDispatcher(
                                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 77, 11),
                                    cacheActivityIdleTaskScheduler(),
                                    applicationComponent.cacheBrowserLoadingController(),
                                    cacheActivityCallbackDispatcher()),
                            applicationComponent.cacheDaggerDeferredActivityStartWithoutDestroyDispatcher())
                            .also { mDeferredSingleTabInitializerInstance = it })
                    list.add(mDevToolsActivityBinderInstance ?: DevToolsActivityBinder(
                            applicationComponent.cacheYandexDevToolsServer(), cacheActivityCallbackDispatcher())
                            .also { mDevToolsActivityBinderInstance = it })
                    list.add(mShortcutInfoBarPreferencesInstance ?: ShortcutInfoBarPreferences(mActivity,
                            cacheActivityCallbackDispatcher())
                            .also { mShortcutInfoBarPreferencesInstance = it })
                    list.add(mMessageUiGlobalControllerInstance ?: MessageUiGlobalController(
                            MessageUiInfoBarDispatcher(MessageUiInfoBarFactory(),
                                    TabSyncerReporter(cacheStandaloneNotificationsController())),
                            cacheYandexWindow(), cacheActivityCallbackDispatcher())
                            .also { mMessageUiGlobalControllerInstance = it })
                    // The saver is added only when recent-page caching is enabled. Its
                    // OfflinePageBridgeForActivity goes into a field that
                    // ProtectStatusPriorityHandler in entry 73 also reads, so both share one
                    // bridge whichever is built first.
                    if (mCompositeConditionsIsCacheRecentPagesEnable) {
                        list.add(mOfflinePageSaverInstance ?: OfflinePageSaver(cacheActivityIdleTaskScheduler(),
                                Optional(cacheActivator()), cacheActivityCallbackDispatcher(), Optional.Empty,
                                mOfflinePageBridgeForActivityInstance ?: OfflinePageBridgeForActivity(
                                        applicationComponent.cacheBrowserLoadingController(),
                                        cacheActivityCallbackDispatcher())
                                        .also { mOfflinePageBridgeForActivityInstance = it },
                                cacheBrowserKeyboardController(),
                                applicationComponent.cacheCriticalSectionsManager())
                                .also { mOfflinePageSaverInstance = it })
                    }
                    // Shares mCustomTabMenuButtonRegistratorInstance with entry 69, so the list
                    // and direct requests see the same registrator.
                    list.add(mCustomTabMenuButtonRegistratorInstance ?: CustomTabMenuButtonRegistrator()
                            .also { mCustomTabMenuButtonRegistratorInstance = it })
                    // The instance is cached under the field named for the save-card coordinator.
                    // Its CardmanSaveCardCoordinator is built only the first time, so the flag
                    // check below takes effect only on that first build.
                    list.add(mCustomTabActivitySaveCardCoordinatorInstance ?: StandaloneTabActivityTabOffsetsController(2,
                            cacheSingleActiveTabController(),
                            CardmanSaveCardCoordinator(cacheCardmanBasePopupControllerImpl(),
                                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 1, 0),
                                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 47, 11),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 78, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 5, 11),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 79, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 80, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 81, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 82, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 83, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 84, 5),
                                    if (mFeaturesTRUST_CARDS_AUTOFILL_isEnabled) {
                                        Optional(mCvcUnmaskDialogControllerInstance ?: CvcUnmaskDialogController(mActivity,
                                                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 36, 11),
                                                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 12, 11),
                                                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 20, 11),
                                                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 19, 11),
                                                cacheActivityCallbackDispatcher(),
                                                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 92, 5),
                                                HttpHeaders.Mutable(cacheActivityCallbackDispatcher()))
                                                .also { mCvcUnmaskDialogControllerInstance = it })
                                    } else {
                                        Optional.Empty
                                    }))
                            .also { mCustomTabActivitySaveCardCoordinatorInstance = it })
                    list.add(mDialogTypeKeeperInstance ?: DialogTypeKeeper(cacheActivityCallbackDispatcher())
                            .also { mDialogTypeKeeperInstance = it })
                    list.add(cacheUnlockActionKeeper())
                    list.add(mTopVisitedSitesProviderInstance ?: TopVisitedSitesProvider(
                            applicationComponent.cacheTopSites(), cacheActivityCallbackDispatcher(),
                            applicationComponent.cacheExecutorsProvider())
                            .also { mTopVisitedSitesProviderInstance = it })
                    list.add(cacheStandaloneTabStripModel())
                    list.add(cacheSingleTabNavigationController())
                    list.add(mBlinkTimersOnActivityInstance ?: BlinkTimersOnActivity(
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 47, 0),
                            cacheActivityCallbackDispatcher())
                            .also { mBlinkTimersOnActivityInstance = it })
                    list
                }
                55 -> cachePasswordDialogBodyController()
                56 -> mPasswordDialogBodyViewControllerInstance ?: PasswordDialogBodyViewController(
                        cacheBrowserKeyboardController(), applicationComponent.cacheScreenLockWatcher(),
                        cacheActivityCallbackDispatcher())
                        .also { mPasswordDialogBodyViewControllerInstance = it }
                57 -> mFingerprintDialogBodyControllerInstance ?: FingerprintDialogBodyController(
                        DivErrorsReporterImpl(mActivity), cacheFingerprintValidator(),
                        Toaster(mActivity, cacheActivityCallbackDispatcher()),
                        CacheRequestsQueue(mActivity, cacheDialogPurposeProvider(), cacheUnlockActionKeeper()),
                        cacheActivityCallbackDispatcher())
                        .also { mFingerprintDialogBodyControllerInstance = it }
                58 -> MasterPasswordDialogReporter(cachePassmanReportManager())
                59 -> cacheKeyguardManagerController()
                60 -> {
                    val list = ArrayList<Any>(3)
                    if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                        list.add(cacheResetMasterPasswordAuthenticator())
                    }
                    list.add(cachePortalAuthLauncher())
                    list.add(mPortalLogoutFlowControllerImplInstance ?: PortalLogoutFlowControllerImpl(
                            applicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 9, 0),
                            accessLazyPassportResultLauncherRegistry(), cacheActivityCallbackDispatcher(),
                            applicationComponent.cachePortalAuthenticationControllerInternal())
                            .also { mPortalLogoutFlowControllerImplInstance = it })
                    list
                }
                61 -> mAccessibilityTreeViewMonitorInstance ?: AccessibilityTreeViewMonitor(mActivity)
                        .also { mAccessibilityTreeViewMonitorInstance = it }
                62 -> mComposeCustomTabAntiAdMenuConfigurationInstance ?: run {
                    val application = applicationComponent.mApplication
                    ComposeCustomTabAntiAdMenuConfiguration(PgsSubtitle(
                            AntiAdBackComposeMenuItem(cacheMenuResourceProvider(),
                                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 85, 11),
                                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 43, 11),
                                    `WorkDatabase$1`(application, 6, false)),
                            AntiAdCheckComposeMenuItem(PreferencesMigrator(application),
                                    mAntiAdCheckMenuItemDelegateInstance ?: AntiAdCheckMenuItemDelegate(
                                            applicationComponent.mApplication, cacheCustomTabMenuTabProvider())
                                            .also { mAntiAdCheckMenuItemDelegateInstance = it }),
                            ComplainComposeMenuItem(application, cacheMenuResourceProvider(),
                                    mComplainMenuItemDelegateInstance ?: ComplainMenuItemDelegate(
                                            applicationComponent.mApplication, cacheCustomTabMenuTabProvider())
                                            .also { mComplainMenuItemDelegateInstance = it })))
                            .also { mComposeCustomTabAntiAdMenuConfigurationInstance = it }
                }
                63 -> {
                    val upperMenuConfiguration = CustomTabUpperMenuConfiguration(cacheCustomTabDataHandler())
                    val bugItemLayoutFactory = cacheMenuItemLayoutControllerFactory()
                    val bugItemResources = cacheMenuResourceProvider()
                    val bugItem = BugMenuItem(bugItemLayoutFactory, BugMenuItemDelegate(FeedbackHelperImpl(mActivity,
                            Optional(`Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 5)),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 3, 11),
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 4, 5))),
                            bugItemResources)
                    val navigatorItem = PrintMenuItem(cacheMenuItemLayoutControllerFactory(),
                            BugMenuItemDelegate(cacheCustomTabNavigator()), cacheMenuResourceProvider())
                    val openInBrowserItem = PrintMenuItem(cacheMenuItemLayoutControllerFactory(),
                            cacheMenuResourceProvider(), OpenInBrowserMenuItemDelegate(mActivity,
                                    cacheSingleActiveTabController(), cacheTitleHolder()))
                    val reloadItem = ReloadMenuItem(mActivity, cacheMenuResourceProvider(), cacheMenuThemeController(),
                            ReloadMenuItemDelegate(cacheCustomTabNavigator(), cacheTabletAndCustomTabProgressController()))
                    val fullSiteItem = FullSiteMenuItem(cacheMenuItemLayoutControllerFactory(),
                            cacheMenuResourceProvider(), FullSiteMenuItemDelegate(cacheCustomTabMenuTabProvider(),
                                    Optional(applicationComponent.cacheShowFabRule())))
                    val printItemLayoutFactory = cacheMenuItemLayoutControllerFactory()
                    val printItemResources = cacheMenuResourceProvider()
                    val printItem = PrintMenuItem(printItemLayoutFactory, accessPrintMenuItemDelegate(),
                            printItemResources)
                    val findInPageItem = FindInPageMenuItem(cacheMenuItemLayoutControllerFactory(),
                            PrintMenuItemDelegate(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 93, 11),
                                    cacheCustomTabMenuTabProvider(), 1),
                            cacheMenuResourceProvider())
                    val shareItem = ShareMenuItem(cacheMenuItemLayoutControllerFactory(),
                            PrintMenuItemDelegate(mContextMenuReporterInstance ?: ContextMenuReporter()
                                    .also { mContextMenuReporterInstance = it },
                                    cacheCustomTabMenuTabProvider(), 2),
                            cacheMenuResourceProvider())
                    // The anti-ad item is present only when AD_HIDE_ANTISHOCK is enabled.
                    // Otherwise the lower menu receives Optional.Empty in that slot.
                    val antiAdItem = if (mFeaturesAD_HIDE_ANTISHOCK_isEnabled) {
                        Optional(mAntiAdMenuItemInstance ?: AntiAdMenuItem(cacheMenuItemLayoutControllerFactory(),
                                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 23, 5),
                                cacheMenuResourceProvider(),
                                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 44, 11),
                                cacheAntiAdMenuItemDelegate())
                                .also { mAntiAdMenuItemInstance = it })
                    } else {
                        Optional.Empty
                    }
                    val menuTabItem = FullSiteMenuItem(cacheMenuItemLayoutControllerFactory(),
                            FullSiteMenuItemDelegate(cacheCustomTabMenuTabProvider(), Optional.Empty),
                            cacheCustomTabMenuTabProvider(), cacheMenuResourceProvider())
                    // The one-login item always has a value, unlike the anti-ad item.
                    val oneLoginItem = Optional(mOneLoginMenuItemInstance ?: OneLoginMenuItem(mActivity,
                            cacheMenuThemeController(), applicationComponent.cachePortalDisplayInfoProviderImpl(),
                            mCustomTabOneLoginItemControllerInstance ?: ActivityHolder(cacheCustomTabUrlLoader(), 20)
                                    .also { mCustomTabOneLoginItemControllerInstance = it },
                            cacheOneLoginMenuItemDelegate())
                            .also { mOneLoginMenuItemInstance = it })
                    CustomTabMenuConfiguration(upperMenuConfiguration,
                            CustomTabLowerMenuConfiguration(bugItem, findInPageItem, fullSiteItem, menuTabItem,
                                    navigatorItem, openInBrowserItem, printItem, reloadItem, shareItem, antiAdItem,
                                    oneLoginItem),
                            SeparatorMenuItem(mActivity))
                }
                // Shares mAntiAdCheckMenuItemDelegateInstance and
                // mComplainMenuItemDelegateInstance with entry 62.
                64 -> mAntiAdMenuConfigurationInstance ?: AntiAdMenuConfiguration(
                        AntiAdBackMenuItem(mActivity, cacheMenuItemLayoutControllerFactory(),
                                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 23, 5),
                                cacheMenuResourceProvider(),
                                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 44, 11)),
                        FullSiteMenuItem(cacheMenuItemLayoutControllerFactory(),
                                mAntiAdCheckMenuItemDelegateInstance ?: AntiAdCheckMenuItemDelegate(
                                        applicationComponent.mApplication, cacheCustomTabMenuTabProvider())
                                        .also { mAntiAdCheckMenuItemDelegateInstance = it }),
                        PrintMenuItem(cacheMenuItemLayoutControllerFactory(), cacheMenuResourceProvider(),
                                mComplainMenuItemDelegateInstance ?: ComplainMenuItemDelegate(
                                        applicationComponent.mApplication, cacheCustomTabMenuTabProvider())
                                        .also { mComplainMenuItemDelegateInstance = it }))
                        .also { mAntiAdMenuConfigurationInstance = it }
                // This entry and entries 66 and 67 build a new factory, with new DarkThemeStub and
                // helper objects, on every request.
                65 -> CardsAccessorySheetControllerFactory(mActivity, applicationComponent.mApplication,
                        DarkThemeStub(), cachePassmanReportManager(), cacheAccessorySheetViewProvider(),
                        cacheDisplayInfo(), cacheAutofillShortcutHandlerImpl(),
                        MapiClientImpl(mActivity, mActivity.resources),
                        applicationComponent.cachePersonalDataManagerFacade())
                66 -> PasswordsAccessorySheetControllerFactory(mActivity, applicationComponent.mApplication,
                        DarkThemeStub(), cachePassmanReportManager(), cacheAccessorySheetViewProvider(),
                        UiPasswordStorageProvider(applicationComponent.cacheBrowserLoadingController(),
                                cacheActivityCallbackDispatcher(),
                                applicationComponent.cacheMasterPasswordStorageController()),
                        DatasetBuilder(mActivity, cacheFaviconImageLoader()),
                        PassmanActiveTabProviderImpl(Optional(cacheActiveTabProvider())),
                        cacheAutofillShortcutHandlerImpl(), cacheAutofillPasswordGeneratorBottomSheetController(),
                        DiskLruCache.Editor(mActivity, cachePassmanReportManager(),
                                HttpFormData(mActivity, DarkThemeStub())))
                67 -> PersonalDataAccessorySheetControllerFactory(mActivity, applicationComponent.mApplication,
                        DarkThemeStub(), cachePassmanReportManager(), cacheAccessorySheetViewProvider(),
                        CacheRequestsQueue(mActivity.resources),
                        PersonalDataRepositoryWrapper(
                                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 72, 5),
                                applicationComponent.cacheBrowserLoadingController()),
                        cacheAutofillShortcutHandlerImpl())
                68 -> cacheOmnibarViewController()
                69 -> mCustomTabMenuButtonRegistratorInstance ?: CustomTabMenuButtonRegistrator()
                        .also { mCustomTabMenuButtonRegistratorInstance = it }
                // The account provider is chosen once and fixed in the cached delegate. The
                // profile-login provider is used only when the application's profile-login
                // condition, its migration feature and the "payment_js_api_enabled" parameter are
                // all true. In every other case the PushTokenHistograms provider is used.
                70 -> mPaymentRequestFactoryDelegateInstance ?: run {
                    val accountProvider: BroPaymentAccountProvider = run accountProvider@{
                        if (applicationComponent.mCompositeConditionsIsProfileLoginEnabled &&
                                applicationComponent.featuresPROFILE_LOGIN_SERVICES_MIGRATION_isEnabled()) {
                            // The parameter is read from ConfigCore at most once and kept as 1 or
                            // 2. It is read only when the outer condition holds, so the flag stays
                            // 0 when that condition is false.
                            if (mFeaturesPROFILE_LOGIN_SERVICES_MIGRATION_isPaymentJsApiProfileLoginEnabled.toInt() == 0) {
                                mFeaturesPROFILE_LOGIN_SERVICES_MIGRATION_isPaymentJsApiProfileLoginEnabled =
                                        (if (ConfigCore.getParam_gJ3kvFI(Features.PROFILE_LOGIN_SERVICES_MIGRATION,
                                                "payment_js_api_enabled", false)) 1 else 2).toByte()
                            }
                            if (mFeaturesPROFILE_LOGIN_SERVICES_MIGRATION_isPaymentJsApiProfileLoginEnabled.toInt() == 1 &&
                                    applicationComponent.mCompositeConditionsIsProfileLoginEnabled) {
                                return@accountProvider JvmNetwork(applicationComponent.cacheProfileLoginAccountModel())
                            }
                        }
                        PushTokenHistograms(applicationComponent.cachePortalAccountFacadeImpl(), 4)
                    }
                    // The payment and token launchers come from fields that entries 52 and 54 also
                    // fill, so all three share the same launcher objects.
                    PaymentRequestFactoryDelegate(accountProvider,
                            applicationComponent.cachePersonalDataManagerFacade(),
                            applicationComponent.cachePassportApiFacadeJavaImpl(),
                            InternalAccountUidFactory(applicationComponent.cacheInternalPassportEnvironmentProvider()),
                            mPaymentActivityLauncherInstance ?: PaymentActivityLauncher(
                                    applicationComponent.cachePortalAuthenticationControllerInternal(),
                                    InternalAccountUidFactory(
                                            applicationComponent.cacheInternalPassportEnvironmentProvider()))
                                    .also { mPaymentActivityLauncherInstance = it },
                            mTokenYandexPayActivityLauncherInstance ?: TokenYandexPayActivityLauncher(
                                    cacheActivityCallbackDispatcher())
                                    .also { mTokenYandexPayActivityLauncherInstance = it },
                            applicationComponent.cacheMasterPasswordStorageController(), `CommonInit$1`(),
                            PassportConfigImpl(applicationComponent.mApplication),
                            applicationComponent.accessDarkThemeStateController(),
                            PortalLoginFlowActivityLauncherImpl(InternalAccountUidFactory(
                                    applicationComponent.cacheInternalPassportEnvironmentProvider())))
                            .also { mPaymentRequestFactoryDelegateInstance = it }
                }
                71 -> EnableDeviceProtectionSuggest(YandexTabImpl(mActivity, cachePopupWindowFactory()),
                        Optional(cacheFingerprintValidator()), Optional(cacheKeyguardManagerController()), mActivity)
                72 -> PersonalInfoRepositoryImpl(applicationComponent.cacheBrowserLoadingController(),
                        cacheActivityCallbackDispatcher())
                73 -> {
                    val list = ArrayList<Any>(13)
                    // With the compose omnibar, the accessibility slot holds a
                    // MenuButtonControllerDependencyStub(2). Otherwise it holds the cached
                    // AddressBarAccessibilityControllerImpl.
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        MenuButtonControllerDependencyStub(2)
                    } else {
                        mAddressBarAccessibilityControllerImplInstance ?: AddressBarAccessibilityControllerImpl(
                                accessAccessibilityManagerController(), accessAddressBarViewProvider())
                                .also { mAddressBarAccessibilityControllerImplInstance = it }
                    })
                    // With the compose omnibar, the menu button slot holds
                    // MenuButtonControllerDependencyStub(0). Otherwise it holds the cached
                    // MenuButtonController, which is built with the default menu controller.
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        MenuButtonControllerDependencyStub(0)
                    } else {
                        mMenuButtonControllerInstance ?: MenuButtonController(
                                accessAddressBarViewProvider() as CustomTabAddressBarViewProvider,
                                cacheSwitchThemeController(), cacheDefaultMenuController(),
                                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 69, 11),
                                applicationComponent.cachePowerSavingModeController(),
                                cacheActivityCallbackDispatcher())
                                .also { mMenuButtonControllerInstance = it }
                    })
                    list.add(accessTrayIconsControllerDependency())
                    // The compose branch caches the address bar provider along with its close
                    // button, title, tray icon picker, action button and menu adapter parts. Those
                    // parts are built only the first time the provider is created.
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        MenuButtonControllerDependencyStub(cacheOmnibarViewProvider(), applicationComponent.mApplication,
                                mComposeCustomTabAddressBarProviderInstance ?: DialogInfoProvider(
                                        ComposeCustomTabCloseButtonModelProviderAdapter(
                                                mCustomTabCloseButtonModelProviderInstance ?: PassmanUrlOpenerImpl(mActivity)
                                                        .also { mCustomTabCloseButtonModelProviderInstance = it }),
                                        mComposeCustomTabTitleControllerInstance ?: DatasetBuilder(16)
                                                .also { mComposeCustomTabTitleControllerInstance = it },
                                        ComposeCustomTabTrayIconsController(cacheOmnibarTrayIconProvider(),
                                                mCustomTabTrayIconPickerInstance ?: CustomTabMarker()
                                                        .also { mCustomTabTrayIconPickerInstance = it }),
                                        Storage(mCustomTabActionButtonModelProviderInstance ?: HandlerBasedScheduler(
                                                cacheCustomTabDataHandler())
                                                .also { mCustomTabActionButtonModelProviderInstance = it }, 2),
                                        mComposeCustomTabMenuControllerAdapterInstance ?: ComposeCustomTabMenuControllerAdapter(
                                                cacheComposeCustomTabMenuControllerImpl())
                                                .also { mComposeCustomTabMenuControllerAdapterInstance = it },
                                        cacheSwitchThemeController(), applicationComponent.mApplication)
                                        .also { mComposeCustomTabAddressBarProviderInstance = it })
                    } else {
                        // mOmnibarSwitcherInstance is also filled by entry 107, the find-in-page
                        // view controller, so the address bar controller and find in page share
                        // one switcher.
                        mPhoneAddressBarControllerInstance ?: PhoneAddressBarController(
                                accessAddressBarViewProvider() as CustomTabAddressBarViewProvider,
                                mOmnibarSwitcherInstance ?: OmnibarSwitcher(TabUiBarsController(cacheOmnibarViewProvider()))
                                        .also { mOmnibarSwitcherInstance = it })
                                .also { mPhoneAddressBarControllerInstance = it }
                    })
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        ComposeCustomTabTitlebarController(accessTitleController(), cacheTitleHolder())
                    } else {
                        mTitlebarViewControllerInstance ?: TitlebarViewController(accessAddressBarViewProvider(),
                                cacheTitleHolder(), accessTitleController(), cacheActivator(), Optional.Empty,
                                AbroHistograms(applicationComponent.cacheRecordHistogramProxyImpl(),
                                        KeyboardTeaser(applicationComponent.cacheBrowserLoadingController()),
                                        cacheActivityCallbackDispatcher(), cacheActivator(), Optional.Empty,
                                        applicationComponent.cacheSystemClock(),
                                        mInteractionTrackerInstance ?: InteractionTracker(
                                                applicationComponent.cacheTraceWriter())
                                                .also { mInteractionTrackerInstance = it },
                                        applicationComponent.cacheTraceWriter(), zzf(27)),
                                applicationComponent.cacheCriticalSectionsProvider(), SvgDecoder(), OmnibarClickLock(),
                                mButtonClickAvailabilityInstance ?: ButtonClickAvailability()
                                        .also { mButtonClickAvailabilityInstance = it },
                                Optional.Empty, DefaultTabGroupIdHolder(1), OmnibarButtonReportManager(),
                                if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                                    cacheComposeCustomTabMenuControllerImpl()
                                } else {
                                    cacheDefaultMenuController()
                                })
                                .also { mTitlebarViewControllerInstance = it }
                    })
                    list.add(mOmnibarWrapperControllerInstance ?: OmnibarWrapperController(
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 95, 5),
                            cacheOmnibarViewProvider())
                            .also { mOmnibarWrapperControllerInstance = it })
                    list.add(mPhoneOmnibarKeyboardLayoutControllerInstance ?: PhoneOmnibarKeyboardLayoutController(
                            cacheBrowserKeyboardController(), cacheCustomTabFindInPageController(),
                            cacheActivityHandlerImpl(), cacheOmnibarViewTranslationZController(),
                            accessOmnibarLayout(),
                            mOmniboxCollapseControllerInstance ?: OmniboxCollapseController()
                                    .also { mOmniboxCollapseControllerInstance = it })
                            .also { mPhoneOmnibarKeyboardLayoutControllerInstance = it })
                    list.add(mPhoneAddressBarBackgroundControllerInstance ?: PhoneAddressBarBackgroundController(
                            cachePaintControllerCore(),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 68, 11),
                            cacheOmnibarViewProvider())
                            .also { mPhoneAddressBarBackgroundControllerInstance = it })
                    list.add(cachePageInfoController())
                    list.add(mBalloonIconLockerInstance ?: BalloonIconLocker(cachePageInfoController(),
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 87, 5),
                            cacheActivityCallbackDispatcher())
                            .also { mBalloonIconLockerInstance = it })
                    // The handler is cached with its monitors: two over the safe-browsing level
                    // holder, one over offline mode and one over security level. The offline
                    // bridge and the security level holder fields are shared with other entries.
                    list.add(mProtectStatusPriorityHandlerInstance ?: ProtectStatusPriorityHandler(
                            cacheProtectStatusObservable(),
                            OfflineStatusMonitor(cacheSafeBrowsingLevelHolder(), 2),
                            OfflineStatusMonitor(cacheSafeBrowsingLevelHolder(), 1),
                            OfflineStatusMonitor(OfflineModeHolder(cacheActiveWebContents(),
                                    mOfflinePageBridgeForActivityInstance ?: OfflinePageBridgeForActivity(
                                            applicationComponent.cacheBrowserLoadingController(),
                                            cacheActivityCallbackDispatcher())
                                            .also { mOfflinePageBridgeForActivityInstance = it },
                                    cacheActivityCallbackDispatcher())),
                            SecurityStatusMonitor(mSecurityLevelHolderInstance ?: SecurityLevelHolder(cacheTitleHolder())
                                    .also { mSecurityLevelHolderInstance = it }))
                            .also { mProtectStatusPriorityHandlerInstance = it })
                    // Shares mProtectReportManagerInstance with entry 86.
                    list.add(mProtectReportManagerInstance ?: ProtectReportManager(cacheTitleHolder(),
                            cacheActivityCallbackDispatcher(), Optional.Empty)
                            .also { mProtectReportManagerInstance = it })
                    // cachePhoneRootLayout() is called first and its result dropped, so the root
                    // layout exists and is cached before the infobars controller, the views
                    // manager and the notifications holder are built. The holder asks for the same
                    // cached layout again. Drop this call only if nothing below relies on the
                    // layout already existing.
                    list.add(mInfobarsViewControllerInstance ?: run {
                        cachePhoneRootLayout()
                        InfobarsViewController(cacheStandaloneNotificationsController(),
                                cacheBrowserTabUiComponentViewsManager(),
                                applicationComponent.cacheRoundedInfoBarLayoutResolver(),
                                mNotificationsLayoutViewHolderInstance ?: NotificationsLayoutViewHolder(
                                        cachePhoneRootLayout())
                                        .also { mNotificationsLayoutViewHolderInstance = it })
                                .also { mInfobarsViewControllerInstance = it }
                    })
                    list
                }
                74 -> {
                    val list = ArrayList<Any>(5)
                    list.add(mPasswordFormAuthorizationRouterInstance ?: PasswordFormAuthorizationRouter(
                            applicationComponent.cachePassmanConflictsReportManager(),
                            cacheActivityCallbackDispatcher(), Optional.Empty)
                            .also { mPasswordFormAuthorizationRouterInstance = it })
                    list.add(mGoldenCardHintControllerInstance ?: GoldenCardHintController(mActivity,
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 13, 11),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 41, 11),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 12, 11),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 20, 11))
                            .also { mGoldenCardHintControllerInstance = it })
                    list.add(cacheBrowserTabUiComponentViewsManager())
                    if (mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled) {
                        list.add(cacheForceDarkModeOnSitesController())
                    }
                    // The applier and its StatusBarTabColorStateImpl are cached in separate
                    // fields. The state is created only the first time the applier is built.
                    list.add(mStatusBarTabColorApplierInstance ?: StatusBarTabColorApplier(accessStatusBarManager(),
                            mStatusBarTabColorStateImplInstance ?: StatusBarTabColorStateImpl()
                                    .also { mStatusBarTabColorStateImplInstance = it },
                            cacheActivityCoroutineScope(),
                            applicationComponent.cacheApplicationCoroutineDispatchersImpl())
                            .also { mStatusBarTabColorApplierInstance = it })
                    list
                }
                75 -> mStoriesStubInitializerInstance ?: StoriesStubInitializer(mActivity)
                        .also { mStoriesStubInitializerInstance = it }
                76 -> FakeBottomControlStubInitializer(mActivity)
                77 -> {
                    val list = ArrayList<Any>(7)
                    list.addAll(applicationComponent.accessListDeferredDeferredActivityStart())
                    // Only this entry passes a second argument, 2000L. The others use the Deferred
                    // constructor without it.
                    list.add(Deferred(if (applicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                            featuresACCESSIBILITY_getSecondStage()) {
                        Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 61, 11))
                    } else {
                        Optional.Empty
                    }, 2000L))
                    // A failing condition still adds a Deferred holding Optional.Empty, so the
                    // number of entries here never depends on flags or API level.
                    list.add(Deferred(if (mCompositeConditionsAtLeastQ) {
                        Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 102, 11))
                    } else {
                        Optional.Empty
                    }))
                    list.add(Deferred(if (applicationComponent.splitInstallApiAvailabilityIsAvailable()) {
                        Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 105, 11))
                    } else {
                        Optional.Empty
                    }))
                    // The Deferred entries below always carry a provider and are not gated by any
                    // condition.
                    list.add(Deferred(Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 103, 11))))
                    list.add(Deferred(if (mFeaturesWARN_ABOUT_SD_CACHE_allowDisable) {
                        Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 104, 11))
                    } else {
                        Optional.Empty
                    }))
                    list.add(Deferred(Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 106, 11))))
                    list.add(Deferred(Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 101, 11))))
                    list
                }
                78 -> SaveCardToBrowserViewController(mActivity, cacheActivityCallbackDispatcher(),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 88, 5),
                        cacheCardmanBasePopupControllerImpl(), cacheCardmanReportManager(),
                        CreditCardImageConfigurator(mActivity, cacheDisplayInfo()))
                79 -> CardSavedToBrowserSuccessViewController(mActivity,
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 89, 11),
                        cacheCardmanBasePopupControllerImpl())
                80 -> CardSavedToBrowserFailureViewController(mActivity,
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 89, 11),
                        cacheCardmanBasePopupControllerImpl())
                81 -> SaveCardToYandexViewController(mActivity, cacheActivityCallbackDispatcher(),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 90, 5),
                        cacheCardmanBasePopupControllerImpl(), applicationComponent.cachePortalAccountFacadeImpl(),
                        cacheCardmanReportManager())
                82 -> CardSaveInProgressViewController(mActivity,
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 91, 5),
                        cacheCardmanBasePopupControllerImpl())
                83 -> CardSavedToYandexSuccessViewController(mActivity,
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 89, 11),
                        cacheCardmanBasePopupControllerImpl(), applicationComponent.cachePortalAccountFacadeImpl())
                84 -> CardSavedToYandexFailureViewController(mActivity,
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 89, 11),
                        cacheCardmanBasePopupControllerImpl())
                85 -> mComposeCustomTabMenuControllerAdapterInstance ?: ComposeCustomTabMenuControllerAdapter(
                        cacheComposeCustomTabMenuControllerImpl())
                        .also { mComposeCustomTabMenuControllerAdapterInstance = it }
                86 -> mProtectReportManagerInstance ?: ProtectReportManager(cacheTitleHolder(),
                        cacheActivityCallbackDispatcher(), Optional.Empty)
                        .also { mProtectReportManagerInstance = it }
                87 -> accessTrayIconsControllerDependency()
                88 -> SaveCardToBrowserViewProvider(mActivity)
                89 -> mCardSavedResultViewProviderInstance ?: CardSavedResultViewProvider(mActivity)
                        .also { mCardSavedResultViewProviderInstance = it }
                90 -> SaveCardToYandexViewProvider(mActivity)
                91 -> CardSaveInProgressViewProvider(mActivity)
                92 -> CardSaveToTrustHelper(applicationComponent.cachePersonalDataManagerFacade())
                93 -> cacheCustomTabFindInPageController()
                94 -> cacheBlockedAdCountHolder()
                95 -> OmnibarWrapperProvider(cachePhoneRootLayout())
                96 -> PageInfoViewController(PageInfoHolderFactory(mActivity))
                97 -> PageInfoPopupClosers(cacheActivator(),
                        SafePdfLoader(cacheTabletAndCustomTabProgressController()), cacheActiveWebContents(),
                        cacheActivityCallbackDispatcher())
                98 -> PageInfoViewContentProviderProxy(mActivity, cacheProtectFeatureRepository(),
                        cacheCustomTabUrlLoader(), Optional.Empty)
                99 -> ProgressBarDrawableProviderImpl(mActivity)
                else -> {
                    // For an entry number with no binding in group 0, `m$1` is called and null is
                    // returned, so callers must not assume a non-null result for an arbitrary
                    // index.
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
            // Group 1 holds entries 0 to 9 only, reached with indexes 100 to 109.
            1 -> when (i % 100) {
                0 -> mYazekaBarDrawableProviderInstance ?: YazekaBarDrawableProvider(mActivity)
                        .also { mYazekaBarDrawableProviderInstance = it }
                // Cached on the first request together with a new GalleryReportManager.
                1 -> mLongLoadControllerInstance ?: LongLoadController(mActivity, cacheActiveWebContents(),
                        cacheActivityHandlerImpl(), GalleryReportManager(), cacheProgressManager(),
                        applicationComponent.cacheBrowserNetworkChangeNotifier(),
                        applicationComponent.cachePreferencesManager(),
                        applicationComponent.cacheRecordHistogramProxyImpl())
                        .also { mLongLoadControllerInstance = it }
                // The notificator is added as a dispatcher listener only on the branch that
                // creates it, and is stored right after. Later requests return the stored instance
                // without adding it again. If the field were cleared, the next request would add a
                // second listener.
                2 -> mClipboardNotificatorInstance ?: run {
                    val dispatcher = cacheActivityCallbackDispatcher()
                    val notificator = ClipboardNotificator()
                    dispatcher.addListener(notificator)
                    mClipboardNotificatorInstance = notificator
                    notificator
                }
                // Cached. Whether the books onboarding is included is decided only on the first
                // request.
                3 -> mDownloadsActivityStarterInstance ?: run {
                    val executorsProvider = applicationComponent.cacheExecutorsProvider()
                    val downloadManagerReporter =
                            applicationComponent.optOfComYandexBrowserDownloadManagerReportingDownloadManagerReporter()
                    // `||` short-circuits. When the rotation flag is true, the DIV_WELCOME flag is
                    // never read and keeps the value 0, so a later read starts from "not read
                    // yet".
                    val storiesEnabled = mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled || run {
                        // Reads the feature once and stores 1 for enabled or 2 for disabled. Later
                        // calls compare the stored byte and do not query Features again.
                        if (mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled.toInt() == 0) {
                            mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled =
                                    (if (Features.DIV_WELCOME_FEATURE.getDivStoriesEnabled()) 1 else 2).toByte()
                        }
                        mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled.toInt() == 1
                    }
                    // Without stories, the starter receives Optional.Empty and no
                    // DivStoriesVisibilityObservable is created.
                    val booksInDownloadsOnboarding = if (storiesEnabled) {
                        Optional(BooksInDownloadsOnboarding(mActivity, applicationComponent.cacheMordaDataProvider(),
                                CommonPreferencesWrapperImpl(),
                                mDivStoriesVisibilityObservableInstance ?: DivStoriesVisibilityObservable()
                                        .also { mDivStoriesVisibilityObservableInstance = it }))
                    } else {
                        Optional.Empty
                    }
                    DownloadsActivityStarter(mActivity, executorsProvider, downloadManagerReporter,
                            booksInDownloadsOnboarding, cacheActivityCallbackDispatcher())
                            .also { mDownloadsActivityStarterInstance = it }
                }
                // The popup state argument is chosen by the application's
                // NEUROBROWSER_POPUP_DESIGN flag. Because the controller is cached, only the first
                // request's choice is used.
                4 -> mExternalCacheWarningDialogControllerInstance ?: ExternalCacheWarningDialogController(mActivity,
                        cacheStandaloneNotificationsController(), cacheActiveWebContents(), cacheProgressManager(),
                        applicationComponent.cachePreferencesManager(),
                        applicationComponent.cacheExternalCacheController(), FabPopupLayout(),
                        if (applicationComponent.mFeaturesNEUROBROWSER_POPUP_DESIGN_allowInfoBarsRedesign) {
                            PopupState(20)
                        } else {
                            zzb(19)
                        })
                        .also { mExternalCacheWarningDialogControllerInstance = it }
                5 -> mSplitInstallLanguageDownloaderInstance ?: SplitInstallLanguageDownloader(
                        applicationComponent.cacheDownloadLanguageBundleScheduler(),
                        applicationComponent.cacheSplitInstallManagerWrapper())
                        .also { mSplitInstallLanguageDownloaderInstance = it }
                // The StoreLockController and preferences wrapper are created inline and kept only
                // through the cached report manager.
                6 -> mPassmanStartupReportManagerInstance ?: PassmanStartupReportManager(
                        PassmanPreferencesImpl(applicationComponent.cachePreferencesManager()),
                        StoreLockController(mActivity, applicationComponent.cacheBrowserLoadingController(),
                                applicationComponent.cacheMasterPasswordStorageController(),
                                cacheActivityCallbackDispatcher()),
                        applicationComponent.cacheMasterPasswordStorageController(),
                        cacheActivityCallbackDispatcher())
                        .also { mPassmanStartupReportManagerInstance = it }
                // A new find-in-page view controller is built on every request. Its
                // OmnibarSwitcher is the cached one shared with PhoneAddressBarController in entry
                // 73.
                7 -> CustomTabFindInPageViewController(mActivity, cacheCustomTabFindInPageController(),
                        cacheBrowserKeyboardController(),
                        mOmnibarSwitcherInstance ?: OmnibarSwitcher(TabUiBarsController(cacheOmnibarViewProvider()))
                                .also { mOmnibarSwitcherInstance = it },
                        cacheSwitchThemeController(), cacheCustomTabDataHandler(),
                        CustomTabFindInPageViewProvider(cacheOmnibarViewProvider(), mActivity,
                                cacheBrowserKeyboardController()))
                8 -> PhoneTickmarksController()
                9 -> cacheBackgroundResourceManager()
                else -> {
                    // For an entry number above 9 in group 1, `m$1` is called and null is
                    // returned.
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
            else -> {
                // For any group other than 0 or 1, including a negative index, `m$1` is called and
                // null is returned.
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }
}
