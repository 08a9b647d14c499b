/*
 * Routes LiveData values into a GalleryBrick, with classId choosing how the data is read: 0 takes
 * a new file list, 1 a canvas event, and any other value a video player event. The two event cases
 * turn an enum ordinal into a UiEvents value and step the brick's state machine with it; unknown
 * ordinals are reported through StateErrors and dropped.
 */
package com.yandex.attachments.common.pager

import com.yandex.attachments.imageviewer.`VideoPlayerBrick$Event`
import com.yandex.attachments.imageviewer.`CanvasBrick$Event`
import androidx.camera.video.`Recorder$$ExternalSyntheticLambda5`
import androidx.lifecycle.Observer

import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.common.ui.UiEvents
import com.yandex.attachments.imageviewer.CanvasBrick
import com.yandex.attachments.imageviewer.VideoPlayerBrick

import java.util.Collections

import yads.StateErrors

class GalleryBrickObserver(
    private val brick: GalleryBrick,
    private val classId: Int,
) : Observer<Any> {

    override fun onChanged(data: Any) {
        when (classId) {
            0 -> {
                // New file list for the gallery; the current file is always kept in it.
                @Suppress("UNCHECKED_CAST")
                val list = data as MutableList<FileInfo>
                // Example: list [a, b] with current file c becomes [c, a, b] and the pager jumps
                // to 0; an empty list becomes just [c]. Inserting requires the incoming list to be
                // mutable.
                val currentFileInfo = brick.mCurrentFileInfo
                if (currentFileInfo != null) {
                    brick.mFiles = list
                    if (list.isEmpty()) {
                        brick.mFiles = Collections.singletonList(currentFileInfo)
                    } else if (!brick.mFiles.contains(currentFileInfo)) {
                        brick.mFiles.add(0, currentFileInfo)
                    }
                    val contentAdapter = brick.mContentAdapter
                    contentAdapter.mFileInfoList = brick.mFiles
                    contentAdapter.notifyDataSetChanged()
                    val indexOf = brick.mFiles.indexOf(currentFileInfo)
                    brick.mLastCurrentPosition = indexOf
                    // false switches pages without the scroll animation.
                    brick.mViewHolder!!.viewPager.setCurrentItem(indexOf, false)
                    brick.mHandler.post(`Recorder$$ExternalSyntheticLambda5`(brick, indexOf, 11))
                    brick.notifyPageChanged(indexOf)
                }
            }
            1 -> {
                val event = data as `CanvasBrick$Event`
                val stateMachine = brick.mStateMachine
                if (event.ordinal == 0) {
                    stateMachine.step(UiEvents.EVENT_TAPPED_ON_EMPTY)
                } else {
                    StateErrors.unknownState("Unknown Canvas state")
                }
            }
            else -> {
                val event = data as `VideoPlayerBrick$Event`
                val stateMachine = brick.mStateMachine
                // Ordinals 0 to 3 map in order to tap on empty, play, pause and video ended; for
                // example ordinal 2 steps EVENT_TAPPED_PAUSE.
                val events = when (event.ordinal) {
                    0 -> UiEvents.EVENT_TAPPED_ON_EMPTY
                    1 -> UiEvents.EVENT_TAPPED_PLAY
                    2 -> UiEvents.EVENT_TAPPED_PAUSE
                    3 -> UiEvents.EVENT_ENDED_VIDEO
                    else -> {
                        StateErrors.unknownState("Unknown state")
                        return
                    }
                }
                stateMachine.step(events)
            }
        }
    }

}
