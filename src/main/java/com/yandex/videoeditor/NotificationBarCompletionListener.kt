/*
 * When playback finishes, clears all pending callbacks and messages on the controller's handler,
 * then, if an events target is set, tells its tutorial logic state that the video ended.
 */
package com.yandex.videoeditor

import android.media.MediaPlayer
import android.os.Handler
import com.yandex.browser.tutorial.video.`StoriesVideoTutorialLogic$VideoEventsTarget`
import ru.rustore.sdk.appupdate.e0

class NotificationBarCompletionListener(private val mController: e0) :
    MediaPlayer.OnCompletionListener {
  override fun onCompletion(mp: MediaPlayer) {
    (mController.e as Handler).removeCallbacksAndMessages(null)

    val eventsTarget = mController.g as `StoriesVideoTutorialLogic$VideoEventsTarget`?
    if (eventsTarget != null) {
      eventsTarget.logic.state.onVideoEnded()
    }
  }
}
