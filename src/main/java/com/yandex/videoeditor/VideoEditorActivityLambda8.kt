/*
 * Forwards each completed MediaPlayer seek to the activity, which then updates its seek bar.
 */
package com.yandex.videoeditor

import android.media.MediaPlayer

class VideoEditorActivityLambda8(@JvmField val activity: VideoEditorActivity) : MediaPlayer.OnSeekCompleteListener {
    override fun onSeekComplete(mediaPlayer: MediaPlayer) {
        activity.updateSeekBarFromPlayer()
    }
}
