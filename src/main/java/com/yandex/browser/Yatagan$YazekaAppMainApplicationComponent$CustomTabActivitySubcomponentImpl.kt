/*
 * Builds and holds the objects that one custom-tab activity uses: the omnibar and address bar,
 * both menu variants, the progress bar, page-protection icons and features, password and card
 * dialogs, autofill sheets, payments and the listener lists handed to the activity. Each cache… or
 * access… method checks its own field, builds any missing dependencies by calling other such
 * methods, stores the result and returns it, so one request can set off a long chain of
 * construction that usually ends at the shared ActivityCallbackDispatcher. Platform and feature
 * flags are copied into Boolean fields during construction, while a few Byte fields record other
 * flags the first time they are read. switch$$access maps a numeric index to one binding, and
 * several of its cases, like manyOfJavaUtilListActivityCreate, return ordered lists of objects.
 * Every flag field is set before any method can run, because the initializers and the init block
 * finish inside the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser

import com.yandex.browser.lib.slidepanel.logging.EcomErrorReporter
import com.yandex.browser.lib.ecom.EcomComponentProvider
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.browser.menu.MenuController
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.lib.slidepanel.SlidePanelComponentProvider
import com.yandex.yatagan.Lazy
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsSessionToken
import androidx.credentials.CredentialManagerImpl
import com.yandex.browser.di.CustomTabSlidePanelComponentBuilder
import coil.disk.DiskLruCache
import com.yandex.browser.ui.OrientationLocker
import com.google.android.exoplayer2.text.pgs.PgsSubtitle
import com.google.mlkit.common.internal.MergedHelpers
import com.google.mlkit.common.internal.zzfApp as zzf
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNativeDispatcher
import com.yandex.browser.autofill.passwordgenerator.PasswordGeneratorDialogHost
import com.yandex.alice.AliceFeatureCore
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.storage.DateFormatter
import com.yandex.android.geo.PrefsProvider
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.auth.browser.LibBroPassportOpenUrlHandler
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistryFactory
import com.yandex.auth.browser.impl.PassportConfigImpl
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.AccessibilityManagerControllerImpl
import com.yandex.browser.accessibility.AccessibilityManagerControllerStub
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor
import com.yandex.browser.accessibility.NavigationAccessibilityController
import com.yandex.browser.activator.ActivationMutationControllerImpl
import com.yandex.browser.activator.ActivationQueueController
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.GroupActivationWrapper
import com.yandex.browser.activator.phone.ActivationAnimationController
import com.yandex.browser.activator.phone.ActivationProgressDispatcher
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.activity.LifecycleDispatcher
import com.yandex.browser.alice.ContextAliceIntentHandler
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.autofill.AutofillKeyboardAccessoryHelperDependencies
import com.yandex.browser.autofill.AutofillKeyboardAccessoryInitializer
import com.yandex.browser.autofill.AutofillKeyboardAccessoryResourcesProvider
import com.yandex.browser.autofill.AutofillKeyboardAccessoryViewProvider
import com.yandex.browser.autofill.AutofillRenderViewImpl
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl
import com.yandex.browser.autofill.FillFromYandexIdController
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController
import com.yandex.browser.autofill.accessorysheet.cards.view.CardsAccessorySheetControllerFactory
import com.yandex.browser.autofill.accessorysheet.passwords.view.PasswordsAccessorySheetControllerFactory
import com.yandex.browser.autofill.accessorysheet.personaldata.view.PersonalDataAccessorySheetControllerFactory
import com.yandex.browser.autofill.accessorysheet.view.AccessorySheetViewProvider
import com.yandex.browser.autofill.passwordgenerator.AutofillPasswordGeneratorBottomSheetController
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.base.menu.MenuControllerEvents
import com.yandex.browser.base.perf.InteractionTracker
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher
import com.yandex.browser.base.ui.StatusBarState
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider
import com.yandex.browser.bootstrap.CustomTabOpenBootstrapper
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.clipboard.ClipboardNotificator
import com.yandex.browser.commonmenu.theme.MobileMenuThemeFactory
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.config.di.isCacheRecentPagesEnable
import com.yandex.browser.config.di.isNativePaymentSdkEnabled
import com.yandex.browser.configuration.LocaleOverrideBeforeConfigurationChange
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeMenuItemClickListener
import com.yandex.browser.customtab.CustomTabActivationController
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.CustomTabAddressBarViewProvider
import com.yandex.browser.customtab.CustomTabDataHandler
import com.yandex.browser.customtab.CustomTabCallbackDispatcher
import com.yandex.browser.customtab.`CustomTabCallbackDispatcher$$ExternalSyntheticLambda0`
import com.yandex.browser.customtab.`CustomTabCallbackDispatcher$TabObserver`
import com.yandex.browser.customtab.CustomTabCloseButtonController
import com.yandex.browser.customtab.CustomTabFindInPageController
import com.yandex.browser.customtab.CustomTabFindInPageViewController
import com.yandex.browser.customtab.CustomTabFindInPageViewProvider
import com.yandex.browser.customtab.CustomTabHistogramRecorder
import com.yandex.browser.customtab.CustomTabLowerMenuConfiguration
import com.yandex.browser.customtab.CustomTabMarker
import com.yandex.browser.customtab.CustomTabMenuCloser
import com.yandex.browser.customtab.CustomTabMenuConfiguration
import com.yandex.browser.customtab.CustomTabMenuConfigurationProvider
import com.yandex.browser.customtab.CustomTabMenuTabProvider
import com.yandex.browser.customtab.CustomTabNavigator
import com.yandex.browser.customtab.CustomTabPaintController
import com.yandex.browser.customtab.CustomTabSystemBarsController
import com.yandex.browser.customtab.CustomTabUpperMenuConfiguration
import com.yandex.browser.customtab.CustomTabUrlLoader
import com.yandex.browser.customtab.CustomTabWebPageContextMenuController
import com.yandex.browser.customtab.OpenInBrowserMenuItemDelegate
import com.yandex.browser.customtab.compose.ComposeCustomTabMenuControllerImpl
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabCloseButtonModelProviderAdapter
import com.yandex.browser.customtab.compose.adapters.ComposeCustomTabMenuControllerAdapter
import com.yandex.browser.customtab.compose.menu.item.BugComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.FullSiteComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.OneLoginComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.ReloadComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.TranslatorComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdBackComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdCheckComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.ComplainComposeMenuItem
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.deferredstart.DaggerDeferredActivityStartDispatcher
import com.yandex.browser.deferredstart.Deferred
import com.yandex.browser.deferredstart.DeferredSingleTabInitializer
import com.yandex.browser.devtools.DevToolsActivityBinder
import com.yandex.browser.dfm.SplitInstallLanguageDownloader
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.dfm.SplitInstallUserConfirmationObserver
import com.yandex.browser.di.CustomTabDivSovetnikComponentProvider
import com.yandex.browser.di.CustomTabSlidePanelComponentProvider
import com.yandex.browser.di.CustomTabSlowVideoDeterminerComponentProvider
import com.yandex.browser.di.`PassportResultModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.downloader.BooksInDownloadsOnboarding
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.ecom.BrowserOmnibarTrayCustomIconsProvider
import com.yandex.browser.experiments.ExperimentIdsProviderImpl
import com.yandex.browser.externalcache.ExternalCacheWarningDialogController
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.feedback.screenshot.FeedbackTabScreenshotProviderImpl
import com.yandex.browser.feedback.url.FeedbackActiveUrlUpdater
import com.yandex.browser.firstscreen.SplashController
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.fullscreen.FullscreenController
import com.yandex.browser.fullscreen.FullscreenState
import com.yandex.browser.fullscreen.SystemUiVisibilityHelper
import com.yandex.browser.helpers.CustomTabOpenPageRecorder
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.helpers.OverlayUiHelper
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.helpers.`OverlayUiHelper$Default`
import com.yandex.browser.histogram.AbroHistograms
import com.yandex.browser.histogram.chromiumtab.ChromiumTabHistograms
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.infobars.messageui.MessageUiInfoBarDispatcher
import com.yandex.browser.infobars.messageui.MessageUiInfoBarFactory
import com.yandex.browser.infobars.shortcuts.AddToHomescreenControllerFactory
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarPreferences
import com.yandex.browser.infobars.theme.DefaultInfoBarContextProvider
import com.yandex.browser.inside.view.InfoBarContainerProvider
import com.yandex.browser.jetweb.YandexPrerenderProvider
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.histograms.scenarios.`KeyboardShownFromDashboard$BackgroundTracingTrigger`
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.LibBroHost
import com.yandex.browser.lib.alice.prerender.AlicePrerenderMatcher
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetState
import com.yandex.browser.lib.customtab.omnibar.compose.ComposeCustomTabAddressBarProvider
import com.yandex.browser.lib.customtab.omnibar.compose.menu.ComposeCustomTabMenuConfigurationProvider
import com.yandex.browser.lib.customtab.omnibar.compose.menu.configuration.ComposeCustomTabAntiAdMenuConfiguration
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeSeparatorMenuItem
import com.yandex.browser.lib.customtab.omnibar.compose.title.ComposeCustomTabTitlebarController
import com.yandex.browser.lib.customtab.omnibar.compose.tray.ComposeCustomTabTrayIconsController
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher
import com.yandex.browser.lib.morda_div_theme.HandlerBasedScheduler
import com.yandex.browser.lib.promo.features.limiter.PromoStateController
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikOkHttpClientFactory
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewInsetsDelegate
import com.yandex.browser.lib.slidepanel.details.view.SovetnikDetailsViewProvider
import com.yandex.browser.lib.slidepanel.div.DivActionHandlerFactory
import com.yandex.browser.lib.slidepanel.div.context.TooltipRestrictorFactory
import com.yandex.browser.lib.slidepanel.intent.IntentHandler
import com.yandex.browser.lib.slidepanel.logging.EcomReportManagerUriHandler
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.lib.slidepanel.tab.OmniboxStateProvider
import com.yandex.browser.lib.slidepanel.theme.ThemeStateProvider
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.lib.tab.impl.YandexTabImpl
import com.yandex.browser.lib.tab.impl.group.stub.DefaultTabGroupIdHolder
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.longtap.LongTapActionModeDelegate
import com.yandex.browser.media.ui.YandexMediaSessionTabHelperFactory
import com.yandex.browser.menu.DefaultMenuController
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory
import com.yandex.browser.menu.items.SeparatorMenuItem
import com.yandex.browser.menu.items.antiad.AntiAdBackMenuItem
import com.yandex.browser.menu.items.antiad.AntiAdCheckMenuItemDelegate
import com.yandex.browser.menu.items.antiad.AntiAdMenuConfiguration
import com.yandex.browser.menu.items.antiad.AntiAdMenuItem
import com.yandex.browser.menu.items.antiad.AntiAdMenuItemDelegate
import com.yandex.browser.menu.items.antiad.AntiAdMenuItemShowingController
import com.yandex.browser.menu.items.antiad.ComplainMenuItemDelegate
import com.yandex.browser.menu.items.bug.BugMenuItem
import com.yandex.browser.menu.items.bug.BugMenuItemDelegate
import com.yandex.browser.menu.items.findinpage.FindInPageMenuItem
import com.yandex.browser.menu.items.fullsite.FullSiteMenuItem
import com.yandex.browser.menu.items.fullsite.FullSiteMenuItemDelegate
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItem
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItemDelegate
import com.yandex.browser.menu.items.print.PagePrinter
import com.yandex.browser.menu.items.print.PrintMenuItem
import com.yandex.browser.menu.items.print.PrintMenuItemDelegate
import com.yandex.browser.menu.items.reload.ReloadMenuItem
import com.yandex.browser.menu.items.reload.ReloadMenuItemDelegate
import com.yandex.browser.menu.items.share.ShareMenuItem
import com.yandex.browser.menu.theme.MenuThemeController
import com.yandex.browser.menu.views.MenuResourceProvider
import com.yandex.browser.menu.views.MenuViewCreator
import com.yandex.browser.mojo.NonTurboappBindingFactoriesImpl
import com.yandex.browser.navigation.PageReloadDispatcher
import com.yandex.browser.notifications.InfoBarDecorations
import com.yandex.browser.notifications.NotificationsLayoutViewHolder
import com.yandex.browser.notifications.NotificationsSuspender
import com.yandex.browser.notifications.StandaloneNotificationsController
import com.yandex.browser.notifications.messageui.MessageUiGlobalController
import com.yandex.browser.offline.OfflineModeHolder
import com.yandex.browser.offline.OfflinePageBridgeForActivity
import com.yandex.browser.offline.OfflinePageSaver
import com.yandex.browser.offlinentp.OfflineNtpPageDelegateFactory
import com.yandex.browser.offlinentp.SingleTabOfflineNtpPageConfigurator
import com.yandex.browser.omnibar.ColorTheme
import com.yandex.browser.omnibar.OmnibarClickLock
import com.yandex.browser.omnibar.OmnibarDefaultTranslator
import com.yandex.browser.omnibar.OmnibarSwitcher
import com.yandex.browser.omnibar.OmnibarViewController
import com.yandex.browser.omnibar.OmnibarViewProvider
import com.yandex.browser.omnibar.OmnibarWrapperController
import com.yandex.browser.omnibar.OmnibarWrapperProvider
import com.yandex.browser.omnibar.PhoneOmnibarKeyboardLayoutController
import com.yandex.browser.omnibar.TabUiBarsController
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder
import com.yandex.browser.omnibar.bars.address.SafeBrowsingLevelHolder
import com.yandex.browser.omnibar.bars.address.SecurityLevelHolder
import com.yandex.browser.omnibar.bars.address.TitleController
import com.yandex.browser.omnibar.bars.address.TitlebarViewController
import com.yandex.browser.omnibar.bars.address.menu.CustomTabMenuButtonRegistrator
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonController
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonControllerDependencyStub
import com.yandex.browser.omnibar.bars.address.phone.AddressBarAccessibilityControllerImpl
import com.yandex.browser.omnibar.bars.address.phone.PhoneAddressBarBackgroundController
import com.yandex.browser.omnibar.bars.address.phone.PhoneAddressBarController
import com.yandex.browser.omnibar.bars.address.theme.DarkModePaintDataProvider
import com.yandex.browser.omnibar.bars.address.theme.PaintControllerCore
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableFactory
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconsControllerDependency
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayTransitionsStateTracker
import com.yandex.browser.omnibar.bars.bottombar.SingleRowOmnibar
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
import com.yandex.browser.passman.FingerprintAutoActivator
import com.yandex.browser.passman.FingerprintValidator
import com.yandex.browser.passman.KeyguardSuggester
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.PassManSyncDialogRestorer
import com.yandex.browser.passman.PassmanUrlOpenerImpl
import com.yandex.browser.passman.PasswordFormAuthorizationRouter
import com.yandex.browser.passman.StoreLockController
import com.yandex.browser.passman.SyncDialogConditionsController
import com.yandex.browser.passman.UiPasswordStorageProvider
import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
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
import com.yandex.browser.passman.cardman.popup.CardmanBasePopupControllerImpl
import com.yandex.browser.passman.cardman.popup.CreditCardImageConfigurator
import com.yandex.browser.passman.cardman.popup.SaveCardToBrowserViewController
import com.yandex.browser.passman.cardman.popup.SaveCardToBrowserViewProvider
import com.yandex.browser.passman.cardman.popup.SaveCardToYandexViewController
import com.yandex.browser.passman.cardman.popup.SaveCardToYandexViewProvider
import com.yandex.browser.passman.infobars.SavePasswordSnackInfoBarController
import com.yandex.browser.passman.report.PassmanActiveTabProviderImpl
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.reset.ResetDialogModel
import com.yandex.browser.passman.reset.ResetMasterPasswordAuthenticator
import com.yandex.browser.passman.reset.ResetMasterPasswordController
import com.yandex.browser.passman.selectlogin.LoginSelectionController
import com.yandex.browser.passman.selectlogin.LoginsListViewController
import com.yandex.browser.passman.settings.PassmanPreferencesImpl
import com.yandex.browser.passman.unlock.ConfirmCredentialController
import com.yandex.browser.passman.unlock.DialogContentPositionController
import com.yandex.browser.passman.unlock.DialogController
import com.yandex.browser.passman.unlock.DialogPurposeProvider
import com.yandex.browser.passman.unlock.DialogTypeKeeper
import com.yandex.browser.passman.unlock.FingerprintDialogBodyController
import com.yandex.browser.passman.unlock.MasterPasswordDialogReporter
import com.yandex.browser.passman.unlock.PasswordDialogBodyController
import com.yandex.browser.passman.unlock.PasswordDialogBodyViewController
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.passman.unlock.UnlockManager
import com.yandex.browser.payment.BroPaymentAccountProvider
import com.yandex.browser.payment.PaymentActivityLauncher
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.payment.PaymentRequestFactoryDelegate
import com.yandex.browser.payment.TokenYandexPayActivityLauncher
import com.yandex.browser.personaldatamanager.personalinfo.PersonalInfoRepositoryImpl
import com.yandex.browser.personalinfo.PortalLoginLauncher
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper
import com.yandex.browser.pip.PipPermissionPopup
import com.yandex.browser.pip.PipVideoPermissionHelper
import com.yandex.browser.popup.PopupViewControllerFactory
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.PopupWindowsTracker
import com.yandex.browser.popup.TextBubbleManager
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.login.PortalAuthLauncher
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.browser.portal.auth.impl.login.PortalLogoutFlowControllerImpl
import com.yandex.browser.preconnect.DnsPrefetcher
import com.yandex.browser.preconnect.PreconnectUrlManagerWrapper
import com.yandex.browser.preferences.PreferencesMigrator
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher
import com.yandex.browser.progress.CustomTabProgressBarViewProvider
import com.yandex.browser.progress.ProgressBarDrawableProvider
import com.yandex.browser.progress.ProgressBarDrawableProviderImpl
import com.yandex.browser.progress.TabletAndCustomTabProgressController
import com.yandex.browser.progress.YazekaBarDrawableProvider
import com.yandex.browser.progress.phone.PhoneProgressBarViewController
import com.yandex.browser.protect.AntiAdCounterProvider
import com.yandex.browser.protect.AntiAdPromoCounterIconHelper
import com.yandex.browser.protect.AntiAdPromoCounterIconHelperImpl
import com.yandex.browser.protect.BackgroundResourceManager
import com.yandex.browser.protect.BalloonIconLocker
import com.yandex.browser.protect.PageInfoController
import com.yandex.browser.protect.PageInfoHolderFactory
import com.yandex.browser.protect.PageInfoPopupClosers
import com.yandex.browser.protect.PageInfoPopupWindowFactory
import com.yandex.browser.protect.PageInfoViewContentProviderProxy
import com.yandex.browser.protect.PageInfoViewController
import com.yandex.browser.protect.PermissionManager
import com.yandex.browser.protect.feature.AntiAdFeature
import com.yandex.browser.protect.feature.AntiAdFeatureRegular
import com.yandex.browser.protect.feature.AntiAdPromoFeature
import com.yandex.browser.protect.feature.CameraPermissionFeature
import com.yandex.browser.protect.feature.LocationPermissionFeature
import com.yandex.browser.protect.feature.MicPermissionFeature
import com.yandex.browser.protect.feature.NotificationPermissionFeature
import com.yandex.browser.protect.feature.ProtectFeatureRepository
import com.yandex.browser.protect.feature.SecurityFeature
import com.yandex.browser.protect.icons.DispatchedProtectIcon
import com.yandex.browser.protect.icons.MobileSubscriptionIcon
import com.yandex.browser.protect.icons.SafeBrowsingIcon
import com.yandex.browser.protect.icons.SecurityIcon
import com.yandex.browser.protect.icons.SimpleProtectIcon
import com.yandex.browser.protect.managers.AntiAdResourceManager
import com.yandex.browser.protect.managers.PermissionResourceManager
import com.yandex.browser.protect.managers.SafeBrowsingResourceManager
import com.yandex.browser.protect.managers.SecurityResourceManager
import com.yandex.browser.protect.status.ProtectStatusObservable
import com.yandex.browser.protect.status.monitors.OfflineStatusMonitor
import com.yandex.browser.protect.status.monitors.ProtectStatusPriorityHandler
import com.yandex.browser.protect.status.monitors.SecurityStatusMonitor
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.CardmanReportManager
import com.yandex.browser.report.GalleryReportManager
import com.yandex.browser.report.MenuReportManager
import com.yandex.browser.report.OfflineNtpReportManager
import com.yandex.browser.report.OmnibarButtonReportManager
import com.yandex.browser.report.PassmanReportManager
import com.yandex.browser.report.PassmanStartupReportManager
import com.yandex.browser.report.ProtectReportManager
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.rt.ActivityRTEnvironmentEnricher
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.sentry.panels.field.attachments.AliceFileAttachmentRequestInfoHolder
import com.yandex.browser.sharing.DefaultAndroidShareDelegate
import com.yandex.browser.sharing.RecentsUrlSharingController
import com.yandex.browser.shortcuts.ShortcutControllerModern
import com.yandex.browser.shortcuts.TopVisitedSitesProvider
import com.yandex.browser.singletab.ActivityForegroundControllerStub
import com.yandex.browser.singletab.SingleActiveTabController
import com.yandex.browser.singletab.SingleTabIntentHandler
import com.yandex.browser.singletab.SingleTabLayoutView
import com.yandex.browser.singletab.SingleTabNavigationController
import com.yandex.browser.singletab.StandaloneTab
import com.yandex.browser.singletab.StandaloneTabActivityTabOffsetsController
import com.yandex.browser.singletab.StandaloneTabStripModel
import com.yandex.browser.singletab.`StandaloneTab$Factory`
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.stories.StoriesStubInitializer
import com.yandex.browser.sync.signin.portal.account.OneLoginUriProvider
import com.yandex.browser.tabs.ActiveTabProvider
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.ActiveWebContentsScrollTracker
import com.yandex.browser.tabs.BrowserTabUiComponentViewsManager
import com.yandex.browser.tabs.ProgressManager
import com.yandex.browser.tabs.RenderViewLifecycleDispatcher
import com.yandex.browser.tabs.TabIconHelper
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.tabs.VideoViewStateObservable
import com.yandex.browser.tabs.YandexChromeActivityAdapter
import com.yandex.browser.tabs.alicereader.AliceReaderLongTapActionController
import com.yandex.browser.tabs.apppickerignore.AppPickerIgnoreHelper
import com.yandex.browser.tabs.content.WebTabTitleFactory
import com.yandex.browser.menu.theme.DarkMenuTheme
import com.yandex.browser.tabs.fab.translator.`SuccessModeController$1`
import com.yandex.browser.tabs.navigation.BlinkTimersOnActivity
import com.yandex.browser.tabs.navigation.IncognitoTabUrlValidator
import com.yandex.browser.tabs.search2bro.InfobarsViewController
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.theme.dark.ForceDarkModeOnSitesController
import com.yandex.browser.ui.AndroidPermissionDelegateProvider
import com.yandex.browser.ui.ContrastEnforcerImpl
import com.yandex.browser.ui.IntentRequestTrackerDelegate
import com.yandex.browser.ui.IntentRequestTrackerProvider
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.ui.OrientationController
import com.yandex.browser.ui.StatusBarManagerImpl
import com.yandex.browser.ui.StatusBarTabColorApplier
import com.yandex.browser.ui.StatusBarTabColorStateImpl
import com.yandex.browser.ui.Toaster
import com.yandex.browser.ui.insets.CutoutBarView
import com.yandex.browser.ui.insets.DexModeStatusProvider
import com.yandex.browser.ui.insets.NavBarView
import com.yandex.browser.ui.insets.StatusBarView
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayout
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProviderStub
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutMotionEventHolder
import com.yandex.browser.utils.ActivityHandlerImpl
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.AnimatorDestroyHelper
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.HardwareKeyDetector
import com.yandex.browser.utils.KeyguardManagerController
import com.yandex.browser.utils.LongLoadController
import com.yandex.browser.utils.ViewVisibilityCalculator
import com.yandex.browser.utils.criticalsections.CustomTabCriticalSection
import com.yandex.browser.utils.dumpExtras
import com.yandex.browser.yazeka.reporters.browsing.BrowsingScenariosReporterImpl
import com.yandex.camera.CameraApi
import com.yandex.div.svg.SvgDecoder
import com.yandex.feedback.content.FeedbackInfoFactory
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.feedback.dialog.FeedbackAccountInfoProvider
import com.yandex.feedback.dialog.PortalAccountInfoProvider
import com.yandex.feedback.dialog.ProfileLoginAccountInfoProvider
import com.yandex.feedback.dialog.appearance.SearchappFeedbackFormAppearance
import com.yandex.feedback.dialog.image.FeedbackAttachmentsPickerLauncher
import com.yandex.feedback.url.FeedbackActiveUrlController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.lib.listvideoplayer.ListVideoPlayerManagerImpl
import com.yandex.onboarding.ShowRestriction
import com.yandex.onboarding.TriggerRestrictions
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.experiments.ExperimentIdsProvider
import com.yandex.yazeka.R
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import javax.inject.Provider
import kotlin.collections.builders.ListBuilder
import melvirix.parser.exception.ParserState
import org.json.JSONArray
import org.json.JSONObject
import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.mt.fonts.MtUiFontHelper
import ru.yandex.searchplugin.stories.DivStoriesVisibilityObservable
import yads.DefaultMenuTheme
import yads.ChainFetchSettings
import yads.OmnibarViewTranslationZController
import yads.`vc$$ExternalSyntheticLambda0`
import yads.i22
import yads.nt1
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`

/**
 * Activity-level component for a custom tab. It provides its own bindings and reaches
 * application-wide ones through mYazekaAppMainApplicationComponent. Bindings kept in an m…Instance
 * field are created on first request and reused for the life of this object; there is no locking,
 * so that holds while requests come from one thread. All other bindings are built anew on every
 * request.
 */
