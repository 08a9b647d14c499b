/*
 * Runs one URL fetch as a cancellable future. start() builds a fetcher from the factory, points it
 * at mUrl and hands it mUrlFetcherDelegate. On a successful response the delegate moves the task
 * to STATE_PROCESSING and passes the response to a SaverTask built with the supplied Function.
 * mState records the current phase, so cancel() knows whether to stop the fetcher or the result
 * processor. Failures are reported through mCallback.onFailure.
 */
package com.yandex.browser.utils

import androidx.media3.ui.HtmlUtilsApp
import com.squareup.picasso.Request
import com.yandex.browser.base.utils.EmptyFuture
import com.yandex.browser.net.ChromiumUrlFetcherFactory
import com.yandex.browser.net.UrlLoaderFetcherAdapter
import com.yandex.images.ImageSaver.SaverTask
import java.io.ByteArrayInputStream
import java.net.MalformedURLException

class NetworkFetchTask(
    @JvmField val mUrl: String,
    UrlFetcherFunction: Function,
    @JvmField val mCallback: Request,
    @JvmField val mUrlFetcherFactory: ChromiumUrlFetcherFactory,
) : EmptyFuture() {
    @JvmField var mAsyncNetworkResultProcessor: SaverTask? = null
    @JvmField var mUrlFetcher: UrlLoaderFetcherAdapter? = null
    @JvmField var mState: Int = STATE_NOT_STARTED
    /**
     * Built with outer = this task and reader = the Function. onURLFetchComplete casts both back
     * to reach mCallback, mState and the processing function.
     */
    @JvmField val mUrlFetcherDelegate: TabMovingDelegate = TabMovingDelegate(this, UrlFetcherFunction, false)

    /**
     * In RUNNING it stops the fetcher and marks the task cancelled. In PROCESSING it cancels the
     * processor but leaves mState at PROCESSING. In NOT_STARTED or CANCELLED it does nothing. It
     * returns true in every case.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (mState == STATE_RUNNING) {
            mUrlFetcher?.cancel()
            mState = STATE_CANCELLED
        } else if (mState == STATE_PROCESSING) {
            mAsyncNetworkResultProcessor?.cancel(true)
        }
        return true
    }

    fun start() {
        mState = STATE_RUNNING
        val urlFetcher = mUrlFetcherFactory.makeFetcher()
        mUrlFetcher = urlFetcher
        urlFetcher.setUrl(mUrl)
        urlFetcher.setMethod(0)
        urlFetcher.setLoadFlags(LOAD_FLAGS)
        urlFetcher.setDelegate(mUrlFetcherDelegate)

        try {
            urlFetcher.start()
        } catch (e: MalformedURLException) {
            mState = STATE_CANCELLED
            mCallback.onFailure(MalformedURLException(HtmlUtilsApp.getInvalidUrlErrorMessage(mUrl)))
            urlFetcher.cancel()
        }
    }

    fun interface Function {
        fun apply(inputStream: ByteArrayInputStream): Any
    }

    companion object {
        const val LOAD_FLAGS: Int = 16
        const val STATE_CANCELLED: Int = 3
        const val STATE_NOT_STARTED: Int = 0
        const val STATE_PROCESSING: Int = 2
        const val STATE_RUNNING: Int = 1
    }
}
