/*
 * Wraps a lazily created SplitInstallManager and tracks at most one install session at a time.
 * startInstall turns each request into an ExternalInstallSession, which either starts at once or
 * waits in a FIFO queue until no session is tracked and an activity is visible.
 * InstallSessionHolder receives every manager state update: it adopts sessions started outside
 * this wrapper and ends the tracked session on a terminal status. Before a session starts, one
 * unfinished session reported by the manager is cancelled. A main-thread timeout cancels a session
 * that stops reporting, and deactivating a session starts the next queued one when an activity is
 * visible.
 */
package com.yandex.browser.dfm


import org.chromium.base.`ApplicationStatus$ApplicationStateListener`
import android.app.Application
import android.os.Handler
import android.os.Looper
import coil.util.DrawableUtilsApp as DrawableUtils
import com.google.android.play.core.splitinstall.SplitInstallException
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.google.android.play.core.splitinstall.SplitInstallSessionState
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.yandex.android.common.logger.Log
import com.yandex.browser.dfm.session.AlreadyInstalledException
import com.yandex.browser.dfm.session.ExternalInstallSession
import com.yandex.browser.dfm.session.InstallSession
import com.yandex.browser.dfm.session.PendingSplitInstallTask
import com.yandex.browser.report.realtime.RedirLogReporter
import org.chromium.base.ApplicationStatus
import org.chromium.base.ObserverList
import java.util.LinkedList

class SplitInstallManagerWrapper(application: Application) {

    /**
     * The manager is created on first access, and only then is the holder registered for updates,
     * so no state updates arrive before something reads instance or installedLanguages, or starts
     * an install. Because creation is lazy, it can use installSessionHolder, which is declared
     * below it.
     */
    val instance: SplitInstallManager by lazy {
        DrawableUtils.create(application).also { it.registerListener(installSessionHolder) }
    }
    val installSessionHolder = InstallSessionHolder()
    /**
     * Runs on application state changes and dequeues the oldest waiting session under the same
     * condition that deactivateSession uses, so queued installs resume when the app returns to the
     * foreground.
     */
    val appForegroundObserver = `ApplicationStatus$ApplicationStateListener` {
        if (installSessionHolder.installSession == null && ApplicationStatus.hasVisibleActivities()) {
            pendingInstallSessions.poll()?.let { session ->
                installSessionHolder.installSession = session
                installSessionHolder.cancelActiveExternalSessionBeforeStart(session) {
                    installSessionHolder.startSession(session)
                }
            }
        }
    }
    /**
     * Each state update is forwarded to these observers before the holder acts on it.
     */
    val installStateObservers = ObserverList<SplitInstallStateUpdatedListener>()
    /**
     * FIFO order: startInstall appends at the tail, and both dequeue paths poll the head.
     */
    val pendingInstallSessions = LinkedList<ExternalInstallSession>()

    /**
     * Reading this forces creation of the manager.
     */
    val installedLanguages: Set<String> get() = instance.installedLanguages

    /**
     * If another install session is active or no activity is visible, the session is queued.
     */
    fun startInstall(request: SplitInstallRequest): PendingSplitInstallTask {
        ApplicationStatus.registerApplicationStateListener(appForegroundObserver)

        return PendingSplitInstallTask(request).also {
            // When the API is unavailable, the returned task fails immediately and nothing is
            // queued or started.
            if (!SplitInstallApiAvailability.isAvailable()) {
                it.onFailed(AlreadyInstalledException("Splits install is not available", null))
                return@also
            }

            val externalInstallSession = ExternalInstallSession(it, retryDelaysMillis)
            if (installSessionHolder.installSession != null || !ApplicationStatus.hasVisibleActivities()) {
                pendingInstallSessions.addLast(externalInstallSession)
                return@also
            }

            // The session is claimed before the asynchronous cancel-then-start chain runs, so any
            // startInstall call made in the meantime is queued instead of starting alongside it.
            installSessionHolder.installSession = externalInstallSession
            installSessionHolder.cancelActiveExternalSessionBeforeStart(externalInstallSession) {
                installSessionHolder.startSession(externalInstallSession)
            }
        }
    }

