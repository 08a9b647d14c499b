/*
 * Routes every intent delivered to the main browser activity through one fixed, ordered chain of
 * feature handlers, and decides what the activity shows when it is created. handleIntent may first
 * turn an assist or Alice-scheme launch into an ACTION_VIEW intent for a URI built by
 * mAliceWebIntentHelper. It then passes the result to handleIntentInternal, which tries its checks
 * in order and returns on the first one that claims the intent, so moving a check changes which
 * handler wins. onActivityCreate runs that chain for the launch intent, uses the result to settle
 * sessionness suppression, opens the new tab page when nothing else should show, and bootstraps.
 * onNewIntent runs the same chain for later intents and then notifies mOnNewIntentObservable.
 */
package com.yandex.browser.navigation.intenthandler

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.material.SurfaceKt
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompatApp
import com.yandex.browser.crashreports.isSearchLibSearchNonActivationIntent
import androidx.pdf.utils.closeNotificationDrawer
import androidx.room.getShortcutSource
import androidx.room.isPassmanShortcut
import androidx.room.util.DBUtilApp
import coil.util._FileSystems
import com.android.google.mist.lib.MistUpdateIntentHandler
import com.yandex.browser.activator.DeactivationResult
import com.galraro.slab.SlabHooks
import com.galraro.time.canHandleIntent
import com.google.common.math.LongMath
import com.yandex.alice.AliceFeatureCore
import com.yandex.alice.DialogId
import com.yandex.alice.DialogType
import com.yandex.android.common.logger.Log
import com.yandex.android.utils.UriUtils
import com.yandex.app.report.SearchAppLaunchReporter
import com.yandex.auth.browser.YandexAuthUriHandler
import com.yandex.bricks.Hooks
import com.yandex.browser.GlobalIntentHandler
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.ActivationAnimationType
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.phone.ActivationAnimationController
import com.yandex.browser.activator.sessionness.PostponedSessionnessTracker
import com.yandex.browser.activator.sessionness.SessionnessIntentHandler
import com.yandex.browser.activator.sessionness.WelcomeTabAfterSessionnessIntentHandler
import com.yandex.browser.alice.ContextAliceIntentHandler
import com.yandex.browser.appsflyer.AppsFlyerIntentHandlerImpl
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.utils.Regions
import com.yandex.browser.bootstrap.BrowserBootstrapController
import com.yandex.browser.commonmenu.theme.MobileMenuThemeFactory
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.dashboard.AddToDashboardIntentHandler
import com.yandex.browser.datausage.nullify.NullifyDataUsageIntentHandler
import com.yandex.browser.debug.DebugOpenManyTabsIntentHandler
import com.yandex.browser.debugpanel.DebugPanelIntentHandler
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoOnSerpIntentHandler
import com.yandex.browser.download.manager.data.category.DownloadCategory
import com.yandex.browser.downloader.DownloadsActivityStarter
import com.yandex.browser.featuretoggle.DivFeatureToggleIntentHandlerImpl
import com.yandex.browser.flexntp.actions.FlexNtpMordaActionsIntentHandlerImpl
import com.yandex.browser.flexntp.actions.SearchAppTheFeedIntentHandler
import com.yandex.browser.imagesearch.DirectImageSearcher
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.language.InstallLanguageIntentHandler
import com.yandex.browser.lib.LibBroStatics
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.dataimport.ImportGoogleIntentHandler
import com.yandex.browser.lib.neuro.translator.NeuroTranslatorIntentHandler
import com.yandex.browser.lib.ntp.bro.sentry.panels.yandexbutton.phone.YandexPageIntentHandler
import com.yandex.browser.lib.slidepanel.SlidePanelIntentHandler
import com.yandex.browser.lib.slidepanel.menu.DivSovetnikIntentHandler
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.menu.ChineseMenuIntentHandler
import com.yandex.browser.morda.tab_stub.OpenTabWithAnimationIntentHandler
import com.yandex.browser.navigation.OnNewIntentObservable
import com.yandex.browser.navigation.deeplink.ViewportDeeplinkHandler
import com.yandex.browser.navigation.intenthandler.sessionness.SessionRestarter
import com.yandex.browser.navigation.intenthandler.sharelink.ShareLinkIntentHandler
import com.yandex.browser.navigation.intenthandler.welcome.WelcomeScreenDisplayer
import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivActionsHandler
import com.yandex.browser.neuroeditor.StandaloneNeuroEditorIntentHandler
import com.yandex.browser.neurosummarizer.NeuroSummarizerIntentHandler
import com.yandex.browser.ntp.NtpObserverService
import com.yandex.browser.overlaywindow.fab.FabController
import com.yandex.browser.passman.PassmanUrlOpenerImpl
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.popup.div.DivPopupAnimation
import com.yandex.browser.popup.div.`DivPopupAnimation$Slide`
import com.yandex.browser.popup.div.`DivPopupAnimation$None`
import com.yandex.browser.popup.div.`DivPopupAnimation$Fade`
import com.yandex.browser.popup.div.DivPopupIntentHandler
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.preferences.externalblockers.ExternalBlockersSettingsFragment
import com.yandex.browser.pro.ProSubscriptionIntentHandlerStub
import com.yandex.browser.profile.login.impl.snackbar.ProfileLoginSnackBarIntentHandler
import com.yandex.browser.push.MetricaPushActionIntentHandler
import com.yandex.browser.report.MetricaDeepLinkReporter
import com.yandex.browser.report.intent.ReportManagerIntentHandler
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.resumption.notifications.ResumptionNotificationsScheduler
import com.yandex.browser.root.MainRoot
import com.yandex.browser.runtime.tests.RuntimeTester
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey
import com.yandex.browser.setdefault.popup.SetDefaultIntentHandler
import com.yandex.browser.speech.VoiceSearchIntentHandler
import com.yandex.browser.speech.alice.activation.AliceDialogIntentHandler
import com.yandex.browser.speech.alice.urihandlers.TabGroupsIntentHandler
import com.yandex.browser.tabs.ActivityForegroundController
import com.yandex.browser.tabs.TabLoadHandler
import com.yandex.browser.tabs.apppickerignore.AppPickerIgnoreHelper
import com.yandex.browser.tabs.books.BooksIntentHandler
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.isAssistIntent
import com.yandex.browser.utils.isLauncherIntent
import com.yandex.browser.utils.isViewIntent
import com.yandex.browser.utils.isWebSearchIntent
import com.yandex.browser.utils.isWhoCallsDeeplinkIntent
import com.yandex.browser.utils.tryStartActivityNewTask
import com.yandex.browser.utils.unwrapSpecificAppScheme
import com.yandex.browser.webview.WebViewIntentHandler
import com.yandex.chatlist.UtilsKt
import com.yandex.clid.ClidIntentHandler
import com.yandex.divpro.ShowSource
import com.yandex.iot.alice.di.AliceModule
import com.yandex.lib.morda.common.MordaSettingsIntentHandler
import com.yandex.lib.morda.common.VibrateDeviceIntentHandler
import com.yandex.lib.morda.common.forceupdate.MordaUpdateIntentHandler
import com.yandex.pay.base.api.YPay
import com.yandex.report.IntentHandleResult
import com.yandex.suggest.navigation.SuggestIntentHandler
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import io.appmetrica.analytics.push.AppMetricaPush
import io.appmetrica.analytics.push.event.PushEvent
import io.appmetrica.analytics.push.intent.NotificationActionInfo
import javax.inject.Provider
import ru.yandex.common.clid.AppEntryPoint
import ru.yandex.searchplugin.VoiceHandler
import ru.yandex.searchplugin.browser.ntp.MobileYandexNtpViewProvider
import ru.yandex.searchplugin.navigation.AutomaticActivationController
import ru.yandex.searchplugin.navigation.SearchAppIntentUtils
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.web.BroNtpIntentHandler
import ru.yandex.searchplugin.widgets.weather.WeatherWidgetUriHandler
import yads.DebugAsserts
import yads.DialogLaunchParams

/**
 * Every collaborator is injected. Most are wrapped in Provider, Lazy or Optional, so they are
 * resolved only when the branch that needs them runs. Optional ones may have no binding, and are
 * usually checked through isPresent, value or ifPresent before use. Parameters declared without
 * val, such as aliceModule, aliceFeatureCore, mordaStateNotifier and mainRootDelegate, are not
 * stored. mActivity is kept only through the property below.
 */
