/*
 * Provides top-level functions, compiled into a JVM class named by the annotation, that let an
 * external driver query and drive the browser's UI through one DevToolsDelegate kept in sObserver.
 * Query functions read the delegate's activator, startup metrics, error indicators and card
 * detector. Action functions start activities, trigger the activator, or inject touches, either
 * through AndroidSwipe and the InputManager or by dispatching directly to a view. The swipe and
 * tap functions share sObserver.mSwipe: each new gesture replaces the stored one, and swipeStatus
 * reads it.
 */
@file:JvmName("YandexDevtoolsDelegate")

package org.chromium.chrome.browser.yandex

import android.content.Context
import android.content.Intent
import android.hardware.input.InputManager
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.config.Config
import com.yandex.browser.debugpanel.DebugUtils
import com.yandex.browser.devtools.DevToolsDelegate
import com.yandex.browser.devtools.FirstStartMetricsStatus
import com.yandex.browser.report.mvi.MobileVelocityIndexReporterImpl
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import org.chromium.base.ApplicationStatus

private const val TAG = "YandexDevtoolsDelegate"

/**
 * Must be assigned before any other member here is used, since reading an unset lateinit property
 * throws UninitializedPropertyAccessException.
 */
lateinit var sObserver: DevToolsDelegate

/**
 * Yields an empty string when the list is empty, otherwise a header and one error per line; errors
 * a and b give "Some network data loading errors occurred:\na\nb".
 */
val networkDataLoadingErrors: String
    get() = sObserver.mCriticalDataLoadingErrorsIndicator.networkErrors.takeIf { it.isNotEmpty() }?.joinToString("\n", "Some network data loading errors occurred:\n").orEmpty()

val otherDataLoadingErrors: String
    get() = sObserver.mCriticalDataLoadingErrorsIndicator.otherErrors.takeIf { it.isNotEmpty() }?.joinToString("\n", "Some other data loading errors occurred:\n").orEmpty()

/**
 * Reports 0 when no swipe or tap has been started yet.
 */
val swipeStatus: Int
    get() = sObserver.mSwipe?.let { it.mStatus.get() } ?: 0

fun getViewBounds(viewName: String, outputBounds: IntArray): Boolean = sObserver.getViewBounds(viewName, outputBounds)

/**
 * The casts throw ClassCastException if the content type is not an Optional holding a Lazy
 * reporter; an empty Optional gives false. Calling get on the Lazy may create the reporter.
 */
fun isColdStartMetricsReported(): Boolean {
    val startupMetricsStatus = sObserver.mStartupMetricsStatus
    val contentType = startupMetricsStatus.mContentType as Optional<*>
    if (contentType.isPresent) {
        val mobileVelocityIndexReporter = contentType.get() as Lazy<*>
        return (mobileVelocityIndexReporter.get() as MobileVelocityIndexReporterImpl).metricsReporter.isTotalScoreReported
    }
    return false
}

fun isFirstStartMetricsReported(): Boolean = (sObserver.mStartupMetricsStatus.mContent as FirstStartMetricsStatus).firstStartReported

fun isMordaReady(): Boolean = sObserver.mMordaCardsShownDetector.areAllCardsShown

/**
 * Same activator test as isSentryOpened plus action 1L being enabled, so whenever this is true
 * isSentryOpened is also true.
 */
fun isNTPOpened(): Boolean {
    val activator = sObserver.mActivator
    return !activator.isInProgress() && activator.isActive() && activator.mCurrentActivation.isActionEnabled(1L)
}

fun isSentryOpened(): Boolean {
    val activator = sObserver.mActivator
    return !activator.isInProgress() && activator.isActive()
}

/**
 * Needs the activator idle and inactive, and a non-null active web contents.
 */
fun isTabOpened(): Boolean {
    val activator = sObserver.mActivator
    return !activator.isInProgress() && !activator.isActive() && (sObserver.mActiveWebContents.get() as ActiveWebContents).getActiveWebContents() != null
}

fun isZenReady(): Boolean = true

/**
 * Compares references, so this only acts when the delegate's activity is the one ApplicationStatus
 * holds; starting the home intent sends the browser to the background, and in any other case only
 * a warning is logged.
 */
fun moveMainActivityToBackground() {
    if (ApplicationStatus.sActivity === sObserver.mActivity) {
        val activity = sObserver.mActivity
        val intent = Intent("android.intent.action.MAIN")
        intent.addCategory("android.intent.category.HOME")
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    } else {
        log("YBMA is not the foreground activity")
    }
}

/**
 * REORDER_TO_FRONT brings an existing instance of the activity forward instead of stacking a new
 * one; a destroyed activity only produces a warning.
 */
