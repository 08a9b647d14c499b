package com.yandex.browser.popup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda2`
import androidx.fragment.app.Fragment
import androidx.lifecycle.`Transformations$$ExternalSyntheticLambda2`
import androidx.recyclerview.widget.DiffUtil
import com.facebook.`FacebookSdk$$ExternalSyntheticLambda1`
import com.facebook.internal.Utility
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.traceevents.EventInterval
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.offline.OfflinePageSaverTask
import com.yandex.browser.passman.passwordcreator.MasterPasswordCreatorActivity
import com.yandex.browser.passman.passwordlist.PasswordsAdapter
import com.yandex.browser.passman.shortcut.PassmanShortcutRemoveCheckScheduler
import com.yandex.browser.passman.unlock.DialogController
import com.yandex.browser.perfmon.StartPerformanceMetrics
import com.yandex.browser.personaldatamanager.mainmenu.AutofillServiceMainPromoHelper
import com.yandex.browser.personalinfo.list.DiffCallback
import com.yandex.browser.popup.balloon.tooltip.TooltipViewController
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController
import com.yandex.browser.portal.auth.impl.AuthURLFetcherCallback
import com.yandex.browser.portal.auth.impl.PortalWebAccountProvider
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal
import com.yandex.browser.preferences.activities.BroSettingsActivity
import com.yandex.browser.preferences.activities.PassmanBaseActivity
import com.yandex.browser.preferences.activities.RegionSettingsActivityBase
import com.yandex.browser.preferences.behavior.common.profile.ProfileLoginPreferenceAppearance
import com.yandex.browser.preferences.fragments.EncryptionFragment
import com.yandex.browser.preferences.fragments.PasswordDetailFragment
import com.yandex.browser.preferences.fragments.SyncSettingsFragment
import com.yandex.browser.preferences.geo.BroGeoCookieSynchronizer
import com.yandex.browser.preferences.geo.BroGeoCookieSynchronizerSyncManagerWithYguSubcookieCallback
import com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel.DeleteProfileViewModelImpl
import com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel.ManageProfileAccountsViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.browser.ProfileLoginBrowserScreenViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteyandexaccount.ProfileLoginDeleteYandexAccountViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logindata.ProfileLoginDataPromptViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.logininfo.ProfileLoginInfoViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.syncdata.ProfileLoginSyncDataViewModelImpl
import com.yandex.browser.profiles.ProfileInfoAccountChangeListener
import com.yandex.browser.push.SearchAppMetricaPushInitializer
import com.yandex.browser.push.inapp.scheduler.InAppNotificationScheduler
import com.yandex.browser.push.inapp.scheduler.InAppPushesInitializerImpl
import com.yandex.browser.push.inapp.ui.Push
import com.yandex.browser.render.RenderView
import com.yandex.browser.render.cutouts.CutoutsTabHelperObserver
import com.yandex.browser.render.fullscreen.FullscreenSpeedReporter
import com.yandex.browser.startup.BarrierHolder
import com.yandex.browser.utils.AppLaunchInfo
import com.yandex.browser.utils.DataCleanerRemoveTaskCallback
import com.yandex.camera.CameraApi
import com.yandex.pay.base.api.YPay
import com.yandex.yatagan.Optional
import ru.rustore.sdk.appupdate.e0
import kotlin.Result
import com.yandex.browser.personaldatamanager.mainmenu.`AutofillServiceMainPromoHelper$EnableServiceListener`
import com.yandex.browser.portal.auth.impl.authentication.`PortalAuthenticationControllerInternal$SignRequest`

/**
 * Runs one of 29 fixed actions on target, chosen by classId. Any id other than 0 to 28 falls to
 * the last branch. A target of the wrong type for its id throws ClassCastException when run()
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
          mFirstFrameListener.onDraw()
        }
      }
      1 -> {
        val target = target as MasterPasswordCreatorActivity
        target.finish()
      }
      2 -> {
        val target = target as PrfHmacJce
        val adapter = target.localMac as PasswordsAdapter
        val newPasswordForms = target.key as ArrayList<*>
        // The adapter gets the new list before the diff is dispatched, so it already reports the
        // new items when the update notifications arrive.
        adapter.setPasswordForms(newPasswordForms)
        // The old list is read from target.algorithm. Passing true makes DiffUtil also detect
        // moved items.
        DiffUtil.calculateDiff(DiffCallback(1, target.algorithm as ArrayList<*>, newPasswordForms), true)
          .dispatchUpdatesTo(adapter)
      }
      3 -> {
        val target = target as PassmanShortcutRemoveCheckScheduler
        val idleTask = OfflinePageSaverTask(target, 27)
        // The task is kept in mIdleTask before it is scheduled, so the scheduler keeps a reference
        // to it. 14400000 ms is 4 hours.
        target.mIdleTask = idleTask
        target.mIdleTaskScheduler.addTask(
          idleTask,
          14400000L,
        )
      }
      4 -> {
        val target = target as DialogController
        target.mPopupWindow.showAtCenter()
        val mMasterPasswordDialogReporter = target.mMasterPasswordDialogReporter.get()
        val mCurrentDialogType = target.mCurrentDialogType
        val mActivity = target.mActivity
        // The PasswordDetailFragment check comes first, so "edit" wins when both fragments are
        // present. Any other activity gives null.
        val reportSource: String? = if ((mActivity is YandexBrowserMainActivity
            || mActivity is CustomTabActivity)
        ) {
          "autofill"
        } else if ((mActivity is PassmanBaseActivity
            || mActivity is BroSettingsActivity)
          && Utility.isFragmentPresent(mActivity, PasswordDetailFragment::class.java)
        ) {
          "edit"
        } else if ((mActivity is PassmanBaseActivity
            || mActivity is BroSettingsActivity)
          && Utility.isFragmentPresent(mActivity, EncryptionFragment::class.java)
        ) {
          "tune"
        } else {
          null
        }
        val passmanReportManager = mMasterPasswordDialogReporter.mPassmanReportManager
        val encryptionReason = mMasterPasswordDialogReporter.mEncryptionReason
        // For autofill, encryption reasons 3 and 4 pick the card labels. Any other reason logs
        // plain "autofill".
        if ("autofill" == reportSource) {
          if (encryptionReason == 3) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "save card")
          } else if (encryptionReason == 4) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "autofill card")
          } else {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "autofill")
          }
        } else {
          // The unlock action is checked before reportSource, so the list and sync labels override
          // "edit" and "tune". If nothing matches, including a null source, no event is logged.
          val unlockAction = passmanReportManager.mUnlockActionKeeper.mUnlockAction
          if (unlockAction == 0) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "passwords list")
          } else if (unlockAction == 3) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "cards list")
          } else if (unlockAction == 2) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "sync")
          } else if ("edit" == reportSource) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "edit")
          } else if ("tune" == reportSource) {
            passmanReportManager.logUnlockDialogShown(mCurrentDialogType, "tune")
          }
        }
      }
      5 -> {
        val target = target as StartPerformanceMetrics
        val applicationOnDrawListener = target.mOnDrawListener
        // Nothing is recorded until the first-frame, process-start and sessions-restored events
        // all have content. A failed process start also counts. Until then the listeners stay
        // registered, so a later run can still record.
        if (applicationOnDrawListener != null
          && applicationOnDrawListener.mContent != null
        ) {
          val browserProcessStartedObserver = target.mBrowserProcessStartedListener
          if (browserProcessStartedObserver != null && (browserProcessStartedObserver.mFailed || browserProcessStartedObserver.mContent != null) && (target.mSessionsRestoredObserver != null && (target.mSessionsRestoredObserver!!.block as HttpFormData).mContent != null)) {
            val mOnDrawListener = target.mOnDrawListener
            val onDrawInterval =
              if (mOnDrawListener != null) mOnDrawListener.mContent as EventInterval? else null
            // The suggest state is checked before the with-tab state, so it takes precedence.
            // Otherwise the default name is kept.
            var firstFrameHistogramName = "ABRO.SentryFirstFrameOnDrawFromNothing"
            val state = target.mBrowserBootstrapState
            if (state.mIsBrowserOpenInSuggest) {
              firstFrameHistogramName = "ABRO.ActiveOmniboxFirstFrameOnDrawFromNothing"
            } else if (state.mIsBrowserOpenWithTab) {
              firstFrameHistogramName = "ABRO.InactiveOmniboxFirstFrameOnDrawFromNothing"
            }
            target.recordPerformanceUptimeHistogram(
              onDrawInterval,
              firstFrameHistogramName,
              10000L,
            )
            val browserProcessStartedListener = target.mBrowserProcessStartedListener
            val browserProcessStartedInterval =
              if (browserProcessStartedListener != null) browserProcessStartedListener.mContent as EventInterval? else null
            target.recordPerformanceHistograms(
              browserProcessStartedInterval,
              "ABRO.BrowserProcessStartedFromNothing",
            )
            // The same interval goes to both recorders under one name. These uptime calls pass
            // 20000, while the first-frame call passes 10000.
            target.recordPerformanceUptimeHistogram(
              browserProcessStartedInterval,
              "ABRO.BrowserProcessStartedFromNothing",
              20000L,
            )
            val sessionsRestoredInterval =
              if (target.mSessionsRestoredObserver != null) (target.mSessionsRestoredObserver!!.block as HttpFormData).mContent as EventInterval? else null
            target.recordPerformanceHistograms(
              sessionsRestoredInterval,
              "ABRO.SessionsRestoredFromNothing",
            )
            target.recordPerformanceUptimeHistogram(
              sessionsRestoredInterval,
              "ABRO.SessionsRestoredFromNothing",
              20000L,
            )
            // The listeners are removed only after all histograms are written, so a successful
            // pass records each metric once.
            target.removeListeners()
          }
        }
      }
      6 -> {
        val target = target as e0
        target.h = null
        ((target.f as Optional<*>).value as `AutofillServiceMainPromoHelper$EnableServiceListener`?)?.observer = null
      }
      7 -> {
        val target = target as e0
        (target.h as TooltipViewController?)?.hide()
      }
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
      10 -> {
        val target = target as ProfileLoginPreferenceAppearance
        for (handler in target.observableDelegate.observers) {
          handler.run()
        }
      }
      11 -> {
        val target = target as SyncSettingsFragment
        // The logout is requested before leaving the screen through the activity's back handling.
        target.mSyncManager.logout(3)
        (target.mPreferencesNavigationController.inetSocketAddresses as AppCompatActivity).onBackPressed()
      }
      12 -> {
        val target = target as BroGeoCookieSynchronizer
        val cookieHelperFactory = target.cookieHelperFactory
        val dispatcherAccess = target.dispatcherAccess
        val yCookiesHelperProvider = target.yCookiesHelperProvider
        // This may return null. Then the yandex_gid read is skipped and cookieHelper is not
        // replaced, but the ygu read and the subscription below still run.
        val cookieHelper = cookieHelperFactory.makeCookieHelperSafely()
        if (cookieHelper != null) {
          target.cookieHelper = cookieHelper
          val geoSettingsManager = target.geoSettingsManager.get()
          cookieHelper.getCookie(
            target.portalUrlsProvider.get().yandexPortalUrl,
            "yandex_gid",
            AuthURLFetcherCallback(
              `Transformations$$ExternalSyntheticLambda2`(geoSettingsManager, target, cookieHelper, 18),
              4,
            ),
          )
        }
        val yCookieHelper = yCookiesHelperProvider.yCookieHelper
        if (yCookieHelper != null) {
          yCookieHelper.getCookie(
            BroGeoCookieSynchronizerSyncManagerWithYguSubcookieCallback(
              target,
              target,
            ),
            "ygu",
          )
        }
        // The helper is read again. If it is null, yCookieSubscription is set to null rather than
        // left as it was.
        val yCookieHelperForSubscription = yCookiesHelperProvider.yCookieHelper
        target.yCookieSubscription =
          yCookieHelperForSubscription?.observeCookieChanges(
            target.yCookieDomain,
            target.yCookieObserver,
          )

        dispatcherAccess.addObserver(
          target.YandexRidObserver(
            `ComposerKt$$ExternalSyntheticLambda2`(target, 26),
          ),
        )
        // The observer is registered before start() is called, so it is in place when dispatching
        // begins.
        dispatcherAccess.start()
      }
      13 -> {
        val target = target as AppLaunchInfo
        val barrierHolder = target.isAppStartedFromLauncherIntentDelegate as BarrierHolder?
        barrierHolder?.showReloadSnackbar()
      }
      14 -> {
        val target = target as Fragment
        val activity = target.activity
        //fragment may be detached from activity
        if (activity == null) {
          return
        }
        // Only region settings activities pop the back stack. Any other host activity is left
        // alone.
        if (activity is RegionSettingsActivityBase) {
          activity.getSupportFragmentManager().popBackStack()
        }
      }
      15 -> {
        val target = target as DeleteProfileViewModelImpl
        // This re-fetches the current state and publishes it. The view models below follow the
        // same pattern.
        target._accountSyncState.setValue(target.fetchAccountState())
      }
      16 -> {
        val target = target as ManageProfileAccountsViewModelImpl
        target._infoViewState.updateState(
          null,
          target.fetchInfoViewState(),
        )
        target._blocksOrder.setValue(target.fetchAccountsBlocksOrder())
      }
      17 -> {
        val target = target as ProfileLoginBrowserScreenViewModelImpl
        target._menuState.setValue(target.fetchMenuState())
      }
      18 -> {
        val target = target as ProfileLoginDeleteYandexAccountViewModelImpl
        target._state.updateState(
          null,
          target.fetchState(),
        )
      }
      19 -> {
        val target = target as ProfileLoginDataPromptViewModelImpl
        target._dataPromptViewState.updateState(
          null,
          target.fetchDataPromptViewState(),
        )
      }
      20 -> {
        val target = target as ProfileLoginInfoViewModelImpl
        target._infoViewState.updateState(
          null,
          target.fetchInfoViewState(),
        )
      }
      21 -> {
        val target = target as ProfileLoginSuggestBalloonViewModelImpl
        target._viewState.updateState(
          null,
          target.fetchViewState(),
        )
      }
      22 -> {
        val target = target as ProfileLoginSyncDataViewModelImpl
        target._syncDataTypeViewStates.updateState(
          null,
          target.fetchSyncDataViewStates(),
        )
      }
      23 -> {
        val target = target as ProfileInfoAccountChangeListener
        target.mAccountNameCache = null
        target.mAccountCache = null
      }
      24 -> {
        val target = target as SearchAppMetricaPushInitializer
        target.mIdleTask.ensureFinished()
      }
      25 -> {
        val target = target as InAppNotificationScheduler
        var currentScreen = target.getCurrentScreen()
        // This throwable only turns a successful screen lookup into a failure, so onSuccess below
        // is skipped.
        val error = Throwable()
        // A failed screen lookup passes through unchanged, and nothing is shown.
        if (currentScreen.isSuccess) {
          // Nothing to show or the daily limit is reached.
          if (target.pushQueue.isEmpty() || !target.checkDayShowLimit()) {
            currentScreen = Result.failure(error)
          }
        }
        // A push is removed from the queue only when it is about to be shown. Skipped runs leave
        // the queue intact.
        currentScreen.onSuccess { screen ->
          target.showNotification(
            screen.activity,
            target.removePushFromQueue(),
            2,
            screen.activeScreen,
          )
        }
      }
      26 -> {
        val target = target as InAppPushesInitializerImpl
        val scheduler = target.scheduler.get()
        YPay
          .runAsync(`FacebookSdk$$ExternalSyntheticLambda1`(scheduler, 7), 2)
          .then(DataCleanerRemoveTaskCallback(scheduler, 7))
      }
      27 -> {
        val target = target as CameraApi
        val notificationData = target.mCameraParams as Push?
        notificationData?.pushViewWrapper?.dismissWithAnimation(1)
      }
      28 -> {
        val target = target as RenderView
        // Redraw is requested only while the web contents are alive. The pending request is
        // cleared either way.
        if (target.isWebContentsAlive()) {
          target.getWebContents()?.forceRedraw()
        }
        target.frozenContentRedrawRequest = null
      }
      else -> {
        // Reached for every classId not handled above. mScope is cleared after reporting, so this
        // path does not report the same scope twice.
        val reporter = (target as CutoutsTabHelperObserver).owner as FullscreenSpeedReporter
        reporter.report(reporter.mScope)
        reporter.mScope = null
      }
    }
  }
}
