package com.yandex.browser


import com.yandex.browser.helpers.`OverlayUiHelper$Default`
import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.browser.singletab.`StandaloneTab$Factory`
import com.yandex.browser.accessibility.NavigationAccessibilityController
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.base.menu.MenuControllerEvents
import com.yandex.browser.config.Features
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.customtab.compose.menu.item.OneLoginComposeMenuItem
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.dfm.SplitInstallLanguageDownloader
import com.yandex.browser.dfm.SplitInstallUserConfirmationObserver
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper
import com.yandex.browser.helpers.OverlayUiHelper
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarPreferences
import com.yandex.browser.lib.promo.features.limiter.PromoStateController
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikOkHttpClientFactory
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewInsetsDelegate
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.div.context.TooltipRestrictorFactory
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter
import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider
import com.yandex.browser.lib.slidepanel.theme.ThemeStateProvider
import com.yandex.browser.longtap.LongTapActionModeDelegate
import com.yandex.browser.media.ui.YandexMediaSessionTabHelperFactory
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItem
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItemDelegate
import com.yandex.browser.menu.items.print.PagePrinter
import com.yandex.browser.menu.theme.MenuThemeController
import com.yandex.browser.menu.views.MenuResourceProvider
import com.yandex.browser.mojo.NonTurboappBindingFactoriesImpl
import com.yandex.browser.navigation.PageReloadDispatcher
import com.yandex.browser.notifications.NotificationsLayoutViewHolder
import com.yandex.browser.notifications.NotificationsSuspender
import com.yandex.browser.notifications.StandaloneNotificationsController
import com.yandex.browser.notifications.messageui.MessageUiGlobalController
import com.yandex.browser.offline.OfflinePageBridgeForActivity
import com.yandex.browser.offline.OfflinePageSaver
import com.yandex.browser.offlinentp.OfflineNtpPageDelegateFactory
import com.yandex.browser.omnibar.OmnibarSwitcher
import com.yandex.browser.omnibar.OmnibarViewController
import com.yandex.browser.omnibar.OmnibarViewProvider
import com.yandex.browser.omnibar.OmnibarWrapperController
import com.yandex.browser.omnibar.PhoneOmnibarKeyboardLayoutController
import com.yandex.browser.omnibar.bars.address.SafeBrowsingLevelHolder
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder
import com.yandex.browser.omnibar.bars.address.TitlebarViewController
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonController
import com.yandex.browser.omnibar.bars.address.phone.PhoneAddressBarBackgroundController
import com.yandex.browser.omnibar.bars.address.phone.PhoneAddressBarController
import com.yandex.browser.omnibar.bars.address.theme.PaintControllerCore
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableFactory
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker
import com.yandex.browser.omnibar.bars.bottombar.SingleRowOmnibar
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassManSyncDialogRestorer
import com.yandex.browser.passman.PasswordFormAuthorizationRouter
import com.yandex.browser.passman.SyncDialogConditionsController
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.reset.ResetDialogModel
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator
import com.yandex.browser.passman.reset.ResetMasterPasswordController
import com.yandex.browser.passman.selectlogin.LoginSelectionController
import com.yandex.browser.passman.unlock.PasswordDialogBodyController
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.passman.unlock.UnlockManager
import com.yandex.browser.payment.PaymentActivityLauncher
import com.yandex.browser.payment.PaymentRequestFactoryDelegate
import com.yandex.browser.payment.TokenYandexPayActivityLauncher
import com.yandex.browser.pip.PipVideoPermissionHelper
import com.yandex.browser.popup.PopupViewControllerFactory
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.popup.TextBubbleManager
import com.yandex.browser.portal.auth.impl.login.PortalAuthLauncher
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.browser.portal.auth.impl.login.PortalLogoutFlowControllerImpl
import com.yandex.browser.progress.TabletAndCustomTabProgressController
import com.yandex.browser.progress.YazekaBarDrawableProvider
import com.yandex.browser.protect.PageInfoController
import com.yandex.browser.protect.PermissionManager
import com.yandex.browser.protect.feature.ProtectFeatureRepository
import com.yandex.browser.protect.icons.MobileSubscriptionIcon
import com.yandex.browser.protect.icons.SafeBrowsingIcon
import com.yandex.browser.protect.icons.SecurityIcon
import com.yandex.browser.protect.managers.PermissionResourceManager
import com.yandex.browser.protect.managers.SafeBrowsingResourceManager
import com.yandex.browser.protect.managers.SecurityResourceManager
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.protect.status.monitors.ProtectStatusPriorityHandler
import com.yandex.browser.report.MenuReportManager
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.report.PassmanStartupReportManager
import com.yandex.browser.report.ProtectReportManager
import com.yandex.browser.sharing.RecentsUrlSharingController
import com.yandex.browser.shortcuts.TopVisitedSitesProvider
import com.yandex.browser.singletab.SingleActiveTabController
import com.yandex.browser.singletab.SingleTabIntentHandler
import com.yandex.browser.singletab.SingleTabLayoutView
import com.yandex.browser.singletab.SingleTabNavigationController
import com.yandex.browser.singletab.StandaloneTab
import com.yandex.browser.singletab.StandaloneTabStripModel
import com.yandex.browser.stories.StoriesStubInitializer
import com.yandex.browser.tabs.ProgressManager
import com.yandex.browser.tabs.RenderViewLifecycleDispatcher
import com.yandex.browser.tabs.TabIconHelper
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.tabs.YandexChromeActivityAdapter
import com.yandex.browser.tabs.content.WebTabTitleFactory
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.StatusBarManagerImpl
import com.yandex.browser.ui.StatusBarTabColorApplier
import com.yandex.browser.ui.StatusBarTabColorStateImpl
import com.yandex.browser.ui.insets.NavBarView
import com.yandex.browser.ui.insets.StatusBarView
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProviderStub
import com.yandex.browser.utils.LongLoadController
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance

