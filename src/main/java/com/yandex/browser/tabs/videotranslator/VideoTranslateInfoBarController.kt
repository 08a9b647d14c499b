/*
 * Routes video and stream translation status messages to one of two display targets chosen at
 * construction: a holder that queues Chromium infobars, or an Alice cloud delegate that shows text
 * messages. Every show method branches on the holder's runtime type. It then either wraps a
 * resolved string in a VideoTranslateInfoBar and hands it to showInfoBar, or passes the string to
 * tryShowMessage. Strings come from the activity's resources, so the activity must be non-null
 * whenever a default or fixed text is needed. hide undoes both paths, including queued and delayed
 * messages.
 */
package com.yandex.browser.tabs.videotranslator

import android.app.Activity

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.standalonecloud.StandaloneCloudBridgeImpl
import com.yandex.browser.standalonecloud.StandaloneCloudSessionControllerImpl
import com.yandex.divpro.di.ViewModule
import com.yandex.permissionpromo.NotificationsHelper
import com.yandex.yazeka.R

import java.lang.ref.WeakReference
import java.util.LinkedList

import org.chromium.components.infobars.InfoBar

import yads.VideoTranslateInfoBarHolder

class VideoTranslateInfoBarController
  /**
   * The holder is kept as Any, and the two public constructors admit only an infobar holder or an
   * Alice cloud delegate, which is what lets the else branches below cast to the delegate.
   */
  private constructor(private val activity: Activity?, private val infobarHolder: Any,
                      private val notificationHelper: NotificationsHelper) : VideoTranslateStatusMessagesController
{
  constructor(activity: YandexBrowserMainActivity?, infobarHolder: VideoTranslateInfoBarHolder, notificationHelper: NotificationsHelper) : this(activity as Activity?, infobarHolder, notificationHelper)
  constructor(infobarHolder: VideoTranslateStatusMessagesAliceCloudDelegate, activity: YandexBrowserMainActivity?, notificationHelper: NotificationsHelper) : this(activity as Activity?, infobarHolder, notificationHelper)

  override fun hide() {
    if (infobarHolder is VideoTranslateInfoBarHolder) {
      // The holder keeps the current bar behind a weak reference, so get returns null once the
      // reference has been cleared or collected, and only a live bar is dismissed.
      val infoBar: InfoBar? = (infobarHolder.infoBar as WeakReference<*>).get() as VideoTranslateInfoBar?
      if (infoBar != null) {
        infoBar.dismissJavaOnlyInfoBar()
      }
      (infobarHolder.infoBar as WeakReference<*>).clear()
      // After the reference is cleared, the holder is marked idle and its queue of pending bars is
      // emptied, so nothing queued before hide appears afterwards.
      infobarHolder.isInfoBarShowing = false
      (infobarHolder.pendingInfoBars as LinkedList<*>).clear()
    } else if (infobarHolder is VideoTranslateStatusMessagesAliceCloudDelegate) {
      val standaloneCloudBridge = infobarHolder.standaloneCloudBridge
      // When the optional standalone cloud bridge exists and is shown, the message controller is
      // reached through its hide listener's session controller; otherwise it is reached through
      // the delegate's own visibility controller.
      if (standaloneCloudBridge.isPresent && (standaloneCloudBridge.get() as StandaloneCloudBridgeImpl).shown) {
        (standaloneCloudBridge.get() as StandaloneCloudBridgeImpl).hideRequestObservable.listener
          ?.let { it.mMetricaInitializer as StandaloneCloudSessionControllerImpl }
          ?.viewVisibilityController
          ?.delegate
          ?.controller
          ?.let { controller ->
            val commonDelegate = controller.commonDelegate
            // Acts only while a message is shown; the flag is cleared before hiding and resetting
            // the animation, so a repeated hide leaves this controller alone.
            if (commonDelegate.messageIsShown) {
              commonDelegate.messageIsShown = false
              controller.controller.let {
                it.behaviorController.hide()
                it.aliceSpiritAnimationController.resetAll()
              }
            }
          }
      } else {
        infobarHolder
          .aliceCloudViewVisibilityController
          .delegate
          .controller
          ?.let { controller ->
            val delegate = controller.commonDelegate
            if (delegate.messageIsShown) {
              delegate.messageIsShown = false
              controller.controller.let {
                it.behaviorController.hide()
                it.aliceSpiritAnimationController.resetAll()
              }
            }
          }
      }
      // Removing every pending callback and message (null token) and clearing the delayed state
      // stops a message scheduled earlier from surfacing after hide.
      infobarHolder.handler.removeCallbacksAndMessages(null)
      infobarHolder.isMessagesDelayed = false
      infobarHolder.delayedMessage = null
    }
  }

  // An empty text is replaced with a default no-translation string that differs per target; a
  // non-empty text is shown as given and needs no activity.
  override fun showNoTranslation(callback: String) {
    if (infobarHolder is VideoTranslateInfoBarHolder) {
      var message = callback
      if (message.isEmpty()) {
        message = activity!!.getString(R.string.bro_video_translate_no_translation)
      }
      infobarHolder.showInfoBar(VideoTranslateInfoBar(message, infobarHolder))
    } else {
      var message = callback
      if (message.isEmpty()) {
        message = activity!!.getString(R.string.bro_video_translate_alice_no_translation)
      }
      (infobarHolder as VideoTranslateStatusMessagesAliceCloudDelegate).tryShowMessage(message)
    }
  }

  override fun showPlaybackError() {
    if (infobarHolder is VideoTranslateInfoBarHolder) {
      // The activity is required here: with a null activity the !! throws NullPointerException
      // before anything is shown.
      infobarHolder.showInfoBar(VideoTranslateInfoBar(activity!!.getString(R.string.bro_video_translate_error), infobarHolder))
    } else (infobarHolder as VideoTranslateStatusMessagesAliceCloudDelegate).tryShowMessage(activity!!.getString(R.string.bro_video_translate_alice_error))
  }

  override fun showStreamTranslationIsActive() {
    if (infobarHolder is VideoTranslateInfoBarHolder) {
      // Both targets receive the same resource string here, as in showStreamTranslationIsDisable.
      infobarHolder.showInfoBar(VideoTranslateInfoBar(activity!!.getString(R.string.bro_stream_translate_started_with_delay), infobarHolder))
    } else (infobarHolder as VideoTranslateStatusMessagesAliceCloudDelegate).tryShowMessage(activity!!.getString(R.string.bro_stream_translate_started_with_delay))
  }

  override fun showStreamTranslationIsDisable() {
    if (infobarHolder is VideoTranslateInfoBarHolder) {
      infobarHolder.showInfoBar(VideoTranslateInfoBar(activity!!.getString(R.string.bro_stream_translate_disable), infobarHolder))
    } else (infobarHolder as VideoTranslateStatusMessagesAliceCloudDelegate).tryShowMessage(activity!!.getString(R.string.bro_stream_translate_disable))
  }

  override fun showTranslateError(callback: String) {
    if (infobarHolder is VideoTranslateInfoBarHolder) {
      var message = callback
      if (message.isEmpty()) {
        message = activity!!.getString(R.string.bro_video_translate_try_later)
      }
      infobarHolder.showInfoBar(VideoTranslateInfoBar(message, infobarHolder))
    } else {
      var message = callback
      if (message.isEmpty()) {
        message = activity!!.getString(R.string.bro_video_translate_alice_try_later)
      }
      (infobarHolder as VideoTranslateStatusMessagesAliceCloudDelegate).tryShowMessage(message)
    }
  }

  // Picks the text from queueTime in seconds: below 0 a generic queued text, below 90 an
  // about-a-minute text, above 3600 a more-than-an-hour text, and otherwise a plural of rounded
  // minutes. For the infobar, timeExpensive overrides all of these with a no-time text.
  override fun showTranslationInQueue(queueTime: Int, timeExpensive: Boolean) {
    if (infobarHolder is VideoTranslateInfoBarHolder) {
      val hasPush = notificationHelper.areNotificationsEnabled
      val title: String
      if (hasPush) {
        title = if (timeExpensive) {
          activity!!.getString(R.string.bro_video_translate_in_queue_without_time)
        } else if (queueTime < 0) {
          activity!!.getString(R.string.bro_video_translate_in_queue)
        } else if (queueTime < 90) {
          activity!!.getString(R.string.bro_video_translate_in_queue_about_minute)
        } else if (queueTime > 3600) {
          activity!!.getString(R.string.bro_video_translate_in_queue_more_then_hour)
        } else {
          // Math.rint rounds half to even, so 150 s gives 2.5 and then 2 minutes, and 210 s gives
          // 3.5 and then 4. This branch covers 90 to 3600 s, which yields 2 to 60.
          val minutes = Math.rint((queueTime / 60.0f).toDouble()).toFloat().toInt()
          activity!!.resources.getQuantityString(R.plurals.bro_video_translate, minutes, minutes)
        }
        infobarHolder.showInfoBar(VideoTranslateInfoBar(title, infobarHolder))
      } else {
        title = if (timeExpensive) {
          activity!!.getString(R.string.bro_video_translate_in_queue_without_time_without_push)
        } else if (queueTime < 0) {
          activity!!.getString(R.string.bro_video_translate_in_queue_without_push)
        } else if (queueTime < 90) {
          activity!!.getString(R.string.bro_video_translate_in_queue_about_minute_without_push)
        } else if (queueTime > 3600) {
          activity!!.getString(R.string.bro_video_translate_in_queue_more_then_hour_without_push)
        } else {
          val minutes = Math.rint((queueTime / 60.0f).toDouble()).toFloat().toInt()
          activity!!.resources.getQuantityString(R.plurals.bro_video_translate_without_push, minutes, minutes)
        }
        val positiveButton = activity!!.getString(R.string.bro_video_translate_in_queue_button_yes_text)
        val negativeButton = activity.getString(R.string.bro_video_translate_in_queue_button_no_text)
        // The holder itself fills the positive-action argument of the button infobar constructor.
        val positiveAction = infobarHolder
        // Only the primary (yes) button calls it: push is off, so it opens the notification settings.
        val negativeAction = { notificationHelper.openSettings() }
        infobarHolder.showInfoBar(VideoTranslateInfoBar(title, positiveButton, negativeButton, 8228, positiveAction, negativeAction))
      }
    } else {
      // This bare cast smart-casts the holder for the rest of the block, letting tryShowMessage be
      // called directly at the end; a holder of neither kind would throw ClassCastException here.
      infobarHolder as VideoTranslateStatusMessagesAliceCloudDelegate
      val hasPush = notificationHelper.areNotificationsEnabled
      ViewModule(6)
      val title: String
      // The Alice path ignores timeExpensive and, when notifications are off, only swaps each
      // range's text for its without_push variant.
      if (queueTime < 0) {
        title = if (hasPush) {
          activity!!.getString(R.string.bro_video_translate_alice_in_queue)
        } else {
          activity!!.getString(R.string.bro_video_translate_alice_in_queue_without_push)
        }
      } else if (queueTime < 90) {
        title = if (hasPush) {
          activity!!.getString(R.string.bro_video_translate_alice_in_queue_about_minute)
        } else {
          activity!!.getString(R.string.bro_video_translate_alice_in_queue_about_minute_without_push)
        }
      } else if (queueTime > 3600) {
        title = if (hasPush) {
          activity!!.getString(R.string.bro_video_translate_alice_in_queue_more_then_hour)
        } else {
          activity!!.getString(R.string.bro_video_translate_alice_in_queue_more_then_hour_without_push)
        }
      } else {
        val minutes = Math.rint((queueTime / 60.0f).toDouble()).toFloat().toInt()
        title = if (hasPush) {
          activity!!.resources.getQuantityString(R.plurals.bro_video_translate_alice_in_queue_custom_time, minutes, minutes)
        } else {
          activity!!.resources.getQuantityString(R.plurals.bro_video_translate_alice_in_queue_custom_time_without_push, minutes, minutes)
        }
      }
      infobarHolder.tryShowMessage(title)
    }
  }

}
