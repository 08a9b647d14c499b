/*
 * Queues in-app push data and shows one item at a time over the resumed, focused activity. Each
 * show is gated by a cooldown, a per-day show limit and screen rules. When an activity resumes,
 * the listener set up by initObserversIfNeeded checks getCurrentScreen, isCoolDownFinished and
 * checkDayShowLimit, then pops the queue's last entry into showNotification. The shown Push is
 * kept in presenter.mCameraParams, and its dismiss callback starts the cooldown that blocks the
 * next show. Counter and queue changes are written to InAppPushSchedulerPrefs only once restored
 * is true, and each write is chained after the pending one.
 */
package com.yandex.browser.push.inapp.scheduler

import com.yandex.browser.push.inapp.report.`InAppPushReporter$AddedToQueueReason$APP_NOT_IN_FOREGROUND`
import com.yandex.browser.push.inapp.report.`InAppPushReporter$AddedToQueueReason$SCREEN_BLOCKLISTED`
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen$UnknownMainActivity`
import android.app.Activity
import android.app.Application
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import flex.engine.event.tracker.Event
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.push.inapp.InAppPushesForbiddenActivitiesProviderImpl
import com.yandex.browser.push.inapp.data.InAppPushData
import com.yandex.browser.push.inapp.report.`InAppPushReporter$AddedToQueueReason` as AddedToQueueReason
import com.yandex.browser.push.inapp.ui.Push
import com.yandex.browser.push.inapp.ui.InAppPushActiveScreenProviderHolder
import com.yandex.browser.push.inapp.ui.`InAppPushActiveScreenProviderHolder$ActiveScreen` as ActiveScreen
import com.yandex.camera.CameraApi
import com.yandex.pay.base.api.YPay
import com.yandex.yazeka.R
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.chromium.base.ActivityState
import org.chromium.base.ApplicationStatus
import org.chromium.base.Promise
import java.util.concurrent.FutureTask
import kotlin.time.Duration.Companion.seconds

class InAppNotificationScheduler(
    val presenter: CameraApi,
    val application: Application,
    preferencesWrapper: CommonPreferencesWrapperImpl,
    val activeScreenProviderHolder: InAppPushActiveScreenProviderHolder
) {

    /**
     * Holds the per-day show count and the epoch millis of its last reset; it is serializable so
     * putShowCounter can persist it.
     */
    @Serializable
    data class ShowCounter(val count: Int, val lastResetTime: Long)

    /**
     * Pairs the activity a push may appear over with the screen kind the holder reports for it; it
     * is built only when getCurrentScreen finds no blocking reason.
     */
    data class Screen(
        val activity: Activity,
        val activeScreen: ActiveScreen
    )

    /**
     * removePushFromQueue takes entries from the end of this deque.
     */
    val pushQueue = ArrayDeque<InAppPushData>()
    /**
     * With the initial lastResetTime of 0, the first checkDayShowLimit call sees more than a day
     * elapsed and resets the counter.
     */
    var showCounter: ShowCounter = ShowCounter(0, 0L)
    var isObserversInitialized: Boolean = false
    /**
     * Until this is true, showNotification and updateQueuePrefsIfNeeded skip all preference
     * writes.
     */
    var restored: Boolean = false

    /**
     * Task from presenter.showIfPresented, started on dismissal; while it is not done,
     * isCoolDownFinished returns false.
     */
    var coolDown: FutureTask<*>? = null

    /**
     * The last pending preference writes; later writes chain onto them with then.
     */
    var updateCounterPrefsTask: Promise<*>? = null
    var updateQueuePrefsTask: Promise<*>? = null

    /**
     * A new cooldown starts only when none is pending, so repeated dismissals do not restart a
     * running one.
     */
    val pushDismissCallback: () -> Unit = {
        presenter.hide()
        if (coolDown == null || coolDown?.isDone == true) {
            coolDown = presenter.showIfPresented(0.seconds)
        }
    }

    /**
     * Returns true if another push may be shown today. Integer division counts whole days:
     * 90,000,000 ms since the reset gives 1, so the counter restarts at 0 with now as its time,
     * and true is returned without reading the limit. 80,000,000 ms gives 0, so the count is
     * compared with max_push_shows_per_day, which is 0 when unset.
     */
    fun checkDayShowLimit(): Boolean {
        val currentTime = System.currentTimeMillis()
        // 86_400_000 ms is one day
        val needToResetCounter = (currentTime - showCounter.lastResetTime) / 86_400_000L >= 1
        if (needToResetCounter) {
            showCounter = ShowCounter(0, currentTime)
            return true
        }
        return showCounter.count < ConfigCore.getParam(
            Features.IN_APP_METRICA_PUSHES, "max_push_shows_per_day",
            0
        )
    }

    /**
     * A show is allowed only when no Push is held in mCameraParams and there is either no cooldown
     * task or one that is done.
     */
    fun isCoolDownFinished(): Boolean {
        return presenter.mCameraParams as Push? == null &&
                (coolDown == null || coolDown?.isDone != false)
    }

    fun removePushFromQueue(): InAppPushData {
        // This throws on an empty deque; the resume listener checks isEmpty before the call.
        val data = pushQueue.removeAt(pushQueue.lastIndex)
        // Persists the shortened queue when restored is set.
        updateQueuePrefsIfNeeded()
        return data
    }

    fun showNotification(
        activity: Activity,
        pushData: InAppPushData,
        queueSize: Int,
        activeScreen: ActiveScreen
    ) {
        // A push already on screen is hidden, and the task in mCameraTypeChecker is cancelled
        // without interrupting it, so only one push is active.
        val activePush = presenter.mCameraParams as Push?
        if (activePush != null) {
            activePush.pushViewWrapper?.hide()
            (presenter.mCameraTypeChecker as FutureTask<*>?)?.cancel(false)
        }

        val pushViewWrapper = presenter.mCameraCaptureSessionMarshaller.createPushViewWrapper(
            activity,
            pushData,
            presenter
        )
        val activePushHolder = Push(
            pushData = pushData,
            pushViewWrapper = pushViewWrapper,
            dismissTimerStartTime = null,
            showDurationMilliseconds = pushData.showDurationMilliseconds,
            onDismiss = pushDismissCallback
        )
        // Storing the holder here makes isCoolDownFinished return false until the push is cleared.
        presenter.mCameraParams = activePushHolder
        pushViewWrapper.presenter.startDismissTimer()
        pushViewWrapper.show()

        // onPushShown receives the screen and remaining queue size only once the appearance
        // animation ends.
        val onAppeared = {
            pushViewWrapper.presenter.onPushShown(activeScreen, queueSize)
        }
        pushViewWrapper.pushContainerView.startAnimation(
            AnimationUtils.loadAnimation(
                pushViewWrapper.pushContainerView.context,
                R.anim.in_app_push_appearance
            ).apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) = Unit

                    override fun onAnimationEnd(animation: Animation) {
                        onAppeared()
                    }

                    override fun onAnimationRepeat(animation: Animation) = Unit
                })
            }
        )

        // Every show is counted, but the count is persisted only once restored is true.
        showCounter = showCounter.copy(count = showCounter.count + 1)
        if (restored) {
            val pendingTask = updateCounterPrefsTask
            // Chain after the pending write so the saved counter stays in order
            if (pendingTask != null) {
                // The lambda reads showCounter when it runs, so the chained write saves the latest
                // value.
                updateCounterPrefsTask = pendingTask.then {
                    YPay.runAsync({
                        InAppPushSchedulerPrefs.putShowCounter(application, showCounter)
                    }, 2)
                }
                return
            }
            updateCounterPrefsTask = YPay.runAsync({
                InAppPushSchedulerPrefs.putShowCounter(application, showCounter)
            }, 2)
        }
    }

    fun initObserversIfNeeded() {
        if (!isObserversInitialized) {
            isObserversInitialized = true
            ApplicationStatus.registerStateListenerForAllActivities { activity, newState ->
                if (newState != ActivityState.RESUMED || pushQueue.isEmpty()) {
                    return@registerStateListenerForAllActivities
                }
                // Shows only over the activity that just resumed, and only when getCurrentScreen
                // reports no blocking reason.
                getCurrentScreen().onSuccess { screen ->
                    if (activity !== screen.activity) return@onSuccess
                    // Because of short-circuiting, checkDayShowLimit and its possible reset run
                    // only after the cooldown check passes.
                    if (!isCoolDownFinished() || !checkDayShowLimit()) return@onSuccess
                    // Arguments evaluate left to right, so removePushFromQueue runs first and
                    // queueSize is the count left after removal; for example, 3 queued gives 2.
                    showNotification(screen.activity, removePushFromQueue(), pushQueue.size, screen.activeScreen)
                }
            }

            // The holder's flag prevents a second observation; it is set even when no provider
            // exists yet.
            if (!activeScreenProviderHolder.isObserveStarted) {
                activeScreenProviderHolder.isObserveStarted = true
                activeScreenProviderHolder.provider?.let { provider ->
                    Event.getCoroutineScope(provider.activity).launch {
                        provider.observeActiveScreen()
                    }
                }
            }
        }
    }

    /**
     * Checks run in order: a focused activity exists, it is resumed, its class is not forbidden,
     * it is not incognito when forbidden_in_incognito is on, and its screen is not
     * UnknownMainActivity. The first failing check supplies the failure reason.
     */
    fun getCurrentScreen(): Result<Screen> {
        val activity = ApplicationStatus.getLastTrackedFocusedActivity()
            ?: return Result.failure(`InAppPushReporter$AddedToQueueReason$APP_NOT_IN_FOREGROUND`.INSTANCE)
        if (ApplicationStatus.getStateForActivity(activity) != ActivityState.RESUMED) {
            return Result.failure(`InAppPushReporter$AddedToQueueReason$APP_NOT_IN_FOREGROUND`.INSTANCE)
        }
        val activeScreenProvider = activeScreenProviderHolder.getActiveScreen(activity)
        val reason = when {

            InAppPushesForbiddenActivitiesProviderImpl.forbiddenActivities.contains(
                activity.javaClass
            ) -> `InAppPushReporter$AddedToQueueReason$SCREEN_BLOCKLISTED`.INSTANCE

            ConfigCore.getParam(
                Features.IN_APP_METRICA_PUSHES, "forbidden_in_incognito", false
            ) && activeScreenProvider.isIncognito() -> `InAppPushReporter$AddedToQueueReason$SCREEN_BLOCKLISTED`.INSTANCE

            activeScreenProvider is `InAppPushActiveScreenProviderHolder$ActiveScreen$UnknownMainActivity` -> `InAppPushReporter$AddedToQueueReason$SCREEN_BLOCKLISTED`.INSTANCE

            else -> null
        }
        return if (reason != null) {
            Result.failure(reason)
        } else {
            Result.success(Screen(activity, activeScreenProvider))
        }
    }

    /**
     * A first write snapshots the queue immediately. A chained write snapshots only when the
     * pending write completes, so it saves the queue as it is at that moment.
     */
    fun updateQueuePrefsIfNeeded() {
        if (restored) {
            val pendingTask = updateQueuePrefsTask
            // Chain after the pending write so the saved queue stays in order
            if (pendingTask != null) {
                updateQueuePrefsTask = pendingTask.then {
                    val currentPushQueue = pushQueue.toList()
                    YPay.runAsync({
                        InAppPushSchedulerPrefs.putPushQueue(application, currentPushQueue)
                    }, 2)
                }
                return
            }
            val currentPushQueue = pushQueue.toList()
            updateQueuePrefsTask = YPay.runAsync({
                InAppPushSchedulerPrefs.putPushQueue(application, currentPushQueue)
            }, 2)
        }
    }
}