fun moveMainActivityToForeground() {
    val activity = sObserver.mActivity
    if (activity.isDestroyed) {
        log("YBMA is already destroyed")
    } else {
        val intent = Intent(activity, YandexBrowserMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.putExtra("IGNORE_INTENT", true)
        activity.startActivity(intent)
    }
}

fun openNTP() {
    val activator = sObserver.mActivator
    if (!activator.isInProgress()) {
        // Because the activator is known idle here, this condition equals !isNTPOpened(), so
        // activation is skipped when the NTP is already shown.
        if (if (!activator.isInProgress() && activator.isActive()) !activator.mCurrentActivation.isActionEnabled(1L) else true) {
            activator.activate(ActivationEntry.NEW_TAB_BUTTON, null)
        }
    } else {
        log("Activator shouldn't be in progress")
    }
}

/**
 * A "query:" URI is replaced by its decoded scheme-specific part, so "query:hello%20world" becomes
 * "hello world"; other URLs pass unchanged. The opening is handed to waitForEvent with a predicate
 * matching the three LEFT_ events.
 */
fun openPageBySentryFieldTap(targetUrl: String, exitFromSelectedTab: Boolean) {
    var target = targetUrl
    val uri = Uri.parse(targetUrl)
    if ("query" == uri.scheme) {
        target = Uri.decode(uri.encodedSchemeSpecificPart)
    }
    Config.isBrowser()
    sObserver.waitForEvent({ event -> event === DevToolsDelegate.Event.LEFT_SENTRY || event === DevToolsDelegate.Event.LEFT_NTP || event === DevToolsDelegate.Event.LEFT_TAB },
            { sObserver.openPageBySentryFieldTap(target, exitFromSelectedTab) })
}

/**
 * The application context is captured because the activity is finishing. Handler() binds to the
 * calling thread's Looper, so the caller must own one.
 */
fun restartMainActivity(targetUrl: String?, excludedExtras: Array<String>, delayMs: Long) {
    val activity = sObserver.mActivity
    activity.finish()
    val context = activity.applicationContext
    Handler().postDelayed({ DebugUtils.startMainActivity(context, targetUrl, excludedExtras) }, delayMs)
}

/**
 * Returns false without touching mSwipe while a swipe runs; otherwise replaces it and starts the
 * new one.
 */
fun simulateAbsoluteSwipe(startX: Int, startY: Int, endX: Int, endY: Int, steps: Int, interval: Int, meta: Int, inject: Int): Boolean {
    // A status of 1 means the previous swipe is still running.
    if ((sObserver.mSwipe?.let { it.mStatus.get() } ?: 0) == 1) {
        return false
    }
    sObserver.mSwipe = com.yandex.browser.devtools.AndroidSwipe(sObserver.mActivity.getSystemService(Context.INPUT_SERVICE) as InputManager,
            startX,
            startY,
            endX,
            endY,
            steps,
            interval,
            meta,
            inject)
    sObserver.mSwipe!!.begin()
    return true
}

/**
 * Performs no running-swipe check, so it replaces any gesture in progress; start and end are the
 * same point.
 */
fun simulateAbsoluteTap(x: Int, y: Int): Boolean {
    sObserver.mSwipe = com.yandex.browser.devtools.AndroidSwipe(sObserver.mActivity.getSystemService(Context.INPUT_SERVICE) as InputManager,
            x,
            y,
            x,
            y,
            0,
            1,
            1,
            1)
    sObserver.mSwipe!!.begin()
    return true
}

fun simulateSwipeOnView(viewName: String, startX: Double, startY: Double, endX: Double, endY: Double, steps: Int, interval: Int, meta: Int, inject: Int): Boolean {
    val bounds = IntArray(4)
    // Bounds are read as left, top, right, bottom; with bounds 100, 200, 300, 600 and startX 0.5,
    // startY 0.25, the start point is 100+200*0.5=200 and 200+400*0.25=300, and toInt truncates
    // fractions.
    if (sObserver.getViewBounds(viewName, bounds)) {
        // A status of 1 means the previous swipe is still running.
        if ((sObserver.mSwipe?.let { it.mStatus.get() } ?: 0) == 1) {
            return false
        }
        // Start and end points are given as fractions of the view bounds.
        val swipe = com.yandex.browser.devtools.AndroidSwipe(sObserver.mActivity.getSystemService(Context.INPUT_SERVICE) as InputManager,
                (bounds[0] + (bounds[2] - bounds[0]) * startX).toInt(),
                (bounds[1] + (bounds[3] - bounds[1]) * startY).toInt(),
                (bounds[0] + (bounds[2] - bounds[0]) * endX).toInt(),
                (bounds[1] + (bounds[3] - bounds[1]) * endY).toInt(),
                steps,
                interval,
                meta,
                inject)
        // Stored before begin so swipeStatus reflects the new gesture at once.
        sObserver.mSwipe = swipe
        swipe.begin()
        return true
    }
    return false
}

/**
 * Returns false when no view matches the name.
 */
fun simulateTapOnView(viewName: String): Boolean {
    val view = sObserver.findViewById(viewName)
    if (view != null) {
        fakeStylusInputEvent(view)
        return true
    }
    return false
}

/**
 * Sends down then up at the view's local origin straight to dispatchTouchEvent, bypassing the
 * InputManager path the swipe functions use.
 */
private fun fakeStylusInputEvent(view: View) {
    view.id
    view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN,
            0.0f,
            0.0f,
            0))
    view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP,
            0.0f,
            0.0f,
            0))
}

/**
 * Every message goes out at warning level under TAG.
 */
private fun log(message: String) {
    Log.w(TAG, message)
}