import yads.i22

// Browser activity component for the custom tab activity. Holds the injected
// collaborators and the feature flags that the component reads.
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl` : BaseBrowserActivityComponent, `DialogsController$Dependencies`, `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {
  /**
   * Each lateinit field in this class must be assigned before its first read. Otherwise Kotlin
   * throws UninitializedPropertyAccessException at the read site, not at the point where the
   * assignment was skipped. lateinit also rules out nullable and primitive types, so none of these
   * fields can hold null.
   */
  lateinit var mLoginSelectionControllerInstance: LoginSelectionController

  lateinit var mLongLoadControllerInstance: LongLoadController

  lateinit var mLongTapActionModeDelegateInstance: LongTapActionModeDelegate

  lateinit var mMenuButtonControllerInstance: MenuButtonController

  lateinit var mMenuControllerEventsInstance: MenuControllerEvents

  lateinit var mMenuItemLayoutControllerFactoryInstance: MenuItemLayoutControllerFactory

  lateinit var mMenuReportManagerInstance: MenuReportManager

  lateinit var mMenuResourceProviderInstance: MenuResourceProvider

  lateinit var mMenuThemeControllerInstance: MenuThemeController

  lateinit var mMessageUiGlobalControllerInstance: MessageUiGlobalController

  lateinit var mMobileSubscriptionIconInstance: MobileSubscriptionIcon

  lateinit var mNavBarViewInstance: NavBarView

  lateinit var mNavigationAccessibilityControllerInstance:
      NavigationAccessibilityController

  lateinit var mNavigationBarManagerImplInstance: NavigationBarManagerImpl

  lateinit var mNonTurboappBindingFactoriesImplInstance: NonTurboappBindingFactoriesImpl

  lateinit var mNotificationsLayoutViewHolderInstance: NotificationsLayoutViewHolder

  lateinit var mNotificationsSuspenderInstance: NotificationsSuspender

  lateinit var mOfflineNtpPageDelegateFactoryInstance: OfflineNtpPageDelegateFactory

  lateinit var mOfflinePageBridgeForActivityInstance: OfflinePageBridgeForActivity

  lateinit var mOfflinePageSaverInstance: OfflinePageSaver

  lateinit var mOmnibarSwitcherInstance: OmnibarSwitcher

  /**
   * The declared type is DataUsageStorage, and that type decides what readers of this field can
   * call.
   */
  lateinit var mOmnibarTrayIconProviderInstance: DataUsageStorage

  lateinit var mOmnibarTrayIconsControllerInstance: OmnibarTrayIconsController

  lateinit var mOmnibarViewControllerInstance: OmnibarViewController

  lateinit var mOmnibarViewProviderInstance: OmnibarViewProvider

  /**
   * Declared with the type shown. The same assign-before-read rule applies as for every lateinit
   * field here.
   */
  lateinit var mOmnibarViewTranslationZControllerInstance: i22

  lateinit var mOmnibarWrapperControllerInstance: OmnibarWrapperController

  lateinit var mOmniboxCollapseControllerInstance: OmniboxCollapseController

  lateinit var mOmniboxStateProviderInstance: OmniboxStateProvider

  lateinit var mOneLoginComposeMenuItemInstance: OneLoginComposeMenuItem

  lateinit var mOneLoginMenuItemDelegateInstance: OneLoginMenuItemDelegate

  lateinit var mOneLoginMenuItemInstance: OneLoginMenuItem

  lateinit var mOrientationControllerInstance: OrientationController

  /**
   * Holds the Default type nested in OverlayUiHelper, so only that nested type can be assigned
   * here.
   */
  lateinit var mOverlayUiHelperDefaultInstance: `OverlayUiHelper$Default`

  lateinit var mPageInfoControllerInstance: PageInfoController

  lateinit var mPagePrinterInstance: PagePrinter

  lateinit var mPageReloadDispatcherInstance: PageReloadDispatcher

  lateinit var mPaintControllerCoreInstance: PaintControllerCore

  lateinit var mPassManSyncDialogRestorerInstance: PassManSyncDialogRestorer

  lateinit var mPassmanReportManagerInstance: PassmanReportManager

  lateinit var mPassmanStartupReportManagerInstance: PassmanStartupReportManager

  lateinit var mPasswordDialogBodyControllerInstance: PasswordDialogBodyController

  lateinit var mPasswordDialogBodyViewControllerInstance: PasswordDialogBodyViewController

  lateinit var mPasswordFormAuthorizationRouterInstance: PasswordFormAuthorizationRouter

  lateinit var mPaymentActivityLauncherInstance: PaymentActivityLauncher

  lateinit var mPaymentRequestFactoryDelegateInstance: PaymentRequestFactoryDelegate

  lateinit var mPermissionManagerInstance: PermissionManager

  lateinit var mPermissionResolverInstance: PermissionResolver

  lateinit var mPermissionResourceManagerInstance: PermissionResourceManager

  lateinit var mPhoneAddressBarBackgroundControllerInstance:
      PhoneAddressBarBackgroundController

  lateinit var mPhoneAddressBarControllerInstance: PhoneAddressBarController

  lateinit var mPhoneOmnibarKeyboardLayoutControllerInstance:
      PhoneOmnibarKeyboardLayoutController

  lateinit var mPhoneRootLayoutEdge2EdgeStateProviderStubInstance:
      PhoneRootLayoutEdge2EdgeStateProviderStub

  lateinit var mPhoneRootLayoutInstance: PhoneRootLayout

  lateinit var mPipVideoPermissionHelperInstance: PipVideoPermissionHelper

  lateinit var mPopupViewControllerFactoryInstance: PopupViewControllerFactory

  lateinit var mPopupWindowFactoryInstance: PopupWindowFactory

  lateinit var mPopupWindowsTrackerInstance: PopupWindowsTracker

  lateinit var mPortalAuthLauncherInstance: PortalAuthLauncher

  lateinit var mPortalLoginFlowControllerImplInstance: PortalLoginFlowControllerImpl

  lateinit var mPortalLogoutFlowControllerImplInstance: PortalLogoutFlowControllerImpl

  lateinit var mProgressManagerInstance: ProgressManager

  lateinit var mPromoStateControllerInstance: PromoStateController

  lateinit var mProtectFeatureRepositoryInstance: ProtectFeatureRepository

  lateinit var mProtectReportManagerInstance: ProtectReportManager

  lateinit var mProtectStatusObservableInstance: ProtectStatusObservable

  lateinit var mProtectStatusPriorityHandlerInstance: ProtectStatusPriorityHandler

  lateinit var mRecentsUrlSharingControllerInstance: RecentsUrlSharingController

  lateinit var mRenderViewLifecycleDispatcherInstance: RenderViewLifecycleDispatcher

  lateinit var mResetDialogControllerInstance: ResetDialogController

  lateinit var mResetDialogModelInstance: ResetDialogModel

  lateinit var mResetMasterPasswordAuthenticatorInstance: ResetMasterPasswordAuthenticator

  lateinit var mResetMasterPasswordControllerInstance: ResetMasterPasswordController

  lateinit var mRootLayoutDimensionsInstance: RootLayoutDimensions

  lateinit var mSafeBrowsingIconInstance: SafeBrowsingIcon

  lateinit var mSafeBrowsingLevelHolderInstance: SafeBrowsingLevelHolder

  lateinit var mSafeBrowsingResourceManagerInstance: SafeBrowsingResourceManager

  lateinit var mSavePasswordSnackInfoBarControllerInstance:
      SavePasswordSnackInfoBarController

  lateinit var mSearchappFeedbackFormAppearanceInstance: SearchappFeedbackFormAppearance

  lateinit var mSecurityIconInstance: SecurityIcon

  lateinit var mSecurityLevelHolderInstance: SecurityLevelHolder

  lateinit var mSecurityResourceManagerInstance: SecurityResourceManager

  lateinit var mShortcutInfoBarControllerFactoryInstance: ShortcutInfoBarControllerFactory

  lateinit var mShortcutInfoBarPreferencesInstance: ShortcutInfoBarPreferences

  lateinit var mSingleActiveTabControllerInstance: SingleActiveTabController

  lateinit var mSingleRowOmnibarInstance: SingleRowOmnibar

  lateinit var mSingleTabIntentHandlerInstance: SingleTabIntentHandler

  lateinit var mSingleTabLayoutViewInstance: SingleTabLayoutView

  lateinit var mSingleTabNavigationControllerInstance: SingleTabNavigationController

  lateinit var mSlidePanelErrorReporterInstance: SlidePanelErrorReporter

  lateinit var mSovetnikDetailsViewInsetsDelegateInstance:
      SovetnikDetailsViewInsetsDelegate

  lateinit var mSovetnikDetailsViewProviderInstance: SovetnikDetailsViewProvider

  lateinit var mSovetnikOkHttpClientFactoryInstance: SovetnikOkHttpClientFactory

  lateinit var mSplitInstallLanguageDownloaderInstance: SplitInstallLanguageDownloader

  lateinit var mSplitInstallUserConfirmationObserverInstance:
      SplitInstallUserConfirmationObserver

  lateinit var mStandaloneNotificationsControllerInstance: StandaloneNotificationsController

  /**
   * Holds the factory nested in StandaloneTab, not a StandaloneTab itself.
   */
  lateinit var mStandaloneTabFactoryInstance: `StandaloneTab$Factory`

  lateinit var mStandaloneTabStripModelInstance: StandaloneTabStripModel

  lateinit var mStatusBarManagerImplInstance: StatusBarManagerImpl

  lateinit var mStatusBarTabColorApplierInstance: StatusBarTabColorApplier

  lateinit var mStatusBarTabColorStateImplInstance: StatusBarTabColorStateImpl

  lateinit var mStatusBarViewInstance: StatusBarView

  lateinit var mStoriesStubInitializerInstance: StoriesStubInitializer

  lateinit var mSwitchThemeControllerInstance: SwitchThemeController

  lateinit var mSyncDialogConditionsControllerInstance: SyncDialogConditionsController

  lateinit var mSystemUiVisibilityHelperInstance: SystemUiVisibilityHelper

  lateinit var mTabIconHelperInstance: TabIconHelper

  lateinit var mTabletAndCustomTabProgressControllerInstance:
      TabletAndCustomTabProgressController

  lateinit var mTextBubbleManagerInstance: TextBubbleManager

  lateinit var mThemeStateProviderInstance: ThemeStateProvider

  lateinit var mTitleHolderInstance: TitleHolder

  lateinit var mTitlebarViewControllerInstance: TitlebarViewController

  lateinit var mTokenYandexPayActivityLauncherInstance: TokenYandexPayActivityLauncher

  lateinit var mTooltipRestrictorFactoryInstance: TooltipRestrictorFactory

  lateinit var mTopVisitedSitesProviderInstance: TopVisitedSitesProvider

  lateinit var mTrayIconDrawableFactoryInstance: TrayIconDrawableFactory

  lateinit var mTrayTransitionsStateTrackerInstance: TrayTransitionsStateTracker

  lateinit var mUnlockActionKeeperInstance: UnlockActionKeeper

  lateinit var mUnlockManagerInstance: UnlockManager

  lateinit var mUrlIconHelperFactoryInstance: UrlIconHelperFactory

  lateinit var mWebTabTitleFactoryInstance: WebTabTitleFactory

  lateinit var mWindowHelperInstance: WindowHelper

  lateinit var mYandexChromeActivityAdapterInstance: YandexChromeActivityAdapter

  lateinit var mYandexMediaSessionTabHelperFactoryInstance:
      YandexMediaSessionTabHelperFactory

  lateinit var mYandexWindowInstance: YandexWindow

  lateinit var mYazekaBarDrawableProviderInstance: YazekaBarDrawableProvider

  @JvmField val mFeaturesOFFLINE_NTP_isEnabled: Boolean = Features.OFFLINE_NTP.isEnabled()

  /**
   * Read at construction time like the OFFLINE_NTP flag above, so later flag changes do not reach
   * this field.
   */
  @JvmField val mFeaturesCONTEXT_SEARCH_SERP_isEnabled: Boolean =
      Features.CONTEXT_SEARCH_SERP.isEnabled()

  /**
   * Fixed at construction time, the same as the other val flags.
   */
  @JvmField val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean =
      Features.SLOW_VIDEO_DETERMINER.isEnabled()

  /**
   * Fixed at construction time, the same as the other val flags.
   */
  @JvmField val mFeaturesA2HS_isEnabled: Boolean = Features.A2HS.isEnabled()

  /**
   * Unlike the four flags above, this flag and the ones after it are plain mutable fields that
   * start as false. No code in this class assigns them, so each stays false until a caller writes
   * it. Reading one early returns false and raises no error.
   */
  @JvmField var mFeaturesALICE_PRERENDER_isEnabled: Boolean = false

  @JvmField var mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled: Boolean = false

  @JvmField var mFeaturesRECENTS_URL_SHARING_isEnabled: Boolean = false

  /**
   * Condition fields such as this one use the same false default. A false read cannot be told
   * apart from a field that was never assigned, so code reading it gets the "off" branch in both
   * cases.
   */
  @JvmField var mCompositeConditionsIsAtLeastBaklava: Boolean = false

  /**
   * Paired with the isDisabled field below. Assigning this one does not change that one.
   */
  @JvmField var mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled: Boolean = false

  /**
   * Starts as false. Until it is assigned, readers behave as if the feature is off.
   */
  @JvmField var mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled: Boolean = false

  @JvmField var mManufactureConditionsIsSamsung: Boolean = false

  /**
   * Starts as false and is set only by external writes.
   */
  @JvmField var mFeaturesAD_HIDE_ANTISHOCK_isEnabled: Boolean = false

  @JvmField var mCompositeConditionsAtLeastQ: Boolean = false

  /**
   * Kept as a separate field rather than being computed from the isEnabled field above. Both start
   * as false and are assigned independently, so neither can be inferred from the other. Each must
   * be set on its own.
   */
  @JvmField var mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled: Boolean = false

  @JvmField var mCompositeConditionsIsNativePaymentSdkEnabled: Boolean = false

  @JvmField var mCompositeConditionsIsCacheRecentPagesEnable: Boolean = false

  /**
   * Starts as false. Nothing in this class derives it from another field.
   */
  @JvmField var mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled: Boolean = false

  @JvmField var mFeaturesTRUST_CARDS_AUTOFILL_isEnabled: Boolean = false

  /**
   * Starts as false and is mutable, like the other var flags.
   */
  @JvmField var mFeaturesWARN_ABOUT_SD_CACHE_allowDisable: Boolean = false

  /**
   * Reference to the enclosing application component. Because it is lateinit, it can be set after
   * this object is constructed, but any read before that point throws.
   */
  lateinit var mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`

  /**
   * The activity this component was created for. Like the other lateinit fields, it must be
   * assigned before its first read.
   */
  lateinit var mActivity: CustomTabActivity

  /**
   * This field and the next one share the type CustomTabMarker, but they are separate slots.
   * Assigning one does not fill the other, and each is read under its own name.
   */
  lateinit var mBrowserCustomTabDivSovetnikModule: CustomTabMarker

  /**
   * Same type as the field above, with its own assignment and the same assign-before-read rule.
   */
  lateinit var mBrowserCustomTabSlowVideoDeterminerModule: CustomTabMarker
}
