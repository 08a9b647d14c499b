/*
 * Keeps the video summarization data model in step with the active tab's video tab helper, and
 * hides the video promo popup once summarization UI becomes hidden. The constructor subscribes to
 * active-tab changes, attaches the nested observer to the current tab's video helper, and observes
 * the state LiveData for the activity's lifecycle. The nested observer gets started and aborted
 * callbacks for a video URL, checks them against the data model's current holder, updates that
 * holder and emits a session stage through the data flow controller.
 */
package com.yandex.browser.summarization.internal.core.video

import com.yandex.android.common.logger.Log
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
import com.yandex.browser.jetweb.`ZeroSerpPreloader$ZeroSerpContextSearchStateObserver` as ZeroSerpContextSearchStateObserver
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.summarization.data.SummarizationVideoError
import com.yandex.browser.summarization.data.model.SummarizationStateModel.State
import com.yandex.browser.summarization.data.model.SummarizationStateModel.UiState
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session` as Session
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session$Error` as SessionError
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session$Start`
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl
import com.yandex.browser.summarization.internal.ui.promo.video.SummarizationVideoPromoPopupController
import com.yandex.onboarding.Popup
import com.yandex.yatagan.Optional
import javax.inject.Provider
import org.chromium.url.GURL

class SummarizationVideoActiveTabFacade(
    internal val activeTabProvider: SummarizationActiveTabImpl,
    internal val dataModel: SummarizationVideoDataModelImpl,
    internal val promoPopupController: Optional<*>,
    stateModel: SummarizationStateInternalModel,
    activity: YandexBrowserMainActivity,
) : TabDependenciesCreateWithNative {

    internal val stateModel: SummarizationStateInternalModel = stateModel

    internal val tabHelperObserver: TabHelperObserver = TabHelperObserver(this)

    init {
        // Moves the video tab helper subscription from the previous tab to the new active one.
        activeTabProvider.addObserver(`SummarizationVideoActiveTabFacade$1`(this, 0))

        // Attaches to the helper of the tab that is active at construction; with no tab or no
        // helper, nothing is attached here.
        activeTabProvider.getVideoTabHelper()
            ?.observable
            ?.addObserver(tabHelperObserver)

        val liveData = stateModel.liveData
        liveData.observe(
            activity,
            ZeroSerpContextSearchStateObserver(liveData.value) {
                val value = it as State
                // Any state other than HIDDEN leaves the popup alone.
                if (value.uiState != UiState.HIDDEN) return@ZeroSerpContextSearchStateObserver Unit

                // An empty optional, or a controller whose popup is null, makes this a no-op.
                @Suppress("UNCHECKED_CAST")
                (promoPopupController.orNull() as Provider<SummarizationVideoPromoPopupController>?)?.get()
                    ?.let { (it.summarizationPromoPopupController.popup as Popup?)?.hide() }
            },
        )
    }

    /**
     * Intentionally does nothing on native tab dependency creation.
     */
    override fun onTabDependenciesCreateWithNative() {
    }

    class TabHelperObserver(
        internal val facade: SummarizationVideoActiveTabFacade,
    ) {
        fun onSummarizationAborted(videoId: GURL, error: SummarizationVideoError) {
            val dataModel = facade.dataModel
            if (Log.isEnabled()) {
                Log.d(
                    "SummarizationVideoActiveTabFacade",
                    "${dataModel.currentVideoId} aborted [${videoId.spec}] $error",
                )
            }

            // Acts only when a holder exists and its request is for this video; aborts for other
            // videos are only logged.
            dataModel.dataHolder
                ?.takeIf { it.request.videoId == videoId }
                ?.let {
                    // Only an active holder is turned into an error holder, so a repeated abort
                    // for an already failed request changes nothing.
                    if (it is SummarizationVideoDataModelImpl.ActiveDataHolder) {
                        // Keeps the active holder's local-cache flag on the error stage.
                        val data =
                            SessionError(error, it.isFromLocalCache())
                        // The holder is replaced before the emit, so collectors that read the data
                        // model already see the error holder.
                        dataModel.dataHolder = SummarizationVideoDataModelImpl.ErrorDataHolder(it, data)
                        dataModel.dataFlowController.emit(data)
                    }
                }
        }

        /**
         * Stores and emits the start stage for the current request's video, as the article
         * observer does; a start for another video is ignored.
         */
        fun onSummarizationStarted(videoId: GURL, isFromLocalCache: Boolean) {
            val holder = facade.dataModel.dataHolder
            if (holder is SummarizationVideoDataModelImpl.ActiveDataHolder && holder.request.videoId == videoId) {
                val start = `SummarizationVideoData$Session$Start`(videoId, isFromLocalCache)
                // Stored on the holder first, so the start stage stays readable after the emit.
                holder.startData = start
                facade.dataModel.dataFlowController.emit(start)
            }
        }
    }
}
