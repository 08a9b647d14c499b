/*
 * Bridges native directive-sequencer callbacks to an ActionObserver. Started and completed
 * payloads are decoded as BinaryAction and forwarded to the observer. Handled and unhandled
 * payloads are ignored. A payload that fails to decode is logged through the context and dropped.
 */
package com.yandex.quark.jni

import com.yandex.quark.alice.actions.Action.BinaryAction
import com.yandex.quark.alice.actions.observer.ActionObserver
import com.yandex.quark.alice.internal.DirectiveSequencerListener
import com.yandex.quark.context.impl.QuarkContextImpl
import com.yandex.quark.contracts.internal.context.QuarkContext

import java.io.IOException

internal class JniActionObserver(
    private var observer: ActionObserver,
    private val quarkContext: QuarkContext
) : DirectiveSequencerListener {

    /**
     * No-op: handled and unhandled directives reach no observer.
     */
    override fun onHandledDirective(payload: ByteArray) {
    }

    override fun onUnhandledDirective(payload: ByteArray) {
    }

    override fun onStartedDirective(payload: ByteArray) {
        // An IOException while decoding ends the callback before the observer is called. The log
        // call casts the context to QuarkContextImpl, so any other context type would throw there.
        val action = try {
            BinaryAction.decode(payload)
        } catch (e: IOException) {
            (quarkContext as QuarkContextImpl).logE(TAG, e.message ?: "")
            return
        }
        observer.onActionStarted(action)
    }

    /**
     * Same decode-or-log pattern as onStartedDirective, but it reports completion.
     */
    override fun onCompletedDirective(payload: ByteArray) {
        val action = try {
            BinaryAction.decode(payload)
        } catch (e: IOException) {
            (quarkContext as QuarkContextImpl).logE(TAG, e.message ?: "")
            return
        }
        observer.onActionCompleted(action)
    }

    private companion object {
        const val TAG = "JniActionObserver"
    }
}
