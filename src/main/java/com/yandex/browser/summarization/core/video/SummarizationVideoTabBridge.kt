/*
 * Receives callbacks from native browser code about video summarization in one WebContents and
 * turns them into Kotlin objects and observer updates. Construction registers the bridge natively
 * and keeps the returned handle. Native code builds thesis and keypoint arrays through the
 * create/add helpers, filling slots by index, then passes finished arrays to
 * onSummarizationKeypointsReceived. Each event either goes through the tab helper's observable as
 * a notify action or loops over its observers to reach each facade's data model, state model or
 * promo popup. Two methods log button show and click events to MainReporter.
 */
package com.yandex.browser.summarization.core.video

import com.yandex.browser.report.MainReporter
import J.N
import android.graphics.Rect
import com.yandex.browser.summarization.data.model.SummarizationStateModel
import com.yandex.browser.summarization.data.SummarizationVideoError
import com.yandex.browser.summarization.data.SummarizationVideoKeypoint
import com.yandex.browser.summarization.data.SummarizationVideoThesis
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoFinishAction
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoKeypointsAction
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel
import com.yandex.browser.summarization.internal.ui.promo.video.SummarizationVideoPromoPopupController
import com.yandex.onboarding.Popup
import javax.inject.Provider
import org.chromium.base.Log
import org.chromium.content_public.browser.WebContents
import org.chromium.url.GURL

