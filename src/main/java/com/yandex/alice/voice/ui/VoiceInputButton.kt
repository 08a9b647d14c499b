/*
 * Draws an animated voice-input button on top of a plain image view by stacking artist holders
 * (background, middle circle, max circle, microphone) and letting each one draw its own frame.
 * bind builds those holders from a config's resources and wires the silent, sounding and
 * alternative sounding animation helpers to the same holder list. setRecognizeEnabled switches
 * frame drawing on or off, and setVoicePower then picks an animation for each power sample. Every
 * animator update calls invalidate, so onDraw asks each holder for its next frame. Until bind has
 * run, the helpers are null and setVoicePower does nothing.
 */
package com.yandex.alice.voice.ui

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.yandex.alice.voice.ui.artists.ArtistHolder
import com.yandex.alice.voice.ui.artists.BackgroundArtistHolder
import com.yandex.alice.voice.ui.artists.CircleArtistHolder
import com.yandex.alice.voice.ui.artists.MicrophoneArtistHolder
import com.yandex.util.isInDarkMode
import kotlin.math.roundToInt
import kotlin.random.Random
import kotlin.sequences.generateSequence
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class VoiceInputButton : AppCompatImageView {
    /**
     * Holders are drawn in list order, so the background paints first and the microphone last. The
     * alternative helper finds its circles by taking the first and last CircleArtistHolder, so the
     * middle circle must be added before the max circle.
     */
    private val artistHolders = ArrayList<ArtistHolder>()
    private var silentAnimationHelper: SilentVoiceInputAnimationHelper? = null
    private var soundingAnimationHelper: SoundingVoiceInputAnimationHelper? = null
    private var newSoundingAnimationHelper: NewSoundingVoiceInputAnimationHelper? = null
    private var config: VoiceInputButtonConfig? = null
    private var isAnimationEnabled = false
    /**
     * Only the alternative mode sets this, on the first sample at or above POWER_THRESHOLD, and
     * only disabling recognition clears it. It decides whether a quiet sample returns to the
     * silent loop or jitters the small circle.
     */
    private var isNewSoundingAnimationStarted = false
    /**
     * Multiplies the voice power before it is capped at 1. For example, power 0.5 gives 0.75.
     */
    var soundingAnimationScaleValue: Float = 1.5f

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : super(context, attrs, defStyle)

    /**
     * Each call clears and rebuilds every holder and helper. It also turns frame drawing off, so
     * nothing animates until setRecognizeEnabled(true) is called again.
     */
    fun bind(config: VoiceInputButtonConfig) {
        this.config = config
        val backgroundSize =
            context.resources.getDimensionPixelSize(config.backgroundSizeRes)
        val circleColor = ContextCompat.getColor(context, config.circleColorRes)
        val rippleColor = config.rippleColorRes?.let { ContextCompat.getColor(context, it) }
        isAnimationEnabled = false
        artistHolders.clear()
        artistHolders.add(BackgroundArtistHolder(circleColor, backgroundSize.toFloat()))
        // The circle's base size is the background size times the config factor, rounded. For
        // example, 100 px times 0.6 gives 60 px.
        artistHolders.add(
            CircleArtistHolder(
                MIDDLE_CIRCLE_START_ANGLE,
                MIDDLE_CIRCLE_END_ANGLE,
                circleColor,
                (backgroundSize * config.smallCircleScaleFactor).roundToInt(),
                1.15f,
                context.resources.getDimensionPixelSize(config.middlePulseSizeRes),
                1.4f
            )
        )

        artistHolders.add(
            CircleArtistHolder(
                MAX_CIRCLE_START_ANGLE,
                MAX_CIRCLE_END_ANGLE,
                circleColor,
                (backgroundSize * config.largeCircleScaleFactor).roundToInt(),
                1.3f,
                context.resources.getDimensionPixelSize(config.maxPulseSizeRes),
                1.9f
            )
        )

        val micColor = ContextCompat.getColor(context, config.iconColorRes)
        val micShadowColor = config.backgroundColorRes?.let {
            ContextCompat.getColor(context, it)
        }

        artistHolders.add(
            MicrophoneArtistHolder(
                context,
                micColor,
                micShadowColor,
                config.iconRes,
                config.backgroundRes,
                config.thumbRes,
                config.fullBackgroundRes
            )
        )
        // The view may not be laid out yet, in which case width and height are 0. onSizeChanged
        // corrects the sizes after layout.
        updateSizes(width, height)
        (background as? RippleDrawable)?.let { drawable ->
            rippleColor?.let {
                // The ripple tint changes only when the view's background is a RippleDrawable and
                // the config supplies a ripple color.
                drawable.setColor(ColorStateList.valueOf(it))
            }
        }

        soundingAnimationScaleValue = config.soundingAnimationScaleValue
        // The silent helper shares the live holder list, so it animates the same objects that
        // onDraw paints.
        silentAnimationHelper = SilentVoiceInputAnimationHelper(artistHolders)

        val soundingHelper = SoundingVoiceInputAnimationHelper()
        soundingHelper.artistHolders = artistHolders
        // The animator is created with no values. setVoicePower sets its start and end values
        // before each start.
        val soundingAnimator = ValueAnimator.ofFloat()
        soundingAnimator.duration = 100L
        soundingAnimator.interpolator = AccelerateInterpolator()
        soundingHelper.animator = soundingAnimator
        soundingAnimationHelper = soundingHelper

        val newSoundingHelper = NewSoundingVoiceInputAnimationHelper()
        newSoundingHelper.artistHolders = artistHolders
        // The lazy lookups resolve on first access and use no locking, so they are meant for one
        // thread. first() would throw if the list held no CircleArtistHolder, but bind always adds
        // two of them.
        newSoundingHelper.middleCircle = lazy(LazyThreadSafetyMode.NONE) {
            newSoundingHelper.artistHolders.filterIsInstance<CircleArtistHolder>().first()
        }
        newSoundingHelper.maxCircle = lazy(LazyThreadSafetyMode.NONE) {
            newSoundingHelper.artistHolders.filterIsInstance<CircleArtistHolder>().last()
        }
        newSoundingHelper.microphone = lazy(LazyThreadSafetyMode.NONE) {
            newSoundingHelper.artistHolders.filterIsInstance<MicrophoneArtistHolder>().first()
        }
        // Endless source of scale values for the small circle while silent
        newSoundingHelper.silentScales = generateSequence { listOf(Random.nextFloat()) }.flatten().iterator()
        // The small circle gets a shorter duration (100 ms) than the max circle (125 ms).
        val firstAnimator = ValueAnimator.ofFloat()
        firstAnimator.duration = 100L
        firstAnimator.interpolator = AccelerateInterpolator()
        newSoundingHelper.smallCircleAnimator = firstAnimator
        val secondAnimator = ValueAnimator.ofFloat()
        secondAnimator.duration = 125L
        secondAnimator.interpolator = AccelerateInterpolator()
        newSoundingHelper.maxCircleAnimator = secondAnimator
        newSoundingAnimationHelper = newSoundingHelper

        updateTheme()
        invalidate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateTheme()
    }

    /**
     * Each holder is told whether the resources currently report dark mode. This runs on bind and
     * on every configuration change.
     */
    private fun updateTheme() {
        for (artistHolder in artistHolders) {
            artistHolder.setDarkThemeEnabled(context.resources.isInDarkMode())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The image itself always draws through super. The holders' frames are added only while
        // recognition is enabled.
        if (isAnimationEnabled) {
            for (artistHolder in artistHolders) {
                artistHolder.drawNextFrame(canvas)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateSizes(w, h)
    }

    /**
     * The center uses integer halves, so a width of 101 gives 50. Size comes from the width alone,
     * so the height affects only the center.
     */
    private fun updateSizes(w: Int, h: Int) {
        for (artistHolder in artistHolders) {
            artistHolder.setCenter(w / 2, h / 2)
            artistHolder.setSize(w.toFloat())
        }
    }

    /**
     * The loop starts only if it is not already running, so repeated quiet samples don't restart
     * it. Its listeners are replaced rather than added, so they never stack.
     */
    private fun animateSilence() {
        silentAnimationHelper?.let { helper ->
            val pages = helper.animator
            if (!pages.isRunning) {
                pages.removeAllUpdateListeners()
                pages.addUpdateListener {
                    helper.update(it.animatedValue as Float)
                    invalidate()
                }
                pages.start()
            }
        }
    }

    private fun cancelSilence() {
        silentAnimationHelper?.let { helper ->
            helper.animator.cancel()
        }
    }

    /**
     * Samples arriving while recognition is off are ignored. In alternative mode, quiet samples
     * before any loud one stop both circle animators and play the silent loop. Quiet samples after
     * a loud one move the small circle to a random scale: nextFloat is in [0,1), so 0.4 times 1.5
     * gives 0.6. In classic mode, quiet samples stop the sounding animator and play the silent
     * loop.
     */
    fun setVoicePower(power: Float) {
        if (!isAnimationEnabled) return

        if (config?.useAlternativeSoundingAnimation == true) {
            when {
                power < POWER_THRESHOLD && !isNewSoundingAnimationStarted -> {
                    newSoundingAnimationHelper?.let { helper ->
                        helper.smallCircleAnimator.cancel()
                        helper.maxCircleAnimator.cancel()
                    }
                    animateSilence()
                }
                power < POWER_THRESHOLD -> {
                    newSoundingAnimationHelper?.let { helper ->
                        helper.updateSmallCircleArtistAnimated(
                            helper.silentScales.next() * soundingAnimationScaleValue,
                            { invalidate() },
                            false
                        )
                    }
                }
                else -> {
                    // Latching this flag means later quiet samples no longer return to the silent
                    // loop until recognition is disabled.
                    isNewSoundingAnimationStarted = true
                    cancelSilence()
                    newSoundingAnimationHelper?.updateSmallCircleArtistAnimated(
                        (power * soundingAnimationScaleValue).coerceAtMost(1.0f),
                        { invalidate() },
                        true
                    )
                }
            }
        } else {
            when {
                power < POWER_THRESHOLD -> {
                    soundingAnimationHelper?.let { helper ->
                        helper.animator.cancel()
                    }
                    animateSilence()
                }
                else -> {
                    cancelSilence()
                    soundingAnimationHelper?.let { helper ->
                        val scale = (power * soundingAnimationScaleValue).coerceAtMost(1.0f)
                        val animator = helper.animator
                        // Cancelling first makes the new run start from the helper's current
                        // value, so the circles don't jump.
                        animator.cancel()
                        // The target falls as power rises. Power 0.4 with scale 1.5 gives 0.6, so
                        // the target is 0.4. Power 0.8 gives 1.2, capped to 1.0, so the target is
                        // 0.0.
                        animator.setFloatValues(helper.currentValue, 1.0f - scale)
                        animator.removeAllUpdateListeners()
                        animator.addUpdateListener {
                            helper.update(it.animatedValue as Float)
                            invalidate()
                        }
                        animator.start()
                    }
                }
            }
        }
    }

    /**
     * Turning recognition off clears the latch, so the next session in alternative mode starts
     * with the silent loop. Every holder's animation flag follows the new state.
     */
    fun setRecognizeEnabled(isEnabled: Boolean) {
        isAnimationEnabled = isEnabled
        if (!isEnabled) {
            isNewSoundingAnimationStarted = false
        }
        for (artistHolder in artistHolders) {
            artistHolder.setAnimationEnabled(isAnimationEnabled)
        }
        invalidate()
    }

    /** The press feedback of an on-screen key. */
    fun performVoiceInputButtonPressHaptic() {
        // Whether performHapticFeedback actually ran is returned but ignored here.
        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    companion object {
        /**
         * These values are passed straight to the CircleArtistHolder constructors as their start
         * and end arguments.
         */
        private const val MIDDLE_CIRCLE_START_ANGLE = 0.2f
        private const val MIDDLE_CIRCLE_END_ANGLE = 0.4f
        private const val MAX_CIRCLE_START_ANGLE = 0.1f
        private const val MAX_CIRCLE_END_ANGLE = 0.2f
        /**
         * Power below 0.1 counts as silence in both modes. Power equal to 0.1 counts as sound.
         */
        private const val POWER_THRESHOLD = 0.1f
    }
}