@Suppress(
    "DEPRECATION",
    "Unchecked",
)
/**
 * The overrides below (getBeforeFragmentsRestoredDelegates, getLoginSelectionController,
 * getPassManSyncDialogRestorer, getResetDialogController, getUnlockManager,
 * getSavePasswordSnackInfoBarController and lifecycle) are the interface entry points, and each
 * one hands out a cached object or a new list built from cached objects. The two constructor
 * values are the application-wide component, which supplies shared services through its own cache…
 * and opt… methods, and the activity, which is passed to most view-level constructors here.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: CustomTabActivity,
) : BaseBrowserActivityComponent, `DialogsController$Dependencies`, `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {
    /**
     * Filled by cacheStandaloneNotificationsController the first time it runs, and no other method
     * in the class reads or writes it, so its lifetime matches that of the notifications
     * controller.
     */
    @JvmField var mDefaultInfoBarContextProviderInstance: DefaultInfoBarContextProvider? = null

    /**
     * Records Features.ACCESSIBILITY.secondStage after its first read: 0 means not yet read, 1
     * means true and 2 means false. Once it is non-zero, featuresACCESSIBILITY_getSecondStage no
     * longer consults the feature object, so later changes to the flag are not seen here.
     */
    @JvmField var mFeaturesACCESSIBILITY_getSecondStage: Byte = 0

    /**
     * Records the AD_HIDE_ANTISHOCK counter parameter with the same encoding: 0 not yet read, 1
     * counter enabled, 2 counter disabled. It is written only by
     * featuresAD_HIDE_ANTISHOCK_isCounterEnabled.
     */
    @JvmField var mFeaturesAD_HIDE_ANTISHOCK_isCounterEnabled: Byte = 0

    /**
     * cacheTabletAndCustomTabProgressController and cacheOmnibarViewController both fill this slot
     * if it is empty. Whichever runs first creates the FullscreenState, and the other one picks up
     * the same object, so the progress controller and the omnibar view controller always share one
     * state.
     */
    @JvmField var mFullscreenStateInstance: FullscreenState? = null

  /**
   * Null until the first request builds the controller and stores it here.
   */
  @JvmField var mLoginSelectionControllerInstance: LoginSelectionController? = null
    /**
     * Written in two places: cacheStandaloneNotificationsController and the InfobarsViewController
     * entry of switch$$access case 73. Both wrap the cached PhoneRootLayout, so the notifications
     * controller and the infobars view controller receive the same holder whichever one is built
     * first.
     */
    @JvmField var mNotificationsLayoutViewHolderInstance: NotificationsLayoutViewHolder? = null

    /**
     * Shared by the notifications controller and PopupViewControllerFactory. Each of them creates
     * the NotificationsSuspender when the slot is empty, so both always end up holding one
     * instance.
     */
    @JvmField var mNotificationsSuspenderInstance
            : NotificationsSuspender? = null

    /**
     * Set once by getPassManSyncDialogRestorer. After that, every call returns this restorer
     * without touching the sync dialog or its conditions controller again.
     */
    @JvmField var mPassManSyncDialogRestorerInstance: PassManSyncDialogRestorer? = null

    /**
     * cacheYandexWindow and cacheSingleTabLayoutView each create the dispatcher when this slot is
     * empty, so the window and the tab layout view observe the same RenderViewLifecycleDispatcher.
     */
    @JvmField
    var mRenderViewLifecycleDispatcherInstance: RenderViewLifecycleDispatcher? = null

    /**
     * Reached from many places: the status and cutout views, SingleActiveTabController, the
     * shortcut and save-password info bars, ExternalCacheWarningDialogController,
     * MessageUiGlobalController and the lifecycle list. All of them get this one controller.
     */
    @JvmField var mStandaloneNotificationsControllerInstance: StandaloneNotificationsController? = null

  /**
   * Filled either by cacheStandaloneTabStripModel or by switch$$access index 27. Both build the
   * factory from the activity and the application's tab states factory, and the later caller
   * reuses the first one's object.
   */
  @JvmField var mStandaloneTabFactoryInstance: `StandaloneTab$Factory`? = null
    /**
     * Built once from the tab factory, URL loader, window, single active tab controller and
     * callback dispatcher. It also appears in switch$$access case 54 and is created up front by
     * cacheSingleTabNavigationController.
     */
    @JvmField var mStandaloneTabStripModelInstance: StandaloneTabStripModel? = null

    @JvmField var mStatusBarViewInstance: StatusBarView? = null

    /**
     * The theme switcher is requested by the title, tray, close button, action button, progress,
     * background and anti-ad code, so every theme listener registered in this component is
     * attached to the same controller.
     */
    @JvmField var mSwitchThemeControllerInstance: SwitchThemeController? = null

    /**
     * Only getPassManSyncDialogRestorer writes this field. It reads the field twice while
     * building, and the second read finds the controller stored by the first.
     */
    @JvmField var mSyncDialogConditionsControllerInstance: SyncDialogConditionsController? = null

    @JvmField var mTabletAndCustomTabProgressControllerInstance: TabletAndCustomTabProgressController?
            = null

    @JvmField var mThemeStateProviderInstance: ThemeStateProvider? = null

    @JvmField var mTitleHolderInstance: TitleHolder? = null

    @JvmField var mTrayIconDrawableFactoryInstance: TrayIconDrawableFactory? = null

    @JvmField var mUnlockActionKeeperInstance: UnlockActionKeeper? = null

    @JvmField var mWindowHelperInstance: WindowHelper? = null

    /**
     * Created once by cacheYandexWindow. The tab strip model, tab layout view, permission manager
     * and MessageUiGlobalController all hold this same window.
     */
    @JvmField var mYandexWindowInstance: YandexWindow? = null

    /**
     * Builds the standalone notifications controller on the first call and returns the stored one
     * afterwards. Its suspender, layout view holder and info-bar context provider sit in their own
     * fields, so PopupViewControllerFactory and the infobars controller share them, while the
     * decorations and the Optionals are made once, inside this first build.
     */
    fun cacheStandaloneNotificationsController(): StandaloneNotificationsController {
        var controller = mStandaloneNotificationsControllerInstance
        if (controller == null) {
            val dispatcher = cacheActivityCallbackDispatcher()
            var suspender = mNotificationsSuspenderInstance
            if (suspender == null) {
                val newSuspender = NotificationsSuspender()
                mNotificationsSuspenderInstance = newSuspender
                suspender = newSuspender
            }
            var layoutViewHolder = mNotificationsLayoutViewHolderInstance
            if (layoutViewHolder == null) {
                // The holder wraps cachePhoneRootLayout, so asking for notifications first can
                // also build the whole root layout, including the keyboard controller, dimensions
                // and edge-to-edge stub.
                val newLayoutViewHolder = NotificationsLayoutViewHolder(cachePhoneRootLayout())
                mNotificationsLayoutViewHolderInstance = newLayoutViewHolder
                layoutViewHolder = newLayoutViewHolder
            }
            var infoBarContextProvider = mDefaultInfoBarContextProviderInstance
            if (infoBarContextProvider == null) {
                val newInfoBarContextProvider = DefaultInfoBarContextProvider(mActivity)
                mDefaultInfoBarContextProviderInstance = newInfoBarContextProvider
                infoBarContextProvider = newInfoBarContextProvider
            }
            // InfoBarDecorations takes a fresh DarkThemeStub, the cached OrientationController and
            // a provider object from the application component. All three are made or fetched only
            // on the first call, because afterwards the early cache hit skips this block.
            val decorations = InfoBarDecorations(DarkThemeStub(), cacheOrientationController(),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent,
                50, 0))
            // accessStatusBarManager can build the whole status bar chain here: a status bar state
            // picked by SDK level, a contrast enforcer and the default color override. A first
            // request for notifications therefore also sets up status bar handling.
            val statusBarManager = Optional(accessStatusBarManager())
            val empty = Optional.Empty
            // The same empty Optional fills both the fifth and the seventh constructor arguments,
            // while the status bar manager argument is always present.
            val newController = StandaloneNotificationsController(mActivity,
                dispatcher, suspender, layoutViewHolder, empty, infoBarContextProvider, empty,
                decorations, statusBarManager)
            mStandaloneNotificationsControllerInstance = newController
            controller = newController
        }
        // The !! cannot fail, because controller is either the non-null cached value or
        // newController, which was just assigned. The same holds for every cache method below that
        // ends this way.
        return controller!!
    }

    /**
     * Returns the cached tab strip model, building it the first time. Building it can pull in the
     * URL loader, YandexWindow, SingleActiveTabController and, through that controller, the tab
     * layout view and the notifications controller.
     */
    fun cacheStandaloneTabStripModel(): StandaloneTabStripModel {
        var model = mStandaloneTabStripModelInstance
        if (model == null) {
            var tabFactory = mStandaloneTabFactoryInstance
            if (tabFactory == null) {
                tabFactory = `StandaloneTab$Factory`(mActivity,
                    mYazekaAppMainApplicationComponent.accessTabStatesFactory())
                mStandaloneTabFactoryInstance = tabFactory
            }
            val newModel = StandaloneTabStripModel(tabFactory, cacheCustomTabUrlLoader(),
                cacheYandexWindow(), cacheSingleActiveTabController(),
                cacheActivityCallbackDispatcher())
            mStandaloneTabStripModelInstance = newModel
            model = newModel
        }
        return model!!
    }

    /**
     * Builds the status bar view once. Samsung devices also get a DexModeStatusProvider built from
     * the activity's resources, and all other devices get an empty Optional in its place.
     */
    fun cacheStatusBarView(): StatusBarView {
        var view = mStatusBarViewInstance
        if (view == null) {
            val dimensions = cacheRootLayoutDimensions()
            var dexModeStatusProvider: Optional<DexModeStatusProvider>? = null
            // The flag is set in init by lowercasing Build.MANUFACTURER with Locale.ROOT and
            // comparing it to "samsung". For example, "Samsung" and "SAMSUNG" match, but "samsung
            // electronics" does not, and then the empty branch is taken.
            if (mManufactureConditionsIsSamsung) {
                val resources = mActivity.resources
                val provider = DexModeStatusProvider(resources)
                val present = Optional(provider)
                dexModeStatusProvider = present
            } else {
                dexModeStatusProvider = Optional.empty()
            }
            val newView = StatusBarView(mActivity,
                dimensions, dexModeStatusProvider)
            mStatusBarViewInstance = newView
            view = newView
        }
        return view!!
    }

    /**
     * The first call builds PaintControllerCore, which in turn calls cacheCustomTabDataHandler. As
     * a result, the first theme request can also be the moment the "custom tab opened" event is
     * reported.
     */
    fun cacheSwitchThemeController(): SwitchThemeController {
        var controller = mSwitchThemeControllerInstance
        if (controller == null) {
            val newController = SwitchThemeController(cachePaintControllerCore())
            mSwitchThemeControllerInstance = newController
            controller = newController
        }
        return controller!!
    }

    /**
     * Builds the custom-tab progress controller once, from the progress manager, a phone progress
     * bar view controller, the title holder, the dispatcher, the shared FullscreenState and the
     * theme switcher. The drawable used by the bar is chosen in the branches below.
     */
    fun cacheTabletAndCustomTabProgressController(): TabletAndCustomTabProgressController
            {
        var controller = mTabletAndCustomTabProgressControllerInstance
        if (controller == null) {
            val progressManager = cacheProgressManager()
            val viewProvider = CustomTabProgressBarViewProvider(mActivity)
            // In Yazeka builds, the drawable comes from a CustomTabProviderImpl wrapped in a
            // present Optional, which is resolved right away through Provider.get below. In other
            // builds the Optional is empty and the fallback chain decides.
            val drawableProviderOptional =
                if (mYazekaAppMainApplicationComponent.mConfigIsYazekaApp) {
                val present = Optional(
                    CustomTabProviderImpl(this,
                    100, 11))
                present
            } else {
                val absent = Optional.Empty
                absent
            }
            var drawableProvider: ProgressBarDrawableProvider? = null
            if (drawableProviderOptional.isPresent()) {
                val provider = drawableProviderOptional.get()
                // The provider's value is cast to ProgressBarDrawableProvider, so a value of any
                // other type would throw ClassCastException here during the first build.
                drawableProvider = (provider as Provider<*>).get() as ProgressBarDrawableProvider
            } else {
                // With an empty Optional both inner presence tests fail, so a non-Yazeka build
                // goes down to the index-99 call. switch$$access maps 99, which is group 0 and
                // entry 99, to a new ProgressBarDrawableProviderImpl for the activity.
                if (Optional.Empty.isPresent()) {
                    val instance = Optional.Empty.get()
                    drawableProvider = instance as ProgressBarDrawableProvider
                } else {
                    if (Optional.Empty.isPresent()) {
                        val provider = Optional.Empty.get()
                        val instance = (provider as Provider<*>).get()
                        drawableProvider = instance as ProgressBarDrawableProvider
                    } else {
                        val fallback = `switch$$access`(99)
                        drawableProvider = fallback as ProgressBarDrawableProvider
                    }
                }
            }
            // The phone progress bar view controller is made here once and owned by this
            // controller. It is given the cached BrowserTabUiComponentViewsManager, which also
            // builds the omnibar layout and the collapse controller if they are missing.
            val progressBarViewController = PhoneProgressBarViewController(mActivity,
                viewProvider, drawableProvider, cacheBrowserTabUiComponentViewsManager())
            val titleHolder = cacheTitleHolder()
            val dispatcher = cacheActivityCallbackDispatcher()
            var fullscreenState = mFullscreenStateInstance
            if (fullscreenState == null) {
                val newFullscreenState = FullscreenState()
                mFullscreenStateInstance = newFullscreenState
                fullscreenState = newFullscreenState
            }
            val newController = TabletAndCustomTabProgressController(progressManager, progressBarViewController,
                titleHolder, dispatcher, fullscreenState, cacheSwitchThemeController())
            mTabletAndCustomTabProgressControllerInstance = newController
            controller = newController
        }
        return controller!!
    }

    /**
     * Built once from the application's dark theme state controller and the activity coroutine
     * scope, so it is tied to the same callback dispatcher as the scope.
     */
    fun cacheThemeStateProvider(): ThemeStateProvider {
        var provider = mThemeStateProviderInstance
        if (provider == null) {
            val newProvider = ThemeStateProvider(
                mYazekaAppMainApplicationComponent.accessDarkThemeStateController(),
                cacheActivityCoroutineScope())
            mThemeStateProviderInstance = newProvider
            provider = newProvider
        }
        return provider!!
    }

    /**
     * TitleHolder has no dependencies, and it is shared by the progress controller, blocked-ad
     * counter, security holders, menu items, title manager, RT enricher and protect report
     * manager.
     */
    fun cacheTitleHolder(): TitleHolder {
        var holder = mTitleHolderInstance
        if (holder == null) {
            val newHolder = TitleHolder()
            mTitleHolderInstance = newHolder
            holder = newHolder
        }
        return holder!!
    }

    /**
     * Wraps a MobileMenuThemeFactory that is made only on the first call. The security,
     * safe-browsing and subscription icons and the anti-ad counter helper all draw through this
     * single factory.
     */
    fun cacheTrayIconDrawableFactory(): TrayIconDrawableFactory {
        var factory = mTrayIconDrawableFactoryInstance
        if (factory == null) {
            val newFactory = TrayIconDrawableFactory(MobileMenuThemeFactory(mActivity))
            mTrayIconDrawableFactoryInstance = newFactory
            factory = newFactory
        }
        return factory!!
    }

    /**
     * The keeper is shared by DialogPurposeProvider, PassmanReportManager, the password and
     * fingerprint dialog bodies and the case-54 list, so all of them see the same kept unlock
     * action.
     */
    fun cacheUnlockActionKeeper(): UnlockActionKeeper {
        var keeper = mUnlockActionKeeperInstance
        if (keeper == null) {
            val newKeeper = UnlockActionKeeper(cacheActivityCallbackDispatcher())
            mUnlockActionKeeperInstance = newKeeper
            keeper = newKeeper
        }
        return keeper!!
    }

    /**
     * The same helper object is added to the activity-create list and also passed into
     * FrameDrawTimeDispatcher in that list.
     */
    fun cacheWindowHelper(): WindowHelper {
        var helper = mWindowHelperInstance
        if (helper == null) {
            val newHelper = WindowHelper(mActivity)
            mWindowHelperInstance = newHelper
            helper = newHelper
        }
        return helper!!
    }

    /**
     * Builds the window from the permission delegate held by AndroidPermissionDelegateProvider,
     * the intent tracker held by IntentRequestTrackerProvider, the shared render-view dispatcher
     * and a lazy provider object. The two providers are cached, so the case-52 and case-53 lists
     * hand out the same objects whose delegates the window uses.
     */
    fun cacheYandexWindow(): YandexWindow {
        var window = mYandexWindowInstance
        if (window == null) {
            val permissionDelegate = cacheAndroidPermissionDelegateProvider().mAndroidPermissionDelegate
            val intentRequestTracker = cacheIntentRequestTrackerProvider().mIntentRequestTracker
            var lifecycleDispatcher = mRenderViewLifecycleDispatcherInstance
            if (lifecycleDispatcher == null) {
                val newLifecycleDispatcher = RenderViewLifecycleDispatcher()
                mRenderViewLifecycleDispatcherInstance = newLifecycleDispatcher
                lifecycleDispatcher = newLifecycleDispatcher
            }
            val newWindow = YandexWindow(mActivity, permissionDelegate,
                intentRequestTracker, lifecycleDispatcher,
                CustomTabProviderImpl(this,
                0, 11))
            mYandexWindowInstance = newWindow
            window = newWindow
        }
        return window!!
    }

    /**
     * Returns the memoized ACCESSIBILITY second-stage flag. On the first call the field is 0, so
     * the feature is read: for example true stores 1 and returns true, and false stores 2 and
     * returns false. Later calls only compare the stored byte with 1.
     */
    fun featuresACCESSIBILITY_getSecondStage(): Boolean {
        if (mFeaturesACCESSIBILITY_getSecondStage == 0.toByte()) {
            val state = if (Features.ACCESSIBILITY.secondStage) {
                1
            } else {
                2
            }
            mFeaturesACCESSIBILITY_getSecondStage = state.toByte()
        }
        return mFeaturesACCESSIBILITY_getSecondStage == 1.toByte()
    }

    /**
     * Returns whether the anti-shock counter is on, read once. A "counter" parameter of "disabled"
     * stores 2 and returns false. Any other value, including null, stores 1 and returns true,
     * because "disabled".equals(null) is false. This is checked together with
     * mFeaturesAD_HIDE_ANTISHOCK_isEnabled wherever counter code is chosen.
     */
    fun featuresAD_HIDE_ANTISHOCK_isCounterEnabled(): Boolean {
        if (mFeaturesAD_HIDE_ANTISHOCK_isCounterEnabled == 0.toByte()) {
            val disabled =
                "disabled".equals(Features.AD_HIDE_ANTISHOCK.getStringEnumParam("counter"))
            val state = if (!disabled) {
                1
            } else {
                2
            }
            mFeaturesAD_HIDE_ANTISHOCK_isCounterEnabled = state.toByte()
        }
        return mFeaturesAD_HIDE_ANTISHOCK_isCounterEnabled == 1.toByte()
    }

    /**
     * Each call returns a new one-element list holding a new FragmentFactorySetter for the
     * activity. Nothing is cached, so repeated calls give distinct setters that all share this
     * component through the lazy provider.
     */
    override fun getBeforeFragmentsRestoredDelegates(): List<Any> {
        val fragmentFactoryProvider =
            CustomTabProviderImpl(this,
            49, 11)
        val delegates = ArrayList<Any>(1)
        val setter = FragmentFactorySetter(mActivity, fragmentFactoryProvider)
        delegates.add(setter)
        return delegates
    }

    /**
     * Builds the login selection controller once, from a new list view controller and a
     * DialogInfoProvider that combines the password dialog body, the position controller, the
     * keyboard controller and the popup window factory. Both cachePopupWindowFactory calls return
     * the same factory.
     */
    override fun getLoginSelectionController(): LoginSelectionController {
        var controller = mLoginSelectionControllerInstance
        if (controller == null) {
            val listViewController = LoginsListViewController()
            val bodyController = cachePasswordDialogBodyController()
            val positionController = cacheDialogContentPositionController()
            val keyboardController = cacheBrowserKeyboardController()
            val popupWindowFactory = cachePopupWindowFactory()
            val dialogInfoProvider = DialogInfoProvider(mActivity,
                bodyController, positionController, keyboardController, popupWindowFactory)
            val newController = LoginSelectionController(listViewController, dialogInfoProvider,
                cachePopupWindowFactory())
            mLoginSelectionControllerInstance = newController
            controller = newController
        }
        return controller!!
    }

    /**
     * Builds the sync dialog restorer once. The sync dialog value from d and the restorer itself
     * each receive the report manager and the conditions controller, and because both are cached
     * they get the same instances.
     */
    override fun getPassManSyncDialogRestorer(): PassManSyncDialogRestorer {
        var restorer = mPassManSyncDialogRestorerInstance
        if (restorer == null) {
            val activity = mActivity
            val reportManager = cachePassmanReportManager()
            val positionController = cacheDialogContentPositionController()
            var conditionsController = mSyncDialogConditionsControllerInstance
            val component = mYazekaAppMainApplicationComponent
            if (conditionsController == null) {
                val newConditionsController = SyncDialogConditionsController(
                    component.cachePreferencesManager(), component.cacheSyncManagerImpl(),
                    cacheActivityCallbackDispatcher())
                mSyncDialogConditionsControllerInstance = newConditionsController
                conditionsController = newConditionsController
            }
            val syncDialogController = d(activity, reportManager,
                positionController, conditionsController, cachePopupWindowFactory())
            val restorerReportManager = cachePassmanReportManager()
            // This second read finds the conditions controller stored a few lines above, so the
            // branch below does not run on this path, and the restorer and the sync dialog share
            // one SyncDialogConditionsController.
            var restorerConditionsController = mSyncDialogConditionsControllerInstance
            if (restorerConditionsController == null) {
                val newConditionsController = SyncDialogConditionsController(
                    component.cachePreferencesManager(), component.cacheSyncManagerImpl(),
                    cacheActivityCallbackDispatcher())
                mSyncDialogConditionsControllerInstance = newConditionsController
                restorerConditionsController = newConditionsController
            }
            val newRestorer = PassManSyncDialogRestorer(activity, syncDialogController,
                restorerReportManager, restorerConditionsController)
            mPassManSyncDialogRestorerInstance = newRestorer
            restorer = newRestorer
        }
        return restorer!!
    }

    /**
     * Delegates to cacheResetDialogController, so this entry point and switch$$access index 24
     * return the same ResetDialogController.
     */
    override fun getResetDialogController(): ResetDialogController {
        return cacheResetDialogController()
    }

    @JvmField
    var mAccessorySheetViewProviderInstance: AccessorySheetViewProvider? = null

    @JvmField
    var mActivationAnimationControllerInstance: ActivationAnimationController? = null

    @JvmField
    var mActivatorInstance: Activator? = null

    @JvmField
    var mActiveScreenProviderInstance: ActiveScreenProvider? = null

    @JvmField
    var mActiveTabProviderInstance: ActiveTabProvider? = null

    @JvmField
    var mActiveWebContentsInstance: ActiveWebContents? = null

    @JvmField
    var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null

    @JvmField
    var mActivityCoroutineScopeInstance: ActivityCoroutineScope? = null

    @JvmField
    var mActivityHandlerImplInstance: ActivityHandlerImpl? = null

    @JvmField
    var mActivityIdleTaskSchedulerInstance: ActivityIdleTaskScheduler? = null

    @JvmField
    var mAndroidPermissionDelegateProviderInstance: AndroidPermissionDelegateProvider? = null

    @JvmField
    var mAntiAdMenuItemDelegateInstance: AntiAdMenuItemDelegate? = null

    @JvmField
    var mAutofillKeyboardAccessoryInitializerInstance: AutofillKeyboardAccessoryInitializer? = null

    @JvmField
    var mAutofillPasswordGeneratorBottomSheetControllerInstance: AutofillPasswordGeneratorBottomSheetController? =
        null

    @JvmField
    var mBrowserOmnibarTrayCustomIconsProviderInstance: BrowserOmnibarTrayCustomIconsProvider? = null

    /**
     * Holds the Compose-mode title controller as a DatasetBuilder(16). accessTitleController and
     * switch$$access case 73 each create it when the slot is empty, so both return one object.
     */
    @JvmField var mComposeCustomTabTitleControllerInstance: DatasetBuilder? = null

    /**
     * Holds the classic title controller, a PrefsProvider that wraps the AssertionDialog set up in
     * accessTitleController. That method is the only writer.
     */
    @JvmField
    var mCustomTabTitleControllerInstance: PrefsProvider? = null

    /**
     * One CustomTabMarker shared by both tray-icon paths in accessTrayIconsControllerDependency
     * and by the Compose address bar in switch$$access case 73. It is separate from the markers
     * made inside cacheActivator and cacheProtectFeatureRepository.
     */
    @JvmField
    var mCustomTabTrayIconPickerInstance: CustomTabMarker? = null

    /**
     * Cached only on the classic omnibar path. In Compose mode a new
     * ComposeCustomTabTrayIconsController is returned on each call instead.
     */
    @JvmField
    var mOmnibarTrayIconsControllerInstance: OmnibarTrayIconsController? = null

    /**
     * The tracker is created by accessTrayIconsControllerDependency when empty, and the same
     * object is given to both YandexPrerenderProvider and OmnibarTrayIconsController.
     */
    @JvmField
    var mTrayTransitionsStateTrackerInstance: TrayTransitionsStateTracker? = null

    /**
     * Returns the omnibar title controller. With the Compose omnibar enabled it is the cached
     * DatasetBuilder(16). Otherwise it is a PrefsProvider built once around an AssertionDialog
     * that holds the application and the address bar's title and URL text views. The flag is fixed
     * at construction, so every call takes the same branch.
     */
    fun accessTitleController(): TitleController {
        if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
            return (mComposeCustomTabTitleControllerInstance
                ?: DatasetBuilder(16)
                    .also(block = { mComposeCustomTabTitleControllerInstance = it }))
        }
        var customTabTitleController = this.mCustomTabTitleControllerInstance
        if (customTabTitleController == null) {
            val application: Application = mYazekaAppMainApplicationComponent.mApplication
            val addressBarViewProvider: AddressBarViewProvider = accessAddressBarViewProvider()
            val switchThemeController: SwitchThemeController = cacheSwitchThemeController()
            // accessAddressBarViewProvider only ever stores a CustomTabAddressBarViewProvider, so
            // this cast succeeds in the code shown here.
            val viewProvider: BaseViewProvider = addressBarViewProvider as CustomTabAddressBarViewProvider
            val dialog = AssertionDialog()
            dialog.callbacks = application
            // findViewById results are cast to non-null TextView. If the address bar layout lacks
            // either id, or it belongs to another view type, the cast throws and the controller is
            // not cached, so the next call tries again.
            val titleView = viewProvider.findViewById(R.id.bro_omnibar_address_title_view) as TextView
            dialog.dialog = titleView
            val urlView = viewProvider.findViewById(R.id.bro_omnibar_address_url_view) as TextView
            dialog.viewHolder = urlView
            val currentTheme: ColorTheme = switchThemeController.mCurrentTheme
            // The colors come from the theme that is current at build time. Later theme changes
            // reach the views only through the listener registered below.
            titleView.setTextColor(currentTheme.mStrategy.getCustomTabTitleColor(application))
            urlView.setTextColor(currentTheme.mStrategy.getCustomTabUrlColor(application))
            // The listener is added once, because this block runs only while the classic slot is
            // empty. Each theme update then goes to the same dialog.
            switchThemeController.addOnThemeUpdateListener(`SuccessModeController$1`(dialog, 2))
            customTabTitleController = PrefsProvider(dialog, 29)
            this.mCustomTabTitleControllerInstance = customTabTitleController
        }
        return customTabTitleController
    }

    /**
     * Returns the tray icons dependency for the omnibar. The Compose path makes a new
     * ComposeCustomTabTrayIconsController on each call around the cached icon storage and the
     * shared marker. The classic path builds one OmnibarTrayIconsController on top of a
     * YandexPrerenderProvider and caches it.
     */
    fun accessTrayIconsControllerDependency(): TrayIconsControllerDependency {
        if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
            val storage: DataUsageStorage = cacheOmnibarTrayIconProvider()
            var customTabTrayIconPicker = this.mCustomTabTrayIconPickerInstance
            if (customTabTrayIconPicker == null) {
                customTabTrayIconPicker = CustomTabMarker()
                this.mCustomTabTrayIconPickerInstance = customTabTrayIconPicker
            }
            return ComposeCustomTabTrayIconsController(storage, customTabTrayIconPicker)
        }
        var omnibarTrayIconsController = this.mOmnibarTrayIconsControllerInstance
        if (omnibarTrayIconsController == null) {
            val addressBarViewProvider: AddressBarViewProvider = accessAddressBarViewProvider()
            var customTabTrayIconPicker = this.mCustomTabTrayIconPickerInstance
            if (customTabTrayIconPicker == null) {
                customTabTrayIconPicker = CustomTabMarker()
                this.mCustomTabTrayIconPickerInstance = customTabTrayIconPicker
            }
            var trayTransitionsStateTracker = this.mTrayTransitionsStateTrackerInstance
            if (trayTransitionsStateTracker == null) {
                trayTransitionsStateTracker = TrayTransitionsStateTracker()
                this.mTrayTransitionsStateTrackerInstance = trayTransitionsStateTracker
            }
            // Called for its side effect, the creation of the cached SingleRowOmnibar, so the
            // omnibar layout exists before the dispatcher and theme objects are gathered. The
            // returned value is not used.
            accessOmnibarLayout()
            val dispatcher = cacheActivityCallbackDispatcher()
            val switchThemeController: SwitchThemeController = cacheSwitchThemeController()
            var customIconsProvider = this.mBrowserOmnibarTrayCustomIconsProviderInstance
            // The same empty Optional is passed to both BrowserOmnibarTrayCustomIconsProvider
            // constructions below. Only one of them runs, because the second check finds the first
            // one's result.
            val optional = Optional.Empty
            if (customIconsProvider == null) {
                customIconsProvider = BrowserOmnibarTrayCustomIconsProvider(optional)
                this.mBrowserOmnibarTrayCustomIconsProviderInstance = customIconsProvider
            }
            val prerenderProvider = YandexPrerenderProvider(
                addressBarViewProvider,
                customTabTrayIconPicker,
                trayTransitionsStateTracker,
                dispatcher,
                switchThemeController,
                customIconsProvider
            )
            // This re-read finds the tracker stored above, so the prerender provider and the tray
            // icons controller observe one TrayTransitionsStateTracker. The same applies to the
            // custom icons provider re-read a few lines below.
            var trayTransitionsStateTracker1 = this.mTrayTransitionsStateTrackerInstance
            if (trayTransitionsStateTracker1 == null) {
                trayTransitionsStateTracker1 = TrayTransitionsStateTracker()
                this.mTrayTransitionsStateTrackerInstance = trayTransitionsStateTracker1
            }
            val storage: DataUsageStorage = cacheOmnibarTrayIconProvider()
            val orientationController: OrientationController = cacheOrientationController()
            var customIconsProvider1 = this.mBrowserOmnibarTrayCustomIconsProviderInstance
            if (customIconsProvider1 == null) {
                customIconsProvider1 = BrowserOmnibarTrayCustomIconsProvider(optional)
                this.mBrowserOmnibarTrayCustomIconsProviderInstance = customIconsProvider1
            }
            omnibarTrayIconsController = OmnibarTrayIconsController(
                prerenderProvider,
                trayTransitionsStateTracker1,
                storage,
                orientationController,
                customIconsProvider1
            )
            this.mOmnibarTrayIconsControllerInstance = omnibarTrayIconsController
        }
        return omnibarTrayIconsController
    }

    fun cacheAccessorySheetViewProvider(): AccessorySheetViewProvider {
        var accessorySheetViewProvider = this.mAccessorySheetViewProviderInstance
        if (accessorySheetViewProvider == null) {
            accessorySheetViewProvider = AccessorySheetViewProvider(mActivity)
            this.mAccessorySheetViewProviderInstance = accessorySheetViewProvider
        }
        return accessorySheetViewProvider
    }

    /**
     * Builds the Activator once, from two lazy providers, a new ActivationQueueController, the
     * cached animation controller, two separate new CustomTabMarker objects and, when tab groups
     * are enabled in the application component, a GroupActivationWrapper.
     */
    fun cacheActivator(): Activator {
        var activator = this.mActivatorInstance
        if (activator == null) {
            val impl = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 29, 5)
            val impl1 = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 30, 5)
            val impl2 = ActivationQueueController()
            var impl3 = this.mActivationAnimationControllerInstance
            if (impl3 == null) {
                // The animation controller owns a new ActivationProgressDispatcher, and it shares
                // the activity handler and callback dispatcher with every other component, so it
                // is cached in its own field.
                impl3 = ActivationAnimationController(
                    cacheActivityHandlerImpl(),
                    ActivationProgressDispatcher(),
                    cacheActivityCallbackDispatcher()
                )
                this.mActivationAnimationControllerInstance = impl3
            }
            val impl4 = CustomTabMarker()
            val impl5 = CustomTabMarker()
            // The tab groups flag comes from the application component. When it is off, Activator
            // gets an empty Optional and no wrapper is built.
            val optional =
                if (mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled)
                    Optional(
                        GroupActivationWrapper(
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 8, 5))
                    )
                else Optional.Empty
            activator = Activator(
                mActivity,
                impl,
                impl1,
                impl2,
                impl3,
                impl4,
                impl5,
                optional
            )
            this.mActivatorInstance = activator
        }
        return activator
    }

    /**
     * The screen provider is built once with a present Optional of the Activator, so asking for it
     * can build the whole activator chain. Its last argument is always empty.
     */
    fun cacheActiveScreenProvider(): ActiveScreenProvider {
        var activeScreenProvider = this.mActiveScreenProviderInstance
        if (activeScreenProvider == null) {
            val activeTabIdProvider: ActiveTabIdProvider = accessActiveTabIdProvider()
            val dispatchers: ApplicationCoroutineDispatchersImpl =
                mYazekaAppMainApplicationComponent.cacheApplicationCoroutineDispatchersImpl()
            val errorReporter: SlidePanelErrorReporter = cacheSlidePanelErrorReporter()
            activeScreenProvider = ActiveScreenProvider(
                Optional(cacheActivator()),
                activeTabIdProvider,
                cacheActivityCoroutineScope(),
                dispatchers,
                errorReporter,
                Optional.empty())
            this.mActiveScreenProviderInstance = activeScreenProvider
        }
        return activeScreenProvider
    }

    /**
     * The first Optional always holds the single active tab controller and the second is always
     * empty, so the tab provider here has only the single-tab source.
     */
    fun cacheActiveTabProvider(): ActiveTabProvider {
        var activeTabProvider = this.mActiveTabProviderInstance
        if (activeTabProvider == null) {
            val singleActiveTabController: SingleActiveTabController = cacheSingleActiveTabController()
            activeTabProvider = ActiveTabProvider(
                Optional(singleActiveTabController),
                Optional.Empty)
            this.mActiveTabProviderInstance = activeTabProvider
        }
        return activeTabProvider
    }

    fun cacheActiveWebContents(): ActiveWebContents {
        var activeWebContents = this.mActiveWebContentsInstance
        if (activeWebContents == null) {
            activeWebContents = ActiveWebContents()
            this.mActiveWebContentsInstance = activeWebContents
        }
        return activeWebContents
    }

    /**
     * The dispatcher has no dependencies and is passed to most objects in this class, so lifecycle
     * callbacks reach all of them through this one instance. It is also the first element of the
     * activity-create list and of the case-54 list.
     */
    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        var activityCallbackDispatcher = this.mActivityCallbackDispatcherInstance
        if (activityCallbackDispatcher == null) {
            activityCallbackDispatcher = ActivityCallbackDispatcher()
            this.mActivityCallbackDispatcherInstance = activityCallbackDispatcher
        }
        return activityCallbackDispatcher
    }

    /**
     * The scope is created around the shared dispatcher. The theme state, favicon loader, active
     * screen, omnibox state, intent handler and status-bar color applier all run on this one
     * scope.
     */
    fun cacheActivityCoroutineScope(): ActivityCoroutineScope {
        var activityCoroutineScope = this.mActivityCoroutineScopeInstance
        if (activityCoroutineScope == null) {
            activityCoroutineScope = ActivityCoroutineScope(cacheActivityCallbackDispatcher())
            this.mActivityCoroutineScopeInstance = activityCoroutineScope
        }
        return activityCoroutineScope
    }

    fun cacheActivityHandlerImpl(): ActivityHandlerImpl {
        var activityHandlerImpl = this.mActivityHandlerImplInstance
        if (activityHandlerImpl == null) {
            activityHandlerImpl = ActivityHandlerImpl(cacheActivityCallbackDispatcher())
            this.mActivityHandlerImplInstance = activityHandlerImpl
        }
        return activityHandlerImpl
    }

    fun cacheActivityIdleTaskScheduler(): ActivityIdleTaskScheduler {
        var activityIdleTaskScheduler = this.mActivityIdleTaskSchedulerInstance
        if (activityIdleTaskScheduler == null) {
            val idleTaskScheduler: IdleTaskScheduler = mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()
            activityIdleTaskScheduler = ActivityIdleTaskScheduler(mActivity, idleTaskScheduler)
            this.mActivityIdleTaskSchedulerInstance = activityIdleTaskScheduler
        }
        return activityIdleTaskScheduler
    }

    fun cacheAndroidPermissionDelegateProvider(): AndroidPermissionDelegateProvider {
        var androidPermissionDelegateProvider = this.mAndroidPermissionDelegateProviderInstance
        if (androidPermissionDelegateProvider == null) {
            androidPermissionDelegateProvider = AndroidPermissionDelegateProvider(mActivity)
            this.mAndroidPermissionDelegateProviderInstance = androidPermissionDelegateProvider
        }
        return androidPermissionDelegateProvider
    }

    /**
     * Builds the anti-ad menu delegate once. Both cacheCustomTabMenuTabProvider calls return the
     * same provider, so the delegate and its showing controller look at one tab source. The
     * Compose anti-ad item and the classic AntiAdMenuItem share this delegate.
     */
    fun cacheAntiAdMenuItemDelegate(): AntiAdMenuItemDelegate {
        var antiAdMenuItemDelegate = this.mAntiAdMenuItemDelegateInstance
        if (antiAdMenuItemDelegate == null) {
            val impl = mYazekaAppMainApplicationComponent.mApplication
            val impl1 = cacheCustomTabMenuTabProvider()
            val impl2 = cacheBlockedAdCountHolder()
            val impl3 = AntiAdMenuItemShowingController(
                cacheCustomTabMenuTabProvider())
            val optional = Optional.Empty
            val impl4 = cacheMenuResourceProvider()
            antiAdMenuItemDelegate = AntiAdMenuItemDelegate(
                impl,
                impl1,
                impl2,
                impl3,
                optional,
                impl4)
            this.mAntiAdMenuItemDelegateInstance = antiAdMenuItemDelegate
        }
        return antiAdMenuItemDelegate
    }

    /**
     * Builds the keyboard accessory initializer once, with a new view provider (argument 0), the
     * keyboard controller, a lazy provider and the accessory sheet controller.
     * optOfAutofillAccessorySheetController always returns a present Optional.
     */
    fun cacheAutofillKeyboardAccessoryInitializer(): AutofillKeyboardAccessoryInitializer {
        var autofillKeyboardAccessoryInitializer = this.mAutofillKeyboardAccessoryInitializerInstance
        if (autofillKeyboardAccessoryInitializer == null) {
            val impl = cacheActivityCallbackDispatcher()
            val impl1 = AutofillKeyboardAccessoryViewProvider(mActivity, 0)
            val impl2 = cacheBrowserKeyboardController()
            val impl3 = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 46, 5)
            val optional =
                optOfAutofillAccessorySheetController()
            autofillKeyboardAccessoryInitializer =
                AutofillKeyboardAccessoryInitializer(
                    impl,
                    impl1,
                    impl2,
                    impl3,
                    optional)
            this.mAutofillKeyboardAccessoryInitializerInstance = autofillKeyboardAccessoryInitializer
        }
        return autofillKeyboardAccessoryInitializer
    }

    /**
     * The context wrapper and the dialog host are new objects made only for this controller. The
     * activity handler is the shared cached one.
     */
    fun cacheAutofillPasswordGeneratorBottomSheetController(): AutofillPasswordGeneratorBottomSheetController {
        var autofillPasswordGeneratorBottomSheetController =
            this.mAutofillPasswordGeneratorBottomSheetControllerInstance
        if (autofillPasswordGeneratorBottomSheetController == null) {
            // The first argument is the cached PassmanReportManager, the same one used by the
            // accessory sheets, the fingerprint validator and the report entries in
            // switch$$access.
            val passwordGeneratorHintStorage = cachePassmanReportManager()
            val application = mYazekaAppMainApplicationComponent.mApplication
            val appContext =
                TabSyncNewTabInfo(application, DarkThemeStub())
            val localeChangeObserver = PasswordGeneratorDialogHost(mActivity)
            val impl = cacheActivityHandlerImpl()
            autofillPasswordGeneratorBottomSheetController = AutofillPasswordGeneratorBottomSheetController(
                passwordGeneratorHintStorage,
                appContext,
                localeChangeObserver,
                impl)
            this.mAutofillPasswordGeneratorBottomSheetControllerInstance =
                autofillPasswordGeneratorBottomSheetController
        }
        return autofillPasswordGeneratorBottomSheetController
    }

    @JvmField var mLongLoadControllerInstance: LongLoadController? = null

  lateinit var mLongTapActionModeDelegateInstance: LongTapActionModeDelegate

    /**
     * Filled only on the classic omnibar path of switch$$access case 73. In Compose mode a
     * MenuButtonControllerDependencyStub(0) takes its place.
     */
    @JvmField var mMenuButtonControllerInstance: MenuButtonController? = null

    @JvmField var mMenuControllerEventsInstance: MenuControllerEvents? = null

    /**
     * The factory is passed the activity and the cached menu theme controller. Every classic menu
     * item built in switch$$access cases 63 and 64 lays out through this one factory.
     */
    @JvmField var mMenuItemLayoutControllerFactoryInstance: MenuItemLayoutControllerFactory? = null

    /**
     * cacheComposeCustomTabMenuControllerImpl and cacheDefaultMenuController each create the
     * report manager, with the shared HardwareKeyDetector, when this slot is empty, so both menus
     * report through one instance.
     */
    @JvmField
    var mMenuReportManagerInstance: MenuReportManager? = null

    /**
     * A single resource provider, built from LibBroHost(21) and a ChainFetchSettings for
     * ALICE_CAMERA_IN_OMNIBOX, serves every Compose and classic menu item.
     */
    @JvmField var mMenuResourceProviderInstance: MenuResourceProvider? = null

    @JvmField var mMenuThemeControllerInstance: MenuThemeController? = null

    @JvmField var mMessageUiGlobalControllerInstance: MessageUiGlobalController? = null

  @JvmField var mMobileSubscriptionIconInstance: MobileSubscriptionIcon? = null

    @JvmField var mNavBarViewInstance: NavBarView? = null

    @JvmField
    var mNavigationAccessibilityControllerInstance: NavigationAccessibilityController? = null

    @JvmField var mNavigationBarManagerImplInstance: NavigationBarManagerImpl? = null

    @JvmField
    var mNonTurboappBindingFactoriesImplInstance: NonTurboappBindingFactoriesImpl? = null

  lateinit var mOfflineNtpPageDelegateFactoryInstance: OfflineNtpPageDelegateFactory

    @JvmField var mOfflinePageBridgeForActivityInstance: OfflinePageBridgeForActivity? = null

    @JvmField var mOfflinePageSaverInstance: OfflinePageSaver? = null

    /**
     * Created either by the classic address bar controller in switch$$access case 73 or by the
     * find-in-page view controller at index 107, each wrapping a TabUiBarsController over the
     * omnibar view provider, and then shared.
     */
    @JvmField var mOmnibarSwitcherInstance: OmnibarSwitcher? = null

  /**
   * Holds the icon storage for the omnibar tray as a DataUsageStorage, built by
   * cacheOmnibarTrayIconProvider with an empty Optional. Both tray-icon paths read it.
   */
  @JvmField var mOmnibarTrayIconProviderInstance: DataUsageStorage? = null
    @JvmField var mOmnibarViewControllerInstance: OmnibarViewController? = null

    @JvmField var mOmnibarViewProviderInstance: OmnibarViewProvider? = null

  @JvmField var mOmnibarViewTranslationZControllerInstance: OmnibarViewTranslationZController? = null
    @JvmField var mOmnibarWrapperControllerInstance: OmnibarWrapperController? = null

    @JvmField var mOmniboxCollapseControllerInstance: OmniboxCollapseController? = null

    @JvmField var mOmniboxStateProviderInstance: OmniboxStateProvider? = null

    /**
     * Built only in Compose mode, by cacheComposeCustomTabMenuConfigurationProvider. It is also
     * cached, so rebuilding that provider would not rebuild the item.
     */
    @JvmField var mOneLoginComposeMenuItemInstance: OneLoginComposeMenuItem? = null

    @JvmField var mOneLoginMenuItemDelegateInstance: OneLoginMenuItemDelegate? = null

    @JvmField var mOneLoginMenuItemInstance: OneLoginMenuItem? = null

    /**
     * The controller is made once with a new OrientationLocker. Notification decorations, the tray
     * icons controller, page info, the card popups and the PiP popup share it.
     */
    @JvmField var mOrientationControllerInstance: OrientationController? = null

  lateinit var mOverlayUiHelperDefaultInstance: `OverlayUiHelper$Default`

    @JvmField var mPageInfoControllerInstance: PageInfoController? = null

    /**
     * Created inside accessPrintMenuItemDelegate. Each call of that method makes a new delegate
     * but reuses this printer, so every print item drives one PagePrinter.
     */
    @JvmField
    var mPagePrinterInstance: PagePrinter? = null

  lateinit var mPageReloadDispatcherInstance: PageReloadDispatcher

    @JvmField var mPaintControllerCoreInstance: PaintControllerCore? = null

    @JvmField var mPassmanReportManagerInstance: PassmanReportManager? = null

    @JvmField var mPassmanStartupReportManagerInstance: PassmanStartupReportManager? = null

    @JvmField var mPasswordDialogBodyControllerInstance
            : PasswordDialogBodyController? = null

    @JvmField var mPasswordDialogBodyViewControllerInstance
            : PasswordDialogBodyViewController? = null

    @JvmField var mPasswordFormAuthorizationRouterInstance: PasswordFormAuthorizationRouter? = null

    @JvmField var mPaymentActivityLauncherInstance: PaymentActivityLauncher? = null

    @JvmField var mPaymentRequestFactoryDelegateInstance: PaymentRequestFactoryDelegate? = null

    @JvmField var mPermissionManagerInstance
            : PermissionManager? = null

    /**
     * cacheFingerprintValidator and the location, microphone and camera features in
     * cacheProtectFeatureRepository each create the resolver when it is missing, always from the
     * permission delegate held by AndroidPermissionDelegateProvider, so all of them share one.
     */
    @JvmField
    var mPermissionResolverInstance: PermissionResolver? = null

    @JvmField var mPermissionResourceManagerInstance
            : PermissionResourceManager? = null

    @JvmField var mPhoneAddressBarBackgroundControllerInstance: PhoneAddressBarBackgroundController? = null

    @JvmField var mPhoneAddressBarControllerInstance: PhoneAddressBarController? = null

    @JvmField var mPhoneOmnibarKeyboardLayoutControllerInstance: PhoneOmnibarKeyboardLayoutController? = null

    /**
     * The stub is made once inside cachePhoneRootLayout and passed to the layout as its
     * edge-to-edge state provider. No other method reads it.
     */
    @JvmField var mPhoneRootLayoutEdge2EdgeStateProviderStubInstance
            : PhoneRootLayoutEdge2EdgeStateProviderStub? = null

    /**
     * The root layout is requested by the notifications holder, the address bar, the omnibar view
     * provider, the Sovetnik details view, the omnibar wrapper provider and switch$$access index
     * 22, and all of them get this one layout.
     */
    @JvmField var mPhoneRootLayoutInstance
            : PhoneRootLayout? = null

    @JvmField var mPipVideoPermissionHelperInstance: PipVideoPermissionHelper? = null

    @JvmField var mPopupViewControllerFactoryInstance
            : PopupViewControllerFactory? = null

    @JvmField var mPopupWindowFactoryInstance
            : PopupWindowFactory? = null

    /**
     * Both PopupWindowFactory and the PageInfoPopupWindowFactory built in cachePageInfoController
     * fill this slot when it is empty, so regular popups and page-info popups are tracked by one
     * tracker.
     */
    @JvmField var mPopupWindowsTrackerInstance
            : PopupWindowsTracker? = null

    @JvmField var mPortalAuthLauncherInstance
            : PortalAuthLauncher? = null

    @JvmField var mPortalLoginFlowControllerImplInstance
            : PortalLoginFlowControllerImpl? = null

  @JvmField var mPortalLogoutFlowControllerImplInstance: PortalLogoutFlowControllerImpl? = null
    @JvmField var mProgressManagerInstance
            : ProgressManager? = null

  lateinit var mPromoStateControllerInstance: PromoStateController

  @JvmField var mProtectFeatureRepositoryInstance: ProtectFeatureRepository? = null

    /**
     * Written by switch$$access case 73 and by index 86, whichever runs first, and both give the
     * same report manager, built from the title holder, the dispatcher and an empty Optional.
     */
    @JvmField var mProtectReportManagerInstance: ProtectReportManager? = null

  @JvmField var mProtectStatusObservableInstance: ProtectStatusObservable? = null

  @JvmField var mProtectStatusPriorityHandlerInstance: ProtectStatusPriorityHandler? = null
  lateinit var mRecentsUrlSharingControllerInstance: RecentsUrlSharingController

  @JvmField var mResetDialogControllerInstance: ResetDialogController? = null

  @JvmField var mResetDialogModelInstance: ResetDialogModel? = null

    @JvmField
    var mResetMasterPasswordAuthenticatorInstance: ResetMasterPasswordAuthenticator? = null

  @JvmField var mResetMasterPasswordControllerInstance: ResetMasterPasswordController? = null

    /**
     * RootLayoutDimensions has no dependencies. The status bar view, root layout, popup factories
     * and dialog position controller share it, so every one of them measures against one object.
     */
    @JvmField
    var mRootLayoutDimensionsInstance: RootLayoutDimensions? = null

  /**
   * The security, safe-browsing and mobile-subscription icons are only assigned inside
   * cacheProtectFeatureRepository, which itself is cached, so each icon is built at most once.
   */
  @JvmField var mSafeBrowsingIconInstance: SafeBrowsingIcon? = null

    @JvmField
    var mSafeBrowsingLevelHolderInstance: SafeBrowsingLevelHolder? = null

    @JvmField
    var mSafeBrowsingResourceManagerInstance: SafeBrowsingResourceManager? = null

    @JvmField var mSavePasswordSnackInfoBarControllerInstance:
            SavePasswordSnackInfoBarController? = null

    @JvmField
    var mSearchappFeedbackFormAppearanceInstance: SearchappFeedbackFormAppearance? = null

  @JvmField var mSecurityIconInstance: SecurityIcon? = null

  /**
   * Filled by cacheProtectFeatureRepository or by the SecurityStatusMonitor in switch$$access case
   * 73, both from the cached title holder. The security feature and the status monitor therefore
   * share one level holder.
   */
  @JvmField var mSecurityLevelHolderInstance: SecurityLevelHolder? = null

  @JvmField var mSecurityResourceManagerInstance: SecurityResourceManager? = null

    @JvmField
    var mShortcutInfoBarControllerFactoryInstance: ShortcutInfoBarControllerFactory? = null

    @JvmField
    var mShortcutInfoBarPreferencesInstance: ShortcutInfoBarPreferences? = null

    /**
     * The single active tab controller is reached by the tab strip model, find-in-page, both
     * menus, the navigator, the title manager, the save-card coordinator and the callback
     * dispatcher observer, and all of them use this instance.
     */
    @JvmField
    var mSingleActiveTabControllerInstance: SingleActiveTabController? = null

    /**
     * Built from the activity's resources by accessOmnibarLayout. Many constructors take it
     * directly, and several methods call accessOmnibarLayout only so that it exists.
     */
    @JvmField
    var mSingleRowOmnibarInstance: SingleRowOmnibar? = null

    @JvmField
    var mSingleTabIntentHandlerInstance: SingleTabIntentHandler? = null

    @JvmField
    var mSingleTabLayoutViewInstance: SingleTabLayoutView? = null

    @JvmField
    var mSingleTabNavigationControllerInstance: SingleTabNavigationController? = null

    @JvmField
    var mSlidePanelErrorReporterInstance: SlidePanelErrorReporter? = null

  lateinit var mSovetnikDetailsViewInsetsDelegateInstance:
      SovetnikDetailsViewInsetsDelegate

    @JvmField
    var mSovetnikDetailsViewProviderInstance: SovetnikDetailsViewProvider? = null

  @JvmField var mSovetnikOkHttpClientFactoryInstance: SovetnikOkHttpClientFactory? = null
  @JvmField var mSplitInstallLanguageDownloaderInstance: SplitInstallLanguageDownloader? = null
    @JvmField
    var mSplitInstallUserConfirmationObserverInstance: SplitInstallUserConfirmationObserver? =
        null

    @JvmField
    var mStatusBarManagerImplInstance: StatusBarManagerImpl? = null

  @JvmField var mStatusBarTabColorApplierInstance: StatusBarTabColorApplier? = null
  @JvmField var mStatusBarTabColorStateImplInstance: StatusBarTabColorStateImpl? = null
  @JvmField var mStoriesStubInitializerInstance: StoriesStubInitializer? = null
  lateinit var mSystemUiVisibilityHelperInstance: SystemUiVisibilityHelper

  lateinit var mTabIconHelperInstance: TabIconHelper

    /**
     * cacheSingleTabLayoutView and switch$$access case 54 each create the bubble manager over the
     * menu controller events when the slot is empty, so the layout view and the case-54 list share
     * it.
     */
    @JvmField
    var mTextBubbleManagerInstance: TextBubbleManager? = null

  @JvmField var mTitlebarViewControllerInstance: TitlebarViewController? = null
  @JvmField var mTokenYandexPayActivityLauncherInstance: TokenYandexPayActivityLauncher? = null
  lateinit var mTooltipRestrictorFactoryInstance: TooltipRestrictorFactory

    /**
     * Created either by cacheShortcutInfoBarControllerFactory or by switch$$access case 54, in
     * both cases from the application's top sites, the dispatcher and the executors provider.
     */
    @JvmField
    var mTopVisitedSitesProviderInstance: TopVisitedSitesProvider? = null

    @JvmField var mUnlockManagerInstance: UnlockManager? = null

    @JvmField
    var mUrlIconHelperFactoryInstance: UrlIconHelperFactory? = null

  lateinit var mWebTabTitleFactoryInstance: WebTabTitleFactory

  lateinit var mYandexChromeActivityAdapterInstance: YandexChromeActivityAdapter

  lateinit var mYandexMediaSessionTabHelperFactoryInstance:
      YandexMediaSessionTabHelperFactory

  @JvmField var mYazekaBarDrawableProviderInstance: YazekaBarDrawableProvider? = null
  /**
   * This flag and the three that follow are evaluated by their initializers while the component is
   * constructed, so later changes to those features are not seen by this component.
   */
  @JvmField val mFeaturesOFFLINE_NTP_isEnabled: Boolean = Features.OFFLINE_NTP.isEnabled()

  @JvmField val mFeaturesCONTEXT_SEARCH_SERP_isEnabled: Boolean =
      Features.CONTEXT_SEARCH_SERP.isEnabled()

    val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean = Features.SLOW_VIDEO_DETERMINER.isEnabled()

  @JvmField val mFeaturesA2HS_isEnabled: Boolean = Features.A2HS.isEnabled()

  /**
   * The false written here is replaced in init, which runs after these initializers because it
   * follows them in the class body. This holds for every Boolean from here down to
   * mFeaturesWARN_ABOUT_SD_CACHE_allowDisable.
   */
  @JvmField var mFeaturesALICE_PRERENDER_isEnabled: Boolean = false

  @JvmField var mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled: Boolean = false

  @JvmField var mFeaturesRECENTS_URL_SHARING_isEnabled: Boolean = false

  /**
   * Set in init to Build.VERSION.SDK_INT >= 36. It decides between the two status bar states, and
   * between empty and present Optionals for the navigation bar, status bar and cutout views.
   */
  @JvmField var mCompositeConditionsIsAtLeastBaklava: Boolean = false

  /**
   * Chooses between the Compose omnibar and the classic one in the title, tray icons, menus,
   * address bar list and both menu controllers. It is read once in init.
   */
  @JvmField var mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled: Boolean = false

  @JvmField var mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled: Boolean = false

  @JvmField var mManufactureConditionsIsSamsung: Boolean = false

  @JvmField var mFeaturesAD_HIDE_ANTISHOCK_isEnabled: Boolean = false

  /**
   * init sets this to true on every construction, so optOfContrastEnforcerImpl always returns a
   * present Optional and the second Deferred of switch$$access case 77 always gets a provider.
   */
  @JvmField var mCompositeConditionsAtLeastQ: Boolean = false

  /**
   * Read in init from the same feature object as the enabled flag, through a separate isDisabled
   * call. It gates the action button and close button controllers in the activity-create list.
   */
  @JvmField var mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled: Boolean = false

  @JvmField var mCompositeConditionsIsNativePaymentSdkEnabled: Boolean = false

  @JvmField var mCompositeConditionsIsCacheRecentPagesEnable: Boolean = false

  @JvmField var mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled: Boolean = false

  @JvmField var mFeaturesTRUST_CARDS_AUTOFILL_isEnabled: Boolean = false

  /**
   * True only when WARN_ABOUT_SD_CACHE is enabled and its "allow_disable" boolean parameter also
   * holds. It decides whether switch$$access case 77 adds a present or an empty Deferred.
   */
  @JvmField var mFeaturesWARN_ABOUT_SD_CACHE_allowDisable: Boolean = false

  /**
   * Assigned a fresh CustomTabMarker in init, as is the next field. Neither is shared with the
   * other CustomTabMarker objects in this class.
   */
  lateinit var mBrowserCustomTabDivSovetnikModule: CustomTabMarker

  lateinit var mBrowserCustomTabSlowVideoDeterminerModule: CustomTabMarker

    @JvmField
    var mAccessibilityManagerControllerImplInstance: AccessibilityManagerControllerImpl? = null

    @JvmField var mAccessibilityManagerControllerStubInstance: AccessibilityManagerControllerStub? = null

    @JvmField var mAccessibilityTreeViewMonitorInstance: AccessibilityTreeViewMonitor? = null

    /**
     * Holds the active tab id provider as SplitInstallReporter(13). accessActiveTabIdProvider is
     * the only writer, so the screen provider and the intent handler share it.
     */
    @JvmField var mActiveCustomTabIdProviderInstance: SplitInstallReporter? = null

    @JvmField var mActiveWebContentsScrollTrackerInstance: ActiveWebContentsScrollTracker? = null

    @JvmField var mActivityForegroundControllerStubInstance: ActivityForegroundControllerStub? = null

    @JvmField
    var mActivityRTEnvironmentEnricherInstance: ActivityRTEnvironmentEnricher? = null

    @JvmField var mAddToHomescreenControllerFactoryInstance: AddToHomescreenControllerFactory? = null

    @JvmField var mAddressBarAccessibilityControllerImplInstance: AddressBarAccessibilityControllerImpl? = null

    @JvmField var mAliceFileAttachmentRequestInfoHolderInstance: AliceFileAttachmentRequestInfoHolder? = null

    @JvmField var mAlicePrerenderMatcherInstance: AlicePrerenderMatcher? = null

    @JvmField var mAliceReaderLongTapActionControllerInstance: AliceReaderLongTapActionController? = null

    @JvmField var mAntiAdCheckMenuItemDelegateInstance: AntiAdCheckMenuItemDelegate? = null

    @JvmField var mAntiAdComposeMenuItemInstance: AntiAdComposeMenuItem? = null

    @JvmField var mAntiAdFeatureRegularInstance: AntiAdFeatureRegular? = null

    @JvmField var mAntiAdMenuConfigurationInstance: AntiAdMenuConfiguration? = null

    @JvmField var mAntiAdMenuItemInstance: AntiAdMenuItem? = null

    @JvmField
    var mAntiAdPromoCounterIconHelperImplInstance: AntiAdPromoCounterIconHelperImpl? = null

    @JvmField var mAntiAdPromoFeatureInstance: AntiAdPromoFeature? = null

    @JvmField var mAntiAdResourceManagerInstance: AntiAdResourceManager? = null

    @JvmField var mAppPickerIgnoreHelperInstance: AppPickerIgnoreHelper? = null

    var mAutofillAccessorySheetControllerInstance: AutofillAccessorySheetController? = null

    @JvmField var mAutofillKeyboardAccessoryHelperDependenciesInstance: AutofillKeyboardAccessoryHelperDependencies? = null

    @JvmField var mAutofillShortcutHandlerImplInstance: AutofillShortcutHandlerImpl? = null

    @JvmField var mBackgroundResourceManagerInstance: BackgroundResourceManager? = null

    @JvmField var mBalloonIconLockerInstance: BalloonIconLocker? = null

    @JvmField var mBlinkTimersOnActivityInstance: BlinkTimersOnActivity? = null

    @JvmField var mBlockedAdCountHolderInstance: BlockedAdCountHolder? = null

    /**
     * The keyboard controller is built once from the activity, the dispatcher and a new
     * PaymentKitFactory(0). The root layout, dialogs, menus, autofill, omnibar keyboard layout,
     * find-in-page and offline saver all share it.
     */
    @JvmField var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null

    @JvmField var mBrowserTabUiComponentViewsManagerInstance: BrowserTabUiComponentViewsManager? = null

    /**
     * cacheDefaultMenuController and the classic TitlebarViewController in switch$$access case 73
     * both fill this slot when it is empty, so the menu and the titlebar read one
     * click-availability object.
     */
    @JvmField
    var mButtonClickAvailabilityInstance: ButtonClickAvailability? = null

    @JvmField var mCardSavedResultViewProviderInstance: CardSavedResultViewProvider? = null

    @JvmField var mCardmanBasePopupControllerImplInstance: CardmanBasePopupControllerImpl? = null

    @JvmField var mCardmanReportManagerInstance: CardmanReportManager? = null

    @JvmField var mChromiumTabHistogramsInstance: ChromiumTabHistograms? = null

    @JvmField var mClipboardNotificatorInstance: ClipboardNotificator? = null

    @JvmField var mComplainMenuItemDelegateInstance: ComplainMenuItemDelegate? = null

    @JvmField var mComposeCustomTabAddressBarProviderInstance: ComposeCustomTabAddressBarProvider? = null

    @JvmField var mComposeCustomTabAntiAdMenuConfigurationInstance: ComposeCustomTabAntiAdMenuConfiguration? = null

    @JvmField var mComposeCustomTabMenuConfigurationProviderInstance: ComposeCustomTabMenuConfigurationProvider? = null

    @JvmField var mComposeCustomTabMenuControllerAdapterInstance: ComposeCustomTabMenuControllerAdapter? = null

    var mComposeCustomTabMenuControllerImplInstance: ComposeCustomTabMenuControllerImpl? = null

    @JvmField var mConfirmCredentialControllerInstance: ConfirmCredentialController? = null

    @JvmField var mContextMenuReporterInstance: ContextMenuReporter? = null

    @JvmField var mContextSearchBottomSheetStateInstance: ContextSearchBottomSheetState? = null

    @JvmField var mContrastEnforcerImplInstance: ContrastEnforcerImpl? = null

    @JvmField
    var mCustomTabActionButtonControllerInstance: PortalLoginLauncher? = null

    /**
     * Shared by the classic action button controller in the activity-create list and the Compose
     * address bar in switch$$access case 73. Both wrap the cached CustomTabDataHandler.
     */
    @JvmField
    var mCustomTabActionButtonModelProviderInstance: HandlerBasedScheduler? = null

    /**
     * Holds a CustomTabCallbackDispatcher built around a DialogInfoProvider in
     * manyOfJavaUtilListActivityCreate. It is a different slot from
     * mCustomTabCallbackDispatcherInstance, so the two hold separate objects.
     */
    @JvmField var mCustomTabActivityRootViewInflaterInstance: CustomTabCallbackDispatcher? = null

    @JvmField var mCustomTabActivitySaveCardCoordinatorInstance: StandaloneTabActivityTabOffsetsController? = null

    @JvmField
    var mCustomTabActivityTitleManagerInstance: SplashController? = null

    @JvmField
    var mCustomTabAddressBarViewProviderInstance: CustomTabAddressBarViewProvider? = null

    /**
     * Built in manyOfJavaUtilListActivityCreate. When the launching intent carries a Custom Tabs
     * session token, the build also registers an observer on the single active tab controller.
     */
    @JvmField
    var mCustomTabCallbackDispatcherInstance: CustomTabCallbackDispatcher? = null

    @JvmField
    var mCustomTabCloseButtonControllerInstance: CustomTabCloseButtonController? = null

    /**
     * Shared by the classic CustomTabCloseButtonController and by the Compose close button adapter
     * in switch$$access case 73. Both create a PassmanUrlOpenerImpl for the activity when the slot
     * is empty.
     */
    @JvmField
    var mCustomTabCloseButtonModelProviderInstance: PassmanUrlOpenerImpl? = null

    @JvmField
    var mCustomTabCriticalSectionInstance: CustomTabCriticalSection? = null

    /**
     * Cached as CustomTabDataHandler. Like every other slot, it stays null until something assigns it.
     */
    @JvmField var mCustomTabDataHandlerInstance: CustomTabDataHandler? = null

    @JvmField var mCustomTabDivSovetnikComponentProviderInstance: CustomTabDivSovetnikComponentProvider? = null

    @JvmField var mCustomTabFindInPageControllerInstance: CustomTabFindInPageController? = null

    @JvmField
    var mCustomTabHistogramRecorderInstance: CustomTabHistogramRecorder? = null

    @JvmField var mCustomTabMenuButtonRegistratorInstance: CustomTabMenuButtonRegistrator? = null

    @JvmField var mCustomTabMenuCloserInstance: CustomTabMenuCloser? = null

    @JvmField var mCustomTabMenuConfigurationProviderInstance: CustomTabMenuConfigurationProvider? = null

    @JvmField var mCustomTabMenuTabProviderInstance: CustomTabMenuTabProvider? = null

    @JvmField var mCustomTabNavigatorInstance: CustomTabNavigator? = null

    /**
     * Holds ActivityHolder(cacheCustomTabUrlLoader(), 20), which is created by
     * cacheOneLoginMenuItemDelegate or by the classic OneLoginMenuItem in switch$$access case 63,
     * whichever runs first.
     */
    @JvmField var mCustomTabOneLoginItemControllerInstance: ActivityHolder? = null

    @JvmField var mCustomTabOpenBootstrapperInstance: CustomTabOpenBootstrapper? = null

    @JvmField
    var mCustomTabOpenPageRecorderInstance: CustomTabOpenPageRecorder? = null

    @JvmField var mCustomTabSlidePanelComponentProviderInstance: CustomTabSlidePanelComponentProvider? = null

    var mCustomTabSlowVideoDeterminerComponentProviderInstance:
            CustomTabSlowVideoDeterminerComponentProvider? = null

    /**
     * MergedHelpers(15), filled inside accessStatusBarManager. Three places there fill it when it
     * is empty, so the status bar state and the manager receive the same object.
     */
    @JvmField
    var mCustomTabStatusBarDefaultColorOverrideInstance: MergedHelpers? = null

    @JvmField var mCustomTabSystemBarsControllerInstance: CustomTabSystemBarsController? = null

    @JvmField var mCustomTabUrlLoaderInstance: CustomTabUrlLoader? = null

    @JvmField var mCustomTabWebPageContextMenuControllerInstance: CustomTabWebPageContextMenuController? = null

    @JvmField var mCutoutBarViewInstance: CutoutBarView? = null

    @JvmField var mCvcUnmaskDialogControllerInstance: CvcUnmaskDialogController? = null

    @JvmField var mDefaultAndroidShareDelegateInstance: DefaultAndroidShareDelegate? = null

    @JvmField
    var mDefaultMenuControllerInstance: DefaultMenuController? = null

    @JvmField var mDeferredSingleTabInitializerInstance: DeferredSingleTabInitializer? = null

    @JvmField var mDevToolsActivityBinderInstance: DevToolsActivityBinder? = null

    @JvmField
    var mDialogContentPositionControllerInstance: DialogContentPositionController? = null

    @JvmField
    var mDialogControllerInstance: DialogController? = null

    @JvmField
    var mDialogPurposeProviderInstance: DialogPurposeProvider? = null

    /**
     * cacheDialogController and switch$$access case 54 each create the keeper from the dispatcher
     * when it is missing, so the dialog controller and the case-54 list share it.
     */
    @JvmField
    var mDialogTypeKeeperInstance: DialogTypeKeeper? = null

    @JvmField var mDispatchedProtectIconInstance: DispatchedProtectIcon? = null

    @JvmField
    var mDisplayInfoInstance: DisplayInfo? = null

    @JvmField var mDivStoriesVisibilityObservableInstance: DivStoriesVisibilityObservable? = null

    @JvmField
    var mDnsPrefetcherInstance: DnsPrefetcher? = null

    @JvmField var mDownloadsActivityStarterInstance: DownloadsActivityStarter? = null

    @JvmField
    var mEcomReportManagerUriHandlerInstance: EcomReportManagerUriHandler? = null

    @JvmField
    var mErrorReporterResolverInstance: ErrorReporterResolver? = null

    @JvmField var mExternalCacheWarningDialogControllerInstance: ExternalCacheWarningDialogController? = null

    @JvmField
    var mFaviconImageLoaderInstance: FaviconImageLoader? = null

    @JvmField var mFeaturesCOMPLEX_QUERIES_BROWSER_isEnabled: Byte = 0

    @JvmField var mFeaturesCOMPLEX_QUERIES_BROWSER_isModesEnabled: Byte = 0

    @JvmField var mFeaturesCORAL_ALICE_getWebAlice: Byte = 0

    /**
     * Same three-state encoding as the other Byte flags. Written both by the root view inflater
     * setup in manyOfJavaUtilListActivityCreate and by switch$$access index 103, so
     * Features.DIV_WELCOME_FEATURE.getDivStoriesEnabled is read at most once for both.
     */
    @JvmField var mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled: Byte = 0

    /**
     * Memo of Features.DIV_WELCOME_FEATURE.isEnabled, read only while the root view inflater is
     * built, and only when the application's welcome tab feature is on.
     */
    @JvmField
    var mFeaturesDIV_WELCOME_FEATURE_isEnabled: Byte = 0

    /**
     * 1 - enabled, 2 - disabled, 0 - not initialized
     */
    @JvmField
    var mFeaturesECOM_REVIEWS_isEnabled: Byte = 0.toByte()

    /**
     * Memo of the "payment_js_api_enabled" parameter of PROFILE_LOGIN_SERVICES_MIGRATION. It is
     * read only when switch$$access index 70 picks the payment account provider.
     */
    @JvmField var mFeaturesPROFILE_LOGIN_SERVICES_MIGRATION_isPaymentJsApiProfileLoginEnabled: Byte = 0

    @JvmField var mFeaturesSHARE_FILE_TO_ALICE_CHAT_isEnabled: Byte = 0

    @JvmField
    var mFeedbackActiveUrlUpdaterInstance: FeedbackActiveUrlUpdater? = null

    @JvmField
    var mFeedbackAttachmentsPickerLauncherInstance: FeedbackAttachmentsPickerLauncher? = null

    @JvmField
    var mFeedbackInfoFactoryInstance: FeedbackInfoFactory? = null

    @JvmField var mFeedbackTabScreenshotProviderImplInstance: FeedbackTabScreenshotProviderImpl? = null

    @JvmField
    var mFillFromYandexIdControllerInstance: FillFromYandexIdController? = null

    @JvmField
    var mFingerprintAutoActivatorInstance: FingerprintAutoActivator? = null

    @JvmField var mFingerprintDialogBodyControllerInstance: FingerprintDialogBodyController? = null

    @JvmField
    var mFingerprintValidatorInstance: FingerprintValidator? = null

    @JvmField
    var mForceDarkModeOnSitesControllerInstance: ForceDarkModeOnSitesController? = null

    @JvmField
    var mFrameDrawTimeDispatcherInstance: FrameDrawTimeDispatcher? = null

    @JvmField var mFullscreenControllerInstance: FullscreenController? = null

    @JvmField var mGoldenCardHintControllerInstance: GoldenCardHintController? = null

    @JvmField
    var mHardwareKeyDetectorInstance: HardwareKeyDetector? = null

    @JvmField var mIncognitoTabUrlValidatorInstance: IncognitoTabUrlValidator? = null

    @JvmField var mInfobarsViewControllerInstance: InfobarsViewController? = null

    @JvmField
    var mIntentHandlerInstance: IntentHandler? = null

    @JvmField var mIntentRequestTrackerProviderInstance: IntentRequestTrackerProvider? = null

    @JvmField var mInteractionTrackerInstance: InteractionTracker? = null

    @JvmField var mKeyguardManagerControllerInstance: KeyguardManagerController? = null

    @JvmField
    var mKeyguardSuggesterInstance: KeyguardSuggester? = null

    @JvmField var mLifecycleDispatcherProxyWithLoaderInstance: LifecycleDispatcherProxyWithLoader? = null

    @JvmField
    var mLocaleOverrideBeforeConfigurationChangeInstance: LocaleOverrideBeforeConfigurationChange? =
        null

    /**
     * Copies platform and feature state into fields once per component. Each later branch on these
     * fields therefore takes the same side for the whole life of the activity component.
     */
    init {
        this.mFeaturesALICE_PRERENDER_isEnabled = Features.ALICE_PRERENDER.isEnabled()
        this.mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled =
            Features.FORCE_DARK_MODE_ON_SITES.isEnabled()
        this.mFeaturesRECENTS_URL_SHARING_isEnabled = Features.RECENTS_URL_SHARING.isEnabled()
        // SDK 36 is the threshold. For example, on SDK 35 the flag is false and the status bar
        // falls back to the WindowStatusBarState built in accessStatusBarManager.
        this.mCompositeConditionsIsAtLeastBaklava = Build.VERSION.SDK_INT >= 36
        val featureFoo1 = Features.COMPOSE_CUSTOM_TAB_OMNIBAR
        this.mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled = featureFoo1.isEnabled()
        this.mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled =
            Features.PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE.isEnabled()
        this.mManufactureConditionsIsSamsung = Build.MANUFACTURER.lowercase(Locale.ROOT) == "samsung"
        this.mFeaturesAD_HIDE_ANTISHOCK_isEnabled = Features.AD_HIDE_ANTISHOCK.isEnabled()
        this.mCompositeConditionsAtLeastQ = true
        this.mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled = featureFoo1.isDisabled()
        // Both of these come from top-level values in the config.di package, read once here.
        this.mCompositeConditionsIsNativePaymentSdkEnabled = isNativePaymentSdkEnabled
        this.mCompositeConditionsIsCacheRecentPagesEnable = isCacheRecentPagesEnable
        this.mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled =
            Features.MORDA_SHORTCUTS_ROTATION.getStoriesEnabled()
        this.mFeaturesTRUST_CARDS_AUTOFILL_isEnabled = Features.TRUST_CARDS_AUTOFILL.isEnabled()
        val featureFoo2 = Features.WARN_ABOUT_SD_CACHE
        // The parameter is read only when the feature is enabled, because && stops at the first
        // false operand. A disabled feature yields false without calling getBooleanParam.
        this.mFeaturesWARN_ABOUT_SD_CACHE_allowDisable = featureFoo2.isEnabled() &&
            featureFoo2.getBooleanParam("allow_disable")
        this.mBrowserCustomTabDivSovetnikModule = CustomTabMarker()
        this.mBrowserCustomTabSlowVideoDeterminerModule = CustomTabMarker()
    }

    /**
     * Returns the real accessibility controller when the application component says accessibility
     * is enabled, and otherwise a cached stub. The real one gets a
     * NavigationAccessibilityController only when the second-stage flag also holds. Both objects
     * are cached, so repeated calls return the same one.
     */
    fun accessAccessibilityManagerController(): AccessibilityManagerController {
        val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
        if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled) {
            val accessibilityManagerControllerImpl = mAccessibilityManagerControllerImplInstance
                ?: cacheActivityCallbackDispatcher().let { dispatcher ->
                    val mCompositeConditionsIsAccessibilityEnabledCacheActivityCallbackDispatcherOptOfNavigationAccessibilityController: Optional<NavigationAccessibilityController> =
                        if (yazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled && featuresACCESSIBILITY_getSecondStage()) {
                            // Inside the outer branch the application flag is already true, so
                            // this test reduces to the second-stage flag. When it holds, the
                            // navigation controller and its AccessibilityTreeViewMonitor are
                            // created and cached, and switch$$access index 61 returns the same
                            // monitor.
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

    /**
     * Returns SplitInstallReporter(13), created on the first call. The active screen provider and
     * the intent handler both receive this object.
     */
    fun accessActiveTabIdProvider(): ActiveTabIdProvider {
        val activeCustomTabIdProvider = mActiveCustomTabIdProviderInstance
            ?: SplitInstallReporter(13)
                .also { mActiveCustomTabIdProviderInstance = it }
        return activeCustomTabIdProvider
    }

    /**
     * Builds the address bar view provider once, over the root layout, the activity and a
     * VoiceAbilitiesDispatcher made only for it. The stored object is a
     * CustomTabAddressBarViewProvider, which is what the casts in this class expect.
     */
    fun accessAddressBarViewProvider(): AddressBarViewProvider {
        val customTabAddressBarViewProvider = mCustomTabAddressBarViewProviderInstance
            ?: run {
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

    /**
     * Returns the cached counter icon helper when both the anti-shock feature and its counter are
     * on. Otherwise a new XmlStartupInfoParser is returned on every call. For example, with the
     * feature on and the counter parameter set to "disabled", each call in
     * cacheProtectFeatureRepository gets its own parser object.
     */
    fun accessAntiAdPromoCounterIconHelper(): AntiAdPromoCounterIconHelper {
        return if (mFeaturesAD_HIDE_ANTISHOCK_isEnabled && featuresAD_HIDE_ANTISHOCK_isCounterEnabled()) {
            mAntiAdPromoCounterIconHelperImplInstance ?: AntiAdPromoCounterIconHelperImpl(
                mActivity,
                CustomTabProviderImpl(this, 109, 11) as Lazy<BackgroundResourceManager>,
                CustomTabProviderImpl(this, 94, 11) as Lazy<BlockedAdCountHolder>,
                CustomTabProviderImpl(this, 18, 11) as Lazy<SwitchThemeController>,
                accessOmnibarLayout(),
                AntiAdCounterProvider(AlertDialogBuilder(Optional.Empty)),
                cacheTrayIconDrawableFactory(),
            ).also { mAntiAdPromoCounterIconHelperImplInstance = it }
        } else {
            XmlStartupInfoParser()
        }
    }

    /**
     * Nothing here is cached: each call makes a new provider. It is a
     * ProfileLoginAccountInfoProvider when profile login is enabled in the application component,
     * and a PortalAccountInfoProvider otherwise.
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
     * Each call makes a new factory and a new registry for the activity. cachePortalAuthLauncher,
     * cacheResetMasterPasswordAuthenticator and switch$$access case 60 therefore each hold a
     * separate registry object.
     */
    fun accessLazyPassportResultLauncherRegistry(): LazyPassportResultLauncherRegistry {
        val lazyPassportResultLauncherRegistryFactoryImpl: LazyPassportResultLauncherRegistryFactory =
            LazyPassportResultLauncherRegistryFactoryImpl()
        return lazyPassportResultLauncherRegistryFactoryImpl.createForActivity(
            mActivity,
            CustomTabProviderImpl(this, 60, 11) as Lazy<Set<LazyPassportResultLauncherDelegate>>,
        )
    }

    fun accessOmnibarLayout(): SingleRowOmnibar {
        val singleRowOmnibar = mSingleRowOmnibarInstance
            ?: SingleRowOmnibar(mActivity.resources).also { mSingleRowOmnibarInstance = it }
        return singleRowOmnibar
    }

    /**
     * Each call returns a new PrintMenuItemDelegate, but its tab provider and PagePrinter come
     * from fields. A printer made here uses CallbackHolder(11) and the shared dispatcher.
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
     * Builds the status bar manager once. On SDK 36 and above the state is an MtUiFontHelper over
     * two lazy providers and the contrast enforcer. Below that it is a WindowStatusBarState over
     * the activity. Both states and the manager share one default color override.
     */
    fun accessStatusBarManager(): StatusBarManagerImpl {
        val statusBarManagerImpl = mStatusBarManagerImplInstance
            ?: run {
                val statusBarState: StatusBarState = if (mCompositeConditionsIsAtLeastBaklava) {
                    MtUiFontHelper(
                        mActivity,
                        CustomTabProviderImpl(this, 34, 11),
                        if (mCompositeConditionsIsAtLeastBaklava) {
                            Optional(
                                CustomTabProviderImpl(this, 35, 11),
                            )
                        } else {
                            Optional.Empty
                        },
                        mCustomTabStatusBarDefaultColorOverrideInstance
                            ?: MergedHelpers(15)
                                .also { mCustomTabStatusBarDefaultColorOverrideInstance = it },
                        optOfContrastEnforcerImpl(),
                    )
                } else {
                    `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$WindowStatusBarState`(
                        mActivity,
                        mCustomTabStatusBarDefaultColorOverrideInstance
                            ?: MergedHelpers(15)
                                .also { mCustomTabStatusBarDefaultColorOverrideInstance = it },
                        optOfContrastEnforcerImpl(),
                    )
                }
                StatusBarManagerImpl(
                    statusBarState,
                    mCustomTabStatusBarDefaultColorOverrideInstance ?: MergedHelpers(15)
                        .also { mCustomTabStatusBarDefaultColorOverrideInstance = it },
                    mActivity,
                ).also { mStatusBarManagerImplInstance = it }
            }
        return statusBarManagerImpl
    }

    /**
     * Builds the Compose menu configuration once. It wires a CacheRequestsQueue over icon storage,
     * creates each Compose menu item, orders them into a list held by FeaturesCommon, and wraps
     * everything with an optional provider for the anti-ad configuration.
     */
    fun cacheComposeCustomTabMenuConfigurationProvider(): ComposeCustomTabMenuConfigurationProvider {
        var result: ComposeCustomTabMenuConfigurationProvider? = mComposeCustomTabMenuConfigurationProviderInstance
        if (result == null) {
            // The storage wraps cacheCustomTabDataHandler, so the first build of this provider may
            // be when the "custom tab opened" report is logged.
            val dataUsageStorage = DataUsageStorage(cacheCustomTabDataHandler())
            val requestsQueue = CacheRequestsQueue()
            requestsQueue.mRequests = dataUsageStorage
            // The queue's callback refers back to the queue itself, so the two objects point at
            // each other from here on.
            requestsQueue.mCallback = ComposeMenuItemClickListener(requestsQueue, 18)
            val application = mYazekaAppMainApplicationComponent.mApplication
            val feedbackMenuResourceProvider = cacheMenuResourceProvider()
            val feedbackHelper = FeedbackHelperImpl(
                mActivity,
                Optional(
                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 5)
                ),
                CustomTabProviderImpl(this, 3, 11),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 4, 5) as Lazy<Any>,
            )
            val feedbackItem = BugComposeMenuItem(application, feedbackMenuResourceProvider, BugMenuItemDelegate(feedbackHelper))
            val navigatorItem = BugComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                BugMenuItemDelegate(cacheCustomTabNavigator()),
                0.toByte(),
            )
            val openInBrowserItem = BugComposeMenuItem(
                mActivity,
                cacheMenuResourceProvider(),
                OpenInBrowserMenuItemDelegate(mActivity, cacheSingleActiveTabController(), cacheTitleHolder()),
            )
            val reloadItem = ReloadComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                ReloadMenuItemDelegate(cacheCustomTabNavigator(), cacheTabletAndCustomTabProgressController()),
            )
            val translatorItem = TranslatorComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                FullSiteMenuItemDelegate(
                    cacheCustomTabMenuTabProvider(),
                    Optional(mYazekaAppMainApplicationComponent.cacheShowFabRule()),
                ),
            )
            val printItem = BugComposeMenuItem(application, cacheMenuResourceProvider(), accessPrintMenuItemDelegate())
            val providerBackedItem = BugComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                PrintMenuItemDelegate(
                    CustomTabProviderImpl(this, 93, 11),
                    cacheCustomTabMenuTabProvider(),
                    1,
                ),
                0.toByte(),
            )
            val reporterMenuResourceProvider = cacheMenuResourceProvider()
            var contextMenuReporter: ContextMenuReporter? = mContextMenuReporterInstance
            if (contextMenuReporter == null) {
                contextMenuReporter = ContextMenuReporter()
                mContextMenuReporterInstance = contextMenuReporter
            }
            val reporterBackedItem = BugComposeMenuItem(
                application,
                reporterMenuResourceProvider,
                PrintMenuItemDelegate(contextMenuReporter, cacheCustomTabMenuTabProvider(), 2),
                '\u0000',
            )
            // The anti-ad item is built only when the Compose omnibar and the anti-shock feature
            // are both on. It is cached, so a later rebuild of the configuration would reuse it.
            val antiAdItem: AntiAdComposeMenuItem? =
                if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled && mFeaturesAD_HIDE_ANTISHOCK_isEnabled) {
                    var antiAdComposeMenuItem: AntiAdComposeMenuItem? = mAntiAdComposeMenuItemInstance
                    if (antiAdComposeMenuItem == null) {
                        antiAdComposeMenuItem = AntiAdComposeMenuItem(
                            application,
                            cacheMenuResourceProvider(),
                            CustomTabProviderImpl(this, 85, 11),
                            CustomTabProviderImpl(this, 43, 11),
                            cacheAntiAdMenuItemDelegate(),
                        )
                        mAntiAdComposeMenuItemInstance = antiAdComposeMenuItem
                    }
                    antiAdComposeMenuItem
                } else {
                    null
                }
            val fullSiteItem = FullSiteComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                FullSiteMenuItemDelegate(cacheCustomTabMenuTabProvider(), Optional.Empty),
            )
            // Built only in Compose mode. It takes a new CredentialManagerImpl for the
            // application, the portal display info provider and the cached one-login delegate.
            val oneLoginItem: OneLoginComposeMenuItem? =
                if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                    var oneLoginComposeMenuItem: OneLoginComposeMenuItem? = mOneLoginComposeMenuItemInstance
                    if (oneLoginComposeMenuItem == null) {
                        oneLoginComposeMenuItem = OneLoginComposeMenuItem(
                            CredentialManagerImpl(application, false),
                            mYazekaAppMainApplicationComponent.cachePortalDisplayInfoProviderImpl(),
                            cacheOneLoginMenuItemDelegate(),
                        )
                        mOneLoginComposeMenuItemInstance = oneLoginComposeMenuItem
                    }
                    oneLoginComposeMenuItem
                } else {
                    null
                }
            // Menu items in display order; the optional ones are added only when enabled.
            val teaser = KeyboardTeaser()
            // Worked counts: with the Compose omnibar off, neither optional item is present and
            // the list has the nine fixed items. Compose on with anti-shock off gives ten,
            // starting with the one-login item. Both on gives eleven, with the anti-ad item just
            // before the full-site item.
            teaser.application = buildList<Any> {
                if (oneLoginItem != null) {
                    add(oneLoginItem)
                }
                add(feedbackItem)
                add(navigatorItem)
                add(openInBrowserItem)
                add(reloadItem)
                add(translatorItem)
                add(printItem)
                add(providerBackedItem)
                add(reporterBackedItem)
                if (antiAdItem != null) {
                    add(antiAdItem)
                }
                add(fullSiteItem)
            }
            val featuresCommon = FeaturesCommon()
            featuresCommon.mFeatureOverrideMap = ComposeMenuItemClickListener(featuresCommon, 17)
            // The list stored in the teaser is read back as a ListBuilder and handed to
            // FeaturesCommon, so the order built above is the order FeaturesCommon gets.
            featuresCommon.mParamOverrideMap = teaser.application as ListBuilder<*>
            val updatedTabFactory = UpdatedTabFactory(requestsQueue, featuresCommon, ComposeSeparatorMenuItem())
            // This uses the same two-flag test as the anti-ad item, so the anti-ad configuration
            // provider is present exactly when the anti-ad menu item is in the list.
            val transparencyProvider =
                if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled && mFeaturesAD_HIDE_ANTISHOCK_isEnabled) {
                    Optional(CustomTabProviderImpl(this, 62, 11))
                } else {
                    Optional.Empty
                }
            result = ComposeCustomTabMenuConfigurationProvider(updatedTabFactory, transparencyProvider)
            mComposeCustomTabMenuConfigurationProviderInstance = result
        }
        return result
    }

    /**
     * Built once from resources, the theme switcher and the omnibar layout. The security icons,
     * features and counter helper all use this one background manager.
     */
    fun cacheBackgroundResourceManager(): BackgroundResourceManager {
        var result: BackgroundResourceManager? = mBackgroundResourceManagerInstance
        if (result == null) {
            result =
                BackgroundResourceManager(
                    mActivity.getResources(),
                    cacheSwitchThemeController(),
                    accessOmnibarLayout(),
                )
            mBackgroundResourceManagerInstance = result
        }
        return result
    }

    /**
     * Built once from the title holder, active web contents and the dispatcher. The anti-ad
     * delegate, the anti-ad features and switch$$access index 94 share it.
     */
    fun cacheBlockedAdCountHolder(): BlockedAdCountHolder {
        var result: BlockedAdCountHolder? = mBlockedAdCountHolderInstance
        if (result == null) {
            result =
                BlockedAdCountHolder(
                    cacheTitleHolder(),
                    cacheActiveWebContents(),
                    cacheActivityCallbackDispatcher(),
                )
            mBlockedAdCountHolderInstance = result
        }
        return result
    }

    fun cacheBrowserKeyboardController(): BrowserKeyboardController {
        var result: BrowserKeyboardController? = mBrowserKeyboardControllerInstance
        if (result == null) {
            result =
                BrowserKeyboardController(
                    mActivity,
                    cacheActivityCallbackDispatcher(),
                    PaymentKitFactory(0),
                )
            mBrowserKeyboardControllerInstance = result
        }
        return result
    }

    /**
     * Built once from the omnibar layout, the cached collapse controller and the keyboard
     * controller. The progress bar, the infobars view controller and the case-74 list use this one
     * manager.
     */
    fun cacheBrowserTabUiComponentViewsManager(): BrowserTabUiComponentViewsManager {
        var result: BrowserTabUiComponentViewsManager? = mBrowserTabUiComponentViewsManagerInstance
        if (result == null) {
            val omnibar: SingleRowOmnibar = accessOmnibarLayout()
            var omniboxCollapseController: OmniboxCollapseController? = mOmniboxCollapseControllerInstance
            if (omniboxCollapseController == null) {
                omniboxCollapseController = OmniboxCollapseController()
                mOmniboxCollapseControllerInstance = omniboxCollapseController
            }
            result =
                BrowserTabUiComponentViewsManager(
                    omnibar,
                    omniboxCollapseController,
                    cacheBrowserKeyboardController(),
                )
            mBrowserTabUiComponentViewsManagerInstance = result
        }
        return result
    }

    /**
     * Built once from the activity, the orientation controller, the popup view controller factory
     * and the Activator. Every save-card view controller in switch$$access indices 78 to 84 shares
     * it.
     */
    fun cacheCardmanBasePopupControllerImpl(): CardmanBasePopupControllerImpl {
        var result: CardmanBasePopupControllerImpl? = mCardmanBasePopupControllerImplInstance
        if (result == null) {
            result =
                CardmanBasePopupControllerImpl(
                    mActivity,
                    cacheOrientationController(),
                    cachePopupViewControllerFactory(),
                    cacheActivator(),
                )
            mCardmanBasePopupControllerImplInstance = result
        }
        return result
    }

    fun cacheCardmanReportManager(): CardmanReportManager {
        var result: CardmanReportManager? = mCardmanReportManagerInstance
        if (result == null) {
            result = CardmanReportManager()
            mCardmanReportManagerInstance = result
        }
        return result
    }

    fun cacheAutofillShortcutHandlerImpl(): AutofillShortcutHandlerImpl {
        var result: AutofillShortcutHandlerImpl? = mAutofillShortcutHandlerImplInstance
        if (result == null) {
            result = AutofillShortcutHandlerImpl(mActivity)
            mAutofillShortcutHandlerImplInstance = result
        }
        return result
    }

    /**
     * Builds the Compose menu controller once. Building it calls
     * cacheComposeCustomTabMenuConfigurationProvider, so the first request also builds every
     * Compose menu item. The menu report manager and the hardware key detector are created here
     * only if the default menu has not made them already.
     */
    fun cacheComposeCustomTabMenuControllerImpl(): ComposeCustomTabMenuControllerImpl {
        var result = mComposeCustomTabMenuControllerImplInstance
        if (result == null) {
            val events = cacheMenuControllerEvents()
            var menuReportManager = mMenuReportManagerInstance
            if (menuReportManager == null) {
                var hardwareKeyDetector = mHardwareKeyDetectorInstance
                if (hardwareKeyDetector == null) {
                    hardwareKeyDetector = HardwareKeyDetector(mActivity)
                    mHardwareKeyDetectorInstance = hardwareKeyDetector
                }
                menuReportManager = MenuReportManager(hardwareKeyDetector)
                mMenuReportManagerInstance = menuReportManager
            }
            val keyboardController = cacheBrowserKeyboardController()
            val menuTabProvider = cacheCustomTabMenuTabProvider()
            val menuProvider = CustomTabProviderImpl(this, 42, 11)
            val portalAccountFacade = mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()
            val configurationProvider = cacheComposeCustomTabMenuConfigurationProvider()
            val loginLogParamsProvider = mYazekaAppMainApplicationComponent.optOfProfileLoginLogParamsProviderImpl()
            val dispatcher = cacheActivityCallbackDispatcher()
            result = ComposeCustomTabMenuControllerImpl(events, menuReportManager, keyboardController, menuTabProvider,
                menuProvider, portalAccountFacade, configurationProvider, loginLogParamsProvider, dispatcher)
            mComposeCustomTabMenuControllerImplInstance = result
        }
        return result
    }

    /**
     * The BarrierHolder is made here with the activity and the purpose provider, and it is kept
     * only inside this controller. The keyguard controller and the application's master password
     * storage are shared.
     */
    fun cacheConfirmCredentialController(): ConfirmCredentialController {
        var result = mConfirmCredentialControllerInstance
        if (result == null) {
            val purposeProvider = cacheDialogPurposeProvider()
            val activity = mActivity
            val barrierHolder = BarrierHolder(1, activity, purposeProvider)
            val keyguardController = cacheKeyguardManagerController()
            val storageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
            result = ConfirmCredentialController(barrierHolder, keyguardController, storageController)
            mConfirmCredentialControllerInstance = result
        }
        return result
    }

    /**
     * Builds the data handler once from the activity, the title holder and a Storage over the
     * launching intent, then logs one "custom tab opened" event that describes the caller's
     * customizations. The handler is cached only after the event is logged, so a failure while
     * logging leaves it uncached and the next call repeats the work.
     */
    fun cacheCustomTabDataHandler(): CustomTabDataHandler {
        var result = mCustomTabDataHandlerInstance
        if (result == null) {
            val titleHolder = cacheTitleHolder()
            result = CustomTabDataHandler()
            val activity: Activity = mActivity
            result.mManager = activity
            result.mFeatureOverrideMap = titleHolder
            val intent: Intent? = activity.intent
            // Storage wraps the launching intent, which may be null. Its mPreferences value is
            // then used as the intent for the menu-item and all-extras parts of the report.
            val storage = Storage(intent, 9)
            val extrasIntent = storage.mPreferences as Intent?
            result.mParamOverrideMap = storage
            // Describes how the calling app customized the tab, for the "custom tab opened" report
            val map = HashMap<String, Any?>()
            val hasToolbarColor = storage.hasExtra("android.support.customtabs.extra.TOOLBAR_COLOR")
            var actionButton = "not specified"
            val toolbarColor: String
            if (!hasToolbarColor) {
                toolbarColor = "not specified"
            } else {
                val color: Int
                if (intent != null) {
                    color = try {
                        // A missing color or a failure while reading extras both fall back to -1.
                        // For example, an opaque blue toolbar (0xFF0000FF) is reported as
                        // "#-16776961", because the int is printed in decimal after the # sign.
                        intent.getIntExtra("android.support.customtabs.extra.TOOLBAR_COLOR", -1)
                    } catch (e: RuntimeException) {
                        -1
                    }
                } else {
                    color = -1
                }
                toolbarColor = "#$color"
            }
            map["toolbar color"] = toolbarColor
            var menuItems: ArrayList<Bundle>? = null
            if (extrasIntent != null) {
                try {
                    // Unparcelling extras from another app can throw, so any RuntimeException here
                    // leaves menuItems null and the report says "not specified".
                    menuItems = extrasIntent.getParcelableArrayListExtra("android.support.customtabs.extra.MENU_ITEMS")
                } catch (e: RuntimeException) {
                    // Malformed extras are reported as not specified
                }
            }
            val menuItemsText: String
            if (menuItems == null) {
                menuItemsText = "not specified"
            } else {
                val titles = ArrayList<String?>(menuItems.size)
                val count = menuItems.size
                var i = 0
                while (i < count) {
                    val item = menuItems[i]
                    i++
                    titles.add(item.getString("android.support.customtabs.customaction.MENU_ITEM_TITLE", "not specified"))
                }
                // Each menu item contributes its title, or "not specified" when the title is
                // absent. For example, two items where only the first has the title Share give
                // ["Share","not specified"].
                menuItemsText = JSONArray(titles).toString()
            }
            map["menu items"] = menuItemsText
            val actionButtonBundle =
                storage.getParcelableExtra("android.support.customtabs.extra.ACTION_BUTTON_BUNDLE") as Bundle?
            if (actionButtonBundle != null) {
                val buttonMap = HashMap<String, Any?>()
                // A missing id is reported as "-1". The icon and pending intent only record
                // whether they are present, never their contents.
                buttonMap["id"] = actionButtonBundle.getInt("android.support.customtabs.customaction.ID", -1).toString()
                buttonMap["icon"] =
                    if (actionButtonBundle.getParcelable<Parcelable>("android.support.customtabs.customaction.ICON") != null) "bitmap"
                    else "none"
                buttonMap["description"] =
                    actionButtonBundle.getString("android.support.customtabs.customaction.DESCRIPTION", "not specified")
                buttonMap["pendingIntent"] =
                    if (actionButtonBundle.getParcelable<Parcelable>("android.support.customtabs.customaction.PENDING_INTENT") != null)
                        "pendingIntent" else "not specified"
                // The tint entry records the boolean only when the intent carries the extra.
                // Without the extra it is "not specified", rather than the false that
                // getBooleanExtra might return.
                if (storage.hasExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON")) {
                    buttonMap["tint"] =
                        storage.getBooleanExtra("android.support.customtabs.extra.TINT_ACTION_BUTTON").toString()
                } else {
                    buttonMap["tint"] = "not specified"
                }
                actionButton = JSONObject(buttonMap).toString()
            }
            map["action button"] = actionButton
            // Only whether a custom close icon was sent is recorded. The icon itself is not read.
            map["close button"] =
                if (storage.hasExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON")) "custom icon" else "default icon"
            map["all extras"] = dumpExtras(extrasIntent)
            ReportManager.getReporter("main").logEvent("custom tab opened", map)
            mCustomTabDataHandlerInstance = result
        }
        return result
    }

    /**
     * Builds the Sovetnik component provider once. The DateFormatter carries this component and
     * the application component in its fields, and the CameraApi is given the preferences,
     * dispatcher, loading controller and the three ECOM features. The slide panel provider comes
     * from its own cache method.
     */
    fun cacheCustomTabDivSovetnikComponentProvider(): CustomTabDivSovetnikComponentProvider {
        var result = mCustomTabDivSovetnikComponentProviderInstance
        if (result == null) {
            val formatter = DateFormatter()
            formatter.mFullDateFormat = this
            val appComponent = mYazekaAppMainApplicationComponent
            formatter.mTimeFormat = appComponent
            val layoutView = cacheSingleTabLayoutView()
            val preferencesManager = appComponent.cachePreferencesManager()
            val dispatcher = cacheActivityCallbackDispatcher()
            val loadingController = appComponent.cacheBrowserLoadingController()
            val reviewsFeature: FabTabFeature = Features.ECOM_REVIEWS
            val browserFeature: FabTabFeature = Features.ECOM_BROWSER
            val aliceCheaperFeature: FabTabFeature = Features.ECOM_ALICE_CHEAPER
            val cameraApi = CameraApi(preferencesManager, dispatcher, loadingController, reviewsFeature, browserFeature,
                aliceCheaperFeature)
            val providerPreferencesManager = appComponent.cachePreferencesManager()
            val accessibilityController = optOfAccessibilityManagerController()
            val slidePanelProvider = cacheCustomTabSlidePanelComponentProvider()
            result = CustomTabDivSovetnikComponentProvider(formatter, layoutView, cameraApi, providerPreferencesManager,
                accessibilityController, slidePanelProvider)
            mCustomTabDivSovetnikComponentProviderInstance = result
        }
        return result
    }

    /**
     * The find-in-page controller gets a new GalleryReportManager and two lazy providers besides
     * the shared active tab controller and menu events. The omnibar keyboard layout and the
     * find-in-page view controller use it.
     */
    fun cacheCustomTabFindInPageController(): CustomTabFindInPageController {
        var result = mCustomTabFindInPageControllerInstance
        if (result == null) {
            val activeTabController = cacheSingleActiveTabController()
            val galleryReportManager = GalleryReportManager()
            val firstProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 107, 5)
            val events = cacheMenuControllerEvents()
            val secondProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 108, 5)
            result = CustomTabFindInPageController(activeTabController, galleryReportManager, firstProvider, events,
                secondProvider)
            mCustomTabFindInPageControllerInstance = result
        }
        return result
    }

    /**
     * Built once for the classic menu. The anti-shock provider is present only when
     * AD_HIDE_ANTISHOCK is enabled, and the visibility calculator is always a new
     * ViewVisibilityCalculator(0).
     */
    fun cacheCustomTabMenuConfigurationProvider(): CustomTabMenuConfigurationProvider {
        var result = mCustomTabMenuConfigurationProviderInstance
        if (result == null) {
            val menuProvider = `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 63, 5)
            val antishockProvider: Optional<*>
            if (mFeaturesAD_HIDE_ANTISHOCK_isEnabled) {
                val provider = CustomTabProviderImpl(this, 64, 11)
                antishockProvider = Optional(provider)
            } else {
                antishockProvider = Optional.Empty
            }
            val calculator = ViewVisibilityCalculator(0)
            result = CustomTabMenuConfigurationProvider(menuProvider, antishockProvider, calculator)
            mCustomTabMenuConfigurationProviderInstance = result
        }
        return result
    }

    fun cacheCustomTabMenuTabProvider(): CustomTabMenuTabProvider {
        var result = mCustomTabMenuTabProviderInstance
        if (result == null) {
            val activeTabController = cacheSingleActiveTabController()
            result = CustomTabMenuTabProvider(activeTabController)
            mCustomTabMenuTabProviderInstance = result
        }
        return result
    }

    fun cacheCustomTabNavigator(): CustomTabNavigator {
        var result = mCustomTabNavigatorInstance
        if (result == null) {
            val activeTabController = cacheSingleActiveTabController()
            result = CustomTabNavigator(activeTabController)
            mCustomTabNavigatorInstance = result
        }
        return result
    }

    /**
     * The bootstrapper wraps two lazy providers, one inside DivActionHandlerFactory and one inside
     * TabDependenciesCreateWithNativeDispatcher. It appears in both the activity-create list and
     * the case-54 list.
     */
    fun cacheCustomTabOpenBootstrapper(): CustomTabOpenBootstrapper {
        var result = mCustomTabOpenBootstrapperInstance
        if (result == null) {
            val handlerProvider = CustomTabProviderImpl(this, 73, 11)
            val handlerFactory = DivActionHandlerFactory(handlerProvider)
            val secondProvider = CustomTabProviderImpl(this, 74, 11)
            val wrapper = TabDependenciesCreateWithNativeDispatcher(secondProvider)
            result = CustomTabOpenBootstrapper(handlerFactory, wrapper)
            mCustomTabOpenBootstrapperInstance = result
        }
        return result
    }

    fun cacheCustomTabSlidePanelComponentProvider(): CustomTabSlidePanelComponentProvider {
        var result = mCustomTabSlidePanelComponentProviderInstance
        if (result == null) {
            // The builder keeps references to this subcomponent and to the application component,
            // which the slide panel component provider holds.
            val actor = CustomTabSlidePanelComponentBuilder()
            actor.customTabActivitySubcomponent = this
            actor.applicationComponent = mYazekaAppMainApplicationComponent
            result = CustomTabSlidePanelComponentProvider(actor)
            mCustomTabSlidePanelComponentProviderInstance = result
        }
        return result
    }

    fun cacheCustomTabUrlLoader(): CustomTabUrlLoader {
        var result = mCustomTabUrlLoaderInstance
        if (result == null) {
            val activity = mActivity
            result = CustomTabUrlLoader(activity, 0)
            mCustomTabUrlLoaderInstance = result
        }
        return result
    }

    /**
     * Builds the classic menu controller once. The value is returned early when it is already
     * cached, and stored by the closing also. The report manager, hardware key detector and button
     * click availability are created here only if other code has not made them already.
     */
    fun cacheDefaultMenuController(): DefaultMenuController {
        var instance: DefaultMenuController? = mDefaultMenuControllerInstance
        if (instance != null) return instance
        val events: MenuControllerEvents = cacheMenuControllerEvents()
        val activator: Activator = cacheActivator()
        val configurationProvider: CustomTabMenuConfigurationProvider = cacheCustomTabMenuConfigurationProvider()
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
            CustomTabProviderImpl(this, 42, 11)
        val fabPopupLayout: FabPopupLayout = FabPopupLayout()
        val aliceDispatcher: AliceActivityOrVoiceStateDispatcher =
            mYazekaAppMainApplicationComponent.cacheAliceActivityOrVoiceStateDispatcher()
        val popupWindowFactory: PopupWindowFactory = cachePopupWindowFactory()
        val activityCallback: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
        val portalAccountFacade: PortalAccountFacadeImpl =
            mYazekaAppMainApplicationComponent.cachePortalAccountFacadeImpl()
        val menuThemeController: MenuThemeController = cacheMenuThemeController()
        val keyboardController: BrowserKeyboardController = cacheBrowserKeyboardController()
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
        val empty = Optional.Empty
        // The browsing-scenarios reporter is present only in Yazeka builds. The eighth and last
        // constructor arguments always receive the shared empty Optional.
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

    /**
     * The position controller is made from the application and the shared root layout dimensions.
     * The login selection, sync, reset and unlock dialogs all position themselves through it.
     */
    fun cacheDialogContentPositionController(): DialogContentPositionController {
        var instance: DialogContentPositionController? = mDialogContentPositionControllerInstance
        if (instance != null) return instance
        // newDialogContentPositionController
        val application = mYazekaAppMainApplicationComponent.mApplication
        return DialogContentPositionController(
            application,
            cacheRootLayoutDimensions()
        ).also { mDialogContentPositionControllerInstance = it }
    }

    /**
     * Builds the master-password dialog controller once, from the position controller, five lazy
     * providers (one of them wrapped in an Optional), the shared DialogTypeKeeper, the keyboard
     * controller, the dispatcher and the popup factory. getUnlockManager and switch$$access index
     * 38 use it.
     */
    fun cacheDialogController(): DialogController {
        var instance: DialogController? = mDialogControllerInstance
        if (instance != null) return instance
        val dialogContentPositionController: DialogContentPositionController = cacheDialogContentPositionController()
        val errorReportOpenInteractor = CustomTabProviderImpl(this, 55, 11)
        val passmanNotificationInteractor = CustomTabProviderImpl(this, 56, 11)
        val tabPresentationParamsProvider = CustomTabProviderImpl(this, 57, 11)
        val tabPresentationParamsProviderOptional = Optional(tabPresentationParamsProvider)
        val popupContentControllerProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 58, 5)
        val criticalResultsController = CustomTabProviderImpl(this, 24, 11)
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

    /**
     * The ECOM error reporter is included only when the application's ECOM browser flag or its
     * alice-cheaper feature is on. For example, with both off, the resolver gets an empty Optional
     * and only the slide panel reporter.
     */
    fun cacheErrorReporterResolver(): ErrorReporterResolver {
        var instance: ErrorReporterResolver? = mErrorReporterResolverInstance
        if (instance != null) return instance
        val isEcomBrowserEnabled: Boolean = mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled
        val slidePanelUrlHandler =
            if (isEcomBrowserEnabled || mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()) {
                Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 69, 0) as Lazy<EcomErrorReporter>)
            } else {
                Optional.empty()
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

    /**
     * Collects the application's UUID, device id, loading controller, optional kids mode,
     * experiment ids, active URL controller and video player manager into one factory. Two zzf
     * values are made fresh here and never shared.
     */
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
        val experimentIdsProvider = Optional<ExperimentIdsProvider>(experimentIdsProviderImpl)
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

    /**
     * The permission resolver built here, when missing, is the same one later used by the
     * location, microphone and camera permission features.
     */
    fun cacheFingerprintValidator(): FingerprintValidator {
        var instance: FingerprintValidator? = mFingerprintValidatorInstance
        if (instance != null) return instance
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

    /**
     * Builds the slide-panel intent handler once. The ECOM URL handler is included when the
     * application's ECOM browser flag is on. If that flag is off, it is included when
     * ECOM_REVIEWS, read through its Byte memo, or alice-cheaper is on.
     */
    fun cacheIntentHandler(): IntentHandler {
        var instance: IntentHandler? = mIntentHandlerInstance
        if (instance != null) return instance
        val allowedSitesSource: ActiveWebContents = cacheActiveWebContents()
        val scopePredicateSource: ActiveTabIdProvider = accessActiveTabIdProvider()
        val errorReporterResolver: ErrorReporterResolver = cacheErrorReporterResolver()
        val webContentContainerProvider =
            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 23, 5)
        // Worked example: with ECOM browser on, ECOM_REVIEWS is never read and the handler is
        // present. With it off, ECOM_REVIEWS off and alice-cheaper on, the memo becomes 2 and the
        // handler is still present because of alice-cheaper.
        var isUrlHandlerEnabled: Boolean = mYazekaAppMainApplicationComponent.mFeaturesECOM_BROWSER_isEnabled
        if (!isUrlHandlerEnabled) {
            if (mFeaturesECOM_REVIEWS_isEnabled == 0.toByte()) {
                // Features.ECOM_REVIEWS
                mFeaturesECOM_REVIEWS_isEnabled = if (Features.ECOM_REVIEWS.isEnabled) 1.toByte() else 2.toByte()
            }
            isUrlHandlerEnabled = mFeaturesECOM_REVIEWS_isEnabled == 1.toByte() ||
                mYazekaAppMainApplicationComponent.featuresECOM_ALICE_CHEAPER_isEnabled()
        }
        val urlHandlerFacade = if (isUrlHandlerEnabled) {
            var ecomReportManagerUriHandler: EcomReportManagerUriHandler? = mEcomReportManagerUriHandlerInstance
            if (ecomReportManagerUriHandler == null) {
                // newEcomReportManagerUriHandler
                val versionHolder = mYazekaAppMainApplicationComponent.optOfOrchestratorVersionHolder()
                val reportProvider = CustomTabProviderImpl(this, 16, 11)
                ecomReportManagerUriHandler = EcomReportManagerUriHandler(versionHolder, reportProvider as Lazy<EcomComponentProvider>)
                mEcomReportManagerUriHandlerInstance = ecomReportManagerUriHandler
            }
            Optional(ecomReportManagerUriHandler)
        } else {
            Optional.Empty
        }
        val scope: ActivityCoroutineScope = cacheActivityCoroutineScope()
        val singleTabIntentHandler: SingleTabIntentHandler = accessIntentHandler()
        // This is a second, separate provider object with the same arguments as reportProvider
        // above. The two are not shared.
        val versionInfoHolderProvider =
            Optional(CustomTabProviderImpl(this, 16, 11))
        val errorReporterProvider = CustomTabProviderImpl(this, 31, 11)
        val contextAliceDelegate = `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$NoOpContextAliceDelegate`()
        // A new ContextAliceIntentHandler and Alice delegate are made for each IntentHandler built.
        // Neither is stored in a field.
        val aliceIntentHandler: ContextAliceIntentHandler = ContextAliceIntentHandler(contextAliceDelegate)
        return IntentHandler(
            allowedSitesSource,
            scopePredicateSource,
            errorReporterResolver,
            webContentContainerProvider as Lazy<MenuController>,
            urlHandlerFacade,
            scope,
            singleTabIntentHandler,
            versionInfoHolderProvider as Optional<Lazy<EcomComponentProvider>>,
            errorReporterProvider as Lazy<SlidePanelComponentProvider>,
            aliceIntentHandler
        ).also { mIntentHandlerInstance = it }
    }

    /**
     * The tracker delegate gets the activity, a present Optional of a lazy notifications provider
     * and the dispatcher. YandexWindow reads mIntentRequestTracker from this same provider object.
     */
    fun cacheIntentRequestTrackerProvider(): IntentRequestTrackerProvider {
        var d = mIntentRequestTrackerProviderInstance
        if (d == null) {
            d = IntentRequestTrackerProvider(
                IntentRequestTrackerDelegate(
                    mActivity,
                    Optional(CustomTabProviderImpl(this, 6, 11)) as Optional<Lazy<NotificationsController>>,
                    cacheActivityCallbackDispatcher()
                )
            )
            mIntentRequestTrackerProviderInstance = d
        }
        return d
    }

    /**
     * The return inside run exits the whole method, so this behaves like the other cache methods:
     * it builds the controller once and then returns the stored one.
     */
    fun cacheKeyguardManagerController(): KeyguardManagerController {
        run { var d = mKeyguardManagerControllerInstance
            if (d == null) {
                d = KeyguardManagerController(
                    mActivity
                )
                mKeyguardManagerControllerInstance = d
            }
            return d
        }
    }

    fun cacheMenuControllerEvents(): MenuControllerEvents {
        var d = mMenuControllerEventsInstance
        if (d == null) {
            d = MenuControllerEvents()
            mMenuControllerEventsInstance = d
        }
        return d
    }

    fun cacheMenuItemLayoutControllerFactory(): MenuItemLayoutControllerFactory {
        var d = mMenuItemLayoutControllerFactoryInstance
        if (d == null) {
            d = MenuItemLayoutControllerFactory(
                mActivity,
                cacheMenuThemeController()
            )
            mMenuItemLayoutControllerFactoryInstance = d
        }
        return d
    }

    fun cacheMenuResourceProvider(): MenuResourceProvider {
        var d = mMenuResourceProviderInstance
        if (d == null) {
            d = MenuResourceProvider(
                LibBroHost(21),
                ChainFetchSettings(Features.ALICE_CAMERA_IN_OMNIBOX)
            )
            mMenuResourceProviderInstance = d
        }
        return d
    }

    fun cacheMenuThemeController(): MenuThemeController {
        var d = mMenuThemeControllerInstance
        if (d == null) {
            // DarkThemeStub, DarkMenuTheme and DefaultMenuTheme are created here without caching.
            // This happens only once, because the theme controller itself is cached.
            d = MenuThemeController(
                DarkThemeStub(),
                DarkMenuTheme(
                    mActivity.resources
                ),
                DefaultMenuTheme(
                    mActivity.resources
                )
            )
            mMenuThemeControllerInstance = d
        }
        return d
    }

    /**
     * Builds the navigation bar manager once. On SDK 36 and above its system state gets a present
     * Optional of a lazy provider, and otherwise an empty one. The default colors take the data
     * handler and a new FeaturesCommon over the activity and omnibar layout.
     */
    fun cacheNavigationBarManagerImpl(): NavigationBarManagerImpl {
        var d = mNavigationBarManagerImplInstance
        if (d == null) {
            d = NavigationBarManagerImpl(
                mActivity,
                NavigationBarSystemState(
                    mActivity.window,
                    if (mCompositeConditionsIsAtLeastBaklava) Optional(
                        CustomTabProviderImpl(this, 32, 11)
                    ) else Optional.Empty,
                    optOfContrastEnforcerImpl()
                ),
                `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$NavigationBarDefaultColors`(
                    cacheCustomTabDataHandler(),
                    FeaturesCommon(
                        mActivity,
                        accessOmnibarLayout()
                    )
                )
            )
            mNavigationBarManagerImplInstance = d
        }
        return d
    }

    fun cacheOmnibarTrayIconProvider(): DataUsageStorage {
        var d = mOmnibarTrayIconProviderInstance
        if (d == null) {
            val optional = Optional.Empty
            // The protect icon is only cached here; the provider itself is built with an empty optional.
            if (mDispatchedProtectIconInstance == null) {
                mDispatchedProtectIconInstance = DispatchedProtectIcon(
                    optional,
                    cacheProtectFeatureRepository()
                )
            }
            d = DataUsageStorage(optional)
            mOmnibarTrayIconProviderInstance = d
        }
        return d
    }

    /**
     * The omnibar view controller shares the FullscreenState with the progress controller, and it
     * gets a new AnimatorDestroyHelper tied to the dispatcher. Both the activity-create list and
     * switch$$access index 68 return it.
     */
    fun cacheOmnibarViewController(): OmnibarViewController {
        var d = mOmnibarViewControllerInstance
        if (d == null) {
            d = OmnibarViewController(
                cacheOmnibarViewProvider(),
                mFullscreenStateInstance ?: FullscreenState().also { mFullscreenStateInstance = it },
                cacheOmnibarViewTranslationZController(),
                AnimatorDestroyHelper(
                    cacheActivityCallbackDispatcher()
                )
            )
            mOmnibarViewControllerInstance = d
        }
        return d
    }

    fun cacheOmnibarViewProvider(): OmnibarViewProvider {
        var d = mOmnibarViewProviderInstance
        if (d == null) {
            d = OmnibarViewProvider(
                cachePhoneRootLayout()
            )
            mOmnibarViewProviderInstance = d
        }
        return d
    }

    /**
     * Both the controller and the OmnibarDefaultTranslator it owns are given the one cached
     * OmnibarViewProvider.
     */
    fun cacheOmnibarViewTranslationZController(): OmnibarViewTranslationZController {
        var d = mOmnibarViewTranslationZControllerInstance
        if (d == null) {
            d = OmnibarViewTranslationZController(
                cacheOmnibarViewProvider(),
                accessOmnibarLayout(),
                OmnibarDefaultTranslator(cacheOmnibarViewProvider())
            )
            mOmnibarViewTranslationZControllerInstance = d
        }
        return d
    }

    /**
     * The state provider is given a present Optional of the shared collapse controller, which is
     * also used by the views manager and the omnibar keyboard layout controller.
     */
    fun cacheOmniboxStateProvider(): OmniboxStateProvider {
        var d = mOmniboxStateProviderInstance
        if (d == null) {
            d = OmniboxStateProvider(
                Optional(
                    mOmniboxCollapseControllerInstance
                        ?: OmniboxCollapseController().also { mOmniboxCollapseControllerInstance = it }
                ),
                cacheActivityCoroutineScope()
            )
            mOmniboxStateProviderInstance = d
        }
        return d
    }

    /**
     * The delegate shares its ActivityHolder with the classic OneLoginMenuItem. It is also the
     * delegate of both the Compose and the classic one-login items.
     */
    fun cacheOneLoginMenuItemDelegate(): OneLoginMenuItemDelegate {
        var d = mOneLoginMenuItemDelegateInstance
        if (d == null) {
            d = OneLoginMenuItemDelegate(
                mCustomTabOneLoginItemControllerInstance
                    ?: ActivityHolder(cacheCustomTabUrlLoader(), 20).also {
                        mCustomTabOneLoginItemControllerInstance = it
                    },
                mYazekaAppMainApplicationComponent.cachePortalDisplayInfoProviderImpl(),
                OneLoginUriProvider(
                    mYazekaAppMainApplicationComponent.cachePortalUrlsProviderImpl()
                ),
                cacheMenuThemeController(),
                cacheActivityCallbackDispatcher()
            )
            mOneLoginMenuItemDelegateInstance = d
        }
        return d
    }

    fun cacheOrientationController(): OrientationController {
        var d = mOrientationControllerInstance
        if (d == null) {
            d = OrientationController(
                mActivity,
                cacheActivityCallbackDispatcher(),
                OrientationLocker(
                    mActivity
                )
            )
            mOrientationControllerInstance = d
        }
        return d
    }

    /**
     * Builds page info once. Asking for it also builds cacheProtectFeatureRepository, which
     * creates all protect icons and features. Its popup factory shares the PopupWindowsTracker
     * with PopupWindowFactory.
     */
    fun cachePageInfoController(): PageInfoController {
        var d = mPageInfoControllerInstance
        if (d == null) {
            d = PageInfoController(
                mActivity,
                Optional.Empty,
                cacheOrientationController(),
                cacheDisplayInfo(),
                cacheTitleHolder(),
                cacheProtectFeatureRepository(),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 96, 5),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 97, 5),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 98, 5),
                CustomTabProviderImpl(this, 86, 11),
                PageInfoPopupWindowFactory(
                    mActivity,
                    mPopupWindowsTrackerInstance
                        ?: PopupWindowsTracker().also { mPopupWindowsTrackerInstance = it },
                    cacheRootLayoutDimensions()
                )
            )
            mPageInfoControllerInstance = d
        }
        return d
    }

    /**
     * The paint core combines three paint data sources in this order: the custom tab's own colors
     * from the data handler, dark mode driven by a DarkThemeStub, and dark mode driven by the
     * application's power saving controller.
     */
    fun cachePaintControllerCore(): PaintControllerCore {
        var d = mPaintControllerCoreInstance
        if (d == null) {
            d = PaintControllerCore(
                FeaturesCommon(
                    mActivity,
                    accessOmnibarLayout()
                ),
                arrayListOf(
                    CustomTabPaintController(
                        cacheCustomTabDataHandler()
                    ), DarkModePaintDataProvider(
                        mActivity,
                        accessOmnibarLayout(),
                        DarkThemeStub(),
                        Optional.Empty
                    ), DarkModePaintDataProvider(
                        mActivity,
                        accessOmnibarLayout(),
                        mYazekaAppMainApplicationComponent.cachePowerSavingModeController(),
                        Optional.Empty
                    )
                ),
                cacheActivityCallbackDispatcher()
            )
            mPaintControllerCoreInstance = d
        }
        return d
    }

    /**
     * The report manager gets a tab provider over a present Optional of the active tab provider,
     * plus the shared unlock action keeper.
     */
    fun cachePassmanReportManager(): PassmanReportManager {
        var d = mPassmanReportManagerInstance
        if (d == null) {
            d = PassmanReportManager(
                PassmanActiveTabProviderImpl(
                    Optional(cacheActiveTabProvider())
                ),
                cacheUnlockActionKeeper()
            )
            mPassmanReportManagerInstance = d
        }
        return d
    }

    /**
     * The view controller is created here only when missing, and switch$$access index 56 returns
     * the same one. The MtUiFontHelper passed in is made just for this controller.
     */
    fun cachePasswordDialogBodyController(): PasswordDialogBodyController {
        var controllerInstance = this.mPasswordDialogBodyControllerInstance
        if (controllerInstance == null) {
            var viewControllerInstance = this.mPasswordDialogBodyViewControllerInstance
            if (viewControllerInstance == null) {
                val keyboardController = this.cacheBrowserKeyboardController()
                val screenLockWatcher = this.mYazekaAppMainApplicationComponent.cacheScreenLockWatcher()
                val callbackDispatcher = this.cacheActivityCallbackDispatcher()
                val newViewController: PasswordDialogBodyViewController =
                    PasswordDialogBodyViewController(keyboardController, screenLockWatcher, callbackDispatcher)
                viewControllerInstance = newViewController
                this.mPasswordDialogBodyViewControllerInstance = viewControllerInstance
            }
            val newController: PasswordDialogBodyController = PasswordDialogBodyController(
                viewControllerInstance,
                MtUiFontHelper(
                    this.mActivity,
                    this.cacheDialogPurposeProvider(),
                    this.cacheUnlockActionKeeper()
                ),
                this.cacheActivityCallbackDispatcher()
            )
            controllerInstance = newController
            this.mPasswordDialogBodyControllerInstance = controllerInstance
        }
        return controllerInstance
    }

    /**
     * The permission manager is built once over active web contents and YandexWindow. All four
     * permission features in cacheProtectFeatureRepository receive this instance.
     */
    fun cachePermissionManager(): PermissionManager {
        var instance = this.mPermissionManagerInstance
        if (instance == null) {
            val activeWebContents = this.cacheActiveWebContents()
            val yandexWindow = this.cacheYandexWindow()
            val newManager: PermissionManager = PermissionManager(activeWebContents, yandexWindow)
            instance = newManager
            this.mPermissionManagerInstance = instance
        }
        return instance
    }

    fun cachePermissionResourceManager(): PermissionResourceManager {
        var instance = this.mPermissionResourceManagerInstance
        if (instance == null) {
            val resources = this.mActivity.resources
            val newManager: PermissionResourceManager = PermissionResourceManager(resources)
            instance = newManager
            this.mPermissionResourceManagerInstance = instance
        }
        return instance
    }

    /**
     * Builds the root layout once, with a new motion event holder, an empty fifth argument and a
     * present Optional of the cached edge-to-edge stub.
     */
    fun cachePhoneRootLayout(): PhoneRootLayout {
        var instance = this.mPhoneRootLayoutInstance
        if (instance == null) {
            val keyboardController = this.cacheBrowserKeyboardController()
            val dimensions = this.cacheRootLayoutDimensions()
            val motionEventHolder = PhoneRootLayoutMotionEventHolder(this.mActivity)
            var stateProviderStub = this.mPhoneRootLayoutEdge2EdgeStateProviderStubInstance
            if (stateProviderStub == null) {
                val newStub: PhoneRootLayoutEdge2EdgeStateProviderStub =
                    PhoneRootLayoutEdge2EdgeStateProviderStub()
                stateProviderStub = newStub
                this.mPhoneRootLayoutEdge2EdgeStateProviderStubInstance = stateProviderStub
            }
            val stateProviderOptional = Optional<PhoneRootLayoutEdge2EdgeStateProvider>(stateProviderStub)
            val callbackDispatcher = this.cacheActivityCallbackDispatcher()
            val activity = this.mActivity
            val newLayout: PhoneRootLayout = PhoneRootLayout(
                activity,
                keyboardController,
                dimensions,
                motionEventHolder,
                Optional.empty(),
                stateProviderOptional,
                callbackDispatcher
            )
            instance = newLayout
            this.mPhoneRootLayoutInstance = instance
        }
        return instance
    }

    /**
     * The popup view controller factory combines application-level dialog and popup tracking with
     * the local popup factory and the shared notifications suspender.
     */
    fun cachePopupViewControllerFactory(): PopupViewControllerFactory {
        var instance = this.mPopupViewControllerFactoryInstance
        if (instance == null) {
            val callbackDispatcher = this.cacheActivityCallbackDispatcher()
            val dialogFragmentTracker = this.mYazekaAppMainApplicationComponent.cacheDialogFragmentTracker()
            val popupVisibility = this.mYazekaAppMainApplicationComponent.cachePopupVisibility()
            val popupWindowFactory = this.cachePopupWindowFactory()
            var notificationsSuspender = this.mNotificationsSuspenderInstance
            if (notificationsSuspender == null) {
                val newSuspender: NotificationsSuspender = NotificationsSuspender()
                notificationsSuspender = newSuspender
                this.mNotificationsSuspenderInstance = notificationsSuspender
            }
            val activity = this.mActivity
            val newFactory: PopupViewControllerFactory = PopupViewControllerFactory(
                activity,
                callbackDispatcher,
                dialogFragmentTracker,
                popupVisibility,
                popupWindowFactory,
                notificationsSuspender
            )
            instance = newFactory
            this.mPopupViewControllerFactoryInstance = instance
        }
        return instance
    }

    fun cachePopupWindowFactory(): PopupWindowFactory {
        var instance = this.mPopupWindowFactoryInstance
        if (instance == null) {
            var windowsTracker = this.mPopupWindowsTrackerInstance
            if (windowsTracker == null) {
                val newTracker: PopupWindowsTracker = PopupWindowsTracker()
                windowsTracker = newTracker
                this.mPopupWindowsTrackerInstance = windowsTracker
            }
            val dimensions = this.cacheRootLayoutDimensions()
            val newFactory: PopupWindowFactory = PopupWindowFactory(this.mActivity, windowsTracker, dimensions)
            instance = newFactory
            this.mPopupWindowFactoryInstance = instance
        }
        return instance
    }

    /**
     * The launcher's registry comes from accessLazyPassportResultLauncherRegistry, which makes a
     * new one on every call, so this launcher keeps its own registry.
     */
    fun cachePortalAuthLauncher(): PortalAuthLauncher {
        var instance = this.mPortalAuthLauncherInstance
        if (instance == null) {
            val registrarFactory = this.mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl()
            val applicationProvider =
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 9, 0)
            val launcherRegistry = this.accessLazyPassportResultLauncherRegistry()
            val cachingProvider =
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 40, 5)
            val newLauncher: PortalAuthLauncher = PortalAuthLauncher(
                registrarFactory,
                applicationProvider,
                launcherRegistry,
                cachingProvider
            )
            instance = newLauncher
            this.mPortalAuthLauncherInstance = instance
        }
        return instance
    }

    /**
     * Builds the portal login flow controller once. It wraps a new DivErrorsReporterImpl over an
     * application provider and an empty Optional. It appears in the activity-create list and at
     * switch$$access index 5.
     */
    fun cachePortalLoginFlowControllerImpl(): PortalLoginFlowControllerImpl {
        var instance = this.mPortalLoginFlowControllerImplInstance
        if (instance == null) {
            val firstProvider =
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 30, 0)
            val secondProvider =
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 29, 0)
            val portalUrlsProvider = this.mYazekaAppMainApplicationComponent.cachePortalUrlsProviderImpl()
            val portalAuthLauncher = this.cachePortalAuthLauncher()
            val reporterProvider =
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this.mYazekaAppMainApplicationComponent, 33, 0)
            val emptyOptional = Optional.Empty
            val errorsReporter: DivErrorsReporterImpl = DivErrorsReporterImpl(reporterProvider, emptyOptional)
            val loadingController = this.mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
            val callbackDispatcher = this.cacheActivityCallbackDispatcher()
            val newController: PortalLoginFlowControllerImpl = PortalLoginFlowControllerImpl(
                firstProvider,
                secondProvider,
                portalUrlsProvider,
                portalAuthLauncher,
                errorsReporter,
                loadingController,
                callbackDispatcher
            )
            instance = newController
            this.mPortalLoginFlowControllerImplInstance = instance
        }
        return instance
    }

    fun cacheProgressManager(): ProgressManager {
        var instance = this.mProgressManagerInstance
        if (instance == null) {
            val newManager: ProgressManager = ProgressManager()
            instance = newManager
            this.mProgressManagerInstance = instance
        }
        return instance
    }

  /**
   * Builds the protect feature repository once. In order, it builds the security, safe-browsing
   * and mobile-subscription features, four permission features and an optional anti-ad feature.
   * Most collaborators come from cache methods, so the repository shares them with page info and
   * the status handlers.
   */
  @Suppress("UNCHECKED_CAST")
  fun cacheProtectFeatureRepository(): ProtectFeatureRepository {
    val cachedRepository = mProtectFeatureRepositoryInstance
    if (cachedRepository != null) {
        return cachedRepository
    }
    val activity = mActivity
    val component = mYazekaAppMainApplicationComponent
    var securityIcon = mSecurityIconInstance
    if (securityIcon == null) {
        val activityHandler: ActivityHandlerImpl = cacheActivityHandlerImpl()
        val backgroundResourceManager: BackgroundResourceManager = cacheBackgroundResourceManager()
        var securityResourceManager = mSecurityResourceManagerInstance
        if (securityResourceManager == null) {
            val titleHolder: TitleHolder = cacheTitleHolder()
            val omnibarLayout: SingleRowOmnibar = accessOmnibarLayout()
            securityResourceManager = SecurityResourceManager(
                activity,
                titleHolder,
                omnibarLayout
            )
            mSecurityResourceManagerInstance = securityResourceManager
        }
        val browserLoadingController: BrowserLoadingController = component.cacheBrowserLoadingController()
        val counterIconHelper: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
        val themeSwitcher: SwitchThemeController = cacheSwitchThemeController()
        // Each icon gets its own new CustomTabMarker inside a present Optional. None of them uses
        // the tray picker marker cached in mCustomTabTrayIconPickerInstance.
        val customTabMarker = CustomTabMarker()
        val markerOptional = Optional(customTabMarker)
        val trayIconDrawableFactory: TrayIconDrawableFactory = cacheTrayIconDrawableFactory()
        val protectStatusObservable = cacheProtectStatusObservable()
        securityIcon = SecurityIcon(
            mActivity,
            activityHandler,
            backgroundResourceManager,
            securityResourceManager,
            browserLoadingController,
            counterIconHelper,
            themeSwitcher,
            markerOptional,
            trayIconDrawableFactory,
            protectStatusObservable
        )
        mSecurityIconInstance = securityIcon
    }
    val securityIconOptional = Optional<SimpleProtectIcon>(securityIcon)
    var securityLevelHolder = mSecurityLevelHolderInstance
    if (securityLevelHolder == null) {
        val titleHolder: TitleHolder = cacheTitleHolder()
        securityLevelHolder = SecurityLevelHolder(titleHolder)
        mSecurityLevelHolderInstance = securityLevelHolder
    }
    val backgroundResourceManager: BackgroundResourceManager = cacheBackgroundResourceManager()
    // The security resource manager was stored while the security icon was built above, so this
    // check finds it and the feature shares it with the icon.
    var securityResourceManager = mSecurityResourceManagerInstance
    if (securityResourceManager == null) {
        val titleHolder: TitleHolder = cacheTitleHolder()
        val omnibarLayout: SingleRowOmnibar = accessOmnibarLayout()
        securityResourceManager = SecurityResourceManager(
            activity,
            titleHolder,
            omnibarLayout
        )
        mSecurityResourceManagerInstance = securityResourceManager
    }
    val antiAdPromoCounterIconHelper: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
    val securityFeature = SecurityFeature(
        securityIconOptional,
        securityLevelHolder,
        backgroundResourceManager,
        securityResourceManager,
        antiAdPromoCounterIconHelper
    )
    var safeBrowsingIcon = mSafeBrowsingIconInstance
    if (safeBrowsingIcon == null) {
        val activityHandler: ActivityHandlerImpl = cacheActivityHandlerImpl()
        val iconBackgroundResourceManager: BackgroundResourceManager = cacheBackgroundResourceManager()
        val iconSafeBrowsingResourceManager: SafeBrowsingResourceManager = cacheSafeBrowsingResourceManager()
        val customTabMarker = CustomTabMarker()
        val markerOptional = Optional(customTabMarker)
        val counterIconHelper: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
        val trayIconDrawableFactory: TrayIconDrawableFactory = cacheTrayIconDrawableFactory()
        val protectStatusObservable = cacheProtectStatusObservable()
        safeBrowsingIcon = SafeBrowsingIcon(
            mActivity,
            activityHandler,
            iconBackgroundResourceManager,
            iconSafeBrowsingResourceManager,
            markerOptional,
            counterIconHelper,
            trayIconDrawableFactory,
            protectStatusObservable
        )
        mSafeBrowsingIconInstance = safeBrowsingIcon
    }
    val safeBrowsingIconOptional = Optional<SimpleProtectIcon>(safeBrowsingIcon)
    val safeBrowsingLevelHolder: SafeBrowsingLevelHolder = cacheSafeBrowsingLevelHolder()
    val backgroundResourceManager2: BackgroundResourceManager = cacheBackgroundResourceManager()
    val safeBrowsingResourceManager: SafeBrowsingResourceManager = cacheSafeBrowsingResourceManager()
    val antiAdPromoCounterIconHelper2: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
    // The safe-browsing and mobile-subscription features both use SecurityFeature. They add a last
    // argument of 2 or 1, share the safe-browsing level holder and resource manager, and differ in
    // the icon each one carries.
    val safeBrowsingFeature = SecurityFeature(
        safeBrowsingIconOptional,
        safeBrowsingLevelHolder,
        backgroundResourceManager2,
        safeBrowsingResourceManager,
        antiAdPromoCounterIconHelper2,
        2
    )
    var mobileSubscriptionIcon = mMobileSubscriptionIconInstance
    if (mobileSubscriptionIcon == null) {
        val activityHandler: ActivityHandlerImpl = cacheActivityHandlerImpl()
        val iconBackgroundResourceManager: BackgroundResourceManager = cacheBackgroundResourceManager()
        val iconSafeBrowsingResourceManager: SafeBrowsingResourceManager = cacheSafeBrowsingResourceManager()
        val customTabMarker = CustomTabMarker()
        val markerOptional = Optional(customTabMarker)
        val counterIconHelper: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
        val trayIconDrawableFactory: TrayIconDrawableFactory = cacheTrayIconDrawableFactory()
        val protectStatusObservable = cacheProtectStatusObservable()
        mobileSubscriptionIcon = MobileSubscriptionIcon(
            mActivity,
            activityHandler,
            iconBackgroundResourceManager,
            iconSafeBrowsingResourceManager,
            markerOptional,
            counterIconHelper,
            trayIconDrawableFactory,
            protectStatusObservable
        )
        mMobileSubscriptionIconInstance = mobileSubscriptionIcon
    }
    val mobileSubscriptionIconOptional = Optional<SimpleProtectIcon>(mobileSubscriptionIcon)
    val safeBrowsingLevelHolder2: SafeBrowsingLevelHolder = cacheSafeBrowsingLevelHolder()
    val backgroundResourceManager3: BackgroundResourceManager = cacheBackgroundResourceManager()
    val safeBrowsingResourceManager2: SafeBrowsingResourceManager = cacheSafeBrowsingResourceManager()
    val antiAdPromoCounterIconHelper3: AntiAdPromoCounterIconHelper = accessAntiAdPromoCounterIconHelper()
    val mobileSubscriptionFeature = SecurityFeature(
        mobileSubscriptionIconOptional,
        safeBrowsingLevelHolder2,
        backgroundResourceManager3,
        safeBrowsingResourceManager2,
        antiAdPromoCounterIconHelper3,
        1
    )
    val locationPermissionManager: PermissionManager = cachePermissionManager()
    val locationResourceManager: PermissionResourceManager = cachePermissionResourceManager()
    val locationWebContents: ActiveWebContents = cacheActiveWebContents()
    val locationNavigator: CustomTabNavigator = cacheCustomTabNavigator()
    // One PermissionResolver is shared by the location, microphone and camera features. Whichever
    // block runs first creates it, and the others find it in the field.
    var locationResolver = mPermissionResolverInstance
    if (locationResolver == null) {
        val androidPermissionDelegate = cacheAndroidPermissionDelegateProvider().mAndroidPermissionDelegate
        locationResolver = PermissionResolver(
            androidPermissionDelegate
        )
        mPermissionResolverInstance = locationResolver
    }
    val locationPermissionFeature = LocationPermissionFeature(
        mActivity,
        locationPermissionManager,
        locationResourceManager,
        locationWebContents,
        locationNavigator,
        locationResolver
    )
    val micPermissionManager: PermissionManager = cachePermissionManager()
    val micResourceManager: PermissionResourceManager = cachePermissionResourceManager()
    val micWebContents: ActiveWebContents = cacheActiveWebContents()
    val micNavigator: CustomTabNavigator = cacheCustomTabNavigator()
    var micResolver = mPermissionResolverInstance
    if (micResolver == null) {
        val androidPermissionDelegate = cacheAndroidPermissionDelegateProvider().mAndroidPermissionDelegate
        micResolver = PermissionResolver(
            androidPermissionDelegate
        )
        mPermissionResolverInstance = micResolver
    }
    val micPermissionFeature = MicPermissionFeature(
        mActivity,
        micPermissionManager,
        micResourceManager,
        micWebContents,
        micNavigator,
        micResolver
    )
    // Unlike the other permission features, this one takes no PermissionResolver, only the shared
    // dispatcher.
    val notificationPermissionManager: PermissionManager = cachePermissionManager()
    val notificationResourceManager: PermissionResourceManager = cachePermissionResourceManager()
    val notificationWebContents: ActiveWebContents = cacheActiveWebContents()
    val notificationNavigator: CustomTabNavigator = cacheCustomTabNavigator()
    val activityCallbackDispatcher: ActivityCallbackDispatcher = cacheActivityCallbackDispatcher()
    val notificationPermissionFeature = NotificationPermissionFeature(
        mActivity,
        notificationPermissionManager,
        notificationResourceManager,
        notificationWebContents,
        notificationNavigator,
        activityCallbackDispatcher
    )
    val cameraPermissionManager: PermissionManager = cachePermissionManager()
    val cameraResourceManager: PermissionResourceManager = cachePermissionResourceManager()
    val cameraWebContents: ActiveWebContents = cacheActiveWebContents()
    val cameraNavigator: CustomTabNavigator = cacheCustomTabNavigator()
    var cameraResolver = mPermissionResolverInstance
    if (cameraResolver == null) {
        val androidPermissionDelegate = cacheAndroidPermissionDelegateProvider().mAndroidPermissionDelegate
        cameraResolver = PermissionResolver(
            androidPermissionDelegate
        )
        mPermissionResolverInstance = cameraResolver
    }
    val cameraPermissionFeature = CameraPermissionFeature(
        mActivity,
        cameraPermissionManager,
        cameraResourceManager,
        cameraWebContents,
        cameraNavigator,
        cameraResolver
    )
    val emptyOptional = Optional.Empty
    val isAntiAdEnabled = mFeaturesAD_HIDE_ANTISHOCK_isEnabled
    val antiAdOptional: Optional<AntiAdFeature>
    // The two halves cover the counter on and off, so together this test holds whenever
    // AD_HIDE_ANTISHOCK is enabled. The counter check only decides between the promo and the
    // regular anti-ad feature below.
    if (isAntiAdEnabled && featuresAD_HIDE_ANTISHOCK_isCounterEnabled()
        || isAntiAdEnabled && !featuresAD_HIDE_ANTISHOCK_isCounterEnabled()) {
        var antiAdFeature: AntiAdFeature?
        if (isAntiAdEnabled && featuresAD_HIDE_ANTISHOCK_isCounterEnabled()) {
            antiAdFeature = mAntiAdPromoFeatureInstance
            if (antiAdFeature == null) {
                val browserLoadingController: BrowserLoadingController = component.cacheBrowserLoadingController()
                val activeWebContents: ActiveWebContents = cacheActiveWebContents()
                val blockedAdCountHolder: BlockedAdCountHolder = cacheBlockedAdCountHolder()
                var antiAdResourceManager = mAntiAdResourceManagerInstance
                if (antiAdResourceManager == null) {
                    val resources: Resources = activity.resources
                    antiAdResourceManager = AntiAdResourceManager(resources)
                    mAntiAdResourceManagerInstance = antiAdResourceManager
                }
                val promoFeature = AntiAdPromoFeature(
                    mActivity,
                    browserLoadingController,
                    activeWebContents,
                    blockedAdCountHolder,
                    antiAdResourceManager
                )
                antiAdFeature = promoFeature
                mAntiAdPromoFeatureInstance = promoFeature
            }
        } else {
            antiAdFeature = mAntiAdFeatureRegularInstance
            if (antiAdFeature == null) {
                val browserLoadingController: BrowserLoadingController = component.cacheBrowserLoadingController()
                val activeWebContents: ActiveWebContents = cacheActiveWebContents()
                val blockedAdCountHolder: BlockedAdCountHolder = cacheBlockedAdCountHolder()
                var antiAdResourceManager = mAntiAdResourceManagerInstance
                if (antiAdResourceManager == null) {
                    val resources: Resources = activity.resources
                    antiAdResourceManager = AntiAdResourceManager(resources)
                    mAntiAdResourceManagerInstance = antiAdResourceManager
                }
                val regularFeature = AntiAdFeatureRegular(
                    mActivity,
                    browserLoadingController,
                    activeWebContents,
                    blockedAdCountHolder,
                    antiAdResourceManager
                )
                antiAdFeature = regularFeature
                mAntiAdFeatureRegularInstance = regularFeature
            }
        }
        antiAdOptional = Optional<AntiAdFeature>(antiAdFeature)
    } else {
        antiAdOptional = emptyOptional as Optional<AntiAdFeature>
    }
    // The first slot is always an empty Optional, and the anti-ad slot is empty whenever
    // AD_HIDE_ANTISHOCK is disabled.
    val protectFeatureRepository = ProtectFeatureRepository(
        Optional.empty(), securityFeature, safeBrowsingFeature,
        mobileSubscriptionFeature,
        locationPermissionFeature,
        micPermissionFeature, notificationPermissionFeature, cameraPermissionFeature,
        antiAdOptional
    )
    this.mProtectFeatureRepositoryInstance = protectFeatureRepository
    return protectFeatureRepository
  }

  /**
   * The three protect icons and ProtectStatusPriorityHandler in switch$$access case 73 share this
   * observable, so status changes published there reach every icon.
   */
  fun cacheProtectStatusObservable(): ProtectStatusObservable {
    return mProtectStatusObservableInstance ?: 
        ProtectStatusObservable().also { this.mProtectStatusObservableInstance = it }
  }

  /**
   * Builds the reset dialog controller once. The model and the master password reset controller
   * are cached separately, and switch$$access case 52 uses the same two objects. The authenticator
   * is present only when PROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE is enabled.
   */
  @Suppress("UNCHECKED_CAST")
  fun cacheResetDialogController(): ResetDialogController {
    return mResetDialogControllerInstance ?: run {
      val dialogContentPositionController: DialogContentPositionController = cacheDialogContentPositionController()
      var resetDialogModel = mResetDialogModelInstance
      if (resetDialogModel == null) {
        resetDialogModel = ResetDialogModel(
            mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
            cacheActivityCallbackDispatcher()
          )
        mResetDialogModelInstance = resetDialogModel
      }
      var resetMasterPasswordController = mResetMasterPasswordControllerInstance
      if (resetMasterPasswordController == null) {
        // The model stored just above is found here, so the dialog controller and the reset
        // controller share one ResetDialogModel.
        var controllerDialogModel = mResetDialogModelInstance
        if (controllerDialogModel == null) {
          controllerDialogModel = ResetDialogModel(
            mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
            cacheActivityCallbackDispatcher()
          )
          mResetDialogModelInstance = controllerDialogModel
        }
        resetMasterPasswordController = ResetMasterPasswordController(
          mActivity,
          controllerDialogModel,
          mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
        )
        mResetMasterPasswordControllerInstance = resetMasterPasswordController
      }
      val masterPasswordStorageController = mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController()
      val authenticatorOptional: Optional<ResetMasterPasswordAuthenticator> = if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
        Optional(cacheResetMasterPasswordAuthenticator())
      } else {
        Optional.Empty as Optional<ResetMasterPasswordAuthenticator>
      }
      ResetDialogController(
        dialogContentPositionController,
        resetDialogModel,
        resetMasterPasswordController,
        masterPasswordStorageController,
        authenticatorOptional,
        mYazekaAppMainApplicationComponent.cacheSyncManagerImpl(),
        CustomTabProviderImpl(this, 37, 11),
        cachePopupWindowFactory()
      ).also { this.mResetDialogControllerInstance = it }
    }
  }

    /**
     * The authenticator gets its own new passport launcher registry from
     * accessLazyPassportResultLauncherRegistry, plus lazy providers from this and the application
     * component.
     */
    fun cacheResetMasterPasswordAuthenticator(): ResetMasterPasswordAuthenticator {
        var instance = mResetMasterPasswordAuthenticatorInstance
        if (instance == null) {
            instance = ResetMasterPasswordAuthenticator(
                /* activity = */ mActivity,
                CustomTabProviderImpl(this, 59, 11),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 9, 0),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 23, 0),
                /* lazyPassportResultRegistrarFactory = */ mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                /* lazyPassportResultLauncherRegistry = */ accessLazyPassportResultLauncherRegistry(),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(mYazekaAppMainApplicationComponent, 10, 0),
                /* openUrlAppHandler = */ mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl()
            )
            mResetMasterPasswordAuthenticatorInstance = instance
        }
        return instance
    }

    fun cacheRootLayoutDimensions(): RootLayoutDimensions {
        var instance = mRootLayoutDimensionsInstance
        if (instance == null) {
            instance = RootLayoutDimensions()
            mRootLayoutDimensionsInstance = instance
        }
        return instance
    }

    fun cacheSafeBrowsingLevelHolder(): SafeBrowsingLevelHolder {
        var instance = mSafeBrowsingLevelHolderInstance
        if (instance == null) {
            instance = SafeBrowsingLevelHolder(
                /* activeWebContents = */ cacheActiveWebContents(),
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher()
            )
            mSafeBrowsingLevelHolderInstance = instance
        }
        return instance
    }

    fun cacheSafeBrowsingResourceManager(): SafeBrowsingResourceManager {
        var instance = mSafeBrowsingResourceManagerInstance
        if (instance == null) {
            instance = SafeBrowsingResourceManager(
                /* activity = */ mActivity,
                /* omnibarLayout = */ accessOmnibarLayout()
            )
            mSafeBrowsingResourceManagerInstance = instance
        }
        return instance
    }

    fun cacheSearchappFeedbackFormAppearance(): SearchappFeedbackFormAppearance {
        var instance = mSearchappFeedbackFormAppearanceInstance
        if (instance == null) {
            instance = SearchappFeedbackFormAppearance()
            mSearchappFeedbackFormAppearanceInstance = instance
        }
        return instance
    }

    /**
     * Builds the shortcut info-bar factory once. The info-bar container is over the notifications
     * controller, the shortcut controller is made only for this factory, and the preferences, top
     * sites and URL icon helper come from their own fields.
     */
    fun cacheShortcutInfoBarControllerFactory(): ShortcutInfoBarControllerFactory {
        var instance = mShortcutInfoBarControllerFactoryInstance
        if (instance == null) {
            // The default controller is only read here; its value is not passed on.
            ShortcutInfoBarControllerFactory.DEFAULT_SHORTCUT_INFO_BAR_CONTROLLER
            instance = ShortcutInfoBarControllerFactory(
                /* activity = */ mActivity,
                InfoBarContainerProvider(cacheStandaloneNotificationsController()),
                /* dashboardServiceOld = */ mYazekaAppMainApplicationComponent.cacheDashboardServiceOld(),
                /* keyboardController = */ cacheBrowserKeyboardController(),
                /* shortcutController = */ ShortcutControllerModern(
                    /* activity = */ mActivity,
                    /* reporter = */ mYazekaAppMainApplicationComponent.cacheShortcutReporter(),
                    /* linkOverrideDelegate = */ mYazekaAppMainApplicationComponent.optOfSearchAppShortcutLinkOverrideDelegate()
                ),
                /* preferences = */ run {
                    var instance = this.mShortcutInfoBarPreferencesInstance
                    if (instance == null) {
                        instance = ShortcutInfoBarPreferences(
                            /* context = */ mActivity,
                            /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher()
                        )
                        this.mShortcutInfoBarPreferencesInstance = instance
                    }
                    instance
                },
                /* topSitesProvider = */ run {
                    var instance = this.mTopVisitedSitesProviderInstance
                    if (instance == null) {
                        instance = TopVisitedSitesProvider(
                            /* topSites = */ mYazekaAppMainApplicationComponent.cacheTopSites(),
                            /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher(),
                            /* executorsProvider = */ mYazekaAppMainApplicationComponent.cacheExecutorsProvider()
                        )
                        this.mTopVisitedSitesProviderInstance = instance
                    }
                    instance
                },
                /* shortcutIconDrawer = */ mYazekaAppMainApplicationComponent.cacheShortcutIconDrawer(),
                /* urlIconHelperFactory = */ run {
                    var instance = this.mUrlIconHelperFactoryInstance
                    if (instance == null) {
                        instance = UrlIconHelperFactory(
                            /* loadingController = */ mYazekaAppMainApplicationComponent.cacheBrowserLoadingController()
                        )
                        this.mUrlIconHelperFactoryInstance = instance
                    }
                    instance
                },
                /* executorsProvider = */ mYazekaAppMainApplicationComponent.cacheExecutorsProvider(),
                zzf(23)
            )
            mShortcutInfoBarControllerFactoryInstance = instance
        }
        return instance
    }

    /**
     * The controller combines the tab layout view, the notifications controller and the
     * dispatcher. Building the layout view first creates YandexWindow and the render-view
     * dispatcher.
     */
    fun cacheSingleActiveTabController(): SingleActiveTabController {
        var instance = mSingleActiveTabControllerInstance
        if (instance == null) {
            instance = SingleActiveTabController(
                /* layout = */ cacheSingleTabLayoutView(),
                /* notificationsController = */ cacheStandaloneNotificationsController(),
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher()
            )
            mSingleActiveTabControllerInstance = instance
        }
        return instance
    }

    /**
     * Builds the tab layout view once, with a new nt1 over resources, the shared window, the
     * render-view dispatcher, the dispatcher and a present Optional of the text bubble manager.
     */
    fun cacheSingleTabLayoutView(): SingleTabLayoutView {
        var instance = mSingleTabLayoutViewInstance
        if (instance == null) {
            instance = SingleTabLayoutView(
                /* activity = */ mActivity,
                /* activeWebContents = */ cacheActiveWebContents(),
                nt1(mActivity.getResources(), 8),
                cacheYandexWindow(),
                /* renderViewLifecycleDispatcher = */ run {
                    var instance = this.mRenderViewLifecycleDispatcherInstance
                    if (instance == null) {
                        instance = RenderViewLifecycleDispatcher()
                        this.mRenderViewLifecycleDispatcherInstance = instance
                    }
                    instance
                },
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher(),
                Optional(run {
                    var instance = this.mTextBubbleManagerInstance
                    if (instance == null) {
                        instance = TextBubbleManager(
                            /* menuControllerEvents = */ cacheMenuControllerEvents()
                        )
                        this.mTextBubbleManagerInstance = instance
                    }
                    instance
                })
            )
            mSingleTabLayoutViewInstance = instance
        }
        return instance
    }

    /**
     * Builds the tab navigation controller once. It needs the application's custom tab
     * connections, the active tab controller, a PreconnectUrlManagerWrapper and the tab states
     * factory. The DnsPrefetcher is shared by the wrapper and the controller.
     */
    fun cacheSingleTabNavigationController(): SingleTabNavigationController {
        var instance = mSingleTabNavigationControllerInstance
        if (instance == null) {
            // Creates the tab strip model up front; the result itself is not needed here.
            cacheStandaloneTabStripModel()
            instance = SingleTabNavigationController(
                /* activity = */ mActivity,
                CustomTabProviderImpl(this, 27, 11),
                /* sessionConnections = */ mYazekaAppMainApplicationComponent.cacheCustomTabConnections(),
                /* singleActiveTabController = */ cacheSingleActiveTabController(),
                /* preconnectUrlManager = */ PreconnectUrlManagerWrapper(
                /* loadingController = */ mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                /* dnsPrefetcher = */ run {
                    var instance = this.mDnsPrefetcherInstance
                    if (instance == null) {
                        instance = DnsPrefetcher(
                            /* executorsProvider = */ mYazekaAppMainApplicationComponent.cacheExecutorsProvider()
                        )
                        this.mDnsPrefetcherInstance = instance
                    }
                    instance
                },
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher()
            ),
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher(),
                /* dnsPrefetcher = */ run {
                    // This run block finds the prefetcher stored by the first one, so the wrapper
                    // and the controller get the same DnsPrefetcher.
                    var instance = this.mDnsPrefetcherInstance
                    if (instance == null) {
                        instance = DnsPrefetcher(
                            /* executorsProvider = */ mYazekaAppMainApplicationComponent.cacheExecutorsProvider()
                        )
                        this.mDnsPrefetcherInstance = instance
                    }
                    instance
                },
                /* tabStatesFactory = */ mYazekaAppMainApplicationComponent.accessTabStatesFactory()
            )
            mSingleTabNavigationControllerInstance = instance
        }
        return instance
    }

    fun cacheSlidePanelErrorReporter(): SlidePanelErrorReporter {
        var instance = mSlidePanelErrorReporterInstance
        if (instance == null) {
            instance = SlidePanelErrorReporter(
                /* redirLogReporterWrapper = */ mYazekaAppMainApplicationComponent.cacheRedirLogReporterWrapper()
            )
            mSlidePanelErrorReporterInstance = instance
        }
        return instance
    }

    fun cacheSovetnikDetailsViewProvider(): SovetnikDetailsViewProvider {
        var instance = mSovetnikDetailsViewProviderInstance
        if (instance == null) {
            instance = SovetnikDetailsViewProvider(
                /* phoneRootLayout = */ cachePhoneRootLayout()
            )
            mSovetnikDetailsViewProviderInstance = instance
        }
        return instance
    }

    /**
     * A new SplitInstallReporter(0) is made for this observer alone. The observer is added to the
     * lists only when the application reports that split install is available.
     */
    fun cacheSplitInstallUserConfirmationObserver(): SplitInstallUserConfirmationObserver {
        var instance = mSplitInstallUserConfirmationObserverInstance
        if (instance == null) {
            instance = SplitInstallUserConfirmationObserver(
                /* activity = */ mActivity,
                /* splitInstallManager = */ mYazekaAppMainApplicationComponent.cacheSplitInstallManagerWrapper(),
                /* activityCallbackDispatcher = */ cacheActivityCallbackDispatcher(),
                /* reporter = */ SplitInstallReporter(0)
            )
            mSplitInstallUserConfirmationObserverInstance = instance
        }
        return instance
    }

    /**
     * Builds the unlock manager once, from the dialog controller, the credential and fingerprint
     * validators wrapped in present Optionals, and the application's master password storage. The
     * declared return type is nullable, but the value returned is always non-null.
     */
    override fun getUnlockManager(): UnlockManager? {
        if (mUnlockManagerInstance === null) {
            mUnlockManagerInstance = UnlockManager(cacheDialogController(),
                Optional(cacheConfirmCredentialController()),
                Optional(cacheFingerprintValidator()),
                mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController())
        }
        return mUnlockManagerInstance
    }

    /**
     * Built once from the activity, a present Optional of the notifications controller and the
     * dispatcher.
     */
    override fun getSavePasswordSnackInfoBarController():
            SavePasswordSnackInfoBarController? {
        if (mSavePasswordSnackInfoBarControllerInstance === null) {
            mSavePasswordSnackInfoBarControllerInstance =
                SavePasswordSnackInfoBarController(mActivity,
                    Optional(cacheStandaloneNotificationsController()),
                    cacheActivityCallbackDispatcher())
        }
        return mSavePasswordSnackInfoBarControllerInstance
    }

    /**
     * Builds the lifecycle proxy once. It wraps the application's loading controller and a
     * StrictLifecycleDispatcherWithNative that holds five lazy providers. Because the providers
     * are lazy, nothing they point to is built by this call.
     */
    override fun lifecycle(): LifecycleDispatcher? {
        if (mLifecycleDispatcherProxyWithLoaderInstance === null) {
            mLifecycleDispatcherProxyWithLoaderInstance = LifecycleDispatcherProxyWithLoader(
                mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(), StrictLifecycleDispatcherWithNative(mActivity,
                    cacheActivityCallbackDispatcher(),
                    CustomTabProviderImpl(this, 50, 11),
                    CustomTabProviderImpl(this, 51, 11),
                    CustomTabProviderImpl(this, 52, 11),
                    CustomTabProviderImpl(this, 53, 11),
                    CustomTabProviderImpl(this, 54, 11)))
        }
        return mLifecycleDispatcherProxyWithLoaderInstance
    }

    /**
     * Each call returns a new list, but the objects inside are cached, so two calls give equal
     * contents. Entries are added in the order written. Items gated by flags, such as the action
     * and close button controllers (classic omnibar only) and the split install observer, may be
     * missing, which shifts the positions of the later entries.
     */
    fun manyOfJavaUtilListActivityCreate(): List<Any> {
        val list = ArrayList<Any>(28)
        list.add(cacheActivityCallbackDispatcher())
        var fillFromYandexIdController = this.mFillFromYandexIdControllerInstance
        if (fillFromYandexIdController == null) {
            // The Yandex ID fill controller owns a new PortalLoginFlowActivityLauncherImpl over a
            // new InternalAccountUidFactory from the application's passport environment.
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
        // Only the classic omnibar adds the action button controller. The cast is valid because
        // accessAddressBarViewProvider stores a CustomTabAddressBarViewProvider.
        if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled) {
            var customTabActionButtonController = this.mCustomTabActionButtonControllerInstance
            if (customTabActionButtonController == null) {
                val shareStartEntryPointController = accessAddressBarViewProvider()
                var customTabActionButtonModelProvider =
                    this.mCustomTabActionButtonModelProviderInstance
                if (customTabActionButtonModelProvider == null) {
                    customTabActionButtonModelProvider =
                        HandlerBasedScheduler(cacheCustomTabDataHandler())
                    this.mCustomTabActionButtonModelProviderInstance =
                        customTabActionButtonModelProvider
                }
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
        val optional = Optional.Empty
        if (customTabActivityRootViewInflater == null) {
            val impl = CustomTabProviderImpl(this, 22, 11)
            val impl1 = CustomTabProviderImpl(this, 0, 11)
            // On SDK 36 and above, the three view providers go into present Optionals. On older
            // SDKs the shared empty Optional fills all three slots.
            val optional1 =
                if (mCompositeConditionsIsAtLeastBaklava) {
                    Optional(CustomTabProviderImpl(this, 34, 11))
                } else {
                    optional
                }
            val optional2 =
                if (mCompositeConditionsIsAtLeastBaklava) {
                    Optional(CustomTabProviderImpl(this, 32, 11))
                } else {
                    optional
                }
            val optional3 =
                if (mCompositeConditionsIsAtLeastBaklava) {
                    Optional(CustomTabProviderImpl(this, 35, 11))
                } else {
                    optional
                }
            var optional4: Optional<*> = optional
            // The stories provider is added only when the welcome tab feature, DIV_WELCOME_FEATURE
            // and BS_PROMO are all on, and stories are enabled either by MORDA_SHORTCUTS_ROTATION
            // or by the DIV_WELCOME stories memo. For example, with MORDA stories on, the
            // DIV_WELCOME stories memo is never read.
            if (mYazekaAppMainApplicationComponent.featuresWELCOME_TAB_FEATURE_isEnabled()) {
                if (mFeaturesDIV_WELCOME_FEATURE_isEnabled == 0.toByte()) {
                    mFeaturesDIV_WELCOME_FEATURE_isEnabled =
                        (if (Features.DIV_WELCOME_FEATURE.isEnabled()) 1 else 2).toByte()
                }
                if (mFeaturesDIV_WELCOME_FEATURE_isEnabled == 1.toByte() &&
                    mYazekaAppMainApplicationComponent.mFeaturesBS_PROMO_isEnabled
                ) {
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
                            Optional(CustomTabProviderImpl(this, 75, 11))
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
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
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
            // A session token is looked up only when the intent and its extras exist. Without a
            // token, the dispatcher is cached with no active observer and nothing is registered on
            // the active tab controller.
            val customTabsSessionToken: CustomTabsSessionToken? =
                if ((intent != null) && (intent.extras != null)) {
                    CustomTabsSessionToken.getSessionTokenFromIntent(intent)
                } else {
                    null
                }
            if (customTabsSessionToken != null) {
                customTabCallbackDispatcher.mActiveObserver =
                    `CustomTabCallbackDispatcher$TabObserver`(customTabsSessionToken)
                // The observer is registered only while the dispatcher is first built, so it is
                // attached to the single active tab controller exactly once for this component.
                active.mObserverList.addObserver(`CustomTabCallbackDispatcher$$ExternalSyntheticLambda0`(customTabCallbackDispatcher, 0))
            }
            this.mCustomTabCallbackDispatcherInstance = customTabCallbackDispatcher
        }
        list.add(customTabCallbackDispatcher)
        // Only the classic omnibar adds the close button controller. Its model provider is shared
        // with the Compose close button adapter in switch$$access case 73.
        if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isDisabled) {
            var customTabCloseButtonController = this.mCustomTabCloseButtonControllerInstance
            if (customTabCloseButtonController == null) {
                customTabCloseButtonController =
                    CustomTabCloseButtonController(
                        accessAddressBarViewProvider() as CustomTabAddressBarViewProvider,
                        mYazekaAppMainApplicationComponent.mApplication,
                        mCustomTabCloseButtonModelProviderInstance
                            ?: run {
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
        if (mYazekaAppMainApplicationComponent.splitInstallApiAvailabilityIsAvailable()) {
            list.add(cacheSplitInstallUserConfirmationObserver())
        }
        var feedbackActiveUrlUpdater = this.mFeedbackActiveUrlUpdaterInstance
        if (feedbackActiveUrlUpdater == null) {
            // The active URL updater is given the application's controller and the shared empty
            // Optional twice.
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
            // The turbo-app binding factories get a present payment provider only when the native
            // payment SDK is enabled.
            nonTurboappBindingFactoriesImpl =
                NonTurboappBindingFactoriesImpl(
                    cacheActivityCallbackDispatcher(),
                    if (mCompositeConditionsIsNativePaymentSdkEnabled) {
                        Optional(CustomTabProviderImpl(this, 70, 11))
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
            // The fingerprint auto activator and the keyguard suggester each receive their own
            // lazy provider objects, some with the same arguments. Only the idle task scheduler,
            // dispatcher and activity are shared between them.
            fingerprintAutoActivator =
                FingerprintAutoActivator(
                    mActivity,
                    cacheActivityIdleTaskScheduler(),
                    Optional(
                        CustomTabProviderImpl(this, 38, 11),
                    ),
                    CustomTabProviderImpl(this, 39, 11),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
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
                    CustomTabProviderImpl(this, 38, 11),
                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(
                        this,
                        71,
                        5
                    ),
                    Optional(CustomTabProviderImpl(this, 39, 11)),
                    Optional(CustomTabProviderImpl(this, 59, 11)),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                        mYazekaAppMainApplicationComponent,
                        25,
                        0
                    ),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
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
            // The RT enricher takes the application's RT environment, the activity, Activator,
            // title holder, two empty Optionals and the dispatcher, so adding it to the list also
            // builds the Activator.
            activityRTEnvironmentEnricher =
                ActivityRTEnvironmentEnricher(
                    mYazekaAppMainApplicationComponent.cacheApplicationRTEnvironment(),
                    mActivity,
                    cacheActivator(),
                    cacheTitleHolder(),
                    Optional.empty(),
                    Optional.empty(),
                    cacheActivityCallbackDispatcher()
                )
            this.mActivityRTEnvironmentEnricherInstance = activityRTEnvironmentEnricher
        }
        list.add(activityRTEnvironmentEnricher)
        // Building the navigation controller at this point also builds the tab strip model,
        // because cacheSingleTabNavigationController asks for it first.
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
        return list
    }

    /**
     * The first branch can never be taken, so the result is always present. It holds the real
     * controller or the stub, depending on the accessibility flag read in
     * accessAccessibilityManagerController.
     */
    fun optOfAccessibilityManagerController(): Optional<AccessibilityManagerController> {
        return with(mYazekaAppMainApplicationComponent) {
            when {
                // Never true: the controller is always provided.
                !mCompositeConditionsIsAccessibilityEnabled && mCompositeConditionsIsAccessibilityEnabled -> {
                    Optional.empty<AccessibilityManagerController>()
                }
                else -> {
                    Optional.of(this@CustomTabActivitySubcomponentImpl.accessAccessibilityManagerController())
                }
            }
        }
    }

    /**
     * Always returns a present Optional with the accessory sheet controller, building it once from
     * the view provider, the keyboard and report managers, several lazy providers, master password
     * storage and the dispatcher.
     */
    fun optOfAutofillAccessorySheetController(): Optional<AutofillAccessorySheetController>
            {
        with(mYazekaAppMainApplicationComponent) {
            with(this@CustomTabActivitySubcomponentImpl) {
                val instance1 =
                    mAutofillAccessorySheetControllerInstance
                        ?:
                        AutofillAccessorySheetController(mActivity,
                        cacheAccessorySheetViewProvider(),
                        cacheBrowserKeyboardController(),
                        cachePassmanReportManager(),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 48, 5),
                        CustomTabProviderImpl(this, 33, 11),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 65, 5),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 66, 5),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 67, 5),
                        mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                        cacheActivityCallbackDispatcher()).also {
                            mAutofillAccessorySheetControllerInstance = it
                        }
                return Optional.of(instance1)
            }
        }
    }

    fun optOfComYandexFeedbackDialogFeedbackAccountInfoProvider():
            Optional<*> {
        return with(mYazekaAppMainApplicationComponent) {
            when {
                // Never true: the provider is always given.
                !mCompositeConditionsIsProfileLoginEnabled && mCompositeConditionsIsProfileLoginEnabled -> {
                    Optional.empty<Any>()
                }
                else -> {
                    // The Optional holds a lazy provider object, not the account info provider
                    // itself, so no account provider is built until that provider is resolved.
                    Optional.of(CustomTabProviderImpl(this@CustomTabActivitySubcomponentImpl, 7, 11))
                }
            }
        }
    }

    /**
     * mCompositeConditionsAtLeastQ is always true, so this returns the cached ContrastEnforcerImpl
     * over the activity window. The navigation and status bar states both receive it.
     */
    fun optOfContrastEnforcerImpl(): Optional<ContrastEnforcerImpl> {
        return with(this) {
            when {
                mCompositeConditionsAtLeastQ -> {
                    val instance1 =
                        mContrastEnforcerImplInstance
                            ?:
                            ContrastEnforcerImpl(mActivity.window).also {
                                mContrastEnforcerImplInstance = it
                            }
                    Optional.of(instance1)
                }
                else -> {
                    Optional.empty<ContrastEnforcerImpl>()
                }
            }
        }
    }

    /**
     * Returns a present, cached provider only when SLOW_VIDEO_DETERMINER was enabled at
     * construction. The provider holds a TabSyncNewTabInfo whose syncId is this component, plus
     * the tab layout view.
     */
    fun optOfCustomTabSlowVideoDeterminerComponentProvider():
            Optional<CustomTabSlowVideoDeterminerComponentProvider> {
        with(this@CustomTabActivitySubcomponentImpl) {
            if (mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
                val instance1 =
                    mCustomTabSlowVideoDeterminerComponentProviderInstance
                        ?:
                        CustomTabSlowVideoDeterminerComponentProvider(TabSyncNewTabInfo().apply{syncId  =
                        this@CustomTabActivitySubcomponentImpl},
                        cacheSingleTabLayoutView()).also {
                            mCustomTabSlowVideoDeterminerComponentProviderInstance = it
                        }
                return Optional.of(instance1)
            } else {
                return Optional.empty<CustomTabSlowVideoDeterminerComponentProvider>()
            }
        }
    }

    /**
     * Returns the binding with the given index, creating it and, where it is scoped to the activity,
     * caching it. The hundreds of the index select the group, the remainder the binding in it.
     */
    fun `switch$$access`(i: Int): Any? {
        // Integer division picks the group and the remainder picks the entry. For example, 7 is
        // group 0, entry 7. 107 is group 1, entry 7, a new CustomTabFindInPageViewController. 199
        // or 250 reach an else branch, which calls m$1 and returns null. A negative index such as
        // -1 gives group 0 and remainder -1, which also reaches the inner else.
        val applicationComponent = mYazekaAppMainApplicationComponent
        return when (i / 100) {
            0 -> when (i % 100) {
                0 -> cacheSingleTabLayoutView()
                // Entries written as field ?: build().also store their object, so later calls with
                // the same index return it. Entries that call a constructor directly, such as 4,
                // 8, 25 or 26, make a new object on every call.
                1 -> mActiveWebContentsScrollTrackerInstance ?: ActiveWebContentsScrollTracker(
                        cacheActiveWebContents(), cacheActivityCallbackDispatcher())
                        .also { mActiveWebContentsScrollTrackerInstance = it }
                // Each call makes a new feedback component factory that points at this
                // subcomponent and the application component.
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
                // Index 23 returns one of two menu controllers depending on the Compose flag, and
                // both are cached, so the same index always returns the same object.
                23 -> if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                    cacheComposeCustomTabMenuControllerImpl()
                } else {
                    cacheDefaultMenuController()
                }
                24 -> cacheResetDialogController()
                25 -> SingleTabOfflineNtpPageConfigurator()
                26 -> OfflineNtpReportManager()
                27 -> mStandaloneTabFactoryInstance ?: `StandaloneTab$Factory`(mActivity,
                        applicationComponent.accessTabStatesFactory())
                        .also { mStandaloneTabFactoryInstance = it }
                // The PiP popup is new on each call. Its trigger restrictions combine "none" with
                // an empty ShowRestriction array and a same-web-content restriction over the
                // shared web contents.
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
                40 -> LibBroPassportOpenUrlHandler(Optional.empty(),
                        applicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl(), mActivity)
                41 -> cacheActiveTabProvider()
                // The menu closer is created once, with a new VideoViewStateObservable.
                42 -> mCustomTabMenuCloserInstance ?: CustomTabMenuCloser(VideoViewStateObservable())
                        .also { mCustomTabMenuCloserInstance = it }
                43 -> cacheComposeCustomTabMenuConfigurationProvider()
                44 -> cacheCustomTabMenuConfigurationProvider()
                45 -> MenuViewCreator(mActivity.resources)
                46 -> AutofillRenderViewImpl(cacheSingleTabLayoutView())
                47 -> cacheCardmanReportManager()
                48 -> AutofillKeyboardAccessoryResourcesProvider(mActivity, DarkThemeStub())
                // A new one-element list on each call. The lazy provider inside points back to
                // this component.
                49 -> {
                    val list = ArrayList<Any>(1)
                    list.add(`PassportResultModule$Companion$$ExternalSyntheticLambda0`(
                            LazyPassportResultLauncherRegistryRestoreDelegateImpl(),
                            CustomTabProviderImpl(this, 60, 11)))
                    list
                }
                50 -> ArrayList<Any>(0)
                51 -> manyOfJavaUtilListActivityCreate()
                // Contents in order: the split install observer when split install is available,
                // the reset authenticator when proof-of-sync is on, the reset controller, the
                // payment launcher when the native payment SDK is on, the token pay launcher, the
                // intent tracker provider and the keyguard controller. Between four and seven
                // entries, as the capacity of 7 reflects.
                52 -> {
                    val list = ArrayList<Any>(7)
                    if (applicationComponent.splitInstallApiAvailabilityIsAvailable()) {
                        list.add(cacheSplitInstallUserConfirmationObserver())
                    }
                    if (mFeaturesPROOF_SYNC_BEFORE_MASTER_PASSWORD_DELETE_isEnabled) {
                        list.add(cacheResetMasterPasswordAuthenticator())
                    }
                    // This reuses, or creates, the same reset controller and model that
                    // cacheResetDialogController uses.
                    list.add(mResetMasterPasswordControllerInstance ?: ResetMasterPasswordController(mActivity,
                            mResetDialogModelInstance ?: ResetDialogModel(
                                    applicationComponent.cacheMasterPasswordStorageController(),
                                    cacheActivityCallbackDispatcher())
                                    .also { mResetDialogModelInstance = it },
                            applicationComponent.cacheMasterPasswordStorageController())
                            .also { mResetMasterPasswordControllerInstance = it })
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
                // A new list on each call of mostly cached activity-level objects: lifecycle,
                // layout, menu, bootstrap, deferred start, dev tools, messages, offline saving,
                // card saving, passwords, top sites and navigation. The offline saver is added
                // only when recent-page caching is enabled.
                54 -> {
                    val list = ArrayList<Any>(22)
                    list.add(cacheActivityCallbackDispatcher())
                    list.add(mTextBubbleManagerInstance ?: TextBubbleManager(cacheMenuControllerEvents())
                            .also { mTextBubbleManagerInstance = it })
                    list.add(cacheSingleTabLayoutView())
                    list.add(cachePhoneRootLayout())
                    list.add(cacheSingleActiveTabController())
                    list.add(cacheTabletAndCustomTabProgressController())
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        cacheComposeCustomTabMenuControllerImpl()
                    } else {
                        cacheDefaultMenuController()
                    })
                    list.add(cacheCustomTabOpenBootstrapper())
                    // The deferred initializer wraps a DaggerDeferredActivityStartDispatcher whose
                    // start list comes from a lazy provider. It is created once, together with
                    // that dispatcher.
                    list.add(mDeferredSingleTabInitializerInstance ?: DeferredSingleTabInitializer(
                            DaggerDeferredActivityStartDispatcher(
                                    CustomTabProviderImpl(this, 77, 11),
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
                    if (mCompositeConditionsIsCacheRecentPagesEnable) {
                        list.add(mOfflinePageSaverInstance ?: OfflinePageSaver(cacheActivityIdleTaskScheduler(),
                                Optional(cacheActivator()), cacheActivityCallbackDispatcher(), Optional.empty(),
                                mOfflinePageBridgeForActivityInstance ?: OfflinePageBridgeForActivity(
                                        applicationComponent.cacheBrowserLoadingController(),
                                        cacheActivityCallbackDispatcher())
                                        .also { mOfflinePageBridgeForActivityInstance = it },
                                cacheBrowserKeyboardController(),
                                applicationComponent.cacheCriticalSectionsManager())
                                .also { mOfflinePageSaverInstance = it })
                    }
                    list.add(mCustomTabMenuButtonRegistratorInstance ?: CustomTabMenuButtonRegistrator()
                            .also { mCustomTabMenuButtonRegistratorInstance = it })
                    // The save-card coordinator holds the shared card popup controller, lazy
                    // providers for each card popup step and, when TRUST_CARDS_AUTOFILL is on, the
                    // cached CVC unmask dialog controller. All of it is built once and stored.
                    list.add(mCustomTabActivitySaveCardCoordinatorInstance ?: StandaloneTabActivityTabOffsetsController(2,
                            cacheSingleActiveTabController(),
                            CardmanSaveCardCoordinator(cacheCardmanBasePopupControllerImpl(),
                                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(applicationComponent, 1, 0),
                                    CustomTabProviderImpl(this, 47, 11),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 78, 5),
                                    CustomTabProviderImpl(this, 5, 11),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 79, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 80, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 81, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 82, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 83, 5),
                                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 84, 5),
                                    if (mFeaturesTRUST_CARDS_AUTOFILL_isEnabled) {
                                        Optional(mCvcUnmaskDialogControllerInstance ?: CvcUnmaskDialogController(mActivity,
                                                CustomTabProviderImpl(this, 36, 11),
                                                CustomTabProviderImpl(this, 12, 11),
                                                CustomTabProviderImpl(this, 20, 11),
                                                CustomTabProviderImpl(this, 19, 11),
                                                cacheActivityCallbackDispatcher(),
                                                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 92, 5),
                                                `HttpHeaders$Mutable`(cacheActivityCallbackDispatcher()))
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
                    // The tab strip model and navigation controller here are the same objects that
                    // the activity-create list and cacheSingleTabNavigationController give out.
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
                // The fingerprint dialog body is created once, with its own error reporter,
                // toaster and CacheRequestsQueue. Its fingerprint validator and purpose provider
                // come from the cache methods.
                57 -> mFingerprintDialogBodyControllerInstance ?: FingerprintDialogBodyController(
                        DivErrorsReporterImpl(mActivity), cacheFingerprintValidator(),
                        Toaster(mActivity, cacheActivityCallbackDispatcher()),
                        CacheRequestsQueue(mActivity, cacheDialogPurposeProvider(), cacheUnlockActionKeeper()),
                        cacheActivityCallbackDispatcher())
                        .also { mFingerprintDialogBodyControllerInstance = it }
                58 -> MasterPasswordDialogReporter(cachePassmanReportManager())
                59 -> cacheKeyguardManagerController()
                // Holds one to three entries: the reset authenticator when proof-of-sync is on,
                // then the portal auth launcher and the logout flow controller. The logout
                // controller gets its own new launcher registry.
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
                // Created once: the anti-ad back, check and complain Compose items, held by a
                // PgsSubtitle. The check and complain delegates are shared with the classic
                // anti-ad configuration at index 64.
                62 -> mComposeCustomTabAntiAdMenuConfigurationInstance ?: run {
                    val application = applicationComponent.mApplication
                    ComposeCustomTabAntiAdMenuConfiguration(PgsSubtitle(
                            AntiAdBackComposeMenuItem(cacheMenuResourceProvider(),
                                    CustomTabProviderImpl(this, 85, 11),
                                    CustomTabProviderImpl(this, 43, 11),
                                    com.yandex.browser.lib.customtab.omnibar.compose.menu.model.AntiAdBackMenuItemDataProvider(application)),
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
                // This classic menu configuration is built anew on each call and is not cached
                // here. Its inner items are a mix: the anti-ad and one-login items, the context
                // reporter and the delegates come from fields, while the other items are new each
                // time.
                63 -> {
                    val upperMenuConfiguration = CustomTabUpperMenuConfiguration(cacheCustomTabDataHandler())
                    val bugItemLayoutFactory = cacheMenuItemLayoutControllerFactory()
                    val bugItemResources = cacheMenuResourceProvider()
                    val bugItem = BugMenuItem(bugItemLayoutFactory, BugMenuItemDelegate(FeedbackHelperImpl(mActivity,
                            Optional(`Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 5)),
                            CustomTabProviderImpl(this, 3, 11),
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 4, 5) as Lazy<Any>)),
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
                            PrintMenuItemDelegate(CustomTabProviderImpl(this, 93, 11),
                                    cacheCustomTabMenuTabProvider(), 1),
                            cacheMenuResourceProvider())
                    val shareItem = ShareMenuItem(cacheMenuItemLayoutControllerFactory(),
                            PrintMenuItemDelegate(mContextMenuReporterInstance ?: ContextMenuReporter()
                                    .also { mContextMenuReporterInstance = it },
                                    cacheCustomTabMenuTabProvider(), 2),
                            cacheMenuResourceProvider())
                    // The anti-ad item is present only when AD_HIDE_ANTISHOCK is enabled. The
                    // one-login item is always present in the classic configuration.
                    val antiAdItem = if (mFeaturesAD_HIDE_ANTISHOCK_isEnabled) {
                        Optional(mAntiAdMenuItemInstance ?: AntiAdMenuItem(cacheMenuItemLayoutControllerFactory(),
                                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 23, 5),
                                cacheMenuResourceProvider(),
                                CustomTabProviderImpl(this, 44, 11),
                                cacheAntiAdMenuItemDelegate())
                                .also { mAntiAdMenuItemInstance = it })
                    } else {
                        Optional.Empty
                    }
                    val menuTabItem = FullSiteMenuItem(cacheMenuItemLayoutControllerFactory(),
                            FullSiteMenuItemDelegate(cacheCustomTabMenuTabProvider(), Optional.Empty),
                            cacheCustomTabMenuTabProvider(), cacheMenuResourceProvider())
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
                64 -> mAntiAdMenuConfigurationInstance ?: AntiAdMenuConfiguration(
                        AntiAdBackMenuItem(mActivity, cacheMenuItemLayoutControllerFactory(),
                                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 23, 5),
                                cacheMenuResourceProvider(),
                                CustomTabProviderImpl(this, 44, 11)),
                        FullSiteMenuItem(cacheMenuItemLayoutControllerFactory(),
                                mAntiAdCheckMenuItemDelegateInstance ?: AntiAdCheckMenuItemDelegate(
                                        applicationComponent.mApplication, cacheCustomTabMenuTabProvider())
                                        .also { mAntiAdCheckMenuItemDelegateInstance = it }),
                        PrintMenuItem(cacheMenuItemLayoutControllerFactory(), cacheMenuResourceProvider(),
                                mComplainMenuItemDelegateInstance ?: ComplainMenuItemDelegate(
                                        applicationComponent.mApplication, cacheCustomTabMenuTabProvider())
                                        .also { mComplainMenuItemDelegateInstance = it }))
                        .also { mAntiAdMenuConfigurationInstance = it }
                // Each call makes a new cards sheet factory with a new MapiClientImpl. The report
                // manager, view provider, display info and shortcut handler are the shared ones.
                65 -> CardsAccessorySheetControllerFactory(mActivity, applicationComponent.mApplication,
                        DarkThemeStub(), cachePassmanReportManager(), cacheAccessorySheetViewProvider(),
                        cacheDisplayInfo(), cacheAutofillShortcutHandlerImpl(),
                        MapiClientImpl(mActivity, mActivity.resources),
                        applicationComponent.cachePersonalDataManagerFacade())
                // Each call makes a new passwords sheet factory. It includes a new
                // UiPasswordStorageProvider, a DatasetBuilder over the cached favicon loader, and
                // the cached password generator bottom sheet.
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
                                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 72, 5) as Lazy<PersonalInfoRepositoryImpl>,
                                applicationComponent.cacheBrowserLoadingController()),
                        cacheAutofillShortcutHandlerImpl())
                68 -> cacheOmnibarViewController()
                69 -> mCustomTabMenuButtonRegistratorInstance ?: CustomTabMenuButtonRegistrator()
                        .also { mCustomTabMenuButtonRegistratorInstance = it }
                // Builds the payment request delegate once. Its account provider is chosen by the
                // labeled block below, and the payment launchers are shared with the case-52 list.
                70 -> mPaymentRequestFactoryDelegateInstance ?: run {
                    val accountProvider: BroPaymentAccountProvider = run accountProvider@{
                        // A JvmNetwork over the profile login account model is chosen only when
                        // profile login and the services migration are both on, and the memoized
                        // "payment_js_api_enabled" parameter is true. In every other case the
                        // account provider is PushTokenHistograms with the portal account facade
                        // and 4.
                        if (applicationComponent.mCompositeConditionsIsProfileLoginEnabled &&
                                applicationComponent.featuresPROFILE_LOGIN_SERVICES_MIGRATION_isEnabled()) {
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
                            applicationComponent.cacheMasterPasswordStorageController(), CommonInitPreferences(),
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
                // Contents in order: accessibility controller or stub, menu button controller or
                // stub, the tray icons dependency, the address bar controller, the title bar, the
                // omnibar wrapper, the keyboard layout, the background, page info, the balloon
                // locker, the protect status handler, the protect report manager and infobars.
                // That makes thirteen entries. The first five depend on the Compose flag.
                73 -> {
                    val list = ArrayList<Any>(13)
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        MenuButtonControllerDependencyStub(2)
                    } else {
                        mAddressBarAccessibilityControllerImplInstance ?: AddressBarAccessibilityControllerImpl(
                                accessAccessibilityManagerController(), accessAddressBarViewProvider())
                                .also { mAddressBarAccessibilityControllerImplInstance = it }
                    })
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        MenuButtonControllerDependencyStub(0)
                    } else {
                        mMenuButtonControllerInstance ?: MenuButtonController(
                                accessAddressBarViewProvider() as CustomTabAddressBarViewProvider,
                                cacheSwitchThemeController(), cacheDefaultMenuController(),
                                CustomTabProviderImpl(this, 69, 11),
                                applicationComponent.cachePowerSavingModeController(),
                                cacheActivityCallbackDispatcher())
                                .also { mMenuButtonControllerInstance = it }
                    })
                    list.add(accessTrayIconsControllerDependency())
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        // In Compose mode the address bar is a ComposeCustomTabAddressBarProvider
                        // combining the close button adapter, the cached Compose title controller,
                        // a new tray icons controller, the action button model and the menu
                        // controller adapter. All of them are built once and cached.
                        MenuButtonControllerDependencyStub(cacheOmnibarViewProvider(), applicationComponent.mApplication,
                                mComposeCustomTabAddressBarProviderInstance ?: ComposeCustomTabAddressBarProvider(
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
                        mPhoneAddressBarControllerInstance ?: PhoneAddressBarController(
                                accessAddressBarViewProvider() as CustomTabAddressBarViewProvider,
                                mOmnibarSwitcherInstance ?: OmnibarSwitcher(TabUiBarsController(cacheOmnibarViewProvider()))
                                        .also { mOmnibarSwitcherInstance = it })
                                .also { mPhoneAddressBarControllerInstance = it }
                    })
                    list.add(if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                        // In Compose mode a new ComposeCustomTabTitlebarController is made on each
                        // call. Because the flag is fixed, the inner choice of menu controller
                        // inside the classic branch always falls on cacheDefaultMenuController.
                        ComposeCustomTabTitlebarController(accessTitleController(), cacheTitleHolder())
                    } else {
                        mTitlebarViewControllerInstance ?: TitlebarViewController(accessAddressBarViewProvider(),
                                cacheTitleHolder(), accessTitleController(), cacheActivator(), Optional.Empty,
                                AbroHistograms(applicationComponent.cacheRecordHistogramProxyImpl(),
                                        `KeyboardShownFromDashboard$BackgroundTracingTrigger`(applicationComponent.cacheBrowserLoadingController()),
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
                            CustomTabProviderImpl(this, 68, 11),
                            cacheOmnibarViewProvider())
                            .also { mPhoneAddressBarBackgroundControllerInstance = it })
                    list.add(cachePageInfoController())
                    list.add(mBalloonIconLockerInstance ?: BalloonIconLocker(cachePageInfoController(),
                            `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 87, 5) as Lazy<TrayIconsControllerDependency>,
                            cacheActivityCallbackDispatcher())
                            .also { mBalloonIconLockerInstance = it })
                    // The priority handler combines two offline monitors over the safe-browsing
                    // level holder, an offline-mode monitor and a security monitor, and it
                    // publishes through the observable shared with the protect icons.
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
                    list.add(mProtectReportManagerInstance ?: ProtectReportManager(cacheTitleHolder(),
                            cacheActivityCallbackDispatcher(), Optional.Empty)
                            .also { mProtectReportManagerInstance = it })
                    list.add(mInfobarsViewControllerInstance ?: run {
                        // Called for its side effect, so that the root layout exists before the
                        // infobars controller and its layout holder are built. The returned value
                        // is not used.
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
                // Holds four or five entries. The force-dark controller is added only when
                // FORCE_DARK_MODE_ON_SITES was enabled at construction. The status-bar color
                // applier shares the status bar manager built by accessStatusBarManager.
                74 -> {
                    val list = ArrayList<Any>(5)
                    list.add(mPasswordFormAuthorizationRouterInstance ?: PasswordFormAuthorizationRouter(
                            applicationComponent.cachePassmanConflictsReportManager(),
                            cacheActivityCallbackDispatcher(), Optional.Empty)
                            .also { mPasswordFormAuthorizationRouterInstance = it })
                    list.add(mGoldenCardHintControllerInstance ?: GoldenCardHintController(mActivity,
                            CustomTabProviderImpl(this, 13, 11),
                            CustomTabProviderImpl(this, 41, 11),
                            CustomTabProviderImpl(this, 12, 11),
                            CustomTabProviderImpl(this, 20, 11))
                            .also { mGoldenCardHintControllerInstance = it })
                    list.add(cacheBrowserTabUiComponentViewsManager())
                    if (mFeaturesFORCE_DARK_MODE_ON_SITES_isEnabled) {
                        list.add(cacheForceDarkModeOnSitesController())
                    }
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
                // A new list on each call. It starts with the application's deferred starts, then
                // adds seven Deferred wrappers in a fixed order. Only the first, the accessibility
                // monitor, gets a delay, of 2000L. Gated entries get an empty Optional rather than
                // being left out, so the size never changes.
                77 -> {
                    val list = ArrayList<Any>(7)
                    list.addAll(applicationComponent.accessListDeferredDeferredActivityStart())
                    list.add(Deferred(if (applicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                            featuresACCESSIBILITY_getSecondStage()) {
                        Optional(CustomTabProviderImpl(this, 61, 11))
                    } else {
                        Optional.Empty
                    }, 2000L))
                    list.add(Deferred(if (mCompositeConditionsAtLeastQ) {
                        Optional(CustomTabProviderImpl(this, 102, 11))
                    } else {
                        Optional.Empty
                    }))
                    list.add(Deferred(if (applicationComponent.splitInstallApiAvailabilityIsAvailable()) {
                        Optional(CustomTabProviderImpl(this, 105, 11))
                    } else {
                        Optional.Empty
                    }))
                    list.add(Deferred(Optional(CustomTabProviderImpl(this, 103, 11))))
                    list.add(Deferred(if (mFeaturesWARN_ABOUT_SD_CACHE_allowDisable) {
                        Optional(CustomTabProviderImpl(this, 104, 11))
                    } else {
                        Optional.Empty
                    }))
                    list.add(Deferred(Optional(CustomTabProviderImpl(this, 106, 11))))
                    list.add(Deferred(Optional(CustomTabProviderImpl(this, 101, 11))))
                    list
                }
                // Each save-card step controller from 78 to 84 is new on each call, and all of
                // them share the card popup controller. The lazy view providers they receive are
                // separate objects.
                78 -> SaveCardToBrowserViewController(mActivity, cacheActivityCallbackDispatcher(),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 88, 5) as Lazy<SaveCardToBrowserViewProvider>,
                        cacheCardmanBasePopupControllerImpl(), cacheCardmanReportManager(),
                        CreditCardImageConfigurator(mActivity, cacheDisplayInfo()))
                79 -> CardSavedToBrowserSuccessViewController(mActivity,
                        CustomTabProviderImpl(this, 89, 11) as Lazy<CardSavedResultViewProvider>,
                        cacheCardmanBasePopupControllerImpl())
                80 -> CardSavedToBrowserFailureViewController(mActivity,
                        CustomTabProviderImpl(this, 89, 11) as Lazy<CardSavedResultViewProvider>,
                        cacheCardmanBasePopupControllerImpl())
                81 -> SaveCardToYandexViewController(mActivity, cacheActivityCallbackDispatcher(),
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 90, 5) as Lazy<SaveCardToYandexViewProvider>,
                        cacheCardmanBasePopupControllerImpl(), applicationComponent.cachePortalAccountFacadeImpl(),
                        cacheCardmanReportManager())
                82 -> CardSaveInProgressViewController(mActivity,
                        `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 91, 5) as Lazy<CardSaveInProgressViewProvider>,
                        cacheCardmanBasePopupControllerImpl())
                83 -> CardSavedToYandexSuccessViewController(mActivity,
                        CustomTabProviderImpl(this, 89, 11) as Lazy<CardSavedResultViewProvider>,
                        cacheCardmanBasePopupControllerImpl(), applicationComponent.cachePortalAccountFacadeImpl())
                84 -> CardSavedToYandexFailureViewController(mActivity,
                        CustomTabProviderImpl(this, 89, 11) as Lazy<CardSavedResultViewProvider>,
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
                        cacheTabletAndCustomTabProgressController(), cacheActiveWebContents(),
                        cacheActivityCallbackDispatcher())
                // The content provider proxy needs the protect feature repository, so resolving
                // this index can build every protect icon and feature.
                98 -> PageInfoViewContentProviderProxy(mActivity, cacheProtectFeatureRepository(),
                        cacheCustomTabUrlLoader(), Optional.Empty)
                99 -> ProgressBarDrawableProviderImpl(mActivity)
                else -> {
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
            1 -> when (i % 100) {
                0 -> mYazekaBarDrawableProviderInstance ?: YazekaBarDrawableProvider(mActivity)
                        .also { mYazekaBarDrawableProviderInstance = it }
                1 -> mLongLoadControllerInstance ?: LongLoadController(mActivity, cacheActiveWebContents(),
                        cacheActivityHandlerImpl(), GalleryReportManager(), cacheProgressManager(),
                        applicationComponent.cacheBrowserNetworkChangeNotifier(),
                        applicationComponent.cachePreferencesManager(),
                        applicationComponent.cacheRecordHistogramProxyImpl())
                        .also { mLongLoadControllerInstance = it }
                // The notificator is registered with the dispatcher only while it is first
                // created, so it is added as a listener once.
                2 -> mClipboardNotificatorInstance ?: run {
                    val dispatcher = cacheActivityCallbackDispatcher()
                    val notificator = ClipboardNotificator()
                    dispatcher.addListener(notificator)
                    mClipboardNotificatorInstance = notificator
                    notificator
                }
                3 -> mDownloadsActivityStarterInstance ?: run {
                    val executorsProvider = applicationComponent.cacheExecutorsProvider()
                    val downloadManagerReporter =
                            applicationComponent.optOfDownloadManagerReporter()
                    // If MORDA_SHORTCUTS_ROTATION stories are on, the DIV_WELCOME stories memo is
                    // never read. For example, with MORDA off and DIV_WELCOME stories on, the memo
                    // becomes 1 and the books onboarding is included.
                    val storiesEnabled = mFeaturesMORDA_SHORTCUTS_ROTATION_getStoriesEnabled || run {
                        if (mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled.toInt() == 0) {
                            mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled =
                                    (if (Features.DIV_WELCOME_FEATURE.getDivStoriesEnabled()) 1 else 2).toByte()
                        }
                        mFeaturesDIV_WELCOME_FEATURE_getDivStoriesEnabled.toInt() == 1
                    }
                    val booksInDownloadsOnboarding = if (storiesEnabled) {
                        Optional(BooksInDownloadsOnboarding(mActivity, applicationComponent.cacheMordaDataProvider(),
                                CommonPreferencesWrapperImpl(),
                                mDivStoriesVisibilityObservableInstance ?: DivStoriesVisibilityObservable()
                                        .also { mDivStoriesVisibilityObservableInstance = it }))
                    } else {
                        Optional.empty()
                    }
                    DownloadsActivityStarter(mActivity, executorsProvider, downloadManagerReporter,
                            booksInDownloadsOnboarding, cacheActivityCallbackDispatcher())
                            .also { mDownloadsActivityStarterInstance = it }
                }
                // The warning layout is chosen by the application's neurobrowser info-bar redesign
                // flag: the NeurobrowserCacheWarnLayout when it is on, and MergedHelpers(19) when
                // it is off. It is chosen once, when the controller is created.
                4 -> mExternalCacheWarningDialogControllerInstance ?: ExternalCacheWarningDialogController(mActivity,
                        cacheStandaloneNotificationsController(), cacheActiveWebContents(), cacheProgressManager(),
                        applicationComponent.cachePreferencesManager(),
                        applicationComponent.cacheExternalCacheController(), FabPopupLayout(),
                        if (applicationComponent.mFeaturesNEUROBROWSER_POPUP_DESIGN_allowInfoBarsRedesign) {
                            `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$NeurobrowserCacheWarnLayout`()
                        } else {
                            MergedHelpers(19)
                        })
                        .also { mExternalCacheWarningDialogControllerInstance = it }
                5 -> mSplitInstallLanguageDownloaderInstance ?: SplitInstallLanguageDownloader(
                        applicationComponent.cacheDownloadLanguageBundleScheduler(),
                        applicationComponent.cacheSplitInstallManagerWrapper())
                        .also { mSplitInstallLanguageDownloaderInstance = it }
                6 -> mPassmanStartupReportManagerInstance ?: PassmanStartupReportManager(
                        PassmanPreferencesImpl(applicationComponent.cachePreferencesManager()),
                        StoreLockController(mActivity, applicationComponent.cacheBrowserLoadingController(),
                                applicationComponent.cacheMasterPasswordStorageController(),
                                cacheActivityCallbackDispatcher()),
                        applicationComponent.cacheMasterPasswordStorageController(),
                        cacheActivityCallbackDispatcher())
                        .also { mPassmanStartupReportManagerInstance = it }
                // The find-in-page view controller is new on each call. It reuses the omnibar
                // switcher shared with the classic address bar, and it makes its own view provider
                // over the omnibar views.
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
                    `vc$$ExternalSyntheticLambda0`.`m$1`()
                    null
                }
            }
            else -> {
                `vc$$ExternalSyntheticLambda0`.`m$1`()
                null
            }
        }
    }
}
