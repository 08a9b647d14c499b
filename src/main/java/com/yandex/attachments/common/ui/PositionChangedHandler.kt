/*
 * Handles a playback position in one of two ways, picked by classId. For 0 it clamps the position
 * into the trim range of an EditorBrick's TimelineView before setting it as current. Any other
 * value updates a seek bar and a time label reached through a Metadata target.
 */
package com.yandex.attachments.common.ui

import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.media3.extractor.AacUtil

import coil.ImageLoader

import com.yandex.pulse.histogram.Metadata

class PositionChangedHandler(
    @JvmField val target: Any,
    // Selects which of the merged behaviours runs.
    @JvmField val classId: Int
) {
    fun onPositionChanged(position: Long) {
        when (classId) {
            0 -> {
                // Keeps the current position inside the trimmed range.
                val brick = target as EditorBrick
                val rightPosition = (brick.mViewHolder as EditorBrickViewHolder).trim.getRightPosition()
                // The right edge is checked first. With a range of 1000 to 5000, a position of
                // 6000 becomes 5000, 500 becomes 1000, and 3000 is kept.
                if (position >= rightPosition) {
                    val trim = (brick.mViewHolder as EditorBrickViewHolder).trim
                    trim.setCurrentPosition((brick.mViewHolder as EditorBrickViewHolder).trim.getRightPosition())
                } else {
                    val leftPosition = (brick.mViewHolder as EditorBrickViewHolder).trim.getLeftPosition()
                    if (position < leftPosition) {
                        val trim = (brick.mViewHolder as EditorBrickViewHolder).trim
                        trim.setCurrentPosition((brick.mViewHolder as EditorBrickViewHolder).trim.getLeftPosition())
                    } else {
                        (brick.mViewHolder as EditorBrickViewHolder).trim.setCurrentPosition(position)
                    }
                }
            }
            else -> {
                val metadata = target as Metadata
                val views = metadata.singleSample as ImageLoader.Builder?
                if (views != null) {
                    val progressBar: ProgressBar = views.defaults as SeekBar
                    val max = progressBar.max.toFloat()
                    // The position is divided by metadata.id and scaled to the bar's max: 30000
                    // over 60000 with max 100 gives 50. An id of zero gives infinity, which toInt
                    // turns into Int.MAX_VALUE.
                    progressBar.progress = (position.toFloat() / metadata.id * max).toInt()
                    ((metadata.singleSample as ImageLoader.Builder).componentRegistry as TextView).text =
                        (metadata.yandexFiniteSum as AacUtil.Config).formatTime(position)
                }
            }
        }
    }
}
