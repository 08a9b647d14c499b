/*
 * Lets the user preview the video from the intent's data URI, pick a cut range with a two-thumb
 * bar over a timeline, and scrub with a seek bar. On OK, it hands the URI and the audio and image
 * flags to VideoEditorRunnable on a new thread and finishes. The prepared listener fills in the
 * shared state: mDuration, mPrepared and mRangeController. The click, completion, seek and
 * position-polling code all read that state, so it must run first. Polling runs on the main-looper
 * handler every 50 ms while the video plays.
 */
package com.yandex.videoeditor

import android.content.Context
import android.content.pm.ActivityInfo
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.SeekBar
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.play.core.splitcompat.SplitCompat
import com.yandex.asm.context.AsmContextWrapperChain
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.ComponentsUsage
import com.yandex.yazeka.R

class VideoEditorActivity() : AppCompatActivity() {
  /**
   * Runs mPositionRunnable on the UI thread; pausing removes it from the queue again.
   */
  val mHandler = Handler(Looper.getMainLooper())
  lateinit var mVideoView: VideoView
  lateinit var mTimelineView: TimelineView
  lateinit var mRangeSeekBarView: RangeSeekBarView
  lateinit var mRangeController: RangeController
  lateinit var mTimeTextView: TextView
  lateinit var mAddImageView: CheckBox
  lateinit var mRemoveAudioView: CheckBox
  lateinit var mSeekBar: SeekBar
  /**
   * Video length in ms, taken from the VideoView once it is prepared; zero before that.
   */
  var mDuration: Int = 0
  /**
   * Playback is started on tap only after this becomes true.
   */
  var mPrepared: Boolean = false

  /**
   * Maps the two thumb pixel positions to ms by scaling against the timeline width, for example
   * 60000 ms * 270 px / 1080 px = 15000 ms; values are fixed at construction, and a controller is
   * built only in the prepared listener.
   */
  class RangeController(activity: VideoEditorActivity) {
    val mStart: Long
    val mEnd: Long
    init {
      val thumbs = activity.mRangeSeekBarView.thumbs
      val duration = activity.mDuration
      mStart = (duration * thumbs.get(0).mPos / activity.mTimelineView.width).toLong()
      mEnd = (duration * thumbs.get(1).mPos / activity.mTimelineView.width).toLong()
    }
  }

