package com.yandex.browser.popup.div

import android.os.SystemClock
import android.view.ViewTreeObserver

import com.yandex.browser.histogram.RecordHistogramProxyImpl

import java.util.concurrent.TimeUnit

class DivPopupUiDrawListener(private val ui: DivPopupUi) :
  ViewTreeObserver.OnDrawListener {

  // Records the time from activity resume to the first drawn frame of the div welcome popup
  override fun onDraw() {
    // get() assumes the recorder is present whenever this listener is attached.
    val recorder = ui.histogramRecorder.get()
    val elapsed = SystemClock.uptimeMillis() - recorder.activityResumedTime
    // Cold and hot starts go to separate histograms, so their timings do not mix. Values are
    // recorded in the 1 to 20000 ms range, on every draw while registered.
    val histogramName = if (recorder.coldStartInfo.isColdStart()) "ABRO.WelcomeTab.FirstFrame.Div.Cold"
      else "ABRO.WelcomeTab.FirstFrame.Div.Hot"
    (recorder.recordHistogramProxy.get() as RecordHistogramProxyImpl)
      .recordCustomTimesHistogram(1000, elapsed, 1L, 20000L, histogramName, TimeUnit.MILLISECONDS)
  }
}
