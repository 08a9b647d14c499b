package com.yandex.browser.popup


import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController
import com.yandex.browser.portal.auth.impl.PortalWebAccountProvider
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal
import com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel.DeleteProfileViewModelImpl
import com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel.ManageProfileAccountsViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginBrowserScreenViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteyandexaccount.ProfileLoginDeleteYandexAccountViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo.ProfileLoginInfoViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataViewModelImpl
import com.yandex.browser.push.inapp.ui.Push
import com.yandex.browser.render.RenderView
import kotlin.Result
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$SignRequest`
import J.N
import android.net.Uri
import android.view.View
import com.yandex.browser.lib.slidepanel.details.web.js.JsInterfaceLifecycleController
import com.yandex.browser.lib.slidepanel.protect.ProtectDivConfigurationDecoration
import com.yandex.browser.omnibar.bars.tool.TopToolbar
import com.yandex.browser.passman.DialogsControllerBridge
import com.yandex.browser.passman.PasswordForm
import com.yandex.browser.passman.PasswordStorageImpl
import com.yandex.browser.passman.passwordlist.personaldata.PersonalDataPasswordItemViewHolder
import com.yandex.browser.dashboard.dashboardservice.DashboardUrlUpdateListener
import com.yandex.browser.passman.passwordlist.personaldata.`PersonalDataPasswordThumbnailHolder$UpdateListeners` as UpdateListeners
import com.yandex.yazeka.R
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper
import org.chromium.content_public.browser.WebContents
import java.util.Collections

/**
 * Runs one of the fixed actions on target, chosen by classId. A target of the wrong type for its
 * id throws ClassCastException when run()
 * executes, not when the runnable is built.
 */
internal class `PopupWindow$$ExternalSyntheticLambda2`(
  private val target: Any,
  private val classId: Int,
) : Runnable {
  override fun run() {
    // Each branch casts target to the one type it expects, so classId and target must be created
    // as a matching pair.
    when (classId) {
      0 -> {
        // Every registered listener is called in list order. The list is left as it is, so the
        // same listeners fire again on a later run.
        for (mFirstFrameListener in (target as PopupWindow).mFirstFrameListeners) {
          mFirstFrameListener.onRun()
        }
      }
      // Kinds 1, 4, 10, 13, 23, 24 and 25 moved, bodies unchanged, to Runnable classes beside
      // their owners (e.g. DialogController$ShowRunnable).
      // Kind 2 moved, body unchanged, to PasswordFormSearchController$UpdateListRunnable.
      // Kind 3 moved, body unchanged, to PassmanShortcutRemoveCheckScheduler$ScheduleRunnable.
      // Kind 5 moved, body unchanged, to StartPerformanceMetrics$RecordRunnable.
      // Kinds 6 and 7 moved, bodies unchanged, to PersonalDataManagerFragment$ClearPromoListenerRunnable
      // and LayoutChangeListener$HideTooltipRunnable.
      8 -> {
        val target = target as PortalWebAccountProvider
        target.updateAccountInfo(PortalWebAccountProvider.LOGGED_OUT_INFO)
      }
      9 -> {
        val target = target as `PortalAuthenticationControllerInternal$SignRequest`
        target.mCallback.onSignRequestFinished(
          PortalWebSignInController.SignRequestCallback.Data(2, null),
        )
      }
      // Kind 11 moved, body unchanged, to SyncSettingsFragment$LogoutRunnable.
      // Kind 12 moved, body unchanged, to BroGeoCookieSynchronizer$StartRunnable.
      // Kind 14 moved, body unchanged, to PromoPopupAdapter$PopRegionSettingsRunnable.
      15 -> {
        val target = target as DeleteProfileViewModelImpl
        // This re-fetches the current state and publishes it. The view models below follow the
        // same pattern.
        target._accountSyncState.value = target.fetchAccountState()
      }
      16 -> {
        val target = target as ManageProfileAccountsViewModelImpl
        target._infoViewState.value = target.fetchInfoViewState()
        target._blocksOrder.value = target.fetchAccountsBlocksOrder()
      }
      17 -> {
        val target = target as ProfileLoginBrowserScreenViewModelImpl
        target._menuState.value = target.fetchMenuState()
      }
      18 -> {
        val target = target as ProfileLoginDeleteYandexAccountViewModelImpl
        target._state.value = target.fetchState()
      }
      19 -> {
        val target = target as ProfileLoginDataPromptViewModelImpl
        target._dataPromptViewState.value = target.fetchDataPromptViewState()
      }
      20 -> {
        val target = target as ProfileLoginInfoViewModelImpl
        target._infoViewState.value = target.fetchInfoViewState()
      }
      21 -> {
        val target = target as ProfileLoginSuggestBalloonViewModelImpl
        target._viewState.value = target.fetchViewState()
      }
      22 -> {
        val target = target as ProfileLoginSyncDataViewModelImpl
        target._syncDataTypeViewStates.value = target.fetchSyncDataViewStates()
      }
      // Kind 26 moved, body unchanged, to InAppPushesInitializerImpl$InitRunnable.
      // Kind 27 (the in-app push dismiss, read as CameraApi.mCameraParams, in no file) was cut: no
      // file creates it.
      28 -> {
        val target = target as RenderView
        // Redraw is requested only while the web contents are alive. The pending request is
        // cleared either way.
        if (target.isWebContentsAlive) {
          target.getWebContents()?.forceRedraw()
        }
        target.frozenContentRedrawRequest = null
      }
      // The else kind (FullscreenSpeedReporter, via CutoutsTabHelperObserver, in no file) was cut:
      // no file creates a classId outside those above.
    }
  }
}

/**
 * Runnable whose [classId] selects one of several deferred actions; [first] and [second]
 * are the arguments of that action.
 */
class `PopupWindow$2$$ExternalSyntheticLambda0`(
    val classId: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    // The (impl, consumer, url) constructor of kind 12 moved with it to
    // BalanceAccountObserver$LoadRunnable.

    /**
     * Every branch casts first and second to the types that branch expects, so a mismatched pair
     * fails with ClassCastException when run, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (classId) {
            // Kind 0 (the draw-listener removal) moved to `PopupWindowDrawListener$RemoveListenerRunnable`.
            // Kind 1 moved, body unchanged, to ASN1Util$CopyTextRunnable (ru.talnetro.bouncycastle.asn1).
            2 -> {
                val controller = first as JsInterfaceLifecycleController
                val webContents = controller.webContents
                // A destroyed WebContents is skipped entirely. Otherwise script execution is
                // enabled before evaluating, and the null callback discards the result.
                if (!webContents.isDestroyed()) {
                    webContents.setAllowJavaScriptExecution(true)
                    webContents.evaluateJavaScript(second as String?, null)
                }
                return
            }
            3 -> {
                val decoration = second as ProtectDivConfigurationDecoration
                (first as WebContents).getNavigationController().reload(false)
                // Reported after the reload is requested, with a fixed count of 1.
                decoration.protectReporter.reportDeleteCookieClicked(1)
                return
            }
            // Kind 4 moved, body unchanged, to TabSyncerReporter$LogEventRunnable.
            // Kind 5 moved, body unchanged, to BrowserLoadingDelegateExecutor$PostExecuteRunnable.
            // Kind 6 moved, body unchanged, to ChromeResourceBundle$AcceptLanguagesRunnable.
            // Kind 7 (the welcome media preload failure report, via
            // JsonObject$$ExternalSyntheticLambda0, in no file) was cut: no file creates it.
            // Kind 8 moved, body unchanged, to WelcomePromoConfigFacade$IdleTaskRunnable.
            // Kind 9 moved, body unchanged, to okhttp3.yandex.UrlFetcherInterceptor$StartRunnable.
            // Kind 10 (the cached CookieHelper, read as IOSdkClientConnection.client, in no file)
            // was cut: no file creates it.
            // Kind 11 moved, body unchanged, to CustomRootCertsConfig$StoreCertsRunnable.
            // Kind 12 moved, body unchanged, to BalanceAccountObserver$LoadRunnable.
            // Kind 13 moved, body unchanged, to SummarizationLanguageHandler$ShowSheetRunnable.
            // Kind 14 moved, body unchanged, to SearchAppTabPageFacade$ExitIncognitoRunnable.
            // Kind 15 (the offline pages fetch, via OfflinePageGCTask$$ExternalSyntheticLambda1, in no
            // file) was cut: no file creates it.
            // Kind 16 moved, body unchanged, to TitlePositionChangerBase$ShownElementsRunnable.
            // Kind 17 moved, body unchanged, to BrowserControl$ControlPart$1$RemoveDrawListenerRunnable.
            18 -> {
                val toolbarListener = first as TopToolbar.TabSearchListener
                val filter = second as String?
                toolbarListener.toolbar.mTabListController.get().get().setFilter(filter)
                return
            }
            19 -> {
                val bridge = first as DialogsControllerBridge
                val form = second as PasswordForm?
                N.M1SHgvyV(bridge.mNativeDialogsControllerBridge, bridge, form)
                return
            }
            20 -> {
                val storage = first as PasswordStorageImpl
                val form = second as PasswordForm
                val bridge = storage.mPasswordStorageBridge
                N.MyMCYg5Z(bridge.mNativePasswordStorageBridge, bridge, form)
                // max(0, ...) keeps the capacity non-negative when the stored list is empty, since
                // ArrayList rejects a negative capacity. For example, 5 stored forms give capacity
                // 4.
                val remaining = ArrayList<PasswordForm>(Math.max(0, storage.mPasswordForms.size - 1))
                var removed = false
                // Every stored form equal to the given one is dropped, so duplicates go too. The
                // native removal above runs whether or not a match is found here.
                for (storedForm in storage.mPasswordForms) {
                    if (!form.equals(storedForm)) {
                        remaining.add(storedForm)
                    } else {
                        removed = true
                    }
                }
                // The list is replaced, not mutated, and listeners hear of it only when something
                // was actually removed.
                if (removed) {
                    storage.mPasswordForms = Collections.unmodifiableList(remaining)
                    storage.notifyPasswordListUpdated()
                }
                return
            }
            // Kind 21 moved, body unchanged, to PasswordsAccessorySheetViewModel$FormsRunnable.
            // Kind 22 moved, body unchanged, into UiPasswordStorageProvider's resetCardsCache
            // runnable.
            // Appends one form, then refreshes the adapter differently by size. Below 10 forms it
            // only updates the adapter's data. At exactly 10 it dispatches a full diff against
            // state.algorithm, with move detection on. Above 10 it reports a single insertion.
            // Kind 23 (the password list appender, via FragmentTransitionImpl$1 and PrfHmacJce
            // fields, in no file) was cut: no file creates it.
            24 -> {
                val holder = first as PersonalDataPasswordItemViewHolder
                val uri = second as Uri?
                val thumbnailHolder = holder.mThumbnailHolder
                val assignThumbnail = holder.mAssignThumbnail
                val updateListeners = thumbnailHolder.mUpdateListeners
                val listeners = updateListeners.get(uri) as UpdateListeners?
                if (listeners != null) {
                    val urlListeners = listeners.mUrlListeners
                    // The shared subscription is kept while other listeners remain for this URI.
                    // It is unsubscribed and the map entry dropped only when this holder's
                    // listener was the last one.
                    val lastListenerRemoved = urlListeners.remove(assignThumbnail) && urlListeners.isEmpty()
                    if (lastListenerRemoved) {
                        listeners.mDashboardInfoUpdateProvider.unsubscribe(listeners.mUrl, listeners)
                    }
                    if (lastListenerRemoved) {
                        updateListeners.remove(uri)
                    }
                }
                // The holder's callbacks are replaced even when no listener entry existed for the
                // URI.
                holder.mAssignThumbnail = object : DashboardUrlUpdateListener { override fun onDataChanged() {} }
                holder.mUnbindItem = Runnable { }
                return
            }
            // Kind 25 (the passman shortcut creation, via
            // VideoEditorActivity$$ExternalSyntheticLambda2, in no file) was cut: no file creates
            // it.
            // Kind 26 moved, body unchanged, to PassmanShortcutRemoveCheckTask$CheckRunnable.
            // Kind 27 moved, body unchanged, to EditableDataFieldView$ShowKeyboardRunnable.
            28 -> {
                val popupManager = first as DeferredShowPopupManager
                val popup = second as DeferredShowPopup
                val identifier = popup.getIdentifier()
                // The manager stops listening before dismissal is announced to every listener.
                popupManager.mTabPageFacade.removeNtpStateListener(popupManager.mNtpStateListener)
                popupManager.mDisablePopupsHelper.removeObserver(popupManager.mDisablePopupsChangeListener)
                for (listener in popupManager.mListeners) {
                    (listener as DeferredShowPopupListener).onPopupDismissed(identifier)
                }
                return
            }
            // The else kind (DivPopupIntentHandler close, via TabListVisibilityMonitor$3, in no
            // file) was cut: no file creates a classId outside those above.
        }
    }
}
