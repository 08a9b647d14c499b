/*
 * Tracks the Google data import flow as a state machine in observable live data, together with a
 * menu-open counter and the last finished outcome. Callers move the flow with dispatchToState,
 * which drops any move the State rules reject. An observer registered at construction resets
 * Failed or Succeed back to Initial and records that outcome.
 */
package com.yandex.browser.lib.dataimport.data

import android.os.SystemClock
import androidx.lifecycle.Observer
import androidx.lifecycle.SafeLiveData
import androidx.room.util.DBUtilApp

import com.yandex.android.common.logger.Log

import org.chromium.yandex.google_import.GoogleImportResult

internal class ImportGoogleDataBinder() {
    /**
     * Evaluates to 25 milliseconds, from 100 divided by 4.
     */
    val authorizationDebounceThresholdTimeMs by lazy(LazyThreadSafetyMode.NONE) { (100 / 4).toLong() }
    /**
     * Uptime in milliseconds of the last Succeed state; stays null until an import succeeds.
     */
    var lastAuthorizationFlowEndTime: Long? = null
    val _state = SafeLiveData<State>(State.Initial)
    val _menuOpenedCounter = SafeLiveData(0)
    /**
     * Keeps the most recent Failed or Succeed state after _state itself has been reset to Initial.
     */
    val _lastTerminalState = SafeLiveData<State>(State.Initial)
    var authRequestedCount = 0

    val state: SafeLiveData<State> = _state

    /**
     * True from Requested through Importing, for example after Requested then AuthRequested; false
     * in Initial, AuthDeclined, Failed and Succeed.
     */
    val inProgress: Boolean
        get() = when (_state.value) {
            State.Importing,
            State.AuthRequested,
            State.Authorized,
            is State.Requested -> true

            else -> false
        }

    init {
        state.observeForever(Observer<State> {
            dlog { "Got new state: $it" }
            if (it == State.Failed || it is State.Succeed) {
                // The reset is synchronous, so Initial is set before _lastTerminalState is
                // updated; Initial is an accepted move from both Failed and Succeed.
                dispatchToState(State.Initial, async = false)
                _lastTerminalState.value = it
                if (it is State.Succeed) {
                    lastAuthorizationFlowEndTime = SystemClock.uptimeMillis()
                }
            }
        })
    }

    fun dispatchToState(newState: State, async: Boolean) {
        val curState = _state.value as State
        // A rejected move leaves the state unchanged, for example Importing while the state is
        // AuthRequested.
        if (!newState.isEligibleTransition(curState)) {
            if (!DBUtilApp.assertsAreIgnored()) {
                "Not valid state transition from '$curState' to '$newState'"
            }
            return
        }
        dlog { "Transition from $curState to $newState" }
        if (async) _state.postValue(newState)
        else _state.value = newState
    }

    /**
     * Adds one to the current value, which starts at 0.
     */
    fun incrementMenuOpenedCounter() = _menuOpenedCounter.setValue(_menuOpenedCounter.value + 1)

    sealed interface State {
        data object Initial : State
        data object Importing : State
        data object Failed : State
        data object AuthDeclined : State
        data object Authorized : State
        data object AuthRequested : State
        data class Succeed(val result: GoogleImportResult) : State

        data class Requested(
                val copyPasswords: Boolean,
                val copyAutocomplete: Boolean,
                val copyBookmark: Boolean,
                val copyHistory: Boolean
        ) : State

        // Whether moving from currentState to this state is allowed; Succeed and Failed are always reachable.
        fun isEligibleTransition(currentState: State): Boolean {
            if (this is Succeed || this == Failed) {
                return true
            }
            // A full run goes Initial, Requested, AuthRequested, Authorized, Importing, then
            // Succeed or Failed; Requested and Importing may also go straight to Authorized.
            return when (currentState) {
                Authorized -> this == Importing
                AuthRequested -> this == Authorized || this == AuthDeclined
                Failed, is Succeed -> this is Initial
                // A new request can start from Initial or after authorization was declined.
                Initial, AuthDeclined -> this is Requested
                is Requested, Importing -> this == AuthRequested || this == Authorized
            }
        }
    }

    // Builds the debug message only when logging is enabled.
    private inline fun dlog(lazyMessage: () -> String) {
        if (Log.isEnabled()) {
            lazyMessage()
        }
    }
}
