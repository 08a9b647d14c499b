/*
 * Runs the review flow's callback when the review flow ended within 250 ms of its launch, and
 * otherwise reports that the in-app review was shown.
 */
package com.yandex.browser.session.tab.db

import android.os.SystemClock
import com.yandex.browser.rating.InAppReviewController
import com.yandex.report.ReportManager

class TabDaoCallback : (Any?) -> Any {
  private val `$time`: Long

  private val `$receiver`: Any

  private val `$argument`: Any

  public constructor(
    `this$0`: InAppReviewController,
    `$lastActiveTimeMs`: Long,
    `$logAppEvent`: () -> Any?,
  ) : super() {
    // The time is compared with SystemClock.elapsedRealtime, so it must come from that
    // clock.
    this.`$receiver` = `this$0`
    this.`$time` = `$lastActiveTimeMs`
    this.`$argument` = `$logAppEvent`
  }

  public override operator fun invoke(p1: Any?): Any {
    @Suppress("UNCHECKED_CAST")
    val logAppEvent: () -> Any? = `$argument` as () -> Any?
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
}
