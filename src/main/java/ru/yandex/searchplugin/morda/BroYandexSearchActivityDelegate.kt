/*
 * Runs the first-launch system permission request for the main activity and logs the user's
 * answers. requestInitialPermissions defers itself until the set-default progress reaches stage 0,
 * an optional browser-role request finishes and GDPR is accepted, re-entering from an observer,
 * coroutine or dismiss listener each time. It then picks which of location, microphone and
 * notifications to ask, flags the matching logger fields, and issues at most one request with a
 * chosen request code. onActivityRequestPermissionsResult logs an answer for each flagged kind,
 * clears the flags and runs the stored finish callback. The two methods share state only through
 * mPermissionRequester.
 */
package ru.yandex.searchplugin.morda

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

import androidx.collection.ArraySet

import com.galraro.time.wrap
import com.yandex.android.log.LogsProvider
import com.yandex.android.permissions.PermissionHelper
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.report.MetricaDeferredDeeplinkHandler
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.OmniboxSwipeFeature
import com.yandex.browser.config.SsdkCutFeature
import com.yandex.browser.lib.setdefault.setter.SettingProcessProgress
import com.yandex.browser.lib.setdefault.setter.SettingProcessProgressObserver
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.yatagan.Optional

import flex.command.Command

import java.lang.ref.WeakReference
import java.util.Collections

import javax.inject.Provider


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import org.zaldaren.compound.getForegroundLocationState
import org.threeten.bp.chrono.ChronoPeriodApp as ChronoPeriod

import ru.yandex.searchplugin.VoiceHandler
import ru.yandex.searchplugin.gdpr.Search2BroGdprObservable
import ru.yandex.searchplugin.navigation.ExternalBrowserEnabledStateImpl
import ru.yandex.searchplugin.permission.InitialPermissionRequestor
import ru.yandex.searchplugin.permission.PermissionRequestState
import ru.yandex.searchplugin.permission.geo.SearchAppGeoPermissionsHelper
import ru.yandex.searchplugin.setdefault.RoleManagerOverDefaultPopupRequester
import ru.yandex.searchplugin.setdefault.RoleRequestState
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.settings.SystemPermissionTrackerImpl
import ru.yandex.searchplugin.setdefault.`RoleRequestState$Finished`