class SummarizationVideoTabBridge<Keypoint, Thesis>(
        contents: WebContents,
        val mDelegate: SummarizationVideoTabHelperCoreDelegate
) {
    /**
     * Set once in init from the native registration call; assertNotDestroyed hands it to
     * Log.assertNotEquals with the method name.
     */
    var mNativePtr: Long = 0

    init {
        mNativePtr = N.MvSAMFHb(this, contents)
    }

    fun assertNotDestroyed(methodName: String?) {
        Log.assertNotEquals(mNativePtr, methodName)
    }

    /**
     * Slots stay null until addThesisToArray fills them by index.
     */
    fun createThesesArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SummarizationVideoThesis>(size)
    }

    /**
     * The array must come from createThesesArray, because the checked array cast fails for any
     * other element type; an index outside the created size throws.
     */
    fun addThesisToArray(array: Array<Any?>, index: Int, thesis: String, urlHint: String) {
        (array as Array<SummarizationVideoThesis?>)[index] = SummarizationVideoThesis(thesis, urlHint)
    }

    fun createKeypointsArray(size: Int): Array<out Any?> {
        return arrayOfNulls<SummarizationVideoKeypoint>(size)
    }

    fun addKeypointToArray(
            array: Array<Any?>,
            index: Int,
            videoId: String,
            title: String,
            offset: Long,
            theses: Array<Any?>
    ) {
        // Same contract as the thesis helpers: the keypoint array comes from createKeypointsArray
        // and the theses array from createThesesArray.
        val keypoints = array as Array<SummarizationVideoKeypoint?>
        val thesisArray = theses as Array<SummarizationVideoThesis>
        // Copies the theses into a list, so the keypoint keeps its own list instead of the
        // native-filled array.
        keypoints[index] = SummarizationVideoKeypoint(videoId, title, thesisArray.toList(), offset)
    }

    fun onSummarizationRequested(
            url: GURL,
            source: String,
            timestampMs: Int,
            wasClicked: Boolean,
            rect: Rect
    ) {
        (mDelegate.tabHelper as SummarizationVideoTabHelper).observable.notify(SummarizationVideoTabHelperCoreDelegateLambda6(url, source, timestampMs, wasClicked, rect))
    }

    /**
     * Uses the same action type as onActiveKeypointChanged; the integer argument is 1 here and 0
     * there.
     */
    fun onSummarizationTitleReceived(url: GURL, title: String) {
        (mDelegate.tabHelper as SummarizationVideoTabHelper).observable.notify(SummarizationVideoTabHelperCoreDelegateLambda3(url, 1, title))
    }

    fun onSummarizationStarted(url: GURL, isSambaExperimentOn: Boolean) {
        (mDelegate.tabHelper as SummarizationVideoTabHelper).observable.notify { observer ->
            observer.onSummarizationStarted(url, isSambaExperimentOn)
        }
    }

    fun onSummarizationProcessingAsr(url: GURL) {
        (mDelegate.tabHelper as SummarizationVideoTabHelper).observable.notify(SummarizationVideoTabHelperCoreDelegateLambda1(1, url))
    }

    fun onSummarizationKeypointsReceived(url: GURL, keypointArray: Array<Any?>) {
        val keypoints = keypointArray as Array<SummarizationVideoKeypoint>
        (mDelegate.tabHelper as SummarizationVideoTabHelper).observable.notify(SummarizationVideoKeypointsAction(url, keypoints))
    }

    fun onActiveKeypointChanged(url: GURL, offsetMs: Long) {
        // The offset travels as its decimal string; for example 95000 becomes "95000".
        val value = offsetMs.toString()
        (mDelegate.tabHelper as SummarizationVideoTabHelper).observable.notify(SummarizationVideoTabHelperCoreDelegateLambda3(url, 0, value))
    }

    fun onSummarizationFinished(youtubeUrl: GURL, shareUrl: GURL, requestId: Long) {
        // The native side passes the start time in epoch milliseconds (as the article bridge does).
        (mDelegate.tabHelper as SummarizationVideoTabHelper).observable.notify(SummarizationVideoFinishAction(youtubeUrl, shareUrl, requestId))
    }

    /**
     * From here on, several methods iterate observers directly and cast each one to
     * TabHelperObserver, so an observer of another type throws when reached. This method wraps
     * code, title and message in a Server error.
     */
    fun onSummarizationAbortedByServerError(url: GURL, error: String, code: Int, title: String, message: String) {
        ((mDelegate.tabHelper as SummarizationVideoTabHelper).observable.observers
                as Iterable<SummarizationVideoActiveTabFacade.TabHelperObserver>).forEach { observer ->
            observer.onSummarizationAborted(
                    url,
                    SummarizationVideoError.Server(
                        code,
                        title,
                        message
                    )
            )
        }
    }

    /**
     * Builds a Client error from the code alone.
     */
    fun onSummarizationAborted(url: GURL, code: Int, message: String) {
        ((mDelegate.tabHelper as SummarizationVideoTabHelper).observable.observers
                as Iterable<SummarizationVideoActiveTabFacade.TabHelperObserver>).forEach { observer ->
            observer.onSummarizationAborted(
                    url,
                    SummarizationVideoError.Client(code)
            )
        }
    }

    fun onBubbleShouldBeClosed(videoId: GURL) {
        ((mDelegate.tabHelper as SummarizationVideoTabHelper).observable.observers
                as Iterable<SummarizationVideoActiveTabFacade.TabHelperObserver>).forEach { observer ->
            val model = observer.facade.dataModel
            val stateModel = observer.facade.stateModel

            // Only observers whose current request has this video id and whose sheet shows video
            // data are hidden; a null request never matches.
            if (model.getRequest()?.videoId == videoId && isVideoShown(stateModel)) {
                stateModel.hide()
            }
        }
    }

    fun onVideoRectangleChanged(url: GURL, videoRect: Rect) {
        ((mDelegate.tabHelper as SummarizationVideoTabHelper).observable.observers
                as Iterable<SummarizationVideoActiveTabFacade.TabHelperObserver>).forEach { observer ->
            val model = observer.facade.dataModel

            // Every observer gets the rectangle, whatever request it currently holds.
            model.setVideoRectData(url, videoRect)
        }
    }

    fun onShowPromoPopupRequested(url: GURL) {
        (mDelegate.tabHelper as SummarizationVideoTabHelper).observable.notify(SummarizationVideoTabHelperCoreDelegateLambda1(0, url))
    }

    fun onHidePromoPopupRequested(url: GURL) {
        ((mDelegate.tabHelper as SummarizationVideoTabHelper).observable.observers
                as Iterable<SummarizationVideoActiveTabFacade.TabHelperObserver>).forEach { observer ->
            val promoPopupController = observer.facade.promoPopupController
                    .value as Provider<SummarizationVideoPromoPopupController>?

            if (promoPopupController != null) {
                // Hides nothing when the provider yields null, the popup was shown for another
                // URL, or the popup is null.
                promoPopupController
                        .get()
                        ?.takeIf { it.shownForVideoId == url }
                        ?.let { (it.summarizationPromoPopupController.popup as Popup?)?.hide() }
            }
        }
    }

    fun onAllDataShouldBeReset() {
        ((mDelegate.tabHelper as SummarizationVideoTabHelper).observable.observers
                as Iterable<SummarizationVideoActiveTabFacade.TabHelperObserver>).forEach { observer ->
            val model = observer.facade.dataModel
            val stateModel = observer.facade.stateModel

            // Hides an open video sheet first, then clears the data model for every observer,
            // shown or not.
            if (isVideoShown(stateModel)) {
                stateModel.hide()
            }
            model.clearData()
        }
    }

    /**
     * The show and click loggers send the same four keys and differ only in the event name; lang
     * is sent as "source_lang".
     */
    fun logVideoSummarizationButtonShown(videoId: String, url: String, source: String, lang: String) {
        MainReporter.logEvent("video summarization show", mapOf(
                "video_id" to videoId,
                "url" to url,
                "source" to source,
                "source_lang" to lang
        ))
    }

    fun logVideoSummarizationButtonClicked(videoId: String, url: String, source: String, lang: String) {
        MainReporter.logEvent("video summarization click", mapOf(
                "video_id" to videoId,
                "url" to url,
                "source" to source,
                "source_lang" to lang
        ))
    }
}

/** True while the summarization sheet is open with video data. */
private fun isVideoShown(stateModel: SummarizationStateInternalModel): Boolean =
    stateModel.isShown && stateModel.liveData.value.dataType == SummarizationStateModel.DataType.VIDEO
