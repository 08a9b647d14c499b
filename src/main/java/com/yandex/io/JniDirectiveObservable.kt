/*
 * Bridges native directive events to Kotlin observers. Native code calls the private methods below
 * with encoded directive bytes, each is decoded with DirectiveUtils.decode, and the result is
 * posted to the main looper, where every observer registered through addObserver is called. Bytes
 * that fail to decode are dropped without notifying anyone. Directives reported through
 * addDirectiveToSequence collect in a lock-guarded list until onDirectivesSequenceStarted hands a
 * copy to observers and empties it. register and reset only forward to native code.
 */
package com.yandex.io

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.yandex.android.common.logger.Log
import ru.yandex.quasar.protobuf.Directive
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Keeps the class and its members under their names, since native code calls the private methods
 * below by name.
 */
@Keep
open class JniDirectiveObservable : DirectiveObservable {

    /**
     * Picks which observer callback notifyDecoded runs for a decoded directive.
     */
    fun interface DirectiveConsumer {
        fun accept(observer: DirectiveObserver, directive: Directive)
    }

    fun interface Function {
        fun invoke(): String
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A concurrent queue lets observers be added or removed from any thread while the main-thread
     * loops iterate it, without throwing ConcurrentModificationException.
     */
    private val mObservers: ConcurrentLinkedQueue<DirectiveObserver> = ConcurrentLinkedQueue()
    private val mDirectivesSequenceLock = Any()
    private val mDirectivesSequence: MutableList<Directive> = ArrayList<Directive>()

    private external fun nativeRegister()

    private external fun nativeReset()

    override fun addObserver(observer: DirectiveObserver) {
        mObservers.add(observer)
    }

    override fun register() {
        nativeRegister()
    }

    override fun removeObserver(observer: DirectiveObserver) {
        mObservers.remove(observer)
    }

    override fun reset() {
        nativeReset()
    }

    // The methods below are called from native code.

    private fun addDirectiveToSequence(data: ByteArray) {
        val decodedDirective = DirectiveUtils.decode(data)
        if (decodedDirective == null) {
            return
        }
        // Holding the lock keeps this append from interleaving with the copy-and-clear in
        // onDirectivesSequenceStarted.
        synchronized(mDirectivesSequenceLock) {
            mDirectivesSequence.add(decodedDirective)
            logd(Function{"addDirectiveToSequence: ${decodedDirective}, seq: ${mDirectivesSequence}"})
        }
    }

    private fun notifyDecoded(data: ByteArray, consumer: DirectiveConsumer) {
        val decodedDirective = DirectiveUtils.decode(data)
        if (decodedDirective == null) {
            return
        }
        // Callbacks run later on the main thread, not on the native calling thread, and see the
        // observers present when the runnable executes.
        mainHandler.post(Runnable {
            for (observer in mObservers) {
                consumer.accept(observer, decodedDirective)
            }
        })
    }

    private fun onAfterSequenceChange() {
        mainHandler.post(Runnable {
            for (observer in mObservers) {
                observer.onAfterSequenceChange()
            }
        })
    }

    private fun onDialogChannelIsIdle() {
        mainHandler.post(Runnable {
            for (observer in mObservers) {
                observer.onDialogChannelIsIdle()
            }
        })
    }

    private fun onDirectiveCompleted(data: ByteArray, resultIndex: Int) {
        // An unknown index maps to null; the directive is still decoded and posted, but
        // onDirectiveCompleted is skipped, so index 3 reaches no observer.
        val result = resultFromInteger(resultIndex)
        notifyDecoded(
            data, { observer, directive ->
                if (result != null) {
                    observer.onDirectiveCompleted(directive, result)
                }
            })
    }

    private fun onDirectiveHandled(data: ByteArray) {
        notifyDecoded(
            data,
            { obj: DirectiveObserver, directive: Directive -> obj.onDirectiveHandled(directive) })
    }

    private fun onDirectiveStarted(data: ByteArray) {
        notifyDecoded(
            data,
            { obj: DirectiveObserver, directive: Directive -> obj.onDirectiveStarted(directive) })
    }

    private fun onDirectivesSequenceStarted() {
        logd(Function{"onDirectivesSequenceStarted: " + mDirectivesSequence})
        val directives: ArrayList<Directive>
        // The copy is taken and the list cleared under one lock, so directives added afterwards
        // start the next sequence and cannot change the list the observers receive.
        synchronized(mDirectivesSequenceLock) {
            directives = ArrayList<Directive>(
                mDirectivesSequence
            )
            mDirectivesSequence.clear()
        }
        mainHandler.post(Runnable {
            for (observer in mObservers) {
                observer.onDirectivesSequenceStarted(directives)
            }
        })
    }

    companion object {
        private const val TAG = "JniDirectiveObservable"

        @JvmStatic
        fun create(): DirectiveObservable = JniDirectiveObservable()

        // Builds the message only when logging is enabled.
        private inline fun logd(f: Function) {
            if (Log.isEnabled()) {
                f.invoke()
            }
        }

        /**
         * Maps 0, 1 and 2 to SUCCESS, FAIL and CANCELED; any other value yields null.
         */
        private fun resultFromInteger(resultIndex: Int): DirectiveObserver.Result? {
            when (resultIndex) {
                0 -> return DirectiveObserver.Result.SUCCESS
                1 -> return DirectiveObserver.Result.FAIL
                2 -> return DirectiveObserver.Result.CANCELED
                else -> return null
            }
        }
    }
}
