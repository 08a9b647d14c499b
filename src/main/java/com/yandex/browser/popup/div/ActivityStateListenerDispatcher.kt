/*
 * Routes Chromium activity state changes to one of several owners from a single listener class:
 * the constructor's kind picks a branch of one when, and target is cast to the type that branch
 * expects. The branches update session timing and preferences, gate a queued in-app notification,
 * move a push view to the resumed activity, track a resumed flag, refresh status bar icons, log
 * tab events and set a navigation bar flag. The dispatcher keeps no state of its own; each branch
 * reads and writes fields of its target.
 */
package com.yandex.browser.popup.div

import android.app.Activity

import androidx.appcompat.app.AppCompatActivity

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.sessionness.SessionnessControllerReal
import com.yandex.browser.activator.sessionness.SessionnessEndHelper
import com.yandex.browser.activator.sessionness.SessionnessInterceptor
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Config
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.push.inapp.scheduler.InAppNotificationScheduler
import com.yandex.browser.push.inapp.ui.Push
import com.yandex.browser.speech.alice.AliceParentActivityStateImpl
import com.yandex.browser.standalonecloud.StandaloneCloudSessionControllerImpl
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.tabs.report.TabManagerPageNavigationReporter
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.camera.CameraApi

import java.util.Calendar
import java.util.concurrent.FutureTask

import kotlinx.coroutines.flow.MutableStateFlow

import org.chromium.base.ApplicationStatus
import org.chromium.base.`ApplicationStatus$ActivityStateListener`

/**
 * Activity state listener shared by several owners: [kind] selects the handler and [target] is the object it works on.
 */
