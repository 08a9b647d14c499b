/*
 * Records the end of a video summarisation session: the finish data goes to the active data holder
 * whose request targets the same video, and to the data flow.
 */
package com.yandex.browser.summarization.internal.core.video

import com.yandex.android.common.logger.Log
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade.TabHelperObserver as SummarizationVideoActiveTabFacadeTabHelperObserver
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session$Finish`
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl
import org.chromium.url.GURL

class SummarizationVideoFinishAction : (Any?) -> Any {
  private val `$time`: Long

  private val `$receiver`: Any

  private val `$argument`: Any

  public constructor(
    `$destClassifier`: GURL,
    `$destinationUrl`: GURL,
    `$lastActiveTimeMs`: Long,
  ) : super() {
    // The time is subtracted from System.currentTimeMillis, so it must be in wall-clock
    // milliseconds.
    this.`$receiver` = `$destClassifier`
    this.`$argument` = `$destinationUrl`
    this.`$time` = `$lastActiveTimeMs`
  }

  public override operator fun invoke(p1: Any?): Any {
    val destClassifier: GURL = `$receiver` as GURL
    val destinationUrl: GURL = `$argument` as GURL
    val it: SummarizationVideoActiveTabFacadeTabHelperObserver =
        (p1 as SummarizationVideoActiveTabFacadeTabHelperObserver)
    val summarizationVideoDataModelImpl: SummarizationVideoDataModelImpl = it.facade.dataModel
    // Wall-clock time elapsed since the stored moment, carried into the finish record.
    val summarizationOnResearch: Long = (System.currentTimeMillis() -
        `$time`)
    if (Log.isEnabled()) {
      summarizationVideoDataModelImpl.currentVideoId
    }
    if (Log.isEnabled()) {
      destClassifier.spec
    }
    if (Log.isEnabled()) {
      destinationUrl.spec
    }
    val dataHolder: SummarizationVideoDataModelImpl.DataHolder? = summarizationVideoDataModelImpl.dataHolder
    var dataHolder2: SummarizationVideoDataModelImpl.ActiveDataHolder? = null
    if (dataHolder != null) {
      // Only an active holder whose request targets an equal video id takes the finish data;
      // in every other case the branch returns with no effect.
      if (dataHolder.request.videoId == destClassifier) {
        dataHolder2 = dataHolder as? SummarizationVideoDataModelImpl.ActiveDataHolder
      }
    }
    if (dataHolder2 == null) {
      return Unit
    }
    val finishData: `SummarizationVideoData$Session$Finish` = `SummarizationVideoData$Session$Finish`(destinationUrl,
        summarizationOnResearch, dataHolder2.isFromLocalCache())
    // A finish that arrives before the start is reported to the holder, but the finish data is
    // still stored and emitted.
    if (dataHolder2.startData == null) {
      dataHolder2.onInvalidDataOrder("Finish data received before start data")
    }
    dataHolder2.finishData = finishData
    summarizationVideoDataModelImpl.dataFlowController.emit(finishData)
    return Unit
  }
}
