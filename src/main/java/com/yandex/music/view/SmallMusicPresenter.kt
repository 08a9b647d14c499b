/*
 * Drives a compact music player card: it reads the latest Data snapshot, draws the track cover,
 * title and artist, and morphs the two control buttons between their playing and paused looks. The
 * player model writes snapshots through the data setter it gets on attach, and invalidate turns
 * the current snapshot into view state. While a snapshot is indefinite, the standby animation
 * takes over and the rest of the redraw is skipped. Brick lifecycle callbacks are mirrored into
 * the lifecycle registry, start and stop the model, and pause or resume the standby animation.
 * Detach drops the listeners, the animation and any pending cover load.
 */
package com.yandex.music.view

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.yandex.alicekit.core.artist.MorphablePathArtistDrawable
import com.yandex.quark.oknyx.`PathParser$PathDataNode`
import com.yandex.browser.turboapps.view.RoundedCornersImageView
import com.yandex.bricks.BrickViewLifecycle
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.images.utils.ScaleMode
import com.yandex.yazeka.R

/**
 * Expects onBrickAttach before the other brick callbacks; onBrickDetach removes listeners and
 * pending work so the same instance can be attached again.
 */
internal class SmallMusicPresenter(
    private val view: SmallMusicView,
    private val playerModel: SmallPlayerModel,
    private val clickHandler: ClickHandler,
    private val imageManager: ImageManagerImpl,
    private val buttonAnimationController: ButtonAnimationController,
    private val standbyAnimationController: StandbyAnimationController,
) : BrickViewLifecycle() {

    
    /**
     * Pixel size from a dimension resource, used as both the width and the height of the requested
     * cover, so covers are fetched as squares.
     */
    val coverSize = view.resources.getDimensionPixelSize(R.dimen.small_music_logo_cover)

    /**
     * Last cover put on screen; it starts null, so the first non-null cover in data always
     * triggers a draw.
     */
    private var cover: Cover? = null
    /**
     * Latest snapshot from the player model. It is a plain field, so writing it shows nothing
     * until invalidate runs.
     */
    internal var data: Data = DataKt.emptyData
    /**
     * One of the companion STATE_ values, recomputed on each full invalidate and read by
     * onPlayerControlClicked to decide what each button means.
     */
    private var mode = STATE_PAUSED

    /**
     * Pending cover load, kept so it can be cancelled when the cover changes or the card detaches.
     */
    private var currentImageCreator: NetImageCreator? = null

    override fun onBrickAttach() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)

        // Hands the model a reference to the setter of data, so the model pushes snapshots
        // straight into this field.
        playerModel.onAttach(::data::set)
        view.button1.setOnClickListener { onPlayerControlClicked(WHICH_ONE_BUTTON) }
        view.button2.setOnClickListener { onPlayerControlClicked(WHICH_TWO_BUTTON) }
        // A tap anywhere else on the card logs the open event and lets the click handler open the
        // content.
        view.setOnClickListener {
            playerModel.playerLogger.logOpenContentClicked()
            clickHandler.onClick()
        }

        playerModel.playerLogger.logShow()

        // Draws once with whatever data holds now, which is emptyData on a first attach.
        invalidate()
    }

    internal fun invalidate() {
        // A standby flag that disagrees with data.isIndefinite means the card must switch modes.
        // If standby is on but the data is definite, the animation is finished with invalidate as
        // the callback, so the normal redraw can follow. If the data turned indefinite, standby is
        // marked on, two text views are hidden and the image is shown fully opaque. An animation
        // session starts only when isPreload is set. Either way nothing else is redrawn on this
        // pass.
        if (data.isIndefinite != standbyAnimationController.isInitialRequest) {
            if (standbyAnimationController.isInitialRequest) {
                standbyAnimationController.finish(this::invalidate)
                return
            }
            if (!standbyAnimationController.isInitialRequest) {
                standbyAnimationController.isInitialRequest = true
                (standbyAnimationController.finishedAtMillis as TextView).visibility = View.GONE
                (standbyAnimationController.requestDurationInMillis as TextView).visibility = View.GONE
                (standbyAnimationController.startedAtMillis as ImageView).visibility = View.VISIBLE
                (standbyAnimationController.startedAtMillis as ImageView).alpha = 1f
                // isPreload is set by onBrickResume, which checks the same flags and starts the
                // session itself when this branch is skipped.
                if (standbyAnimationController.isPreload) {
                    (standbyAnimationController.message as RoundedCornersImageView).setImageDrawable(
                        standbyAnimationController.parseDurationInMillis as MorphablePathArtistDrawable
                    )
                    (standbyAnimationController.startedAtMillis as ImageView).setImageDrawable(
                        standbyAnimationController.totalDurationInMillis as MorphablePathArtistDrawable
                    )
                    standbyAnimationController.additional =
                        `StandbyAnimationController$AnimationSession`(standbyAnimationController).also {
                            (it.animator as ValueAnimator).start()
                        }
                }
            }
            return
        }

        // In definite mode the two standby image views are put back at once, without animation.
        if (!data.isIndefinite) {
            standbyAnimationController.resetImmediately(standbyAnimationController.xRequestId as ImageView)
            standbyAnimationController.resetImmediately(standbyAnimationController.responseCode as ImageView)
        }

        val newCover = data.cover
        // Comparing by equality means a repeated snapshot with the same cover neither resets the
        // image nor restarts the download.
        if (newCover != cover) {
            cover = newCover

            val trackCoverView = view.trackCover

            // Cancels the previous load before starting another, so only the newest request is
            // tracked and kept running.
            currentImageCreator?.cancel()
            currentImageCreator = null

            when (newCover) {
                // The stub cover reuses the standby drawable instead of loading anything.
                `Cover$Stub`.INSTANCE -> {
                    trackCoverView.setImageDrawable(
                        standbyAnimationController.parseDurationInMillis as MorphablePathArtistDrawable
                    )
                }
                is `Cover$Real` -> {
                    // Requests a coverSize by coverSize image, center-cropped, with the model's
                    // placeholder resource.
                    val netImageCreator = NetImageCreator(newCover.url, imageManager).apply {
                        mNetImage.mWidth = coverSize
                        mNetImage.mHeight = coverSize
                        mNetImage.mScaleMode = ScaleMode.CENTER_CROP
                        mNetImage.mPlaceholderResId = playerModel.getPlaceholderResource()
                    }
                    netImageCreator.intoImpl(trackCoverView, null)
                    currentImageCreator = netImageCreator
                }
            }
        }

        view.title.text = data.track
        view.subtitle.text = data.artist

        // Example: data.isPlaying true gives STATE_PLAYING (1); false gives STATE_PAUSED (2).
        mode = if (data.isPlaying) {
            STATE_PLAYING
        } else {
            STATE_PAUSED
        }

        // Morph the control buttons between the playing and paused states
        when (mode) {
            STATE_PLAYING -> {
                val playerContentDescription =
                    buttonAnimationController.playerContentDescription as PlayerContentDescription
                val controllerView = buttonAnimationController.view as SmallMusicView
                // The controller's own isPlaying flag guards the morph, so calling invalidate
                // again in the same state replays nothing. Going from paused to playing, button1
                // morphs from play to pause. Button2 morphs from close to next only when NEXT is
                // among the available controls; otherwise it keeps its close look.
                if (!buttonAnimationController.isPlaying) {
                    buttonAnimationController.isPlaying = true
                    (buttonAnimationController.button1Drawable as MorphablePathArtistDrawable).animatePath(
                        buttonAnimationController.playPath as Array<`PathParser$PathDataNode`>,
                        buttonAnimationController.pausePath as Array<`PathParser$PathDataNode`>
                    )
                    controllerView.button1.contentDescription = playerContentDescription.pause
                    val availablePlayerControls =
                        buttonAnimationController.availablePlayerControls as AvailablePlayerControls
                    if (availablePlayerControls.controls.contains(PlayerControl.NEXT)) {
                        (buttonAnimationController.button2Drawable as MorphablePathArtistDrawable).animatePath(
                            buttonAnimationController.closePath as Array<`PathParser$PathDataNode`>,
                            buttonAnimationController.nextPath as Array<`PathParser$PathDataNode`>
                        )
                        controllerView.button2.contentDescription = playerContentDescription.next
                    }
                }
            }
            else -> {
                val playerContentDescription =
                    buttonAnimationController.playerContentDescription as PlayerContentDescription
                val controllerView = buttonAnimationController.view as SmallMusicView
                // Mirrors the playing branch: button1 morphs from pause back to play, and if NEXT
                // is offered, button2 morphs from next back to close. This matches
                // onPlayerControlClicked, where button2 closes the player in paused mode.
                if (buttonAnimationController.isPlaying) {
                    buttonAnimationController.isPlaying = false
                    (buttonAnimationController.button1Drawable as MorphablePathArtistDrawable).animatePath(
                        buttonAnimationController.pausePath as Array<`PathParser$PathDataNode`>,
                        buttonAnimationController.playPath as Array<`PathParser$PathDataNode`>
                    )
                    controllerView.button1.contentDescription = playerContentDescription.play
                    val availablePlayerControls =
                        buttonAnimationController.availablePlayerControls as AvailablePlayerControls
                    if (availablePlayerControls.controls.contains(PlayerControl.NEXT)) {
                        (buttonAnimationController.button2Drawable as MorphablePathArtistDrawable).animatePath(
                            buttonAnimationController.nextPath as Array<`PathParser$PathDataNode`>,
                            buttonAnimationController.closePath as Array<`PathParser$PathDataNode`>
                        )
                        controllerView.button2.contentDescription = playerContentDescription.close
                    }
                }
            }
        }
    }

    override fun onBrickDetach() {
        // Destroys and then replaces the registry, so the next attach sends ON_CREATE to a fresh
        // registry rather than to one already destroyed.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        mLifecycleRegistry = LifecycleRegistry(this)
        playerModel.onDetach()

        // Clearing the listeners stops taps after detach from reaching the click handler or the
        // logger.
        view.button1.setOnClickListener(null)
        view.button2.setOnClickListener(null)
        view.setOnClickListener(null)

        // Stops the standby animation with a no-op callback, since there is nothing to redraw
        // after detach.
        standbyAnimationController.finish {}

        currentImageCreator?.cancel()
        currentImageCreator = null
    }

    override fun onBrickPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        // Pausing clears isPreload, and if standby is showing, ends the running session through
        // finishInternal. Because isPreload is now false, invalidate will not start a new session
        // until resume.
        if (standbyAnimationController.isPreload) {
            standbyAnimationController.isPreload = false
            if (standbyAnimationController.isInitialRequest) {
                standbyAnimationController.finishInternal()
            }
        }
    }

    override fun onBrickResume() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        // Resuming sets isPreload. If standby is already on, it rebuilds the same drawables and
        // session that invalidate would start, so the animation continues after a pause.
        if (!standbyAnimationController.isPreload) {
            standbyAnimationController.isPreload = true
            if (standbyAnimationController.isInitialRequest) {
                (standbyAnimationController.message as RoundedCornersImageView).setImageDrawable(
                    standbyAnimationController.parseDurationInMillis as MorphablePathArtistDrawable
                )
                (standbyAnimationController.startedAtMillis as ImageView).setImageDrawable(
                    standbyAnimationController.totalDurationInMillis as MorphablePathArtistDrawable
                )
                standbyAnimationController.additional =
                    `StandbyAnimationController$AnimationSession`(standbyAnimationController).also {
                        (it.animator as ValueAnimator).start()
                    }
            }
        }
    }

    override fun onBrickStart() {
        super.onBrickStart()
        // The model is started only after the base class has handled the start.
        playerModel.onStart()
    }

    override fun onBrickStop() {
        super.onBrickStop()
        playerModel.onStop()
    }

    private fun onPlayerControlClicked(whichButton: Int) {
        when (whichButton) {
            // Button1 toggles playback: in playing mode it pauses, otherwise it plays. Each action
            // is logged before the handler call.
            WHICH_ONE_BUTTON -> when (mode) {
                STATE_PLAYING -> {
                    playerModel.playerLogger.logPauseClicked()
                    clickHandler.onPause()
                }
                else -> {
                    playerModel.playerLogger.logPlayClicked()
                    clickHandler.onPlay()
                }
            }
            // Button2 means next only while playing with NEXT available; in every other case it
            // closes the player. Example: in paused mode with NEXT available, a tap still closes.
            WHICH_TWO_BUTTON -> when (mode) {
                STATE_PLAYING -> {
                    val controls = playerModel.availablePlayerControls.controls
                    if (controls.contains(PlayerControl.NEXT)) {
                        playerModel.playerLogger.logNextClicked()
                        clickHandler.onNext()
                    } else {
                        playerModel.playerLogger.logCloseClicked()
                        clickHandler.onClose()
                    }
                }
                else -> {
                    playerModel.playerLogger.logCloseClicked()
                    clickHandler.onClose()
                }
            }
        }
    }

    companion object {
        /**
         * Indices that the two button listeners pass to onPlayerControlClicked.
         */
        private const val WHICH_ONE_BUTTON = 0
        private const val WHICH_TWO_BUTTON = 1
        /**
         * Values for mode. They only need to differ, and STATE_PAUSED is the starting mode.
         */
        private const val STATE_PLAYING = 1
        private const val STATE_PAUSED = 2
    }
}