  public override fun onCreate(savedInstanceState: Bundle?) {
    ComponentsUsage.setComponentsUsed()

    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_videoeditor)
    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    // The player, timeline and range views are wired only when the intent carries a data URI.
    val uri = getIntent().data
    if (uri != null) {
      mVideoView = findViewById(R.id.video_view)
      mTimelineView = findViewById(R.id.video_timeline)
      mRangeSeekBarView = findViewById(R.id.rangeseekbar)
      mTimeTextView = findViewById(R.id.text_time)
      mAddImageView = findViewById(R.id.add_image)
      mRemoveAudioView = findViewById(R.id.remove_audio)

      // calculate range seekbar boundaries
      val offset = mRangeSeekBarView.thumbs.get(0).mWidthBitmap

      // update timeline params
      var layoutParams = mTimelineView.layoutParams as ConstraintLayout.LayoutParams
      // Insets the timeline on both sides by the first thumb's bitmap width.
      layoutParams.setMargins(offset, 0, offset, 0)
      mTimelineView.setLayoutParams(layoutParams)

      // update seek bar params
      mSeekBar = findViewById(R.id.video_seek_bar)
      val shift = mSeekBar.thumb.minimumWidth / 2
      layoutParams = mSeekBar.layoutParams as ConstraintLayout.LayoutParams
      // Inset is reduced by half the seek thumb width so the thumb's centre, not its edge, meets
      // the timeline ends; for example, an offset of 40 and a thumb of 30 give margins of 25.
      layoutParams.setMargins(offset - shift, 0, offset - shift, 0)
      mSeekBar.layoutParams = layoutParams
      // Progress is in thousandths of the duration.
      mSeekBar.max = 1000
      mTimelineView.setVideo(uri)

      mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
          if (fromUser) {
            // Only user drags seek, so setProgress from updateSeekBarFromPlayer does not loop back
            // here; for example, 60000 ms * 250 / 1000 = 15000 ms.
            val duration = mDuration * mSeekBar.progress / 1000
            mVideoView.seekTo(duration)
          }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
      })

      // Records the duration, builds the range from the current thumbs and jumps to its start;
      // each finished seek then resyncs the seek bar.
      mVideoView.setOnPreparedListener { mp ->
        mPrepared = true
        mDuration = mVideoView.duration
        mRangeController = RangeController(this@VideoEditorActivity)
        mVideoView.seekTo(mRangeController.mStart.toInt())

        mp.setOnSeekCompleteListener(object : MediaPlayer.OnSeekCompleteListener {
          override fun onSeekComplete(mp: MediaPlayer) {
            updateSeekBarFromPlayer()
          }
        })

        // Max range width is the current pixel gap between the two thumbs.
        mRangeSeekBarView.mMaxWidth =
            mRangeSeekBarView.mThumbs.get(1).mPos - mRangeSeekBarView.mThumbs.get(0).mPos
        val startValue = mRangeSeekBarView.mThumbs.get(0).mVal
        mRangeSeekBarView.onSeekStop()
        val endValue = mRangeSeekBarView.mThumbs.get(1).mVal
        mRangeSeekBarView.onSeekStop()

        val timeStart = mRangeController.mStart
        val timeEnd = mRangeController.mEnd
        updateTimeTextView(timeStart, timeEnd - timeStart)
      }

      // Returning false leaves the error unhandled, so the VideoView applies its default handling.
      mVideoView.setOnErrorListener { mp, what, extra ->
        false
      }

      // Rewinds to the range start instead of the beginning of the file.
      mVideoView.setOnCompletionListener { mVideoView.seekTo(mRangeController.mStart.toInt()) }

      // A tap toggles playback and starts or stops position polling along with it.
      mVideoView.setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
        if (mVideoView.isPlaying()) {
          mVideoView.pause()
          mHandler.removeCallbacks(mPositionRunnable)
        } else {
          if (mPrepared) {
            mVideoView.start()
            mHandler.post(mPositionRunnable)
          }
        }
      }))
      mVideoView.setVideoURI(uri)
    }

    findViewById<View>(R.id.cancel_button).setOnClickListener(AsmOnClick.wrapClickListener(View.OnClickListener {
        mVideoView.stopPlayback()
        setResult(RESULT_CANCELED)
        finish()
      }))

    // Stops playback and starts the export in the background; keep-audio is the inverse of the
    // remove-audio box, and no result code is set before finishing.
    findViewById<View>(R.id.ok_button).setOnClickListener(AsmOnClick.wrapClickListener(object : View.OnClickListener {
          override fun onClick(view: View) {
            mVideoView.stopPlayback()
              if (uri != null) {
                val runnable = VideoEditorRunnable(this@VideoEditorActivity, uri,
                    !mRemoveAudioView.isChecked(), mAddImageView.isChecked())
                Thread(runnable).start()
              }
              finish()
          }
        }))
    }

    /**
     * Minutes are not wrapped at 60, so 3725000 ms shows as 62:05.
     */
    fun updateTimeTextView(startMs: Long, durationMs: Long) {
      val startSecs = startMs / 1000
      val startMins = startSecs / 60
      val durationSecs = durationMs / 1000
      val durationMins = durationSecs / 60
      mTimeTextView.text = (String.format("position %02d:%02d", startMins, startSecs % 60) +
          "/ cut duration " + String.format("%02d:%02d", durationMins, durationSecs % 60))
    }

    fun updateSeekBarFromPlayer() {
      val currPos = mVideoView.currentPosition
      // For example, 1000 * 15000 / 60000 = progress 250; reaching the range end pauses playback
      // and stops polling.
      mSeekBar.setProgress(mSeekBar.max * currPos / mDuration)
      if (currPos >= mRangeController.mEnd) {
        mVideoView.pause()
        mHandler.removeCallbacks(mPositionRunnable)
      }
    }

    /**
     * A single instance, so removeCallbacks matches what post and postDelayed queued.
     */
    val mPositionRunnable: PositionRunnable = PositionRunnable()

    inner class PositionRunnable() : Runnable {

      public override fun run() {
        val currPos = mVideoView.currentPosition
        // Shows the current position and the ms left to the range end, and reschedules only while
        // short of the end.
        updateTimeTextView(currPos.toLong(), mRangeController.mEnd - currPos)
        if (currPos < mRangeController.mEnd) {
          mHandler.postDelayed(this, 50)
        }
      }
    }

    public override fun attachBaseContext(baseContext: Context) {
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(baseContext))
        // Runs after the base context is wrapped, so the activity can load code and resources from
        // installed split modules.
        SplitCompat.installActivity(this)
    }
}
