/*
 * Puts three unrelated callbacks behind one function type, chosen by which constructor ran. Each
 * constructor fixes `$id` and stores a time plus two objects in shared fields, and invoke casts
 * the argument and those fields back according to `$id`. Branch 0 writes the access order of a
 * tab. Branch 1 decides whether to run a callback or log a review event. Branch 2 records the end
 * of a video summarisation session.
 */
package com.yandex.browser.session.tab.db

import android.os.SystemClock
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session$Finish`
import androidx.pdf.view.`SelectionRenderer$$ExternalSyntheticLambda0`
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.yandex.android.common.logger.Log
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade.TabHelperObserver as SummarizationVideoActiveTabFacadeTabHelperObserver
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoData
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.report.ReportManager
import org.chromium.url.GURL
import java.util.UUID

class TabAccessOrderAction : (Any?) -> Any {
  private val `$id`: Int

  private val `$time`: Long

  private val `$receiver`: Any

  private val `$argument`: Any

  public constructor(
    `$time`: Long,
    `this$0`: TabDao_Impl,
    `$id`: UUID,
  ) : super() {
    // Branch 0: updateTabAccessOrder in the DAO passes the new access order in as the time.
    this.`$id` = 0
    this.`$time` = `$time`
    this.`$receiver` = `this$0`
    this.`$argument` = `$id`
  }

  public constructor(
    `this$0`: CameraTypeChecker,
    `$lastActiveTimeMs`: Long,
    `$logAppEvent`: `SelectionRenderer$$ExternalSyntheticLambda0`,
  ) : super() {
    // Branch 1: the time is compared with SystemClock.elapsedRealtime, so it must come from that
    // clock.
    this.`$id` = 1
    this.`$receiver` = `this$0`
    this.`$time` = `$lastActiveTimeMs`
    this.`$argument` = `$logAppEvent`
  }

  public constructor(
    `$destClassifier`: GURL,
    `$destinationUrl`: GURL,
    `$lastActiveTimeMs`: Long,
  ) : super() {
    // Branch 2: the time is subtracted from System.currentTimeMillis, so it must be in wall-clock
    // milliseconds.
    this.`$id` = 2
    this.`$receiver` = `$destClassifier`
    this.`$argument` = `$destinationUrl`
    this.`$time` = `$lastActiveTimeMs`
  }

  public override operator fun invoke(p1: Any?): Any {
    when (`$id`) {
      0 -> {
        val tabDao: TabDao_Impl = `$receiver` as TabDao_Impl
        val id: UUID = `$argument` as UUID
        // The argument must be the connection that performSuspending passes in; any other type
        // throws ClassCastException.
        val _connection: SQLiteConnection = (p1 as SQLiteConnection)
        val _stmt: SQLiteStatement =
            _connection.prepare("UPDATE tab SET access_order = ? WHERE id = ?")
        try {
          val _tmpTime: Long = `$time`
          _stmt.bindLong(1, _tmpTime)
          val _tmpId: ByteArray? = tabDao.__tabUuidConverters().uuidToBlob(id)
          if (_tmpId == null) {
            _stmt.bindNull(2)
          } else {
            _stmt.bindBlob(2, _tmpId)
          }
          _stmt.step()
        } finally {
          _stmt.close()
        }
        return Unit
      }
      1 -> {
        val logAppEvent: `SelectionRenderer$$ExternalSyntheticLambda0` =
            `$argument` as `SelectionRenderer$$ExternalSyntheticLambda0`
        p1 as Void?
        var elapsed: Long = SystemClock.elapsedRealtime()
        // Within 250 ms of the stored time the supplied callback runs; otherwise the event goes to
        // the main reporter. Example: stored 10000 and now 10100 give 100, so the callback runs;
        // now 10300 gives 300, so the event is reported.
        if (elapsed - `$time` < 250L) {
          logAppEvent.invoke()
        } else {
          ReportManager.getReporter("main").logEvent("in app review shown")
        }
        return Unit
      }
      else -> {
        val destClassifier: GURL = `$receiver` as GURL
        val destinationUrl: GURL = `$argument` as GURL
        val it: SummarizationVideoActiveTabFacadeTabHelperObserver =
            (p1 as SummarizationVideoActiveTabFacadeTabHelperObserver)
        val summarizationVideoDataModelImpl: SummarizationVideoDataModelImpl = it.outer.dataModel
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
  }
}