    inner class InstallSessionHolder : SplitInstallStateUpdatedListener {
        /**
         * Null means nothing is tracked, and a new session may start or be adopted.
         */
        var installSession: ExternalInstallSession? = null
        /**
         * Counts consecutive timeouts of the tracked session. Progress updates do not reset it;
         * only deactivateSession does.
         */
        var timeoutCounter = 0
        val delayedHandler = Handler(Looper.getMainLooper())
        val timeoutTask = Runnable { onSessionTimedOut(null) }

        override fun onStateUpdate(state: SplitInstallSessionState) {
            if (Log.isEnabled()) Log.d("SplitInstallManagerWrapper", state.toString())

            for (observer in installStateObservers) observer.onStateUpdate(state)

            val hasSession = installSession != null

            when {
                // A terminal update while nothing is tracked matches no branch and is ignored.
                hasSession && state.hasTerminalStatus() -> deactivateSession()

                // A running session that no one is tracking was started outside this wrapper, so
                // it becomes the tracked session.
                !hasSession && !state.hasTerminalStatus() -> {
                    val session = ExternalInstallSession(state)
                    installSession = session
                    cancelActiveExternalSessionBeforeStart(session) { startSession(session) }
                }
                // Progress pushes the timeout back by a full SESSION_TIMEOUT_MILLIS.
                hasSession && !state.hasTerminalStatus() -> {
                    with(delayedHandler) {
                        removeCallbacks(timeoutTask)
                        postDelayed(timeoutTask, SESSION_TIMEOUT_MILLIS)
                    }
                }
            }
        }

        fun startSession(session: ExternalInstallSession) {
            val manager = instance
            val onStart: (InstallSession.StartResult) -> Unit = ::onSessionStart
            // A session observed from outside is already running; a pending one is started here.
            when (val sessionState = session.sessionState) {
                is PendingSplitInstallTask -> {
                    // Start failures arrive as code 2 together with their exception, and
                    // onSessionStart turns them into a failed task.
                    manager.startInstall(sessionState.request)
                        .addOnSuccessListener { sessionId -> onStart(InstallSession.StartResult(sessionId, null)) }
                        .addOnFailureListener { exception -> onStart(InstallSession.StartResult(2, exception)) }
                }
                else -> onStart(InstallSession.StartResult(0, null))
            }
            // The timeout is armed right away, before the start task reports back.
            delayedHandler.postDelayed(timeoutTask, SESSION_TIMEOUT_MILLIS)
        }

        /**
         * Cancels a running session that is not finished yet, then calls [action].
         */
        fun cancelActiveExternalSessionBeforeStart(
            installSession: ExternalInstallSession,
            action: (ExternalInstallSession) -> Unit
        ) {
            // Only the first unfinished session found is cancelled. Afterwards action runs exactly
            // once, whether the query or the cancel succeeds or fails.
            instance.sessionStates
                .addOnSuccessListener { sessionStates ->
                    for (sessionState in sessionStates) {
                        if (!sessionState.hasTerminalStatus()) {
                            val cancellationRequest = instance.cancelInstall(sessionState.sessionId())
                            cancellationRequest.addOnSuccessListener {
                                action(installSession)
                            }.addOnFailureListener {
                                action(installSession)
                            }
                            // Returning here stops the fallback action call below from running a
                            // second time.
                            return@addOnSuccessListener
                        }
                    }
                    action(installSession)
                }
                .addOnFailureListener {
                    action(installSession)
                }
        }

        /**
         * timeoutTask passes null, so its report reads "in status null".
         */
        fun onSessionTimedOut(state: Int?) {
            if (Log.isEnabled()) Log.i("SplitInstallManagerWrapper", "Session timeout: ${installSession?.sessionDescription}")

            // Example: with no progress, the timeouts at 60, 120, 180 and 240 seconds only raise
            // the counter to 4 and re-arm the timer. The fifth, at 300 seconds, cancels the
            // session.
            if (timeoutCounter < MAX_TIMEOUT_RETRIES) {
                timeoutCounter ++
                delayedHandler.postDelayed(timeoutTask, SESSION_TIMEOUT_MILLIS)
                return
            }

            // With no session id there is nothing to cancel, so the session is deactivated at
            // once. Otherwise deactivation waits for the cancel to complete, whether it succeeds
            // or fails.
            val sessionId = installSession?.sessionId
            if (sessionId != null) {
                val cancellationRequest = instance.cancelInstall(sessionId.toInt())
                cancellationRequest.addOnCompleteListener {
                    deactivateSession()
                }
            } else deactivateSession()

            RedirLogReporter.logServiceError(
                "appbundle",
                "appbundle_install_timeout",
                "Install session \"" +
                        "${installSession?.sessionDescription}\"is timed out and canceled in status $state"
            )
        }

        /**
         * Clears the tracked session, the timeout counter and any pending timeout, then hands the
         * slot to the oldest queued session if an activity is visible.
         */
        fun deactivateSession() {
            installSession = null
            timeoutCounter = 0
            delayedHandler.removeCallbacks(timeoutTask)

            if (installSession == null && ApplicationStatus.hasVisibleActivities()) {
                pendingInstallSessions.poll()?.let { session ->
                    installSession = session
                    cancelActiveExternalSessionBeforeStart(session) { startSession(session) }
                }
            }
        }

        /**
         * Code 1 is reported as "already installed" and code 2 as a failure; any other code leaves
         * the session untouched. A result that arrives after the session is gone is ignored.
         */
        private fun onSessionStart(result: InstallSession.StartResult) {
            val currentSession = installSession ?: return
            if (result.resultCode == 1) {
                onSessionFailed(AlreadyInstalledException("Splits ${currentSession.sessionDescription} already installed", null))
                return
            }
            if (result.resultCode != 2) return
            val exception = result.exception
                ?: Exception("Session ${currentSession.sessionDescription} failed for unknown reason")
            // For error code -1, a pending task queues its modules and languages as deferred
            // installs (empty lists are not queued); the session still ends as failed.
            if (exception is SplitInstallException && exception.errorCode == -1) {
                val sessionState = currentSession.sessionState
                // Deferred installs are issued only for a pending task whose classId is nonzero.
                // Every other session just fails.
                if (currentSession.classId != 0 && sessionState is PendingSplitInstallTask) {
                    sessionState.request.moduleNames.takeIf { it.isNotEmpty() }?.let { instance.deferredInstall(it) }
                    sessionState.request.languages.takeIf { it.isNotEmpty() }?.let { instance.deferredLanguageInstall(it) }
                }
                onSessionFailed(AlreadyInstalledException("Deferred install started", exception))
            } else {
                onSessionFailed(exception)
            }
        }

        /**
         * Only a pending task has a caller to notify. An adopted external session is simply
         * deactivated.
         */
        fun onSessionFailed(exception: Exception) {
            (installSession?.sessionState as? PendingSplitInstallTask)?.onFailed(exception)
            deactivateSession()
        }
    }

    companion object {
        @JvmField
        val retryDelaysMillis: List<Long> = emptyList()

        /**
         * Number of timeouts in a row that only re-arm the timer before the session is cancelled.
         */
        private const val MAX_TIMEOUT_RETRIES = 4
        /**
         * Length of each timeout interval, counted from the latest start, progress update or
         * retry.
         */
        private const val SESSION_TIMEOUT_MILLIS = 60000L
    }
}
