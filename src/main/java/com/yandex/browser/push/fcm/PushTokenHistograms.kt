/*
 * Collects many unrelated callback implementations in one class. Each instance is built for one
 * role, recorded in classId, and keeps the object that role acts on in histograms. Constructors
 * either take that target as given or build it: a toolbar adapter from a fragment, a scale matrix
 * or a one-thread executor from an id, or a field view reset to blank. Each overridden callback
 * casts histograms to the type its role needs and forwards to that object's fields and methods, so
 * an instance should receive only its own role's callbacks. The two fields are set once in a
 * constructor and never reassigned.
 */
package com.yandex.browser.push.fcm

import J.N
import android.app.Activity
import android.graphics.Matrix
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.NodeChain
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.util.`Util$$ExternalSyntheticLambda3`
import androidx.pdf.view.TileBoard.Tile
import com.google.common.base.Joiner
import com.yandex.alice.DialogInfoProvider
import com.yandex.browser.Yatagan.YazekaAppMainApplicationComponent.YazekaBrowserMainActivityComponentImpl
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl$TabWebContentsComponentSearchAppWebTabImpl` as TabWebContentsComponentSearchAppWebTabImpl
import com.yandex.browser.base.utils.Callback.WithOneArgAndError
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.base.utils.async.Cancellable
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.model.TabModel
import com.yandex.browser.lib.tab.model.TabModel.TabListsObserver
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.video.pip.PictureInPictureAsyncClient
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.passman.ItemsListLauncher
import com.yandex.browser.passman.selectlogin.`LoginCreationDialogController$Listener` as Listener
import com.yandex.browser.passman.selectlogin.LoginSelectionController
import com.yandex.browser.passman.unlock.DialogBodyController.DialogBodyListener
import com.yandex.browser.payment.BroPaymentAccountProvider
import com.yandex.browser.payment.PaymentAccountInfo
import com.yandex.browser.personaldata.ui.view.EditableDataFieldView
import com.yandex.browser.personaldata.ui.view.`EditableDataFieldView$State` as State
import com.yandex.browser.personaldata.ui.view.EditorToolbarView.Listener as EditorToolbarListener
import com.yandex.browser.personaldata.ui.view.ToolbarAdapterImpl
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.pilot.impl.di.PilotActivityProviderImpl
import com.yandex.yatagan.Lazy
import com.yandex.browser.popup.PopupWindow.OnDismissListener
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.authentication.AuthResponse.Failure
import com.yandex.browser.portal.auth.impl.authentication.AuthResponse.Successful
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.preferences.activities.PassmanBaseActivity
import com.yandex.browser.preferences.activities.PassmanPasswordsActivity
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.protect.AntiAdPromoCounterIconHelperImpl
import com.yandex.browser.protect.PageInfoController
import com.yandex.browser.protect.feature.AntiAdPromoFeature
import com.yandex.browser.rating.RateUsController
import com.yandex.browser.renderreload.SadTabHelper
import com.yandex.browser.report.realtime.InvokingRunnable
import com.yandex.browser.report.realtime.internal.ThreadingStrategy
import com.yandex.browser.singletab.UtilsKtLambda1
import com.yandex.browser.subresource.AdHideWithAntishockCounterController
import com.yandex.browser.subresource.`AdHideWithAntishockCounterController$UiMode` as UiMode
import com.yandex.browser.summarization.SummarizationReaderControllerImpl
import com.yandex.browser.summarization.core.article.SummarizationArticleTabHelper
import com.yandex.browser.summarization.core.video.SummarizationVideoTabHelper
import com.yandex.browser.summarization.data.model.SummarizationLanguage
import com.yandex.browser.summarization.internal.ui.SummarizationVideoViewController
import com.yandex.browser.summarization.internal.ui.SummarizationVideoViewControllerLambda0
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentController
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentListener
import com.yandex.browser.summarization.internal.ui.content.ReaderClickParams
import com.yandex.browser.summarization.report.SummarizationReporter
import com.yandex.browser.sync.signin.portal.account.AuthenticationDivUpdatesProvider
import com.yandex.browser.tablist.model.TabList
import com.yandex.browser.tablist.view.FitUpImageView
import com.yandex.browser.tablist.view.`FitUpImageView$Scale` as Scale
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.fab.translator.FabTranslatorController
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.tablist.OfflineInfoHelper
import com.yandex.browser.tabs.tablist.TabListModelController
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.tabs.turboapps.navigation.TurboAppNavigationDelegate
import com.yandex.browser.turboapps.infobar.TurboAppSnackbarInfobar
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.CancelableCallback
import com.yandex.browser.utils.FlowUtilsFirstLambda
import com.yandex.camera.LayerTreeUpdateReference
import com.yandex.chatlist.UtilsKt
import com.yandex.chatlist.UtilsKtLambda6
import com.yandex.div.DivAction
import com.yandex.div.core.DivPreloader.TicketImpl
import com.yandex.divpro.core.ScreenControllerShow1
import com.yandex.xplat.common.KromiseKtLambda0
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import io.ktor.util.pipeline.PipelinePhase
import jason.statham.core.Cursor
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import just.adapter.JustAdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.`FlowKt__MergeKt$flatMapConcat$$inlined$map$1`
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import org.chromium.chrome.browser.infobar.InfoBarContainer
import org.chromium.components.infobars.InfoBar
import org.chromium.components.infobars.`InfoBarListeners$Dismiss` as Dismiss
import org.chromium.content.browser.GestureListenerManagerImpl
import org.chromium.content.browser.SandboxConfiguration
import org.chromium.content.browser.input.`SelectPopupDropdown$3`
import org.chromium.content_public.browser.NavigationController
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL
import yads.AliceMenuActionsHandler
import yads.DecodeResult
import yads.ExpiringProtectionModule
import yads.ImageSearchRepository
import yads.InterruptedWaitHandler
import com.yandex.browser.subresource.`AdHideWithAntishockCounterController$UiMode`

/**
 * Each instance plays one role chosen by classId, and histograms holds the object that role works
 * on. Every method casts histograms to the type its role expects, so calling a method meant for
 * another role throws ClassCastException. onInfoBarDismissed branches on classId, so those ids
 * must stay as set by the constructors.
 */
class PushTokenHistograms : ItemsListLauncher, DialogBodyListener, OnDismissListener, BroPaymentAccountProvider, State,
    EditorToolbarListener, WithOneArgAndError, Dismiss, ThreadingStrategy, UiMode, SummarizationContentListener, AuthenticationDivUpdatesProvider, Scale, TabListsObserver, TurboAppNavigationDelegate {
    /**
     * Role id. It is 6 for the fragment constructor and 5 for the field-view constructor, and the
     * caller supplies it otherwise. The id constructor builds a matrix for 25, and
     * onInfoBarDismissed treats 14 specially and everything else as the gesture-chain role.
     */
    @JvmField
    val classId: Int

    /**
     * Target object of the role, typed Any? because the generic constructor accepts anything.
     * Callers must pass the type their role's methods cast to. articleTabHelper and videoTabHelper
     * are the only members that tolerate null here.
     */
    @JvmField
    val histograms: Any?

    constructor(fragment: Fragment) {
        // A fragment whose activity is not an AppCompatActivity fails the cast below with
        // ClassCastException.
        classId = 6
        val supportActionBar = (fragment.requireActivity() as AppCompatActivity).supportActionBar
        // The assertion only reports a missing action bar; the !! below still throws
        // NullPointerException when it is absent.
        UtilsKt.assertNotNull(supportActionBar, "Settings activity must have action bar")
        Config.isBrowser()
        // The activity's own action bar is hidden before it is wrapped, so ToolbarAdapterImpl
        // receives an already hidden bar.
        supportActionBar!!.hide()
        histograms = ToolbarAdapterImpl(fragment.requireActivity(), supportActionBar)
    }

    /**
     * Plain constructor: stores the target and id unchanged, with no checks.
     */
    constructor(histograms: Any?, classId: Int) {
        this.classId = classId
        this.histograms = histograms
    }

    constructor(histograms: EditableDataFieldView) {
        classId = 5
        this.histograms = histograms
        // Passing null clears any text the field had, so each wrapped field starts empty with the
        // personal-data background.
        histograms.textInputView.setText(null)
        histograms.view.setBackground(histograms.context.getDrawable(R.drawable.bro_personal_data_field_background))
    }

    constructor(classId: Int) {
        this.classId = classId
        // Only 25 yields a Matrix. Every other id yields an executor with one thread, built with
        // the thread factory from the lambda, and runOnRTMThread submits to it.
        when (classId) {
            25 -> {
                val matrix = Matrix()
                histograms = matrix
                // Scales by 2 on both axes around the origin, so a point at (10, 5) maps to (20,
                // 10). onSetFrame applies this matrix to image views.
                matrix.postScale(2.0f, 2.0f, 0.0f, 0.0f)
            }

            else -> histograms = Executors.newFixedThreadPool(1, `Util$$ExternalSyntheticLambda3`(1))
        }
    }

    /**
     * The argument-free error callback intentionally does nothing.
     */
    override fun onError() {}

    /**
     * infoUpdatedCallbacks is read as the entered text. Null or empty text returns early, which
     * leaves the dialog open. Otherwise the text is submitted to the listener before the dialog is
     * closed.
     */
    override fun onSuccess() {
        val provider = histograms as DialogInfoProvider
        if (TextUtils.isEmpty(provider.infoUpdatedCallbacks as String?)) {
            return
        }
        (provider.infoLoadedCallbacks as Listener).onSubmit(provider.infoUpdatedCallbacks as String)
        provider.closeDialog()
    }

    /**
     * Returns the field to its idle look: hint and description text restored, cursor hidden,
     * description row gone. The height depends on changeHeight: true gives the empty-field height
     * and false the filled-field height. updateIcons runs last so the icons match the new state.
     */
    override fun disable() {
        val view = histograms as EditableDataFieldView
        val contentView = view.textInputView
        contentView.setHint(view.hint)
        val descriptionTextView = view.descriptionView
        descriptionTextView.text = view.description
        contentView.setCursorVisible(false)
        contentView.isEnabled = true
        descriptionTextView.visibility = View.GONE
        view.setHeight(if (view.changeHeight) R.dimen.bro_personal_data_empty_field_height else R.dimen.bro_personal_data_filled_field_height)
        view.updateIcons()
    }

    /**
     * Editing look: the hint is cleared so no placeholder overlaps typed text, the cursor and
     * description are shown, and the height is always the filled-field height whatever
     * changeHeight holds.
     */
    override fun enable() {
        val view = histograms as EditableDataFieldView
        val contentView = view.textInputView
        contentView.hint = null
        contentView.isCursorVisible = true
        contentView.isEnabled = true
        view.descriptionView.visibility = View.VISIBLE
        view.setHeight(R.dimen.bro_personal_data_filled_field_height)
        view.updateIcons()
    }

    /**
     * Returns null when the portal facade has no account. Otherwise copies only the uid and email
     * into a new PaymentAccountInfo.
     */
    override fun getAccountInfo(): PaymentAccountInfo? {
        val `object` = histograms as PortalAccountFacadeImpl
        val accountInfo = `object`.accountInfo
        return if (accountInfo != null) {
            PaymentAccountInfo(
                accountInfo.accountUid, accountInfo.email
            )
        } else {
            null
        }
    }

    /**
     * Returns null when the target is null. When the SUMMARIZATION flag is off, the Empty branch
     * supplies the value that is cast and returned. Otherwise the helper comes from
     * cacheSummarizationArticleTabHelper on the web tab component.
     */
    val articleTabHelper: SummarizationArticleTabHelper?
        get() {
            val webTab = histograms as TabWebContentsComponentSearchAppWebTabImpl?
            if (webTab != null) {
                val webTabHelper = if (!webTab.mYazekaAppMainApplicationComponent.mFeaturesSUMMARIZATION_isEnabled) {
                    Optional.Empty
                } else {
                    Optional(webTab.cacheSummarizationArticleTabHelper())
                }.value
                return webTabHelper as SummarizationArticleTabHelper?
            }
            return null
        }
    /**
     * Gives the empty string when there is no translator delegate or when the first native call on
     * it returns false. Only then is the second native call's result returned as the language.
     */
    val targetLang: String
        get() {
            val delegate = (histograms as FabTranslatorController).mTranslateTabBinding.mTranslatorDelegate
            return if (delegate != null && N.M5MAP_8w(
                    delegate.mNativeTranslatorUIDelegate, delegate
                )
            ) {
                N.MFpRm0nk(
                    delegate.mNativeTranslatorUIDelegate, delegate
                ) as String
            } else ""
        }
    /**
     * Needs both the VIDEO_SUMMARIZATION flag and the tab's scoped preference. If either is off,
     * the Empty branch supplies the result; a null target returns null.
     */
    val videoTabHelper: SummarizationVideoTabHelper?
        get() {
            val webTab = histograms as TabWebContentsComponentSearchAppWebTabImpl?
            val webTabHelper = if (webTab != null) {
                val isVideoSummarizationPreferenceEnabled =
                    if (!webTab.mYazekaAppMainApplicationComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled || !webTab.videoSummarizationScopedPreferenceProviderIsVideoSummarizationPreferenceEnabled()) {
                    Optional.Empty
                } else {
                    var `object`: SummarizationVideoTabHelper? =
                        webTab.mSummarizationVideoTabHelperInstance
                    // The helper is created lazily once per web tab component and cached in
                    // mSummarizationVideoTabHelperInstance below, so later reads return the same
                    // instance.
                    if (`object` == null) {
                        val delegate = ObservableDelegate()
                        val webContents: WebContents = webTab.mWebContents
                        val activityComponent: YazekaBrowserMainActivityComponentImpl = webTab.mYazekaBrowserMainActivityComponent
                        val optional: Optional<*>
                        val summarizationSessionControllerImpl = activityComponent.cacheSummarizationSessionControllerImpl()
                        // The video data model is wrapped only while the flag is enabled; it is
                        // passed to the reporter with the session controller and the dialogs
                        // provider.
                        optional = if (!webTab.mYazekaAppMainApplicationComponent.mFeaturesVIDEO_SUMMARIZATION_isEnabled) {
                            Optional.Empty
                        } else {
                            Optional(
                                webTab.mYazekaAppMainApplicationComponent.cacheSummarizationVideoDataModelImpl()
                            )
                        }
                        val dialogsController = PilotActivityProviderImpl(
                            activityComponent, 64, 12
                        )
                        val summarizationReporter = SummarizationReporter(
                            summarizationSessionControllerImpl, optional, dialogsController
                        )
                        val webSearcher: WebSearcher =
                            webTab.cacheWebContentsLifecycleImpl()
                        `object` = SummarizationVideoTabHelper(
                            delegate, webContents, summarizationReporter, webSearcher
                        )
                        // Caching here is what makes repeated getter calls reuse one helper, and
                        // with it one reporter and one observable delegate.
                        webTab.mSummarizationVideoTabHelperInstance = `object`
                    }
                    Optional(
                        `object`!!
                    )
                }
                isVideoSummarizationPreferenceEnabled.value
            } else {
                null
            }
            return webTabHelper as SummarizationVideoTabHelper?
        }

    /**
     * Returns false, leaving default handling, for the tab's initial navigation or when an error
     * page already shows. Otherwise it tries to show an error snackbar infobar and returns true,
     * even when no infobar container exists and nothing is shown.
     */
    override fun interceptFailedNavigation(uri: String?): Boolean {
        val `object` = histograms as TurboAppTabController
        val navigationController: NavigationController? = `object`.getCurrentNavigationController()
        if (navigationController != null && navigationController.isInitialNavigation) {
            return false
        }
        if (`object`.isShowingErrorPage) {
            return false
        }
        val mTurboAppWrapper: NavigationBarSystemState = `object`.mTurboAppWrapper
        // The runnable captures this instance and the failed uri; it is handed to the snackbar
        // infobar created below.
        val runnable = UtilsKtLambda6(13, this, uri)
        // Shows an error snackbar in the turbo app container instead of an error page
        val feature = Features.TURBO_APPS_SNACKBAR_ERRORS
        feature.isEnabled()
        // The container comes from the wrapper's contrastEnforcer. A null value throws
        // UninitializedPropertyAccessException rather than skipping the snackbar.
        val container = mTurboAppWrapper.contrastEnforcer as TurboAppTabController?
            ?: throw UninitializedPropertyAccessException("lateinit property container has not been initialized")
        // With the feature on, the delay is its "snackbar_duration" parameter; with it off the
        // delay is 0, so the dismiss task is posted with no delay and removes the snackbar almost
        // at once.
        val duration = if (feature.isEnabled()) feature.getIntParam("snackbar_duration").toLong() else 0L
        val chromiumTab = container.mChromiumTab
        if (chromiumTab.mInfoBarContainerHolder.infoBarContainer as InfoBarContainer? != null) {
            val infobar = TurboAppSnackbarInfobar(container.mActivity, runnable)
            val infoBarContainer = chromiumTab.mInfoBarContainerHolder.infoBarContainer as InfoBarContainer
            // Existing snackbars of this type are removed before the new one is added, so repeated
            // failed navigations replace the snackbar instead of stacking copies.
            InfoBar.dismissAll(infoBarContainer, TurboAppSnackbarInfobar::class.java)
            infoBarContainer.addInfoBar(infobar)
            infobar.handler.postDelayed(infobar.dismissTask, duration)
        }
        return true
    }

    /**
     * The dedicated thread is always reported as enabled.
     */
    override fun isDedicatedThreadEnabled(): Boolean {
        return true
    }

    /**
     * Any thread named "RTMLib" counts, whichever code created it; runOnRTMThread relies on this
     * test to avoid queueing work behind itself.
     */
    override fun isOnRTMThread(): Boolean {
        return "RTMLib" == Thread.currentThread().name
    }

    /**
     * Opens the passwords screen from the stored activity, passing 0 and false as the source
     * arguments.
     */
    override fun launch() {
        PassmanPasswordsActivity.startActivityWithSource(histograms as PassmanBaseActivity, 0, false)
    }

    /**
     * Ad-blocked, navigation, no-ad-blocked and tab-changed events all return the controller's
     * mNothingMode, while both timeouts return this instance.
     */
    override fun onAdBlocked(): `AdHideWithAntishockCounterController$UiMode` {
        return (histograms as AdHideWithAntishockCounterController).mNothingMode
    }

    override fun onApplyClicked() {}

    override fun onCacheContent(c: PictureInPictureAsyncClient) {
        val `object` = histograms as SummarizationVideoViewController
        val summarizationViewController1 = `object`.summarizationViewController
        // Shows cached content with the thesis click params. Reader click params are supplied only
        // when the reader check passes. The info button is tried next, and a present reader
        // controller is then told the reader button is ready for the GURL held in c.mActivity.
        val callback = `object`.getThesisClickParams()
        val loadPdf: Boolean
        val state = `object`.summarizationReaderFeatureHelper.feature
        // Both the "video_sum_reader_enabled" parameter (default false) and the feature flag must
        // be true. && short-circuits, so isEnabled is not called when the parameter is false.
        loadPdf = ConfigCore.getParam_gJ3kvFI(state, "video_sum_reader_enabled", false) && state.isEnabled()
        val pdfLoader = if (loadPdf) {
            ReaderClickParams(KromiseKtLambda0(`object`, 13))
        } else {
            null
        }
        ((summarizationViewController1.contentControllerProvider as Lazy<*>).get() as SummarizationContentController)
            .showExistingContent(c, callback, null, pdfLoader)
        `object`.tryToShowInfoBtn(c.mNativeOverlayWindowAndroid)
        val summarizationReaderController = `object`.summarizationReaderController.value
        if (summarizationReaderController != null) {
            (summarizationReaderController as SummarizationReaderControllerImpl).onReaderButtonReady(
                c.mActivity as GURL
            )
        }
    }

    override fun onCancelClicked() {}

    override fun onChangeType() {}

    /**
     * Id 3 serves login selection (the set-default dialog's dismiss is BaseDialogDismissListener).
     */
    override fun onDismiss() {
        // The controller's listener hears of the dismissal before the popup itself closes.
        // mPopupWindow is nulled afterwards, so a later call only notifies and does not dismiss
        // again.
        val reason = histograms as LoginSelectionController
        reason.mControllerListener.onDismissed()
        val popupWindow = reason.mPopupWindow
        if (popupWindow != null) {
            popupWindow.dismiss(false)
            reason.mPopupWindow = null
        }
    }

    /**
     * Entering the mode sets the promo mode to "no" and clears highlighting. If the settings item
     * does not exist yet, the pending flag is cleared so the item will not highlight when created;
     * otherwise the existing item's flag is cleared.
     */
    override fun onEnter() {
        val `object` = histograms as AdHideWithAntishockCounterController
        val pageInfoController = `object`.mPageInfoController
        (pageInfoController.get() as PageInfoController).mCurrentAdCounterPromoMode = "no"
        val antiAdFeature = `object`.mAntiAdFeature
        val antiAdPromoFeature = antiAdFeature.get() as AntiAdPromoFeature
        val settingItem = antiAdPromoFeature.mItem
        if (settingItem == null) {
            antiAdPromoFeature.mPendingHighlight = false
        } else {
            settingItem.mShouldHighlightOnShown = false
        }
        val counterIconHelper = `object`.mCounterIconHelper
        (counterIconHelper.get() as AntiAdPromoCounterIconHelperImpl).setCounterMode(0)
    }

    /**
     * The error must be an Exception, or the cast throws. Its text is appended to the failure
     * message, the pending observer is cancelled if present, and then the callback receives the
     * Failure.
     */
    override fun onError(o: Any?) {
        val ex: Exception = o as Exception
        val dialogInfoProvider = histograms as DialogInfoProvider
        val message = "Failed to " + "obtain auth url: " + ex
        val failure = Failure(message)
        (dialogInfoProvider.dialogUpdateObserver as Cancellable?)?.cancel()
        (dialogInfoProvider.infoUpdatedCallbacks as CancelableCallback).onResult(failure)
    }

    /**
     * Launches a coroutine on the view controller's UI scope that shows the error tile. The passed
     * reference points at this controller's reload() method, so the error screen can trigger a
     * reload.
     */
    override fun onErrorContent(tile: Tile) {
        val `object` = histograms as SummarizationVideoViewController
        val summarizationViewController1 = `object`.summarizationViewController
        val work = LayerTreeUpdateReference(0, `object`, SummarizationVideoViewController::class.java, "reload", "reload()V", 0, 11)
        val uiScope = summarizationViewController1.uiScope as UiScope
        uiScope.launch(
            block = ScreenControllerShow1(summarizationViewController1, tile, work, null) as suspend CoroutineScope.() -> Unit
        )
    }

    override fun onExit() {}

    /**
     * The listener is told to dismiss before the dialog is closed, matching the order in
     * onSuccess.
     */
    override fun onFail() {
        val dialogInfoProvider = histograms as DialogInfoProvider
        (dialogInfoProvider.infoLoadedCallbacks as Listener).onDismiss()
        dialogInfoProvider.closeDialog()
    }

    /**
     * Same reader check as onCacheContent, but without thesis params. The info button data comes
     * from the result, and the reader controller is told the button is ready with a null URL.
     */
    override fun onFinishContent(result: DecodeResult) {
        val controller = histograms as SummarizationVideoViewController
        val summarizationViewController1 = controller.summarizationViewController
        val loadPdf: Boolean
        val state = controller.summarizationReaderFeatureHelper.feature
        loadPdf = ConfigCore.getParam_gJ3kvFI(state, "video_sum_reader_enabled", false) && state.isEnabled()
        val pdfLoader = if (loadPdf) {
            ReaderClickParams(KromiseKtLambda0(controller, 13))
        } else {
            null
        }
        ((summarizationViewController1.contentControllerProvider as Lazy<*>).get() as SummarizationContentController)
            .showFinishContent(result, null, pdfLoader)
        controller.tryToShowInfoBtn(result.infoButtonData)
        val summarizationReaderController = controller.summarizationReaderController.value
        if (summarizationReaderController != null) {
            (summarizationReaderController as SummarizationReaderControllerImpl).onReaderButtonReady(null)
        }
    }

    /**
     * Returns this instance itself as the next UI mode, unlike the event callbacks that return
     * mNothingMode.
     */
    override fun onFullModeTimeout(): `AdHideWithAntishockCounterController$UiMode` {
        return this
    }

    /**
     * Finishes the personal-info activity reached through the handler's repository.
     */
    override fun onHomeClicked() {
        val `object` = histograms as AliceMenuActionsHandler
        val ya = (`object`.repository as ImageSearchRepository).activity as PersonalInfoActivityImpl
        ya.finish()
    }

    /**
     * Role 14 drops the rate-us popup entry keyed by the dismissed infobar's tab id. Every other
     * id treats the target as a chain holding a tab, a gesture listener and a sad-tab observer.
     */
    override fun onInfoBarDismissed(infoBar: InfoBar) {
        when (classId) {
            14 -> {
                val rateUsController = histograms as RateUsController
                val tabId = infoBar.mContainer.mTabId
                rateUsController.mPopups.remove(tabId)
            }

            else -> {
                val baseGestureStateListener = histograms as NodeChain
                val tab = baseGestureStateListener.buffer as ChromiumTab
                val webContents = tab.webContents
                if (webContents != null) {
                    // getOrSetUserData creates the gesture manager through the given factory when
                    // the web contents has none yet, so removal always has a manager to act on.
                    val provider = webContents.getOrSetUserData(
                        GestureListenerManagerImpl::class.java, SandboxConfiguration.INSTANCE
                    )
                    (provider as GestureListenerManagerImpl).removeListener(
                        baseGestureStateListener.tail as `SelectPopupDropdown$3`
                    )
                }
                // The sad-tab observer is removed even when the tab has no web contents and the
                // listener step was skipped.
                tab.removeObserver(baseGestureStateListener.current as SadTabHelper)
            }
        }
    }

    /**
     * Shows the loading state and hides the info button. A language button is added only when the
     * request carries a SummarizationLanguage; without one, no language button is shown.
     */
    override fun onLoadingContent(request: Cursor) {
        val `object` = histograms as SummarizationVideoViewController
        val summarizationViewController1 = `object`.summarizationViewController
        summarizationViewController1.showLoadingContent(request)
        ((summarizationViewController1.contentControllerProvider as Lazy<*>).get() as SummarizationContentController).hideInfoBtn()
        val summarizationLanguage = request.text as SummarizationLanguage?
        if (summarizationLanguage != null) {
            val lambda = SummarizationVideoViewControllerLambda0(`object`, 1)
            ((summarizationViewController1.contentControllerProvider as Lazy<*>).get() as SummarizationContentController)
                .showLanguageButton(summarizationLanguage, lambda)
        }
    }

    /**
     * Clicks on any item other than the personal-data settings entry are ignored.
     */
    override fun onMenuItemClicked(item: MenuItem) {
        if (item.itemId != R.id.bro_actionbar_personal_data_settings) {
            return
        }
        SettingsOpenHelper.openPersonalDataManagerSettings(
            (histograms as AliceMenuActionsHandler).activity as Activity,
            "personal info"
        )
    }

    override fun onNavigate(): DivAction {
        return (histograms as AdHideWithAntishockCounterController).mNothingMode
    }

    override fun onNoAdBlocked(): DivAction {
        return (histograms as AdHideWithAntishockCounterController).mNothingMode
    }

    override fun onNoAdTimeout(): `AdHideWithAntishockCounterController$UiMode` {
        return this
    }

    /**
     * Forwards the processing phase to the content controller, which the Lazy provider supplies on
     * each call.
     */
    override fun onProcessingContent(pipelineDraft: PipelinePhase) {
        val `object` = histograms as SummarizationVideoViewController
        val content = `object`.summarizationViewController.contentControllerProvider as Lazy<*>
        (content.get() as SummarizationContentController).showProcessingContent(pipelineDraft)
    }

    override fun onReaderButtonContent(configParamsKeys: ExpiringProtectionModule) {
        val `object` = histograms as SummarizationVideoViewController
        val content = `object`.summarizationViewController.contentControllerProvider as Lazy<*>
        (content.get() as SummarizationContentController).showReaderButtonContent(configParamsKeys)
    }

    /**
     * Android Matrix equality compares values, so an image view already holding an equal matrix is
     * left alone. A view with the identity matrix differs from the 2x scale and gets it assigned.
     */
    override fun onSetFrame(view: FitUpImageView) {
        val matrix: Matrix = histograms as Matrix
        if (matrix == view.imageMatrix) {
            return
        }
        view.imageMatrix = matrix
    }

    override fun onStartContent(blockWrapper: Barrier) {
        val `object` = histograms as SummarizationVideoViewController
        val content = `object`.summarizationViewController.contentControllerProvider as Lazy<*>
        (content.get() as SummarizationContentController).showStartContent(blockWrapper)
    }

    /**
     * A null or empty URL becomes Failure("Failed to obtain auth url"). A URL is opened only when
     * applyPlugins is set. With no tab UUID it opens in a new tab through TabPageFacade; with one
     * it loads into the active tab. When nothing opens, the result is Failure("Failed to open auth
     * url"). In all cases the observer is cancelled before the callback receives the result.
     */
    override fun onSuccess(o: Any?) {
        var url = o as String?
        val builder = histograms as DialogInfoProvider
        if (url == null || url.length == 0) {
            url = null
        }
        val result: Any
        if (url != null) {
            val dialogsStorage = builder.dialogsStorageV2 as JustAdapterDelegate
            val runnable = builder.infoLoadedCallbacks as UUID?
            var tabMode = false
            if (dialogsStorage.applyPlugins) {
                val request = LoadUriParams(0x40000000, Uri.parse(url))
                // A missing UUID means no requesting tab, so the URL goes to a new tab and counts
                // as success once openTab is called.
                if (runnable == null) {
                    val facades = dialogsStorage.pluginPayloadsContainerPool as Lazy<*>?
                    if (facades != null) {
                        val tabsFacade = facades.get() as TabPageFacade?
                        if (tabsFacade != null) {
                            tabsFacade.openTab(request)
                            tabMode = true
                        }
                    }
                } else {
                    val mActiveTab = dialogsStorage.plugins as ActiveTabHolder?
                    if (mActiveTab != null) {
                        val activeTab = mActiveTab.value
                        if (activeTab != null) {
                            val tabAdapter: TabModel? = dialogsStorage.itemAdapterManager as TabModelAdapter?
                            if (tabAdapter != null) {
                                val findTabById = tabAdapter.findTabById(activeTab.getGroupId(), runnable)
                                // The URL loads only if the tab found by the UUID in the active
                                // tab's group is the active tab itself. A request whose tab is no
                                // longer active gets a failure, and the result then depends on
                                // tryLoadUri.
                                if (findTabById != null && activeTab == findTabById) {
                                    tabMode = activeTab.tryLoadUri(request)
                                }
                            }
                        }
                    }
                }
            }
            result = if (tabMode) Successful(null) else Failure("Failed to open auth url")
        } else {
            result = Failure("Failed to obtain auth url")
        }
        (builder.dialogUpdateObserver as Cancellable?)?.cancel()
        (builder.infoUpdatedCallbacks as CancelableCallback).onResult(result)
    }

    override fun onTabChanged(): DivAction {
        return (histograms as AdHideWithAntishockCounterController).mNothingMode
    }

    /**
     * Ignored until the tab list model exists. Each group id gets a new TabList, and the map entry
     * for its group id is created or replaced. The whole batch then goes to the offline helper, if
     * any. Ready statuses are updated only once the offline sync model is ready.
     */
    override fun onTabListsAdded(list: ArrayList<*>) {
        val `object` = histograms as TabListModelController
        if (`object`.mTabListModel != null) {
            val result = ArrayList<TabList>(list.size)
            val it = list.iterator()
            while (it.hasNext()) {
                val groupId = it.next() as TabGroupId?
                val tabList = `object`.createModelTabList(groupId)
                result.add(tabList)
                (`object`.mTabListModel.mBarriers as LinkedHashMap<Any?, Any?>)[tabList.mTabGroupId] = tabList
            }
            val offlineInfoHelper = `object`.mOfflineInfoHelperOptional.value as OfflineInfoHelper?
            if (offlineInfoHelper != null) {
                val tabLists = offlineInfoHelper.mTabLists
                if (tabLists != null) {
                    tabLists.addAll(result)
                    OfflineInfoHelper.setNoCopyStatus(result)
                    if (offlineInfoHelper.mOfflineSyncModel.mIsReady) {
                        offlineInfoHelper.updateReadyStatuses(result)
                    }
                }
            }
        }
    }

    /**
     * Ignored until the model exists. Each group id here must be non-null, or the cast throws.
     */
    override fun onTabListsRemoved(list: ArrayList<*>) {
        val `object` = histograms as TabListModelController
        if (`object`.mTabListModel == null) {
            return
        }
        val offlineInfoHelper = `object`.mOfflineInfoHelperOptional.value as OfflineInfoHelper?
        val it = list.iterator()
        while (it.hasNext()) {
            val groupId = it.next() as TabGroupId
            if (offlineInfoHelper != null) {
                // The list is fetched while still registered, before detachTabList and the map
                // removal, and is then dropped from the offline helper's lists.
                val tabList = `object`.mTabListModel.getList(groupId)
                val tabLists = offlineInfoHelper.mTabLists
                if (tabLists != null) {
                    tabLists.remove(tabList)
                }
            }
            `object`.detachTabList(groupId)
            (`object`.mTabListModel.mBarriers as LinkedHashMap<Any?, Any?>).remove(groupId)
        }
    }

    /**
     * Thesis content is shown with the same click params that onCacheContent passes.
     */
    override fun onThesesContent(state: TicketImpl) {
        val `object` = histograms as SummarizationVideoViewController
        val summarizationViewController1 = `object`.summarizationViewController
        val callback = `object`.getThesisClickParams()
        val content = summarizationViewController1.contentControllerProvider as Lazy<*>
        (content.get() as SummarizationContentController).showThesesContent(state, callback)
    }

    override fun onTitleContent(request: Joiner) {
        val `object` = histograms as SummarizationVideoViewController
        val content = `object`.summarizationViewController.contentControllerProvider as Lazy<*>
        (content.get() as SummarizationContentController).showTitleContent(request)
    }

    /**
     * Runs inline when already on the RTM thread. Queueing there instead would make the blocking
     * variants wait on the single executor thread they are running on, which would never finish.
     */
    override fun runOnRTMThread(runnable: Runnable) {
        if (isOnRTMThread()) {
            runnable.run()
        } else {
            (histograms as ExecutorService).execute(runnable)
        }
    }

    /**
     * The task produces a null result. A failure inside the callable surfaces from get as
     * ExecutionException, while interruption of the waiting thread is handed to
     * InterruptedWaitHandler instead of being thrown.
     */
    @Throws(ExecutionException::class)
    override fun runOnRTMThreadBlocking(callable: InvokingRunnable) {
        val futureTask = FutureTask(callable, null)
        runOnRTMThread(futureTask)
        try {
            futureTask.get()
        } catch (e: InterruptedException) {
            InterruptedWaitHandler.handle("Interrupted waiting for callable", e)
        }
    }

    /**
     * Waits at most 2000 ms and then throws TimeoutException. FutureTask.get with a timeout does
     * not cancel the task, so it may still run on the RTM thread later.
     */
    @Throws(ExecutionException::class, TimeoutException::class)
    override fun runOnRTMThreadBlockingWithTimeout(callable: InvokingRunnable) {
        val timeUnit = TimeUnit.MILLISECONDS
        val futureTask = FutureTask(callable, null)
        runOnRTMThread(futureTask)
        try {
            futureTask[2000L, timeUnit]
        } catch (e: InterruptedException) {
            InterruptedWaitHandler.handle("Interrupted waiting for callable", e)
        }
    }

    /**
     * Maps the account flow with a transform built from block and collects it in the owner's
     * lifecycleScope, so collection stops when that lifecycle is destroyed.
     */
    override fun startObserving(owner: LifecycleOwner, block: UtilsKtLambda1) {
        val flowDeos = (histograms as ProfileLoginAccountModel).accountFlow
        val transform = FlowUtilsFirstLambda(block, null, 21)
        `FlowKt__MergeKt$flatMapConcat$$inlined$map$1`(
            14,
            flowDeos,
            transform
        ).launchIn(owner.lifecycleScope)
    }
}