class IntentHandlerImpl(
    mActivity: YandexBrowserMainActivity,
    val mNtpIntentHandler: BroNtpIntentHandler,
    val mPostponedSessionness: PostponedSessionnessTracker,
    val mTabLoadHandler: Provider<TabLoadHandler>,
    val mSetDefaultIntentHandler: SetDefaultIntentHandler,
    val mClidIntentHandler: ClidIntentHandler,
    val mActivator: Activator,
    val mActivationAnimationController: Provider<ActivationAnimationController>,
    val mExternalRulesProvidersController: PassmanUrlOpenerImpl,
    val mGlobalIntentHandler: GlobalIntentHandler,
    val mActivityForegroundController: Provider<ActivityForegroundController>,
    val mAppPickerIgnoreHelper: AppPickerIgnoreHelper,
    val mMetricaDeepLinkReporter: MetricaDeepLinkReporter,
    val mBrowserBootstrapController: BrowserBootstrapController,
    val mSessionnessIntentHandler: Lazy<SessionnessIntentHandler>,
    val mFabController: Optional<Provider<FabController>>,
    aliceModule: AliceModule,
    val mShareLinkIntentHandler: Optional<Provider<ShareLinkIntentHandler>>,
    val mImageSearcher: Lazy<DirectImageSearcher>,
    val mMistUpdateIntentHandler: Optional<Provider<MistUpdateIntentHandler>>,
    val mYandexAuthUriHandler: Provider<YandexAuthUriHandler>,
    val mWelcomeScreenHandler: Optional<WelcomeScreenDisplayer>,
    val mNativeSchemeHandler: Provider<NativeSchemeHandler>,
    val mWelcomeTabAfterSessionnessIntentHandler: Optional<WelcomeTabAfterSessionnessIntentHandler>,
    val mDownloadsActivityStarter: Provider<DownloadsActivityStarter>,
    val mBooksIntentHandler: Optional<Provider<BooksIntentHandler>>,
    val mOpenManyTabsIntentHandler: Optional<Provider<DebugOpenManyTabsIntentHandler>>,
    val mOnNewIntentObservable: OnNewIntentObservable,
    val mMetricaPushActionIntentHandler: MetricaPushActionIntentHandler,
    val mOpenExistingTabIntentHandler: Provider<OpenExistingTabIntentHandler>,
    val mWeatherWidgetIntentHandler: Provider<WeatherWidgetUriHandler>,
    val mSuggestIntentHandler: Optional<Provider<SuggestIntentHandler>>,
    val mViewportDeeplinkHandler: Provider<ViewportDeeplinkHandler>,
    val mMenuIntentHandler: Provider<ChineseMenuIntentHandler>,
    val mDivPopupIntentHandler: Optional<Provider<DivPopupIntentHandler>>,
    val mYandexPageIntentHandler: Provider<YandexPageIntentHandler>,
    val mVoiceSearchIntentHandler: Provider<VoiceSearchIntentHandler>,
    val mTabSwitcherIntentHandler: Provider<TabSwitcherIntentHandler>,
    val mTabActionIntentHandler: Provider<TabActionIntentHandler>,
    val mReportManagerIntentHandler: Provider<ReportManagerIntentHandler>,
    val mWelcomeDivActionsHandler: Optional<Provider<WelcomeDivActionsHandler>>,
    val mDivProfileIntentHandler: Optional<Provider<DivProfileIntentHandler>>,
    val mSystemSettingsIntentHandler: Lazy<SystemSettingsIntentHandler>,
    val mMordaPermissionsRequestIntentHandler: Provider<MordaPermissionsRequestIntentHandler>,
    val mDivStoriesIntentHandler: Optional<Provider<DivStoriesIntentHandler>>,
    val mDivFeatureToggleIntentHandler: Optional<Provider<DivFeatureToggleIntentHandlerImpl>>,
    val mUnsafeDeeplinkHandler: Provider<UnsafeDeeplinkHandler>,
    val mFeedbackIntentHandler: Barrier,
    val mTabGroupsIntentHandler: Optional<TabGroupsIntentHandler>,
    val mAppIntentHandler: Optional<Provider<AppIntentHandler>>,
    val mImportGoogleHandler: Optional<Provider<ImportGoogleIntentHandler>>,
    aliceFeatureCore: AliceFeatureCore,
    val mInstallLanguageIntentHandler: Optional<Provider<InstallLanguageIntentHandler>>,
    val mMordaUpdateIntentHandler: Provider<MordaUpdateIntentHandler>,
    val mAppsFlyerIntentHandler: Optional<Provider<AppsFlyerIntentHandlerImpl>>,
    val mShareIntentHandler: MobileMenuThemeFactory,
    val mFlexNtpMordaActionsIntentHandler: Optional<Provider<FlexNtpMordaActionsIntentHandlerImpl>>,
    val mAliceDialogIntentHandler: Lazy<AliceDialogIntentHandler>,
    mordaStateNotifier: MordaStateNotifierImpl,
    val mDebugPanelIntentHandler: Optional<DebugPanelIntentHandler>,
    val mDefaultSearchPromoIntentHandler: Optional<Provider<DefaultSearchPromoOnSerpIntentHandler>>,
    val mMordaSettingsIntentHandler: Optional<Provider<MordaSettingsIntentHandler>>,
    val mDivSovetnikIntentHandler: Optional<Provider<DivSovetnikIntentHandler>>,
    val mResumptionNotificationsScheduler: Optional<ResumptionNotificationsScheduler>,
    val mStandaloneNeuroEditorIntentHandler: Optional<Provider<StandaloneNeuroEditorIntentHandler>>,
    val mNeuroSummarizerIntentHandler: Optional<Provider<NeuroSummarizerIntentHandler>>,
    val mNeuroTranslatorIntentHandler: Optional<Provider<NeuroTranslatorIntentHandler>>,
    val mTheFeedIntentHandler: Optional<Provider<SearchAppTheFeedIntentHandler>>,
    val mHelpIntentHandler: Optional<Provider<HelpIntentHandler>>,
    val mNullifyDataUsageIntentHandler: Optional<Provider<NullifyDataUsageIntentHandler>>,
    val mSlidePanelIntentHandler: Optional<Provider<SlidePanelIntentHandler>>,
    val mContextAliceIntentHandler: Provider<ContextAliceIntentHandler>,
    val mVibrateDeviceIntentHandler: VibrateDeviceIntentHandler,
    mainRootDelegate: MainRoot.Delegate,
    val mProfileLoginDeletedProfileSnackbarIntentHandler: Optional<Provider<ProfileLoginSnackBarIntentHandler>>,
    val mProSubscriptionIntentHandler: Optional<Provider<ProSubscriptionIntentHandlerStub>>,
    val mAliceWebIntentHelper: Optional<Provider<AliceWebIntentHelper>>,
    val mWebViewIntentHandler: Provider<WebViewIntentHandler>,
    val mOpenTabWithStubIntentHandler: Provider<OpenTabWithAnimationIntentHandler>,
    val mPdfViewerIntentHandler: Optional<Provider<PdfViewerIntentHandler>>,
    val mBackNavigationIntentHandler: Optional<Provider<BackNavigationIntentHandler>>,
    val mRuntimeTester: RuntimeTester,
) : ActivityCreate, IntentHandler {
    // Held as a plain Activity. handleIntentInternal reads its launch intent for deep-link open
    // reporting, and onNewIntent passes it to SearchAppLaunchReporter.
    val mActivity: Activity = mActivity

    // Returns the result of handleIntentInternal, applied either to the incoming intent or, for a
    // qualifying launch, to a freshly built view intent. The only other exit is the animated tab
    // path, which returns NotHandled. Nothing is rewritten when mAliceWebIntentHelper is absent.
    fun handleIntent(intent: Intent, isInitial: Boolean): IntentHandleResult {
        if (mAliceWebIntentHelper.isPresent) {
            val handler = mAliceWebIntentHelper.get().get()
            // Numeric launch-origin code passed to shouldShowChatForAlice. The checks run in
            // order, so an assist intent gets 2 even if it also carries the widget extra. Example:
            // a non-assist intent with searchlib_widget_type widget_4x2 gets 4. One with
            // entry_point_type bar and no widget extra gets 5. Anything else gets 6.
            val shortcutSource = if (isAssistIntent(intent)) {
                2
            } else if ("widget_4x2" == intent.getStringExtra("searchlib_widget_type")) {
                4
            } else if ("bar" == intent.getStringExtra("entry_point_type")) {
                5
            } else {
                6
            }
            // Rewriting needs two things: a matching launch (a voice request, an Alice-scheme
            // intent or ACTION_ASSIST), and approval from aliceShowChatConditions for the computed
            // code. If either fails, the incoming intent goes unchanged to handleIntentInternal at
            // the end of this method.
            if ((VoiceHandler.isAliceRequest(intent, false) || AliceDialogIntentHandler.isAliceIntentScheme(intent)
                        || Intent.ACTION_ASSIST == intent.action)
                && handler.aliceShowChatConditions.shouldShowChatForAlice(shortcutSource)
            ) {
                val openHelper = mAliceWebIntentHelper.get().get()
                // data starts as the incoming URI and is replaced only when
                // unwrapSpecificAppScheme returns a string. A null result keeps the incoming URI,
                // which then feeds the dialog lookups and the origin_uri extra below.
                var data = intent.data
                val unwrapped = if (data != null) unwrapSpecificAppScheme(data) else null
                val unwrappedUri = if (unwrapped != null) Uri.parse(unwrapped) else null
                if (unwrappedUri != null) {
                    data = unwrappedUri
                }
                val activity = openHelper.activity
                // fromIntent may return null. Its type is consulted only in the final fallback,
                // where a widget or bar type yields Widget.
                val entryPoint = AppEntryPoint.fromIntent(intent)
                // An intent whose action equals the shortcut action built for this activity is a
                // launcher shortcut. The pinned extra then separates a pinned copy, which becomes
                // Widget, from an ordinary one, which becomes Shortcut.
                val isAliceShortcut = intent.action == DBUtilApp.makeSearchappAliceShortcutAction(activity)
                val shortcut = AliceWebOpenSource.Shortcut
                val widget = AliceWebOpenSource.Widget
                // Source resolution, in order. First comes the shortcut action as above. Next,
                // EXTRA_REQUEST_VOICE_SEARCH_FROM equal to 1 together with pinned gives Widget. An
                // Alice-scheme or Alice.OPEN intent whose getShortcutSource is 3 gives Shortcut,
                // and any other Alice.OPEN gives Widget. After that, assist gives Assistant, a
                // qualifying oknyx source gives Oknyx, and a widget or bar entry point gives
                // Widget. Finally the searchlib extra decides between Widget and Other.
                val source: AliceWebOpenSource = if (isAliceShortcut) {
                    if (!intent.getBooleanExtra("pinned", false)) shortcut else widget
                } else if (intent.getIntExtra("EXTRA_REQUEST_VOICE_SEARCH_FROM", -1) != 1
                    || !intent.getBooleanExtra("pinned", false)
                ) {
                    if ((AliceDialogIntentHandler.isAliceIntentScheme(intent)
                                || "com.yandex.alicenger.Alice.OPEN" == intent.action)
                        && 3 == intent.getShortcutSource()
                    ) {
                        shortcut
                    } else if ("com.yandex.alicenger.Alice.OPEN" != intent.action) {
                        // The source query parameter is read only for voice-search URIs; for any
                        // other scheme oknyxSource stays null. So Oknyx can be chosen only for
                        // voice-search data whose source is active omni new or topbar.
                        val oknyxSource = if (intent.data?.scheme == "voice-search") {
                            intent.data?.let { UriUtils.getQueryParameterSafe(it, "source") }
                        } else {
                            null
                        }
                        if (isAssistIntent(intent)) {
                            AliceWebOpenSource.Assistant
                        } else if (oknyxSource == "active omni new" || oknyxSource == "topbar") {
                            AliceWebOpenSource.Oknyx
                        } else if (entryPoint == null || "widget" != entryPoint.type && "bar" != entryPoint.type) {
                            // A RuntimeException thrown while reading the extra counts as an
                            // absent extra, so a bad extra yields Other instead of aborting intent
                            // handling. FROM_SEARCHLIB_BAR and FROM_SEARCHLIB_WIDGET both map to
                            // Widget; any other value, or none, maps to Other.
                            val searchlibFrom = try {
                                intent.getStringExtra("EXTRA_SEARCHLIB_FROM")
                            } catch (e: RuntimeException) {
                                null
                            }
                            if ("FROM_SEARCHLIB_BAR" != searchlibFrom) {
                                val searchlibFromAgain = try {
                                    intent.getStringExtra("EXTRA_SEARCHLIB_FROM")
                                } catch (e: RuntimeException) {
                                    null
                                }
                                if ("FROM_SEARCHLIB_WIDGET" != searchlibFromAgain) AliceWebOpenSource.Other else widget
                            } else {
                                widget
                            }
                        } else {
                            widget
                        }
                    } else {
                        widget
                    }
                } else {
                    widget
                }
                // A dedicated dialog id is built only when DialogLaunchParams reports DEDICATED
                // for the URI and the URI has a dialog_id parameter. Otherwise dialogId is null
                // and getUri receives no dialog id.
                val dialogType = if (data != null) DialogLaunchParams.getDialogType(data) else null
                val dedicatedDialogId = if (dialogType == DialogType.DEDICATED) data?.getQueryParameter("dialog_id") else null
                val dialogId = if (dedicatedDialogId != null) DialogId(DialogType.DEDICATED, dedicatedDialogId) else null
                // Widget and Shortcut sources get flags 4; every other source, including
                // Assistant, Oknyx and Other, gets 0.
                val openFlags = if (source != widget && source != shortcut) 0 else 4
                if (Log.isEnabled()) {
                    intent.data.toString()
                    data.toString()
                }
                val aliceWebUriHelper = openHelper.aliceWebUriHelper
                // The same dialog_id parameter is used here only when the dialog type is SKILL,
                // and an empty string is passed when there is no skill id. For any given URI, at
                // most one of skillDialogId and dialogId is set.
                val skillDialogType = if (data != null) DialogLaunchParams.getDialogType(data) else null
                val skillDialogId = if (skillDialogType == DialogType.SKILL) data?.getQueryParameter("dialog_id") else null
                val aliceUri = aliceWebUriHelper.getUri(
                    source,
                    skillDialogId ?: "",
                    data?.getQueryParameter("directives"),
                    dialogId,
                    flags = openFlags,
                )
                if (Log.isEnabled()) {
                    aliceUri.toString()
                }
                // The replacement intent is a plain ACTION_VIEW of the built URI. origin_uri
                // carries the possibly unwrapped incoming URI, and from_oknyx carries the
                // ShowSource check for the chosen source. Extras of the incoming intent are not
                // carried over.
                val aliceIntent = Intent(Intent.ACTION_VIEW).setData(aliceUri)
                    .putExtra("finish_on_close", false).putExtra("origin_uri", data)
                    .putExtra("from_oknyx", ShowSource.isOknyx(source))
                // When the helper's current incognito state reports incognito mode, the tab is
                // aimed at the incognito tab group through the serialized IncognitoTabGroupId. A
                // null state or normal mode adds nothing.
                val incognitoStateHelper = openHelper.incognitoStateHelper.value as IncognitoStateHelperImpl?
                if (incognitoStateHelper != null && incognitoStateHelper.isIncognito()) {
                    aliceIntent.putExtra("com.yandex.browser.extras.OPEN_IN_TAB_GROUP", IncognitoTabGroupId.INSTANCE.serialize())
                }
                // The replacement intent is new, so it would otherwise lack the create-activity
                // marker that onActivityCreate put on the incoming launch intent. This copies that
                // marker over for launch-time handling.
                if (isInitial) {
                    val args = Bundle()
                    args.putBoolean("EXTRA_URI_HANDLER_FROM_CREATE_ACTIVITY", true)
                    aliceIntent.putExtras(args)
                }
                makeRegularIntentFromTestIfNeeded(aliceIntent)
                // With the animation feature on, the animation type must be set on the controller
                // before TabLoadHandler sees the intent. If TabLoadHandler takes it, deactivation
                // is requested with that animation and NotHandled is returned, skipping the whole
                // chain. If not, the type is reset to DEFAULT so that later activations do not
                // keep the bottom animation, and the intent continues into the chain.
                if (Features.ALICE_TAB_OPENING_ANIMATION.isEnabled()) {
                    val animationType = ActivationAnimationType.ALICE_FROM_BOTTOM
                    mActivationAnimationController.get().mAnimationType = animationType
                    if (mTabLoadHandler.get().handleIntent(Storage(aliceIntent, 9))) {
                        mActivator.requestDeactivation(DeactivationResult(69, true, animationType))
                        return IntentHandleResult.NotHandled("alice with animation deactivated")
                    }
                    mActivationAnimationController.get().mAnimationType = ActivationAnimationType.DEFAULT
                }
                return handleIntentInternal(aliceIntent, isInitial)
            }
        }
        // Default path: the incoming intent is handled unchanged.
        return handleIntentInternal(intent, isInitial)
    }

    // Each step either claims the intent and returns, or falls through to the next, so the first
    // match wins. Handled means the intent was consumed. NotHandled covers blocked intents as well
    // as handlers that opened something and want the activation dropped; onActivityCreate turns
    // NotHandled into sessionness suppression. Some steps, such as push reporting and clid
    // handling, only have side effects and never stop the chain. When nothing matches, the result
    // is still Handled.
    fun handleIntentInternal(intent: Intent, isInitial: Boolean): IntentHandleResult {
        intent.toString()
        val deeplinkUri = intent.data
        // This is scheduled before the safety check and from the data as received, so it runs for
        // every open-url deeplink that reaches this method.
        if (deeplinkUri != null && "yandexbrowser-open-url" == deeplinkUri.scheme) {
            mResumptionNotificationsScheduler.value?.schedule(deeplinkUri)
        }
        // extras wraps the intent in Storage. Its mPreferences is cast to Intent and passed to the
        // NTP and auth handlers, and many later checks read action, data and extras through extras
        // instead of intent.
        val extras = Storage(intent, 9)
        val wrappedIntent = extras.mPreferences as Intent
        // App-open reporting looks at the activity's own launch intent, not at the intent being
        // handled. Its scheme is matched case-insensitively against the fixed open schemes or
        // Config.appDeeplinkScheme, which may be null and then matches nothing.
        val launchIntent = mActivity.intent
        if (launchIntent != null) {
            val launchScheme = launchIntent.scheme
            if ("yandexbrowser-open-url".equals(launchScheme, ignoreCase = true)
                || "yandex-app-open".equals(launchScheme, ignoreCase = true)
                || "ya-search-app-open".equals(launchScheme, ignoreCase = true)
                || Config.appDeeplinkScheme().let { it != null && it.equals(launchScheme, ignoreCase = true) }
            ) {
                mMetricaDeepLinkReporter.mMetricaInitializer.onMetricaWrapper { it.reportAppOpen(mActivity) }
            }
        }
        // A missing SOURCE_URL extra is passed as an empty string. If mUnsafeDeeplinkHandler
        // rejects the intent, no later step runs, including push reporting and the open-url
        // rewrite.
        val srouceUrl = intent.getStringExtra("SOURCE_URL") ?: ""
        val isSafe = mUnsafeDeeplinkHandler.get().isIntentSafeToHandle(intent, srouceUrl)
        if (!isSafe) {
            return IntentHandleResult.NotHandled("unsafe intent blocked")
        }
        // For open-url deeplinks, the caller's Intent itself is modified: its data becomes the url
        // query parameter, when that is present and non-empty, so every later handler sees the
        // target URL. finish_on_close is set to false either way. deeplinkUri still holds the URI
        // as received.
        if (deeplinkUri?.scheme?.contains("yandexbrowser-open-url") == true) {
            val url = deeplinkUri.getQueryParameter("url")
            if (!TextUtils.isEmpty(url)) {
                intent.data = Uri.parse(url)
            }
            intent.putExtra("finish_on_close", false)
        }
        val context = mMetricaPushActionIntentHandler.context
        val sdkInt = Build.VERSION.SDK_INT
        // API 33 added the typed getParcelableExtra overload; older releases use the deprecated
        // untyped form.
        val info: NotificationActionInfo? = if (sdkInt >= 33) {
            intent.getParcelableExtra("io.appmetrica.analytics.push.extra.ACTION_INFO", NotificationActionInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<NotificationActionInfo>("io.appmetrica.analytics.push.extra.ACTION_INFO")
        }
        // The extra is removed before anything else, so handling the same Intent object again
        // finds no action info and reports nothing a second time.
        if (info != null) {
            intent.removeExtra("io.appmetrica.analytics.push.extra.ACTION_INFO")
            // hideQuickControlPanel closes the notification shade, and dismissOnAdditionalAction
            // cancels the notification by its tag and id. Both are independent of the push id.
            if (info.hideQuickControlPanel) {
                closeNotificationDrawer(context)
            }
            if (info.dismissOnAdditionalAction) {
                NotificationManagerCompat.from(context).cancel(info.notificationTag, info.notificationId)
            }
            // A push id with an action id is reported as an additional-action event, and a push id
            // alone as an open event. With no push id nothing is reported. The chain continues in
            // every case.
            val pushId = info.pushId
            if (pushId != null) {
                val actionId = info.actionId
                if (actionId != null) {
                    AppMetricaPush.reportPushEvent(context, PushEvent.additionalActionEvent(pushId, actionId))
                } else {
                    AppMetricaPush.reportPushEvent(context, PushEvent.openEvent(pushId))
                }
            }
        }
        if (mAppsFlyerIntentHandler.isPresent) {
            mAppsFlyerIntentHandler.get().get()
            val appsFlyerData = intent.data
            // Only intents whose data host is exactly the onelink host are claimed; everything
            // else continues.
            if (appsFlyerData != null && appsFlyerData.host == "promo-app.onelink.example") {
                return IntentHandleResult.Handled("apps flyer")
            }
        }
        // Once the handler is bound, flex-morda intents are claimed whatever handle does with
        // them.
        if (mFlexNtpMordaActionsIntentHandler.isPresent && "flex-morda" == intent.data?.scheme) {
            mFlexNtpMordaActionsIntentHandler.get().get().handle(intent)
            return IntentHandleResult.Handled("flex ntp morda actions")
        }
        // Runs for every intent that gets this far, before any of the claims below.
        mAppPickerIgnoreHelper.cacheNewIntentResolversIfNeeded(intent)
        // The content-blocker settings action opens ExternalBlockersSettingsFragment through
        // SettingsOpenHelper, using the activity held by mExternalRulesProvidersController, and is
        // always reported as Handled.
        val openedExternalBlockers = if ("com.samsung.android.sbrowser.contentBlocker.ACTION_SETTING" == extras.action) {
            val activity = mExternalRulesProvidersController.activity
            SettingsOpenHelper.openSettings(
                0, 0, activity, "content filter app",
                ExternalBlockersSettingsFragment::class.java.name
            )
            true
        } else {
            false
        }
        if (openedExternalBlockers) {
            return IntentHandleResult.Handled("external rules providers")
        }
        // Either the setdefault boolean extra or the SETDEFAULT action claims the intent, even
        // when no stage changes. Progress moves on only from stage 2: the action moves it to 3,
        // the extra alone to 4, and the current default state is then requested so
        // onDefaultStateReceived can act on it. Example: at stage 2 with both extra and action,
        // the stage becomes 3, because the action is checked first.
        if (extras.getBooleanExtra("com.yandex.browser.setdefault")
            || "com.yandex.browser.action.SETDEFAULT" == extras.action
        ) {
            val setDefaultHandler = mSetDefaultIntentHandler
            val settingProcessProgress = setDefaultHandler.settingProcessProgress
            val handledSetDefault = if (!extras.getBooleanExtra("com.yandex.browser.setdefault")
                && "com.yandex.browser.action.SETDEFAULT" != extras.action
            ) {
                false
            } else {
                if (settingProcessProgress.get().mCurrentStage == 2) {
                    if ("com.yandex.browser.action.SETDEFAULT" == extras.action) {
                        settingProcessProgress.get().goToNewStageOrReset(3)
                    } else {
                        settingProcessProgress.get().goToNewStageOrReset(4)
                    }
                    setDefaultHandler.defaultStateController.get()
                        .requestState { state -> setDefaultHandler.onDefaultStateReceived(state) }
                }
                true
            }
            if (handledSetDefault) {
                return IntentHandleResult.Handled("set default")
            }
        }
        // A switch-to-tab action is claimed only if ActivityForegroundController accepts it;
        // otherwise later handlers still get it.
        if ("com.yandex.browser.action.SWITCH_TO_TAB" == intent.action
            && mActivityForegroundController.get().tryHandleIntent(extras)
        ) {
            return IntentHandleResult.Handled("activity foreground controller")
        }
        // The sessionness action fires onSessionness only while sessionness is not suppressed. A
        // suppressed one falls through to the remaining handlers.
        if ("com.yandex.browser.action.SESSIONNESS" == intent.action) {
            val sessionnessHandler = mSessionnessIntentHandler.get()
            val handledSessionness = if ("com.yandex.browser.action.SESSIONNESS" == intent.action
                && !sessionnessHandler.mPostponedSessionness.mSuppressSessioness
            ) {
                sessionnessHandler.mSessionnessObservable.onSessionness()
                true
            } else {
                false
            }
            if (handledSessionness) {
                return IntentHandleResult.Handled("sessionness")
            }
        }
        // Needs both the action and an EXTRA_IMAGE_PATH. The search does not start here: a
        // PendingSearchListener holding the path and the optional EXTRA_CBIRD is added to the
        // loading controller, and the intent is reported Handled.
        if ("ACTION_DIRECT_IMAGE_SEARCH" == extras.action && extras.getStringExtra("EXTRA_IMAGE_PATH") != null) {
            val searcher = mImageSearcher.get()
            if ("ACTION_DIRECT_IMAGE_SEARCH" == extras.action) {
                extras.getStringExtra("EXTRA_IMAGE_PATH")
            }
            val imagePath = extras.getStringExtra("EXTRA_IMAGE_PATH")
            val startedImageSearch = if (imagePath == null) {
                false
            } else {
                val cbird = extras.getStringExtra("EXTRA_CBIRD")
                searcher.mBrowserLoadingController.addLoadingListener(
                    DirectImageSearcher.PendingSearchListener(searcher, imagePath, cbird)
                )
                true
            }
            if (startedImageSearch) {
                return IntentHandleResult.Handled("direct image searcher")
            }
        }
        // Claimed only when startActivity for DownloadCategory.ALL returns true; a false return
        // lets the chain continue.
        if (DownloadsActivityStarter.canHandleIntent(intent)) {
            val starter = mDownloadsActivityStarter.get()
            if (if (DownloadsActivityStarter.canHandleIntent(intent)) starter.startActivity(DownloadCategory.ALL) else false) {
                return IntentHandleResult.Handled("downloads activity starter")
            }
        }
        // Books, like several handlers below, returns NotHandled after acting; the reason text
        // records that activation is prevented.
        if (mBooksIntentHandler.isPresent && mBooksIntentHandler.get().get().handle(intent)) {
            return IntentHandleResult.NotHandled("books tab opened prevent activation")
        }
        // Only intents whose original_component_name extra equals the PdfViewerInterceptor
        // component in this activity's package count as PDF opens. Any other component, or a
        // missing extra, leaves pdfData null and lets the chain continue.
        if (mPdfViewerIntentHandler.isPresent) {
            val handler = mPdfViewerIntentHandler.get().get()
            val activity = handler.activity
            val originalComponent: ComponentName? = if (intent.hasExtra("com.yandex.browser.original_component_name")) {
                if (sdkInt >= 33) {
                    intent.getParcelableExtra("com.yandex.browser.original_component_name", ComponentName::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getParcelableExtra<ComponentName>("com.yandex.browser.original_component_name")
                }
            } else {
                null
            }
            val pdfData = if (originalComponent == ComponentName(activity, "com.yandex.browser.PdfViewerInterceptor")) {
                intent.data
            } else {
                null
            }
            if (pdfData != null) {
                val builder = Uri.Builder().scheme("pdfviewer").authority("open")
                builder.appendQueryParameter("uri", pdfData.toString())
                handler.urlOpener.get().openTab(builder.build())
                return IntentHandleResult.NotHandled("pdf viewer opened prevent activation")
            }
        }
        if (intent.data?.scheme == "context-alice" && mContextAliceIntentHandler.get().handle(intent)) {
            return IntentHandleResult.NotHandled("alice ui")
        }
        // div-popup intents need the BS_PROMO feature and a bound handler. When both hold, every
        // such intent is claimed, including one with no data or an unknown host, for which only
        // the asserts check runs.
        if (intent.scheme == "div-popup" && Features.BS_PROMO.isEnabled()) {
            if (mDivPopupIntentHandler.isPresent) {
                val handler = mDivPopupIntentHandler.get().get()
                val divWelcomeFeature = handler.divWelcomeFeature
                val handledPopup = if (!(intent.scheme == "div-popup" && Features.BS_PROMO.isEnabled())) {
                    false
                } else {
                    val popupUri = intent.data
                    if (popupUri == null) {
                        DBUtilApp.assertsAreIgnored()
                    } else {
                        when (popupUri.host) {
                            "close" -> {
                                if (handler.divPopupDataHolder.uiMode == "fullscreen"
                                    && ConfigCore.getParam(divWelcomeFeature, "smooth_close", false)
                                ) {
                                    YPay.postOnUiThread({ handler.close(popupUri) }, 7)
                                } else {
                                    handler.close(popupUri)
                                }
                            }
                            "open" -> {
                                // mode defaults to fullscreen, while card_id and set_variables may
                                // be absent.
                                val mode = UriUtils.getQueryParameterSafe(popupUri, "mode") ?: "fullscreen"
                                val cardId = UriUtils.getQueryParameterSafe(popupUri, "card_id")
                                val setVariables = UriUtils.getQueryParameterSafe(popupUri, "set_variables")
                                // set_variables is a comma-separated list of key=value pairs. A
                                // pair that does not split into exactly two parts is skipped, and
                                // a repeated key keeps its last value. Example: a=1,b,c=2=3,a=4
                                // yields a map holding only a=4.
                                val variables: HashMap<String, String>? = if (setVariables != null) {
                                    val map = HashMap<String, String>()
                                    for (pair in setVariables.split(",")) {
                                        val parts = pair.split("=")
                                        if (parts.size == 2) {
                                            map[parts[0]] = parts[1]
                                        }
                                    }
                                    map
                                } else {
                                    null
                                }
                                val animationParam = UriUtils.getQueryParameterSafe(popupUri, "animation")
                                // An explicit animation parameter wins when toAnimation maps it to
                                // a value. Otherwise the default is None, replaced by Fade for
                                // popup mode or Slide for fullscreen mode when animation_enabled
                                // is on. Example: mode popup, no animation parameter and
                                // animation_enabled true gives Fade. Any other mode stays None.
                                var animation: DivPopupAnimation? =
                                    if (animationParam != null) SurfaceKt.toAnimation(animationParam) else null
                                if (animation == null) {
                                    val animationEnabled =
                                        ConfigCore.getParam(divWelcomeFeature, "animation_enabled", false)
                                    animation = `DivPopupAnimation$None`.INSTANCE
                                    if (animationEnabled) {
                                        if (mode == "popup") {
                                            animation = `DivPopupAnimation$Fade`.INSTANCE
                                        } else if (mode == "fullscreen") {
                                            animation = `DivPopupAnimation$Slide`.INSTANCE
                                        }
                                    }
                                }
                                // Without a card_id nothing opens, yet the intent is still
                                // claimed.
                                if (cardId == null) {
                                    if (!DBUtilApp.assertsAreIgnored()) {
                                        popupUri.toString()
                                    }
                                } else {
                                    // Receives the parsed mode, the card id, the variables (null
                                    // when set_variables is absent) and the resolved animation.
                                    handler.divPopup.get().openDeeplink(mode, cardId, variables, animation)
                                }
                            }
                            else -> {
                                if (!DBUtilApp.assertsAreIgnored()) {
                                    popupUri.host
                                }
                            }
                        }
                    }
                    true
                }
                if (handledPopup) {
                    return IntentHandleResult.Handled("div popup")
                }
            }
        }
        // Only the notifications host is claimed. It starts the app notification settings screen
        // for this package in a new task. Missing data or any other host falls through.
        if (intent.scheme == "system-settings") {
            val handler = mSystemSettingsIntentHandler.get()
            val openedSystemSettings = if (intent.scheme == "system-settings") {
                val settingsUri = intent.data
                if (settingsUri == null) {
                    DBUtilApp.assertsAreIgnored()
                    false
                } else if (settingsUri.host == "notifications") {
                    val activity: Context = handler.activity
                    val settingsIntent = Intent()
                    settingsIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    settingsIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    tryStartActivityNewTask(activity, settingsIntent) { }
                    true
                } else {
                    false
                }
            } else {
                false
            }
            if (openedSystemSettings) {
                return IntentHandleResult.Handled("system settings")
            }
        }
        if (mDivFeatureToggleIntentHandler.isPresent && intent.scheme == "div-feature-toggle" && mDivFeatureToggleIntentHandler.get().get().handle(intent)) {
            return IntentHandleResult.Handled("div feature toggle")
        }
        if (mDivStoriesIntentHandler.isPresent) {
            // div-stories intents qualify when either the shortcuts-rotation stories flag or the
            // welcome-feature stories flag is on.
            val storiesEnabled = if (intent.scheme == "div-stories") {
                Config.isBrowser()
                Features.MORDA_SHORTCUTS_ROTATION.getStoriesEnabled() || Features.DIV_WELCOME_FEATURE.getDivStoriesEnabled()
            } else {
                false
            }
            if (storiesEnabled && mDivStoriesIntentHandler.get().get().handle(intent)) {
                return IntentHandleResult.Handled("div stories")
            }
        }
        if (intent.scheme == "div-welcome" && Features.BS_PROMO.isEnabled() && mWelcomeDivActionsHandler.isPresent && mWelcomeDivActionsHandler.get().get().handle(intent)) {
            return IntentHandleResult.Handled("welcome div actions")
        }
        // This check reads the scheme from the wrapped intent in extras, not from intent. The
        // service event is logged only when both name and value are present, but the rt-logger
        // intent is claimed either way.
        val preferencesIntent = extras.mPreferences as Intent?
        val scheme = preferencesIntent?.data?.scheme
        if (scheme == "rt-logger") {
            val name = extras.data?.getQueryParameter("name")
            val value = extras.data?.getQueryParameter("value")
            if (name != null && value != null) {
                RedirLogReporter.logServiceEvent("browser", name, value)
            }
            return IntentHandleResult.handled("rt logger")
        }
        if (MobileMenuThemeFactory.canHandle(intent)) {
            mShareIntentHandler.handle(intent)
            return IntentHandleResult.handled("share")
        }
        if (ProfileLoginSnackBarIntentHandler.canHandleIntent(intent) && mProfileLoginDeletedProfileSnackbarIntentHandler.isPresent && mProfileLoginDeletedProfileSnackbarIntentHandler.get().get().handleIntent(intent)) {
            return IntentHandleResult.handled("profile login snackbar")
        }
        if (DivProfileIntentHandler.canHandle(intent) && mDivProfileIntentHandler.isPresent && mDivProfileIntentHandler.get().get().tryHandleIntent(intent)) {
            return IntentHandleResult.handled("div profile")
        }
        // Once the old voice-search request is recognised, its outcome is final: the rest of the
        // chain is skipped even when the NTP handler refuses it.
        if (shouldHandleOldVoiceSearchRequest(intent)) {
            return if (handleOldVoiceSearchRequest(intent)) IntentHandleResult.handled("ntp") else IntentHandleResult.notHandled("ntp")
        }
        // ClidIntentHandler sees every intent that reaches this point and never stops the chain.
        mClidIntentHandler.handleIntent(extras)
        // The NTP handler receives the wrapped intent from extras. Only a Handled result stops the
        // chain; a NotHandled one falls through to the checks below.
        val result = mNtpIntentHandler.handleIntent(wrappedIntent)
        if (result is IntentHandleResult.Handled) {
            return result
        }
        // The auth handler likewise checks and handles the wrapped intent.
        if (YandexAuthUriHandler.isYandexAuthIntent(wrappedIntent) && mYandexAuthUriHandler.get().handleIntent(wrappedIntent)) {
            return IntentHandleResult.handled("yandex auth uri")
        }
        if (NativeSchemeHandler.canHandleIntent(intent) && mNativeSchemeHandler.get().handleIntent(intent)) {
            return IntentHandleResult.handled("native scheme")
        }
        if ("personal-data-manager" == intent.scheme) {
            Config.isBrowser()
        }
        AddToDashboardIntentHandler.intentCanBeHandled(intent)
        // Debug open-many-tabs returns NotHandled after its handler accepts the intent.
        if (DebugOpenManyTabsIntentHandler.isSupported(intent) && mOpenManyTabsIntentHandler.isPresent && mOpenManyTabsIntentHandler.get().get().handleIntent(intent)) {
            return IntentHandleResult.notHandled("debug open many tabs")
        }
        if (WeatherWidgetUriHandler.canHandleIntent(intent) && mWeatherWidgetIntentHandler.get().handleIntent(intent)) {
            return IntentHandleResult.handled("weather widget")
        }
        if (MistUpdateIntentHandler.canHandleIntent(intent) && mMistUpdateIntentHandler.isPresent && mMistUpdateIntentHandler.get().get().handleIntent(intent)) {
            return IntentHandleResult.handled("mist update")
        }
        if (ChineseMenuIntentHandler.canHandleIntent(intent) && mMenuIntentHandler.get().handle(intent)) {
            return IntentHandleResult.handled("chinese menu")
        }
        if (YandexPageIntentHandler.canHandleIntent(intent) && mYandexPageIntentHandler.get().handle(intent)) {
            return IntentHandleResult.handled("yandex page")
        }
        // Handlers that are never bound in this build
        val absentHandler: Optional<Any> = Optional.empty()
        if (absentHandler.isPresent) {
            absentHandler.get()
            throw NullPointerException()
        }
        // Voice-search URIs reach mVoiceSearchIntentHandler only when no earlier check, such as
        // the old voice request above, has claimed the intent.
        if (intent.data?.scheme == "voice-search" && mVoiceSearchIntentHandler.get().handle(intent)) {
            return IntentHandleResult.handled("voice search")
        }
        if (TabSwitcherIntentHandler.canHandleIntent(intent) && mTabSwitcherIntentHandler.get().tryHandleIntent(intent)) {
            return IntentHandleResult.handled("tab switcher")
        }
        if (MordaPermissionsRequestIntentHandler.canHandleIntent(intent) && mMordaPermissionsRequestIntentHandler.get().tryHandleIntent(intent)) {
            return IntentHandleResult.handled("morda permissions request")
        }
        if (UtilsKt.canHandle(intent) && absentHandler.isPresent) {
            (absentHandler.get() as Provider<*>).get()
            throw NullPointerException()
        }
        if (DivSovetnikIntentHandler.canHandle(intent) && mDivSovetnikIntentHandler.isPresent && mDivSovetnikIntentHandler.get().get().tryHandleIntent(intent)) {
            return IntentHandleResult.handled("div sovetnik")
        }
        val slidePanelData = intent.data
        // The prefix test runs on the whole URI string, so any URI whose text begins with
        // slidepanel qualifies, whatever follows.
        val isSlidePanel = slidePanelData != null && slidePanelData.toString().startsWith("slidepanel")
        if (isSlidePanel) {
            if (mSlidePanelIntentHandler.isPresent && mSlidePanelIntentHandler.get().get().tryHandleIntent(intent)) {
                return IntentHandleResult.handled("slide panel")
            }
        }
        // An alicepro URI only resolves the subscription handler when it is bound. The intent is
        // not claimed and continues down the chain.
        if (intent.data?.scheme == "alicepro") {
            if (mProSubscriptionIntentHandler.isPresent) {
                mProSubscriptionIntentHandler.get().get()
            }
        }
        if (Barrier.canHandle(intent) && mFeedbackIntentHandler.tryHandleIntent(intent)) {
            return IntentHandleResult.handled("feedback")
        }
        if (HelpIntentHandler.canHandle(intent) && mHelpIntentHandler.isPresent && mHelpIntentHandler.get().get().tryHandleIntent(intent)) {
            return IntentHandleResult.handled("help")
        }
        if (TabActionIntentHandler.canHandleIntent(intent) && mTabActionIntentHandler.get().tryHandleIntent(intent)) {
            return IntentHandleResult.handled("tab action")
        }
        if (SlabHooks.canHandleIntent(intent) && absentHandler.isPresent) {
            (absentHandler.get() as Provider<*>).get()
            throw NullPointerException()
        }
        if (ReportManagerIntentHandler.canHandleIntent(intent) && mReportManagerIntentHandler.get().handle(intent)) {
            return IntentHandleResult.handled("report manager")
        }
        // Search-lib non-activation intents end the chain with NotHandled.
        if (isSearchLibSearchNonActivationIntent(extras)) {
            if (absentHandler.isPresent) {
                (absentHandler.get() as Provider<*>).get()
                throw NullPointerException()
            }
            return IntentHandleResult.notHandled("search lib search handler not present")
        }
        if (OpenExistingTabIntentHandler.canHandleIntent(intent) && mOpenExistingTabIntentHandler.get().tryHandleIntent(extras)) {
            return IntentHandleResult.handled("open existing tab")
        }
        if (ViewportDeeplinkHandler.canHandleIntent(intent) && mViewportDeeplinkHandler.get().handleIntent(intent)) {
            return IntentHandleResult.handled("viewport deeplink")
        }
        // From here on, several checks claim the intent as soon as their canHandle test matches,
        // ignoring what the handler returns. These are suggest, app, install language, webview,
        // open tab with animation, morda update, debug panel, Alice dialog, default search promo,
        // morda settings, nullify data usage, vibrate device and the feed.
        if (SuggestIntentHandler.canHandleIntent(intent) && mSuggestIntentHandler.isPresent) {
            mSuggestIntentHandler.get().get().handle(intent)
            return IntentHandleResult.handled("suggest deeplink")
        }
        if (LongMath.canHandleIntent(intent) && absentHandler.isPresent) {
            (absentHandler.get() as Provider<*>).get()
            throw NullPointerException()
        }
        // Tab groups are offered every intent that reaches this point, and their handler alone
        // decides whether to claim it.
        if (mTabGroupsIntentHandler.isPresent && mTabGroupsIntentHandler.get().handleIntent(intent)) {
            return IntentHandleResult.handled("tab groups")
        }
        if (mAppIntentHandler.isPresent && AppIntentHandler.canHandle(intent)) {
            mAppIntentHandler.get().get().handle(intent)
            return IntentHandleResult.handled("app")
        }
        if (absentHandler.isPresent && BundleCompatApp.canHandle(intent)) {
            (absentHandler.get() as Provider<*>).get()
            throw NullPointerException()
        }
        // Import is decided on extras, both for canHandleIntent and for handling.
        if (mImportGoogleHandler.isPresent && ImportGoogleIntentHandler.canHandleIntent(extras) && mImportGoogleHandler.get().get().handleIntent(extras)) {
            return IntentHandleResult.handled("import google")
        }
        if (absentHandler.isPresent) {
            (absentHandler.get() as Provider<*>).get()
            throw NullPointerException()
        }
        if (InstallLanguageIntentHandler.canHandleIntent(intent)) {
            mInstallLanguageIntentHandler.get().get().handle(intent)
            return IntentHandleResult.handled("install language")
        }
        if (WebViewIntentHandler.canHandleIntent(intent)) {
            mWebViewIntentHandler.get().handle(intent)
            return IntentHandleResult.handled("webview")
        }
        if (OpenTabWithAnimationIntentHandler.canHandleIntent(intent)) {
            mOpenTabWithStubIntentHandler.get().handle(intent)
            return IntentHandleResult.handled("open tab with animation")
        }
        if (MordaUpdateIntentHandler.canHandleIntent(intent)) {
            mMordaUpdateIntentHandler.get().handle(intent)
            return IntentHandleResult.handled("morda update")
        }
        // The debug-panel scheme is claimed even when no debug panel is bound, in which case
        // nothing else happens.
        if (intent.data?.scheme == "debug-panel") {
            mDebugPanelIntentHandler.value?.handle(intent)
            return IntentHandleResult.handled("debug panel")
        }
        if (AliceDialogIntentHandler.isAliceIntentScheme(intent)) {
            mAliceDialogIntentHandler.get().tryHandleIntent(extras)
            return IntentHandleResult.handled("alice dialog")
        }
        if (DefaultSearchPromoOnSerpIntentHandler.canHandleIntent(intent)) {
            mDefaultSearchPromoIntentHandler.ifPresent { it.get().handle(intent) }
            return IntentHandleResult.handled("default search promo")
        }
        if (intent.data?.scheme == "morda-settings") {
            mMordaSettingsIntentHandler.value?.get()?.handle(intent)
            return IntentHandleResult.handled("morda settings")
        }
        if (canHandleIntent(intent)) {
            mNullifyDataUsageIntentHandler.value?.get()?.handle(intent)
            return IntentHandleResult.handled("nullify data usage")
        }
        if (_FileSystems.canHandleIntent(intent)) {
            mVibrateDeviceIntentHandler.handle(intent)
            return IntentHandleResult.handled("vibrate device")
        }
        // The neuro editor, summarizer and translator end with NotHandled after taking the intent,
        // like the other prevent-activation cases.
        if (StandaloneNeuroEditorIntentHandler.canHandleIntent(intent)) {
            mStandaloneNeuroEditorIntentHandler.ifPresent { it.get().handle(intent) }
            return IntentHandleResult.notHandled("standalone neuro editor")
        }
        if (mNeuroSummarizerIntentHandler.isPresent && NeuroSummarizerIntentHandler.canHandle(intent) && mNeuroSummarizerIntentHandler.get().get().handle(intent)) {
            return IntentHandleResult.notHandled("neuro summarizer")
        }
        if (mNeuroTranslatorIntentHandler.isPresent && NeuroTranslatorIntentHandler.canHandle(intent) && mNeuroTranslatorIntentHandler.get().get().handle(intent)) {
            return IntentHandleResult.notHandled("neuro translator")
        }
        if (absentHandler.isPresent && Hooks.canHandleIntent(intent)) {
            (absentHandler.get() as Provider<*>).get()
            throw NullPointerException()
        }
        if (SearchAppTheFeedIntentHandler.canHandleIntent(intent) && mTheFeedIntentHandler.isPresent) {
            mTheFeedIntentHandler.get().get().handle(intent)
            return IntentHandleResult.handled("the feed")
        }
        if (absentHandler.isPresent) {
            absentHandler.get()
            throw NullPointerException()
        }
        if (BackNavigationIntentHandler.canHandle(intent) && mBackNavigationIntentHandler.isPresent && mBackNavigationIntentHandler.get().get().tryHandleIntent(intent)) {
            return IntentHandleResult.handled("back navigation")
        }
        // Tab loading is tried for any intent TabLoadHandler may load. When it loads one whose
        // action is not ACTION_MAIN, the activator is deactivated with code 15 and NotHandled is
        // returned. A loaded ACTION_MAIN intent still continues to the checks below, because
        // handleIntent runs before the action test.
        if (TabLoadHandler.isMaybeTabLoadingIntent(extras) && mTabLoadHandler.get().handleIntent(extras) && Intent.ACTION_MAIN != extras.action) {
            mActivator.deactivate(15)
            return IntentHandleResult.notHandled("external link deactivated")
        }
        // Share links, FAB action clicks and welcome-tab-after-sessionness intents return
        // NotHandled once their handler accepts them.
        if (ShareLinkIntentHandler.isShareLinkIntent(intent) && mShareLinkIntentHandler.isPresent && mShareLinkIntentHandler.get().get().tryHandle(extras)) {
            return IntentHandleResult.notHandled("share link")
        }
        if ("FabController.fab_action_click" == extras.action && mFabController.isPresent && mFabController.get().get().handleFabActivityIntent(extras)) {
            return IntentHandleResult.notHandled("fab controller")
        }
        if (WelcomeTabAfterSessionnessIntentHandler.intentCanBeHandled(intent) && mWelcomeTabAfterSessionnessIntentHandler.isPresent && mWelcomeTabAfterSessionnessIntentHandler.get().tryHandleIntent(intent)) {
            return IntentHandleResult.notHandled("welcome tab after sessionness")
        }
        // The second welcome screen state means the welcome screen was opened as a tab
        if (mWelcomeScreenHandler.isPresent && mWelcomeScreenHandler.get().tryToShow().ordinal == 1) {
            return IntentHandleResult.notHandled("welcome screen tab")
        }
        // The NTP view watchdog starts only for a launch-time intent that nothing above claimed.
        if (isInitial) {
            mRuntimeTester.startViewWatchdog(RuntimeTestsViewKey.Ntp)
        }
        // Unclaimed intents are still reported as Handled, so onActivityCreate does not suppress
        // sessionness for them.
        return IntentHandleResult.handled("noop consumption")
    }

    // Opens the NTP in normal mode and then asks it to open voice search, both through
    // mNtpIntentHandler. Each step uses a copy of the incoming intent with its extras kept, the
    // component cleared and an ACTION_VIEW ntp URI, so the caller's intent is untouched. If the
    // first step is not Handled, the second is never sent and false is returned. Otherwise the
    // result is whether the second step was Handled.
    fun handleOldVoiceSearchRequest(intent: Intent): Boolean {
        val openNtpIntent = Intent(intent).apply {
            component = null
            setData(Uri.parse("ntp://?action=open&mode=normal"))
            action = Intent.ACTION_VIEW
        }
        val ntpIntentHandler = mNtpIntentHandler
        if (ntpIntentHandler.handleIntent(openNtpIntent) !is IntentHandleResult.Handled) {
            return false
        }
        val voiceIntent = Intent(intent).apply {
            component = null
            data = Uri.parse("ntp://?action=open_voice_search")
            action = Intent.ACTION_VIEW
        }
        return ntpIntentHandler.handleIntent(voiceIntent) is IntentHandleResult.Handled
    }

    // Leaves the intent unchanged. For the data schemes bro-test-intent, searchapp-test-intent and
    // start-test-intent it only calls DebugAsserts.showTestIntentError. A null intent or any other
    // scheme does nothing.
    fun makeRegularIntentFromTestIfNeeded(intent: Intent?) {
        if (intent != null) {
            val scheme = intent.data?.scheme
            val isTestIntent = "bro-test-intent" == scheme || "searchapp-test-intent" == scheme || "start-test-intent" == scheme
            if (isTestIntent) {
                DebugAsserts.showTestIntentError("test intent doesn't allowed without debug panel")
            }
        }
    }

    // Runs once at activity creation, in this order: register the bootstrap activation listener,
    // handle the launch intent unless it must be ignored, settle sessionness suppression, decide
    // whether to open an NTP, and bootstrap. Every path calls mState.bootstrap exactly once,
    // either just before one of the early returns or at the end.
    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        val bootstrapController = mBrowserBootstrapController
        // The listener is attached to the bootstrap controller's activator before the intent is
        // handled, so activations caused by handling reach it.
        val activationListener = NtpObserverService.BootstrapActivationListener(bootstrapController)
        bootstrapController.mActivationListener = activationListener
        bootstrapController.mActivator.addActivationListener(activationListener)
        makeRegularIntentFromTestIfNeeded(intent)
        var handled = true
        // The launch intent is skipped when it is null, when instance state is being restored, or
        // when it was relaunched from recents while IGNORE_INTENT_ON_RESTORE_FROM_HISTORY is on.
        // Example: a recents relaunch with the flag set, the feature on and no saved state is
        // skipped, and handled stays true.
        val ignoreIntent = (intent != null && Features.IGNORE_INTENT_ON_RESTORE_FROM_HISTORY.isEnabled()
                && (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) || savedInstanceState != null || intent == null
        if (!ignoreIntent) {
            // The create-activity marker is merged into the caller's intent before handling, which
            // lets handlers tell a launch apart from onNewIntent.
            val args = Bundle()
            args.putBoolean("EXTRA_URI_HANDLER_FROM_CREATE_ACTIVITY", true)
            intent!!.putExtras(args)
            val result = handleIntent(intent, true)
            if (Log.isEnabled()) {
                intent.toString()
                result.valueForReporting()
            }
            // Only Handled counts. Any NotHandled result, such as an external link that
            // deactivated the activator, leaves handled false.
            handled = result is IntentHandleResult.Handled
        }
        val postponedSessionness = mPostponedSessionness
        // Suppression order: a consumed sessionness flag suppresses at once. Otherwise
        // maybeSuppressSessionness gets the first say. Only if it returns false does this code
        // suppress, either for an unhandled intent, or for a handled one when the current
        // activation has action 2147483648L enabled or the intent is a who-calls deeplink.
        if (intent != null && LibBroStatics.consumeSessionnessFlag(intent)) {
            postponedSessionness.mSuppressSessioness = true
        } else if (!postponedSessionness.maybeSuppressSessionness(intent)) {
            if (!handled) {
                postponedSessionness.mSuppressSessioness = true
            } else {
                val currentActivation: ActivationInfo? = postponedSessionness.mActivator.mCurrentActivation
                if (currentActivation != null && currentActivation.isActionEnabled(2147483648L)
                    || isWhoCallsDeeplinkIntent(intent)
                ) {
                    postponedSessionness.mSuppressSessioness = true
                }
            }
        }
        // NTP decisions are skipped for web-search intents and whenever a new tab page is already
        // open.
        if (!isWebSearchIntent(intent)) {
            val ntpIntentHandler = mNtpIntentHandler
            val activity = ntpIntentHandler.mActivity
            val tabPageFacade = ntpIntentHandler.mTabPageFacade
            if (!tabPageFacade.isNtpOpened()) {
                if (intent == null) {
                    tabPageFacade.openNtp()
                } else {
                    // A deeplink that was handled in another activity is reset to NOT_HANDLED and
                    // an NTP is opened. The checks below still run afterwards.
                    if (ntpIntentHandler.mDeeplinkResult == UriHandlerResult.HANDLED_IN_FOREIGN_ACTIVITY) {
                        ntpIntentHandler.mDeeplinkResult = UriHandlerResult.NOT_HANDLED
                        tabPageFacade.openNtp()
                    }
                    // An intent whose webapp_source marks a passman shortcut opens an NTP. So do
                    // view intents with the covid-qr or add-shortcut scheme, through the else
                    // branch further down.
                    if (isPassmanShortcut(intent.getIntExtra("com.yandex.browser.shortcuts.webapp_source", 0))) {
                        tabPageFacade.openNtp()
                    } else if (!SearchAppIntentUtils.isViewIntentWithCustomScheme(activity, intent, "covid-qr")
                        && !SearchAppIntentUtils.isViewIntentWithCustomScheme(activity, intent, "add-shortcut")
                    ) {
                        // All remaining NTP logic, including session restart and zero-tab
                        // handling, is skipped while start-in-suggest lite is active.
                        if (!ntpIntentHandler.mStartInSuggestState.isStartInSuggestLite()) {
                            val automaticActivationController: AutomaticActivationController =
                                ntpIntentHandler.mAutomaticActivationController
                            val sessionRestarter: SessionRestarter =
                                automaticActivationController.sessionnessActivationController.mSessionRestarter
                            val restarterSessionness = sessionRestarter.postponedSessionness
                            // Applies while sessionness is not suppressed. A fresh, non-launcher
                            // launch that has an action or categories suppresses sessionness when
                            // it is a view, assist or package-specific ACTION_OPEN_URI intent. A
                            // restored activity, a launcher intent or a bare intent instead lets
                            // SessionRestarter restart the session if needed.
                            if (!restarterSessionness.mSuppressSessioness) {
                                if (savedInstanceState == null && !isLauncherIntent(intent)
                                    && (intent.action != null || intent.categories != null)
                                ) {
                                    if (isViewIntent(intent) || isAssistIntent(intent)
                                        || (restarterSessionness.mActivity.packageName + ".action.ACTION_OPEN_URI") == intent.action
                                    ) {
                                        restarterSessionness.mSuppressSessioness = true
                                    }
                                } else {
                                    sessionRestarter.restartSessionIfNecessary()
                                }
                                // With no NTP open, one case reactivates: a restored activity
                                // whose saved state set ACTIVATE_SENTRY_BY_DEFAULT while the
                                // sessionness preference is true. It opens image search if the
                                // state was saved as image search and SMART_CAMERA is on, and an
                                // NTP otherwise. In every other case, zero-tab handling runs for a
                                // restored activity or for a launch that is neither a deeplink nor
                                // an open-URI launch.
                                val ntpOpened = automaticActivationController.tabPageFacade.isNtpOpened()
                                if (!ntpOpened) {
                                    val sentryByDefaultController = automaticActivationController.sentryByDefaultController
                                    Config.isBrowser()
                                    if (!(sentryByDefaultController.mPreferencesManager.sessionness.retrieve() as Boolean)
                                        || savedInstanceState == null
                                        || !savedInstanceState.getBoolean("ACTIVATE_SENTRY_BY_DEFAULT", false)
                                    ) {
                                        if (savedInstanceState != null || !Device.isDeeplinkIntent(intent)
                                            && !Device.isLaunchedWithOpenUriAction(automaticActivationController.activity, intent)
                                        ) {
                                            automaticActivationController.zeroTabsController.handleIfZeroTab()
                                        }
                                    } else {
                                        val restoreActivityStateController = sentryByDefaultController.mRestoreActivityStateController
                                        if (savedInstanceState.getBoolean("RestoreActivityStateController.IS_IMAGE_SEARCH")
                                            && Features.SMART_CAMERA.isEnabled()
                                        ) {
                                            restoreActivityStateController.mActivator.activate(ActivationEntry.IMAGE_SEARCH, null)
                                        } else {
                                            sentryByDefaultController.mTabPageFacade.openNtp()
                                        }
                                    }
                                }
                                // Fresh launches finish here. A non-view, non-open-URI launch
                                // opens an NTP unless its target intent is a view intent, targets
                                // the BrowserFragment class or carries QUERY_ARGS; in those cases
                                // it bootstraps without an NTP. Each return bootstraps first,
                                // because it skips the call at the end of the method.
                                if (savedInstanceState == null) {
                                    if (!isViewIntent(intent) && !Device.isLaunchedWithOpenUriAction(activity, intent)) {
                                        // getTargetIntent may return null, and then the NTP opens.
                                        val targetIntent = SearchAppIntentUtils.getTargetIntent(intent)
                                        if (targetIntent != null) {
                                            if (isViewIntent(targetIntent)) {
                                                mBrowserBootstrapController.mState.bootstrap()
                                                return
                                            }
                                            val component = targetIntent.component
                                            if ("BrowserFragment" == component?.className) {
                                                mBrowserBootstrapController.mState.bootstrap()
                                                return
                                            }
                                            if (targetIntent.hasExtra("ru.yandex.searchplugin.EXTRA.QUERY_ARGS")) {
                                                mBrowserBootstrapController.mState.bootstrap()
                                                return
                                            }
                                        }
                                        tabPageFacade.openNtp()
                                    }
                                    mBrowserBootstrapController.mState.bootstrap()
                                    return
                                }
                            }
                            // Reached for a restored activity or when sessionness is already
                            // suppressed. With DONT_CREATE_NTP_ON_SEARCHAPP_TAB disabled, the NTP
                            // view is requested from its provider here.
                            if (Features.DONT_CREATE_NTP_ON_SEARCHAPP_TAB.isDisabled()) {
                                (ntpIntentHandler.mNtpViewProvider.get() as MobileYandexNtpViewProvider).getView()
                            }
                        }
                    } else {
                        tabPageFacade.openNtp()
                    }
                }
            }
        }
        // Final bootstrap for every path that did not return early.
        mBrowserBootstrapController.mState.bootstrap()
    }

    // Handles an intent delivered to the running activity. It runs the same test-scheme check,
    // handles the intent as non-initial, reports the launch together with the result, then runs a
    // sessionness check whose return value is ignored. Observers hear about the intent only after
    // handling and reporting. Unlike a launch, the intent gets no create-activity marker.
    override fun onNewIntent(intent: Intent) {
        makeRegularIntentFromTestIfNeeded(intent)
        val result = handleIntent(intent, false)
        SearchAppLaunchReporter.logApplicationStart(mActivity, intent, result)
        mPostponedSessionness.maybeSuppressSessionness(intent)
        for (observer in mOnNewIntentObservable.observers) {
            observer.onNewIntent(intent)
        }
    }

    companion object {
        /**
         * True only when EXTRA_MORDA_DATA_BUNDLE holds ARG_REQUEST_VOICE_SEARCH set to true,
         * VOICE_SEARCH_2024 is on, and the country code is neither in the international-project
         * group nor UZ, compared case-insensitively. A missing bundle gives false. Example: flag
         * true, feature on and country code uz gives false.
         */
        @JvmStatic
        fun shouldHandleOldVoiceSearchRequest(intent: Intent): Boolean {
            Config.isSearchApp()
            val extras = intent.getBundleExtra("EXTRA_MORDA_DATA_BUNDLE")
            val isVoiceSearchRequest = extras?.getBoolean("ARG_REQUEST_VOICE_SEARCH", false) == true
            return isVoiceSearchRequest
                    && Features.VOICE_SEARCH_2024.isEnabled()
                    && !Regions.isFromGroup(ConfigCore.getCountryCode(), Regions.GROUP_INTERNATIONAL_PROJECT)
                    && !"UZ".equals(ConfigCore.getCountryCode(), ignoreCase = true)
        }
    }
}