class ActivityStateListenerDispatcher(
    val target: Any,
    val kind: Int,
) : `ApplicationStatus$ActivityStateListener` {

    /**
     * Runs for each state change the listener is registered for; any kind outside 0 to 6 falls to
     * the last branch, and a target of the wrong type for its kind throws ClassCastException at
     * the cast.
     */
    override fun onActivityStateChange(activity: Activity, newState: Int) {
        when (kind) {
            0 -> {
                val sessioness = target as DivPopupSessioness
                // Fires only on state 3 while the controller reports an ended session; the posted
                // Unit is the signal itself and carries no data.
                if (newState == 3 && sessioness.sessionessController.hasSessionEnded()) {
                    sessioness.sessioness.value = Unit
                }
            }
            1 -> {
                val sessionnessController = target as SessionnessControllerReal
                if (newState == 2) {
                    Config.isBrowser()
                }
                // A session end is recorded only when an activity reaches state 5 and none stays
                // visible: mSessionnessHandled is reset and the current time in milliseconds and
                // the time zone id are saved.
                if (newState == 5 && !ApplicationStatus.hasVisibleActivities()) {
                    sessionnessController.mSessionnessHandled = false
                    val calendar = Calendar.getInstance()
                    CommonPreferences.setLong(calendar.timeInMillis, "session_end_time")
                    CommonPreferences.setString("session_end_time_time_zone", calendar.timeZone.id)
                }
                if (newState == 3) {
                    Config.isBrowser()
                    sessionnessController.mSessionEnded = SessionnessEndHelper.hasSessionEnded()
                    val endPeriod = SessionnessEndHelper.getEndPeriod(0L)
                    // Milliseconds since the end period, or -1 when the helper returns none; an
                    // end period 90,000 ms before now gives 90000.
                    sessionnessController.mLastInterval = if (endPeriod != null) {
                        Calendar.getInstance().time.time - endPeriod.time
                    } else {
                        -1L
                    }
                    // An activity implementing SessionnessInterceptor that returns true skips
                    // reporting and any new session; the saved keys below are removed either way.
                    if (activity !is SessionnessInterceptor || !activity.interceptSessionness()) {
                        sessionnessController.reportSessionness()
                        if (sessionnessController.hasSessionEnded()) {
                            sessionnessController.startNewSession()
                        }
                    }
                    CommonPreferences.remove("session_end_time")
                    CommonPreferences.remove("session_end_time_time_zone")
                    CommonPreferences.remove("session_ended_in_web")
                }
            }
            2 -> {
                val scheduler = target as InAppNotificationScheduler
                var currentScreen = scheduler.getCurrentScreen()
                val error = Throwable()
                if (currentScreen.isSuccess) {
                    // The checks run before removePushFromQueue, so a push is taken only from a
                    // non-empty queue after the cool-down and the daily limit pass. This branch
                    // ignores newState.
                    if (scheduler.pushQueue.isEmpty() || !scheduler.isCoolDownFinished() || !scheduler.checkDayShowLimit()) {
                        currentScreen = Result.failure(error)
                    }
                }
                currentScreen.onSuccess { screen ->
                    scheduler.showNotification(screen.activity, scheduler.removePushFromQueue(), 2, screen.activeScreen)
                }
            }
            3 -> {
                val cameraApi = target as CameraApi
                if (newState != 3) {
                    // On state 6, a push view owned by the reported activity is hidden and the
                    // stored Push loses its wrapper; views of other activities are kept.
                    if (newState == 6) {
                        val push = cameraApi.mCameraParams as Push?
                        if (push != null) {
                            val pushViewWrapper = push.pushViewWrapper
                            if (pushViewWrapper != null && pushViewWrapper.activity == activity) {
                                pushViewWrapper.hide()
                                cameraApi.mCameraParams = push.copy(pushViewWrapper = null)
                            }
                        }
                    }
                } else {
                    var push = cameraApi.mCameraParams as Push?
                    if (push != null) {
                        val pushViewWrapper = push.pushViewWrapper
                        // On state 3 the push moves here only if it has no wrapper or another
                        // activity's, and only while mCameraTypeChecker is an unfinished
                        // FutureTask; the old view is hidden before the new one is shown.
                        if (pushViewWrapper == null || pushViewWrapper.activity != activity) {
                            val cameraTypeChecker = cameraApi.mCameraTypeChecker as FutureTask<*>?
                            if (cameraTypeChecker != null && !cameraTypeChecker.isDone) {
                                pushViewWrapper?.hide()
                                val createdWrapper =
                                    (cameraApi.mCameraCaptureSessionMarshaller as SyncManagerImpl.PushViewWrapperFactory)
                                        .createPushViewWrapper(activity, push.pushData, cameraApi)
                                createdWrapper.show()
                                push = push.copy(pushViewWrapper = createdWrapper)
                            }
                        }
                    }
                    cameraApi.mCameraParams = push
                }
            }
            4 -> {
                val aliceParentActivityState = target as AliceParentActivityStateImpl
                if (activity is YandexBrowserMainActivity) {
                    // Only the main browser activity changes isResumed; states other than 3 and 4
                    // leave it unchanged.
                    if (newState == 3) {
                        aliceParentActivityState.isResumed = true
                    } else if (newState == 4) {
                        aliceParentActivityState.isResumed = false
                    }
                }
            }
            5 -> (target as StandaloneCloudSessionControllerImpl).updateStatusBarIcons()
            6 -> {
                val reporter = target as TabManagerPageNavigationReporter
                if (reporter.tabPageFacade.isNtpOpened()) {
                    return
                }
                val activeTab = reporter.activeTab.value
                if (activeTab != null) {
                    // Only states 1, 6, 3 and 4 map to an event; any other state returns without
                    // logging.
                    val event = when (newState) {
                        1 -> "ADD"
                        6 -> "DELETE"
                        3 -> "ACTIVATE"
                        4 -> "DEACTIVATE"
                        else -> return
                    }
                    reporter.logTabEvent(activeTab, event)
                }
            }
            else -> {
                val navigationBarState = target as NavigationBarSystemState
                // The session controller is reached through window and its reporter.
                if ((newState == 2 || newState == 3) &&
                    ((navigationBarState.window as SplitInstallReporter).reporter as SessionnessControllerReal).hasSessionEnded()
                ) {
                    @Suppress("UNCHECKED_CAST")
                    val animator = navigationBarState.animator as MutableStateFlow<Boolean>
                    animator.value = true
                }
                // When the activity held in navBar reaches state 6, the listener stored in
                // windowInsetsController is unregistered.
                if ((navigationBarState.navBar as AppCompatActivity?) == activity && newState == 6) {
                    ApplicationStatus.unregisterActivityStateListener(
                        navigationBarState.windowInsetsController as ActivityStateListenerDispatcher?
                    )
                }
            }
        }
    }
}