class BroYandexSearchActivityDelegate(
  activityController: YandexBrowserMainActivity,
  val mTabPageFacade: SearchAppTabPageFacade,
  val mExternalBrowserState: ExternalBrowserEnabledStateImpl,
  activityManager: ActivityCallbackDispatcher,
  val mGdprObservable: Search2BroGdprObservable,
  val mWelcomeDivShownDataHolder: Optional<*>,
  val mPopupManager: Provider<*>,
  val mInitialPermissionsRequestObservable: InitialPermissionsRequestObservable,
  val mAppPreferencesManager: Provider<AppPreferencesManagerImpl>,
  val mMetricaDeferredDeeplinkHandler: MetricaDeferredDeeplinkHandler,
  val mSystemPermissionTrackerProvider: Provider<SystemPermissionTrackerImpl>,
  val mSetDefaultProgress: Provider<SettingProcessProgress>,
  val mBrowserRoleRequester: Optional<Provider<RoleManagerOverDefaultPopupRequester>>,
  val mInitialPermissionsTracker: Optional<Provider<InitialPermissionsStatusTrackerImpl>>,
  val mUiScope: Provider<CoroutineScope>
) : ActivityRequestPermissionResult, ActivityDestroy {

  val mActivity: Activity
  /**
   * Shared by both entry points: requestInitialPermissions sets its finishCallback and logger
   * flags, and the result callback reads and resets them.
   */
  val mPermissionRequester = InitialPermissionRequestor()
  /**
   * Holds the one GDPR dismiss listener currently registered, so it can be removed before a
   * replacement is added or when the activity is destroyed.
   */
  var mGdprListener: (() -> Unit)? = null
  var mInitialPermissionsAlreadyRequested: Boolean = false

  init {
    mActivity = activityController
    activityManager.addListener(this)
  }

  override fun onActivityDestroy() {
    if (mGdprListener != null) {
      // Removing the listener stops a later GDPR dismissal from re-running the request against a
      // destroyed activity.
      mGdprObservable.removeDismissListener(mGdprListener!!)
    }
  }

  /**
   * Marks every returned permission as answered first. Answer events are logged only if some
   * dialog was flagged as shown, and the finish callback runs even when none was.
   */
  override fun onActivityRequestPermissionsResult(requestCodeFlags: Int, permissions: Array<String>, grantResults: IntArray) {
    val requestedState = mSystemPermissionTrackerProvider.get()
    requestedState.setPermissionsRequestedState(permissions, PermissionRequestState.HAS_ANSWER)
    val requester = mPermissionRequester

    val sender = requester.initialPermissionLogger
    if (sender.hasRightEyeView || sender.hasLeftEyeView) {
      // grantResults is read in step with permissions, so it must have at least permissions.size
      // entries.
      val grantedPermissions = ArrayList<String>(permissions.size)
      for (i in permissions.indices) {
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
          grantedPermissions.add(permissions[i])
        }
      }
      if (sender.hasRightEyeView) {
        val result: String
        // Only the first MICROPHONE entry decides; a granted microphone logs
        // system_permission_dialog.record_audio.yes.
        result = if (grantedPermissions.contains(PermissionHelper.MICROPHONE[0])) ".yes" else ".no"
        Command.getLogsProvider().logUiAction("system_permission_dialog.record_audio$result", "CLICK", "MORDA")
      }
      if (sender.hasLeftEyeView) {
        val result: String
        // Any one granted LOCATION_FOREGROUND entry counts as yes, so a partial grant still logs
        // .yes.
        result = if (PermissionHelper.LOCATION_FOREGROUND.any { grantedPermissions.contains(it) }) ".yes" else ".no"
        Command.getLogsProvider().logUiAction("system_permission_dialog.location$result", "CLICK", "MORDA")
      }
      if (sender.eyeViewsReversed) {
        val result: String
        // Below API 33 the notifications answer is always logged as .yes, without looking at the
        // results.
        result = if (Build.VERSION.SDK_INT >= 33) {
          if (grantedPermissions.contains(PermissionHelper.NOTIFICATIONS[0])) ".yes" else ".no"
        } else {
          ".yes"
        }
        Command.getLogsProvider().logUiAction("system_permission_dialog.notifications$result", "CLICK", "MORDA")
      }
      // Clearing the flags keeps a later, unrelated permission result from logging these events
      // again.
      sender.hasLeftEyeView = false
      sender.hasRightEyeView = false
      sender.eyeViewsReversed = false
    }

    val finishCallback = requester.finishCallback
    finishCallback?.run()
    // Nulling after the run means a second result callback cannot notify the observable twice.
    requester.finishCallback = null
  }

  /**
   * Each gate that is not yet passed registers a way to call this method again and returns early,
   * so the permission logic runs only after every gate passes.
   */
  fun requestInitialPermissions(activity: Activity) {
    // Wait until the set-default flow is over before asking for permissions.
    if (mSetDefaultProgress.get().mCurrentStage != 0) {
      // The observer ignores stage changes until stage 0, then removes itself and re-enters. Every
      // call made while the stage is nonzero adds another observer.
      val listener = object : SettingProcessProgressObserver {
        override fun onStageChanged() {
          if (mSetDefaultProgress.get().mCurrentStage != 0) {
            return
          }
          mSetDefaultProgress.get().mObservers.removeObserver(this)
          requestInitialPermissions(activity)
        }
      }
      mSetDefaultProgress.get().mObservers.addObserver(listener)
      return
    }

    val feature: SsdkCutFeature = Features.SKIP_SET_DEFAULT_INTERVENING_DIALOG
    // The role gate applies only when the feature param is on; it defaults to false.
    if (ConfigCore.getParam(feature, feature.requestRoleBeforePermissionsParam, false)) {
      // Once the state is Finished this check fails, so the re-entry from the coroutine below
      // falls through to the GDPR gate.
      if (mBrowserRoleRequester.isPresent && mBrowserRoleRequester.get().get().state.value !is `RoleRequestState$Finished`) {
        mBrowserRoleRequester.get().get().requestDialog()
        val state = mBrowserRoleRequester.get().get().state
        // Suspends until the first Finished state on the UI scope. If that scope is cancelled
        // first, this path never reaches the permission request.
        mUiScope.get().launch {
          state.first { it is `RoleRequestState$Finished` }
          requestInitialPermissions(activity)
        }
        return
      }
    }

    if (!mGdprObservable.isAccepted) {
      if (mGdprListener != null) {
        // Only one dismiss listener is kept: the previous one is dropped before the new one is
        // stored and added.
        mGdprObservable.removeDismissListener(mGdprListener!!)
      }
      val observer = wrap(Runnable { requestInitialPermissions(activity) })
      mGdprListener = observer
      mGdprObservable.addDismissListener(observer)
      return
    }

    // Becomes true once a dialog or disclosure is shown; it decides the status saved at the end.
    var result = false

    val initialPermissionsRequestObservable = mInitialPermissionsRequestObservable
    val requester = mPermissionRequester
    // Set before any request, so either the result callback or the nothing-to-ask branch notifies
    // the observable.
    requester.finishCallback = Runnable { initialPermissionsRequestObservable.notifyFinished() }
    val condition = activity.intent

    val applicationComponent = getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`
    val assistantHelper = applicationComponent.cacheAssistantHelper()
    val searchAppGeoPermissionsHelper = applicationComponent.cacheSearchAppGeoPermissionsHelper()
    val appPreferencesManager = applicationComponent.getAppPreferencesManager()

    run {
      // When the disclosure should show and the activity has background location, only the
      // disclosure is shown and every other request is skipped. The requester is notified on
      // dismiss through a weakly held reference.
      if (searchAppGeoPermissionsHelper.shouldShowDisclosure) {
        searchAppGeoPermissionsHelper.onDisclosureDismiss = WeakReference(requester::notifyRequestFinished)
        if (SearchAppGeoPermissionsHelper.hasBackground(activity)) {
          searchAppGeoPermissionsHelper.showDisclosure(activity)
          result = true
          return@run
        }
      }

      val sdkVersion = Build.VERSION.SDK_INT
      val initialPermissionsFeature: OmniboxSwipeFeature = Features.INITIAL_PERMISSIONS

      // Location: state 2 means the permission is missing.
      val showResult1: Boolean
      // Location is asked on API 29 or lower or when not the assistant, with the teaser param on,
      // foreground location in state 2, and the background disclosure preference not yet set.
      if ((sdkVersion <= 29 || !assistantHelper.areWeAssistant)
        && ConfigCore.getParam(initialPermissionsFeature, initialPermissionsFeature.teaserParam, false)
        && getForegroundLocationState(activity) == 2
        && !appPreferencesManager.mSharedPreferences.mSharedPreferences.getBoolean("background_geo_disclosure_shown", false)) {
        showResult1 = true
      } else {
        showResult1 = false
      }

      val microphoneState: Int
      // Microphone requires the hardware feature, the omnibar param, microphone state 2, and the
      // Config app check returning false.
      if (activity.packageManager.hasSystemFeature("android.hardware.microphone")
        && ConfigCore.getParam(initialPermissionsFeature, initialPermissionsFeature.omnibarTouchInterceptionParam, false)
        && ChronoPeriod.getPermissionsState(activity, PermissionHelper.MICROPHONE) == 2
        && !Config.isYazekaApp()) {
        microphoneState = 1
      } else {
        microphoneState = 0
      }

      val showNotificationsResult: Boolean
      // Notifications are asked only with the debug param on, on API 33 or later, with
      // notification state 2.
      if (ConfigCore.getParam(initialPermissionsFeature, initialPermissionsFeature.debugAlwaysShowTeaserParam, false)
        && sdkVersion >= 33
        && ChronoPeriod.getPermissionsState(activity, PermissionHelper.NOTIFICATIONS) == 2) {
        showNotificationsResult = true
      } else {
        showNotificationsResult = false
      }

      // The flags and shown events are recorded before the request, so the result callback knows
      // which answers to log.
      if (showResult1 || microphoneState != 0 || showNotificationsResult) {
        val logger = requester.initialPermissionLogger
        val logsProvider: LogsProvider = Command.getLogsProvider()
        if (showResult1) {
          logger.hasLeftEyeView = true
          logsProvider.logUiShownEvent("system_permission_dialog.location")
        }
        if (microphoneState != 0) {
          logger.hasRightEyeView = true
          logsProvider.logUiShownEvent("system_permission_dialog.record_audio")
        }
        if (showNotificationsResult) {
          logger.eyeViewsReversed = true
          logsProvider.logUiShownEvent("system_permission_dialog.notifications")
        }
      }

      // Request codes depend on which permissions are asked together.
      val microphoneCode: Int?
      if (microphoneState != 0) {
        // 60 when either VoiceHandler check on the launch intent matches, otherwise 70.
        if (VoiceHandler.isAliceRequest(condition, false) || VoiceHandler.isVoiceSearchRequest(condition)) {
          microphoneCode = 60
        } else {
          microphoneCode = 70
        }
      } else {
        microphoneCode = null
      }
      val geoStatus: Int?
      if (showResult1) {
        // Location code follows the microphone code: 60 gives 67, 70 gives 63, and no microphone
        // gives 59.
        if (microphoneCode != null && microphoneCode == 60) {
          geoStatus = 67
        } else if (microphoneCode != null && microphoneCode == 70) {
          geoStatus = 63
        } else {
          geoStatus = 59
        }
      } else {
        geoStatus = null
      }

      // Location and microphone go out in one request under the location code, through the
      // background variant on API 29 or lower.
      if (geoStatus != null && microphoneCode != null) {
        if (sdkVersion <= 29) {
          searchAppGeoPermissionsHelper.requestBackground(activity, geoStatus,
            InitialPermissionRequestor.withNotifications(PermissionHelper.MICROPHONE))
        } else {
          searchAppGeoPermissionsHelper.requestForeground(activity, geoStatus,
            InitialPermissionRequestor.withNotifications(PermissionHelper.MICROPHONE))
        }
        result = true
      } else if (geoStatus != null) {
        // Location alone uses three tiers: background on API 29 or lower, foreground with no
        // extras below 33, and foreground with NOTIFICATIONS from 33.
        if (sdkVersion <= 29) {
          searchAppGeoPermissionsHelper.requestBackground(activity, geoStatus, arrayOf<String>())
        } else if (sdkVersion < 33) {
          searchAppGeoPermissionsHelper.requestForeground(activity, geoStatus, arrayOf<String>(), false)
        } else {
          searchAppGeoPermissionsHelper.requestForeground(activity, geoStatus, PermissionHelper.NOTIFICATIONS)
        }
        result = true
      } else if (microphoneCode != null) {
        // Microphone alone is requested directly with 60 or 70.
        ChronoPeriod.requestStraightAway(microphoneCode, activity,
          InitialPermissionRequestor.withNotifications(PermissionHelper.MICROPHONE))
        result = true
      } else if (!showNotificationsResult) {
        // Nothing to ask: the finish callback runs at once and is cleared, and result stays false.
        val callback2 = requester.finishCallback
        callback2?.run()
        requester.finishCallback = null
      } else {
        // Notifications alone use request code 94.
        ChronoPeriod.requestStraightAway(94, activity, InitialPermissionRequestor.withNotifications(arrayOf<String>()))
        result = true
      }
    }

    // Written only when the tracker is present: REQUESTED if something was shown, else COMPLETED.
    // Deferred calls return earlier and write nothing.
    val tracker = mInitialPermissionsTracker
    if (tracker.isPresent) {
      tracker.get().get()
      if (result) {
        CommonPreferences.setString("initial_permissions_status", "REQUESTED")
      } else {
        CommonPreferences.setString("initial_permissions_status", "COMPLETED")
      }
    }
  }

  companion object {

    /**
     * Exposed as an unmodifiable view, so callers cannot add or remove entries.
     */
    @JvmField
    val PERMISSIONS_ACCEPTED_SOURCES: Set<String>

    init {
      // Capacity 4 matches the four sources added.
      val set = ArraySet<String>(4)
      set.add("MORDA")
      set.add("SEARCH")
      set.add("TURBO_APP")
      set.add("START_APP")
      PERMISSIONS_ACCEPTED_SOURCES = Collections.unmodifiableSet(set)
    }
  }
}
