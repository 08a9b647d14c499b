package com.yandex.browser.base.utils.async

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask

/**
 * Background work whose result a thread can block for. The work runs once, on whichever thread
 * gets to it first: an executor that calls run, or a thread that calls obtainResult before that.
 * After it is done, onPostExecute gets the result on the main thread, unless the task was
 * cancelled. Subclasses give the work as doInBackground (or, from Kotlin, as `do`).
 */
abstract class AsyncBlockingTask<T> : Runnable {
    @JvmField
    @Volatile
    var mResult: T? = null

    @Volatile
    private var mCancelled = false

    private val mTask = FutureTask<T?> {
        val result = `do`()
        mResult = result
        if (!mCancelled) {
            Handler(Looper.getMainLooper()).post {
                if (!mCancelled) onPostExecute(result)
            }
        }
        result
    }

    open fun `do`(): T? = doInBackground()

    open fun doInBackground(): T? = null

    open fun onPostExecute(result: T?) {}

    /** Does nothing once the work has run or was cancelled. */
    override fun run() {
        if (!mCancelled) mTask.run()
    }

    /**
     * Runs the work here if no thread has started it, else waits for it. A failed or cancelled
     * work leaves mResult null.
     */
    fun obtainResult() {
        run()
        try {
            mTask.get()
        } catch (e: ExecutionException) {
            mResult = null
        } catch (e: java.util.concurrent.CancellationException) {
            mResult = null
        }
    }

    open fun cancel() {
        mCancelled = true
        mTask.cancel(false)
    }
}
