/*
 * Decides whether the new tab page shows snowfall and manages the SnowfallView around that
 * decision. Activation changes, scrolling, input focus, tab-group changes, pull-to-refresh
 * tracking, session callbacks and power-saving mode all lead to updateSnowfallView, which checks
 * isSnowfallAllowed. When snowfall is allowed and no view exists, an idle task builds the view and
 * calls back in. Once a view exists, shake detection starts and a coroutine starts the fall after
 * a configured delay. When snowfall is not allowed, clear removes the view, the pending idle task
 * and the delayed job.
 */
package com.yandex.browser.ntp.snowfall

import com.yandex.browser.ActiveNtpStateImpl
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.ActivationObserver
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.GlobalEnvironment
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.SnowfallFeature
import com.yandex.browser.deferredstart.DeferredActivityStart
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.lib.tabui.group.SelectedTabGroup
import com.yandex.browser.ntp.`NtpInputFieldController$FocusObserver`
import com.yandex.browser.powersavingmode.PowerSavingModeController
import com.yandex.browser.powersavingmode.PowerSavingModeObserver
import com.yandex.browser.ui.snowfall.SnowfallView
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.ioc.ActivityPauseResume
import com.yandex.yatagan.Optional
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField

class SnowfallController(
    private val activity: YandexBrowserMainActivity,
    scrollTracker: SnowfallNtpScrollTrackerImpl,
    private val activeNtpState: ActiveNtpStateImpl,
    private val ntpInputFieldController: Optional<MobileYandexInputField>,
    private val idleTaskScheduler: ActivityIdleTaskScheduler,
    private val snowfallBottomOffsetTracker: SelectedTabGroup,
    private val uiScope: ActivityCoroutineScope,
    dispatcher: ActivityCallbackDispatcher,
    ptrTracker: SnowfallPtrTrackerImpl,
    private val powerSavingModeController: PowerSavingModeController,
    observer: SnowfallSessionnessObserver,
    private val activator: Activator
) : DeferredActivityStart, ActivityPauseResume, ActivityDestroy {

    /**
     * Exposed as a plain field for Java callers; it is null until the idle inflate task runs, and
     * null again after clear.
     */
    @JvmField
    var snowfallView: SnowfallView? = null
    /**
     * The most recently scheduled idle task; clear removes it from the scheduler so that a pending
     * inflate does not run after snowfall is disallowed.
     */
    private var inflateTask: SnowfallInflateTask? = null
    /**
     * Turning power saving on clears everything at once; turning it off re-runs the full check,
     * which can still refuse for other reasons.
     */
    private val powerSavingObserver =
        PowerSavingModeObserver { if (!it) updateSnowfallView() else clear() }

    /**
     * The pending delayed start of the fall; it is replaced on every allowed update, so falling
     * begins only once the timeout passes with no further update.
     */
    private var delayedSnow: Job? = null

    init {
        activator.addActivationListener(object : ActivationObserver {
            override fun onActivated() {
                updateSnowfallView()
            }

            override fun onDeactivated() {
                updateSnowfallView()
            }
        })

        scrollTracker.observable.addObserver(SnowfallControllerObserver(this))

        // With no input field, no focus observer is registered and isSnowfallAllowed stays false,
        // because its focus check compares null with false.
        ntpInputFieldController.value?.let { field ->
            field.mFocusObservers.addObserver(`NtpInputFieldController$FocusObserver` { updateSnowfallView() })
        }

        snowfallBottomOffsetTracker.liveData.observeForever {
            updateSnowfallView()
        }

        ptrTracker.observableDelegate.addObserver(`SnowfallController$6`(this))

        observer.sessionessCallback = { updateSnowfallView() }

        powerSavingModeController.addObserver(powerSavingObserver)

        dispatcher.addListener(this)

        // Evaluates the starting state, so an allowed NTP schedules inflation without waiting for
        // the first event.
        updateSnowfallView()
    }

    /**
     * Every step is null-guarded, so calling this again after a teardown changes nothing.
     */
    internal fun clear() {
        snowfallView?.run {
            stopFalling()
            meltSnowDrift()
            stopShakeDetection()
            reportingListener = null
        }
        snowfallView = null

        inflateTask?.let {
            idleTaskScheduler.removeTask(it)
        }
        inflateTask = null

        delayedSnow?.cancel()
        delayedSnow = null
    }

    // Snow only falls on an active NTP whose input field is not focused.
    fun isSnowfallAllowed(): Boolean =
        GlobalEnvironment.sIsAnimationsEnabled &&
            !powerSavingModeController.isEnabled() &&
            ntpInputFieldController.value?.mHasFocus == false &&
            activator.isActive() &&
            !activator.mIsDeactivationInProgress &&
            !activeNtpState.needToDeactivateOmniboxOnBack() &&
            !activeNtpState.mActivator.provideActivationInfo().isActionEnabled(274877906944L)

    override fun onActivityDestroy() {
        powerSavingModeController.removeObserver(powerSavingObserver)
    }

    override fun onActivityPause() {
        snowfallView?.stopShakeDetection()
    }

    override fun onActivityResume() {
        snowfallView?.run {
            startShakeDetection()
            prevTs = 0L
        }
    }

    override fun onDeferredBrowserStart() = Unit

    /**
     * The timeout comes from the snowfall feature config and defaults to 0; a value of 0 or less
     * returns early and leaves any existing job running. With 3000, the earlier job is cancelled
     * and falling starts after 3000 ms on whatever view is current at that moment; if clear runs
     * in the meantime, the job is cancelled.
     */
    fun startFallingDelayed() {
        val feature: SnowfallFeature = Features.SNOWFALL
        val timeout = ConfigCore.getParam(feature, feature.startTimeoutParam, 0)
            .takeIf { it > 0L } ?: return
        delayedSnow?.cancel()
        delayedSnow = uiScope.launch {
            delay(timeout.toLong())
            snowfallView?.startFalling()
        }
    }

    /**
     * There are three outcomes: when not allowed, everything is cleared; when allowed with a view,
     * shake detection resumes and the delayed fall restarts; when allowed without a view,
     * inflation is scheduled.
     */
    fun updateSnowfallView() {
        when {
            !isSnowfallAllowed() -> clear()
            snowfallView != null -> {
                when {
                    !isSnowfallAllowed() -> clear()
                    else -> {
                        snowfallView?.startShakeDetection()
                        startFallingDelayed()
                    }
                }
            }

            else -> {
                // Cancels any earlier pending inflate task, so repeated updates before the
                // activity goes idle leave only one task queued.
                clear()

                inflateTask = SnowfallInflateTask().also {
                    idleTaskScheduler.addTask(it)
                }
            }
        }
    }

    // Creates the snowfall view once the activity is idle.
    private inner class SnowfallInflateTask : IdleTask() {
        override fun run() {
            snowfallView = SnowfallView(activity)
            // Checks again whether snowfall is allowed, since conditions may have changed while
            // the task waited; if it is not, the new view is cleared at once.
            updateSnowfallView()
        }
    }
}
