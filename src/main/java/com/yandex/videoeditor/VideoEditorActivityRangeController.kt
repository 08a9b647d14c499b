/*
 * Sets the selection range to the whole video and places both seek-bar thumbs to match, then
 * registers itself on the range seek bar.
 */
package com.yandex.videoeditor

class VideoEditorActivityRangeController(@JvmField val activity: VideoEditorActivity) {
    @JvmField var mEnd: Long
    @JvmField var mStart: Long

    init {
        mStart = 0L
        mEnd = activity.mDuration.toLong()
        val videoEditorActivity = activity
        // Thumb positions are percentages of the player's duration. Start 0 gives 0, and an end
        // equal to a 30000 ms duration gives 100.
        videoEditorActivity.mRangeSeekBarView.setThumbValue(0, mStart * 100.0f / videoEditorActivity.mVideoView.getDuration())
        val videoEditorActivity2 = activity
        videoEditorActivity2.mRangeSeekBarView.setThumbValue(1, mEnd * 100.0f / videoEditorActivity2.mVideoView.getDuration())
        val rangeSeekBarView = activity.mRangeSeekBarView
        // Creates the listener list if it does not exist yet, so the add below always has a list.
        if (rangeSeekBarView.mListeners == null) {
            rangeSeekBarView.mListeners = ArrayList()
        }
        rangeSeekBarView.mListeners.add(this)
    }
}
