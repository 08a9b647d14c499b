/*
 * Describes how playback progress is shown: as indefinite, as a live-broadcast text label, or as a
 * seeker with a mutable current-time flow and a fixed end time. LiveBroadcast and Seeker compare
 * by value.
 */
package com.yandex.iot.media.control.core

import com.galraro.time.CommonTime

import kotlinx.coroutines.flow.MutableStateFlow

sealed class MediaProgress {
  object Indefinite : MediaProgress()

  class LiveBroadcast(val text: String) : MediaProgress() {
    override fun equals(other: Any?): Boolean = this === other ||
      other is LiveBroadcast && this.text == other.text

    override fun hashCode(): Int = this.text.hashCode()

    override fun toString(): String = "LiveBroadcast(text=$text)"
  }

  class Seeker(val currentTimeFlow: MutableStateFlow<CommonTime>, val endTime: CommonTime) : MediaProgress() {
    /**
     * Seeker equality compares the flow object, not its current time, so a Seeker stays equal to
     * itself while the time advances.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is Seeker -> false
      else -> true
        && this.currentTimeFlow == other.currentTimeFlow
        && this.endTime == other.endTime
    }

    override fun hashCode(): Int {
      var result = currentTimeFlow.hashCode()
      result = 31 * result + endTime.hashCode()
      return result
    }

    override fun toString(): String = "Seeker(" +
      "currentTimeFlow=$currentTimeFlow" +
      ", endTime=$endTime" +
      ")"
  }
}
