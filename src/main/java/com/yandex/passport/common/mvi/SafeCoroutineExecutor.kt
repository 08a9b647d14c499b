package com.yandex.passport.common.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch

/**
 * CoroutineExecutor that wraps all executor calls in safe scope.
 */
public abstract class SafeCoroutineExecutor<in Intent : Any, Action : Any, State : Any, Message: Any, Label : Any> : CoroutineExecutor<Intent, Action, State, Message, Label>() {

    /**
     * Override [executeActionSafe] instead
     *
     * @see executeActionSafe
     */
    final override fun executeAction(action: Action) {
        // Each action runs in its own launched coroutine, so this returns before the action
        // finishes.
        scope.launch {
            try {
                executeActionSafe(action)
            } catch (e: TimeoutCancellationException) {
                // TimeoutCancellationException extends CancellationException, so this clause must
                // stay above it. Otherwise a timeout would be rethrown as cancellation instead of
                // reported.
                onUnhandledException(e)
            } catch (e: CancellationException) {
                // cancellation is rethrown, not handled
                throw e
            } catch (e: Throwable) {
                onUnhandledException(e)
            }
        }
    }

    /**
     * Analogue of [executeAction] that executes in scope. Exceptions will be caught and
     * [onUnhandledException] will be called.
     */
    public open suspend fun executeActionSafe(action: Action) {
    }

    /**
     * Override [executeWishSafe] instead
     *
     * @see executeWishSafe
     */
    final override fun executeIntent(intent: Intent) {
        scope.launch {
            try {
                executeWishSafe(intent)
            } catch (e: TimeoutCancellationException) {
                // Must precede the CancellationException clause, as in executeAction.
                onUnhandledException(e)
            } catch (e: CancellationException) {
                // cancellation is rethrown, not handled
                throw e
            } catch (e: Throwable) {
                onUnhandledException(e)
            }
        }
    }

    /**
     * Analogue of [executeIntent] that executes in scope. Exceptions will be caught and
     * [onUnhandledException] will be called.
     */
    public open suspend fun executeWishSafe(intent: Intent) {
    }

    /**
     * Runs inside the launched coroutine. Anything it throws is not caught here.
     */
    public abstract suspend fun onUnhandledException(throwable: Throwable)
}
