/*
 * Draws a layered, centred circular animation described by an OknyxAnimationData snapshot. setData
 * stores the snapshot and calls updateArtists, which copies each object's visibility, size,
 * rotation, alpha, translation and stroke into its own artist. Sizes, offsets and strokes are
 * percentages of the view width that onSizeChanged records. onDraw then paints every artist in a
 * fixed order, drawing the path-driven, voice and circle-path-driven layers by hand from their
 * walkers and animators. mForcedUpdate makes one updateArtists pass push sizes and path data
 * regardless of the update masks. An optional FPS limit makes onDraw schedule the next frame
 * itself.
 */
package com.yandex.alice.oknyx.animation

import android.content.Context
import com.yandex.quark.oknyx.createPathFromPathData
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.View
import androidx.annotation.ColorInt
import com.yandex.alice.oknyx.AnimationVersion
import com.yandex.quark.oknyx.`VoiceCirclesArtist$Circle` as Circle
import com.yandex.alicekit.core.artist.Artist
import com.yandex.alicekit.core.artist.MorphablePathArtist
import com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig
import com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig
import com.yandex.quark.oknyx.CircleArtist
import com.yandex.quark.oknyx.CirclePathDrivenArtist
import com.yandex.quark.oknyx.`OknyxAnimationData$OknyxObject` as OknyxObject
import com.yandex.quark.oknyx.PathArtist
import com.yandex.quark.oknyx.PathDrivenArtist
import com.yandex.quark.oknyx.PathWalker
import com.yandex.quark.oknyx.VoiceCenterArtist
import com.yandex.quark.oknyx.VoiceCirclesArtist
import com.yandex.quark.oknyx.VoiceCirclesEmitComparator
import com.yandex.quark.oknyx.BlurredCircleDrawer
import com.yandex.yazeka.R
import java.util.Collections
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

class OknyxAnimationView(
    context: Context,
) : View(context) {
    /**
     * Posted by onDraw when an FPS limit is active and no new data arrived, so frames keep coming
     * at the limited rate; setFpsLimit removes this same instance to cancel a pending frame.
     */
    private val mInvalidationRunnable = Runnable { invalidate() }

    private val mUtils = OknyxViewUtils(resources)
    /**
     * Background circle; it is drawn first, so every other layer paints over it.
     */
    private val mGradientCircleArtist: CircleArtist = CircleArtist(1)
    private val mHelperArtist: CircleArtist = CircleArtist(1)
    private val mMorpherArtist: MorphablePathArtist = MorphablePathArtist(1)
    private val mShazamerArtist: SlaveholderPathArtist = SlaveholderPathArtist()
    /**
     * Indexed in step with mData.busy.duplicants: updateArtists uses the duplicants' indices to
     * pick an artist, so there must be no more than three duplicants.
     */
    private val mBusyArtists: Array<MorphablePathArtist> =
        arrayOf(MorphablePathArtist(1), MorphablePathArtist(1), MorphablePathArtist(1))
    private val mProgressArtist: PathArtist
    private val mErrorCircleArtist: CircleArtist = CircleArtist(1)
    internal val mPathDrivenArtist: PathDrivenArtist = PathDrivenArtist(1)
    private val mVoiceCirclesArtist: VoiceCirclesArtist = VoiceCirclesArtist(1)
    private val mVoiceCenterArtist: VoiceCenterArtist = VoiceCenterArtist(1)
    private val mCirclePathDrivenArtist: CirclePathDrivenArtist = CirclePathDrivenArtist(1)
    /**
     * Applied to the helper, morpher, progress, shazamer, busy, path-driven and voice artists; the
     * gradient and error circles take their colours from the fill strategies instead.
     */
    private var mPrimaryColor = Color.WHITE

    /**
     * Mutator class 0 leaves the data unchanged, so the view starts from the data's own defaults.
     */
    private var mData: OknyxAnimationData = OknyxAnimationData(OknyxAnimationViewMutator(0))
    /**
     * View width in pixels; it stays 0 until the first onSizeChanged, so every percentage-based
     * value computed before layout comes out as 0.
     */
    private var mSize = 0
    /**
     * Set by setData and cleared by onDraw once the delayed invalidate for that data has been
     * posted.
     */
    private var mHasNewData = false
    /**
     * Milliseconds between self-scheduled frames; any non-positive value means there is no limit
     * and onDraw schedules nothing.
     */
    private var mInvalidationDelay = -1L
    /**
     * When true, the next updateArtists pass resets sizes and path data even if the update masks
     * report no change; updateArtists clears it at its end.
     */
    private var mForcedUpdate = false

    init {
        mGradientCircleArtist.mShouldUseClipWorkaround = true
        mGradientCircleArtist.paintStyle = Paint.Style.FILL
        setupColor(mHelperArtist)
        setupColor(mMorpherArtist)

        run {
            val busyPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                color = mPrimaryColor
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                // mSize is still 0 at construction, so this width starts at 0 until updateArtist
                // sets the stroke width from the data.
                strokeWidth = mSize * 2f / 100f
            }

            mShazamerArtist.paint = busyPaint
            // The shazamer and the three busy artists share the same 32 by 32 viewport and the
            // same stroked, round-capped paint settings.
            mShazamerArtist.overrideViewPort(32f, 32f)

            for (busyArtist in mBusyArtists) {
                // Each busy artist gets its own copy of the paint, so a later colour, alpha or
                // stroke change on one artist does not affect the others.
                busyArtist.paint = Paint(busyPaint)
                busyArtist.overrideViewPort(32f, 32f)
            }
        }

        // If the circle path string cannot be parsed, the null result falls back to an empty Path,
        // so the progress artist always has a path.
        val defaultPath = createPathFromPathData(resources.getString(R.string.path_circle)) ?: Path()
        mProgressArtist = PathArtist(defaultPath, 1).apply {
            setupColor(this)
        }

        with(mErrorCircleArtist) {
            mShouldUseClipWorkaround = true
            paintStyle = Paint.Style.FILL
        }

        mPathDrivenArtist.setColor(mPrimaryColor)

        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private fun setupColor(artist: Artist) = with(artist) {
        setPaintStyle(Paint.Style.FILL)
        setColor(mPrimaryColor)
    }

    /**
     * The flag is set before setData, so the updateArtists call made inside setData treats every
     * size and path as changed.
     */
    fun setDataForced(data: OknyxAnimationData) {
        mForcedUpdate = true
        setData(data)
    }

    /**
     * With no FPS limit the view invalidates at once; with a limit, the frame already scheduled by
     * onDraw picks up the new data.
     */
    fun setData(data: OknyxAnimationData) {
        mData = data
        mHasNewData = true
        updateArtists()
        if (mInvalidationDelay <= 0) {
            invalidate()
        }
    }

    fun getData(): OknyxAnimationData = mData

    fun getPathDrivenCenter(): PointF = mPathDrivenArtist.center
    fun getPathDrivenHead(): PointF = mPathDrivenArtist.head

    fun getSize(): Int = mSize

    /**
     * Only the width is used: cx and cy are both w / 2, so a 200 by 300 view is drawn as a
     * 200-pixel square centred at (100, 100).
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mSize = w
        val cx = w / 2
        val cy = w / 2

        mGradientCircleArtist.setCenter(cx, cy)
        mHelperArtist.setCenter(cx, cy)
        mMorpherArtist.setCenter(cx, cy)
        mShazamerArtist.setCenter(cx, cy)
        mProgressArtist.setCenter(cx, cy)
        mErrorCircleArtist.setCenter(cx, cy)
        mPathDrivenArtist.setCenter(cx, cy)
        mVoiceCirclesArtist.setCenter(cx, cy)
        mVoiceCenterArtist.setCenter(cx, cy)
        mCirclePathDrivenArtist.setCenter(cx, cy)
        for (busyArtist in mBusyArtists) {
            busyArtist.setCenter(cx, cy)
        }

        // Sizes are percentages of the width, so a new width must recompute them even when the
        // masks report no size change.
        mForcedUpdate = true
        updateArtists()
    }

    /**
     * Does not invalidate, so the new colour shows on the next redraw; equal colours are ignored.
     */
    fun setPrimaryColor(@ColorInt primaryColor: Int) {
        if (primaryColor != mPrimaryColor) {
            mPrimaryColor = primaryColor

            mHelperArtist.color = primaryColor
            mMorpherArtist.color = primaryColor
            mProgressArtist.color = primaryColor
            mShazamerArtist.color = primaryColor
            mPathDrivenArtist.setColor(primaryColor)
            mVoiceCirclesArtist.setColor(primaryColor)
            mVoiceCenterArtist.setColor(primaryColor)
            for (busyArtist in mBusyArtists) {
                busyArtist.color = primaryColor
            }
        }
    }

    fun setAnimationVersion(animationVersion: AnimationVersion) {
        // do nothing
    }

    /**
     * Limits redraws to the given number of frames per second; a non-positive value removes the limit.
     */
    fun setFpsLimit(fpsLimit: Int) {
        // Integer division, so a limit of 30 gives 1000 / 30 = 33 ms. The pending runnable is
        // removed so a frame scheduled at the old rate does not fire, and invalidate starts the
        // new cycle.
        mInvalidationDelay = if (fpsLimit > 0) 1000L / fpsLimit else -1
        removeCallbacks(mInvalidationRunnable)
        invalidate()
    }

    /**
     * A null strategy restores the resource default colour; the same pattern applies to the error
     * circle below.
     */
    fun setFillStrategy(strategy: OknyxFillStrategy?) {
        if (strategy != null) {
            strategy.fill(mGradientCircleArtist)
        } else {
            mGradientCircleArtist.color = resources.getColor(R.color.oknyx_spirit_color)
        }
    }

    fun setErrorStrategy(strategy: OknyxFillStrategy?) {
        if (strategy != null) {
            strategy.fill(mErrorCircleArtist)
        } else {
            mErrorCircleArtist.color = resources.getColor(R.color.oknyx_error_color)
        }
    }

    /**
     * Percentages are scaled by the width: on a 200-pixel view, size 56 gives a 112-pixel square
     * and translateX 1 gives 2 pixels. A hidden object returns early, so its artist keeps its
     * previous properties. Size is pushed only when the mask says it changed or an update is
     * forced.
     */
    fun updateArtist(artist: Artist, oknyxObject: OknyxObject) {
        artist.setVisible(oknyxObject.isVisible)
        if (!oknyxObject.isVisible) {
            return
        }

        if (oknyxObject.updateMask.sizeChanged || mForcedUpdate) {
            artist.setSquareSize(oknyxObject.size * mSize.toFloat() / 100f)
        }

        artist.setRotation(oknyxObject.rotation)
        artist.setAlpha(oknyxObject.alpha)
        artist.setTranslation(
            mSize * oknyxObject.translateX / 100f,
            mSize * oknyxObject.translateY / 100f,
        )

        artist.setPaintStyle(oknyxObject.paintStyle)

        artist.setStrokeWidth(mSize * oknyxObject.strokeWidth / 100f)
    }

    /**
     * Runs on every setData and on every resize; objects whose isVisible is false only get their
     * visibility set, and the rest of their update is skipped.
     */
    fun updateArtists() {
        updateArtist(mGradientCircleArtist, mData.backgroundCircle)
        updateArtist(mHelperArtist, mData.helperIndicatorCircle)

        updateMorphableArtist(mMorpherArtist, mData.morpher)

        val mShazamer = mData.shazamer
        val isVisible = mShazamer.isVisible
        (mShazamerArtist as PathArtist).mIsVisible = isVisible
        mShazamerArtist.mIsVisible = isVisible
        if (isVisible) {
            // The slaves flag and the morphable state change only while the shazamer is visible.
            mShazamerArtist.mAreSlavesEnabled = mShazamer.slavesOnDuty
            updateMorphableArtist(mShazamerArtist, mShazamer)
        }

        val mBusy = mData.busy
        for (busyArtist in mBusyArtists) {
            busyArtist.setVisible(mBusy.isVisible)
        }
        // When busy is hidden, the three artists are made invisible and their other properties are
        // left as they were.
        if (mBusy.isVisible) {
            for (i in mBusy.duplicants.indices) {
                updateMorphableArtist(mBusyArtists[i], mBusy.duplicants[i])
            }
        }

        val mProgress = mData.progress
        val progressVisible = mProgress.isVisible
        mProgressArtist.mIsVisible = progressVisible
        if (progressVisible) {
            // The trim is set before updateArtist, so it is in place before the size and stroke
            // for this frame are applied.
            mProgressArtist.setTrim(mProgress.trimStart, mProgress.trimEnd, mProgress.trimOffset)
            updateArtist(mProgressArtist, mProgress)
        }

        updateArtist(mErrorCircleArtist, mData.errorCircle)

        val mPathDriven = mData.pathDriven
        val pathDrivenVisible = mPathDriven.isVisible
        mPathDrivenArtist.visible = pathDrivenVisible
        if (pathDrivenVisible) {
            val config = mPathDriven.config

            // The walkers are rebuilt only when a different config arrives. The config itself is
            // kept in endingWalker and compared with != on later updates, so an unchanged config
            // costs nothing per frame.
            if (config != mPathDrivenArtist.endingWalker) {
                mPathDrivenArtist.endingWalker = config

                val center = mPathDrivenArtist.center
                val bounds = mPathDrivenArtist.mainBounds
                val path = config.path
                (mPathDrivenArtist.pathWalker as PathWalker).fillPathList(path, config.pathChunks, config.offset)
                mPathDrivenArtist.recalculateRealPositions()
                (mPathDrivenArtist.scaleWalker as PathWalker).fillPathList(config.scalePath, 64)

                if (!config.ending) {
                    // Example: tailFraction 0.01 and duration 1000 give 0.01 * 1000 / 1000 * 200 =
                    // 2 chunks; with fragmentsCount 20 each tail fragment trails by 0.1. Only
                    // non-ending configs set these values; an ending config keeps the previous
                    // tail.
                    val tailDelayInChunks =
                        (config.tailFraction * 1000) / config.duration * 200
                    mPathDrivenArtist.tailFraction = tailDelayInChunks / config.fragmentsCount
                    mPathDrivenArtist.tailDecay =
                        config.tailDecay.toDouble().pow((200 / config.fragmentsCount).toDouble())
                            .toFloat()
                }

                val endingVelocity = config.endingVelocity
                if (config.ending) {
                    val startPoint = mPathDrivenArtist.head

                    val endingPath = Path()
                    endingPath.moveTo(startPoint.x, startPoint.y)

                    // The velocity is scaled so its larger component becomes one eighth of the
                    // bounds width: velocity (3, -6) with width 160 gives length 6, dx 10 and dy
                    // -20. A zero velocity makes length 0 and the float division yields NaN
                    // offsets.
                    val length = max(abs(endingVelocity.x), abs(endingVelocity.y))
                    val dx = endingVelocity.x * bounds.width() / 8f / length
                    val dy = endingVelocity.y * bounds.width() / 8f / length
                    // Both control points are shifted by the same (dx, dy), so the head leaves in
                    // its current direction and curves into the centre.
                    endingPath.cubicTo(
                        startPoint.x + dx,
                        startPoint.y + dy,
                        center.x + dx,
                        center.y + dy,
                        center.x,
                        center.y,
                    )
                    // The ending walker leads the head back to the center
                    (mPathDrivenArtist.config as PathWalker).fillPathList(endingPath, 200, fallback = center)
                }
            }

            // The fraction is applied on every update, even when the config is unchanged.
            mPathDrivenArtist.fraction = mPathDriven.fraction
            updateArtist(mPathDrivenArtist, mPathDriven)
        }

        val mVoiceCircles = mData.voiceCircles
        updateArtist(mVoiceCirclesArtist, mVoiceCircles)
        // emit is a one-shot request: clearing it here means each request starts exactly one
        // circle.
        if (mVoiceCircles.isVisible && mVoiceCircles.emit) {
            mVoiceCircles.emit = false

            val speaking = mVoiceCircles.speaking
            @Suppress("UNCHECKED_CAST") val circles = mVoiceCirclesArtist.circles as ArrayList<Circle>
            // Reuses the first idle circle and only grows the list when all circles are running,
            // so the list size matches the most circles that ran at once.
            var circle = circles.firstOrNull { !it.animator.isRunning }
            if (circle == null) {
                circle = Circle(mVoiceCirclesArtist)
                circles.add(circle)
            }
            circle.speaking = speaking
            circle.animator.start()
            // Read after updateArtist, so the start radius is half of the size just set from the
            // data.
            circle.startRadius = circle.artist.size / 2
            if (circles.size > 1) {
                // Sorting is skipped for a single circle, since there is nothing to order.
                Collections.sort(circles, VoiceCirclesEmitComparator())
            }
        }

        val mVoiceCenter = mData.voiceCenter
        updateArtist(mVoiceCenterArtist, mVoiceCenter)
        if (mVoiceCenter.isVisible) {
            val targetLevel = mVoiceCenter.level
            val solidAnimator = mVoiceCenterArtist.solidAnimator as LevelAnimator
            val blurredAnimator = mVoiceCenterArtist.blurredAnimator as LevelAnimator
            val accelerateInterpolator = mVoiceCenterArtist.accelerateInterpolator
            val decelerateInterpolator = mVoiceCenterArtist.decelerateInterpolator
            // When systemCallbacks[1] is below the target, the solid animator accelerates and the
            // blurred one decelerates; otherwise the choice is reversed. Both animate over 200 ms.
            val solidInterpolator =
                if (solidAnimator.systemCallbacks[1] < targetLevel) accelerateInterpolator else decelerateInterpolator
            val blurredInterpolator =
                if (blurredAnimator.systemCallbacks[1] < targetLevel) decelerateInterpolator else accelerateInterpolator
            solidAnimator.animateTo(targetLevel, solidInterpolator, 200L)
            blurredAnimator.animateTo(targetLevel, blurredInterpolator, 200L)

            val voiceCenterConfig = mVoiceCenter.config
            // The walkers and duration change only when the config object differs. A null config
            // empties both walkers, and onDraw then skips the walker scaling.
            if (mVoiceCenterArtist.config != voiceCenterConfig) {
                mVoiceCenterArtist.config = voiceCenterConfig

                val animator = mVoiceCenterArtist.centerAnimator
                if (voiceCenterConfig != null) {
                    animator.duration = voiceCenterConfig.duration.toLong()
                    (mVoiceCenterArtist.sharpWalker as PathWalker).fillPathList(voiceCenterConfig.sharpScale, 100)
                    (mVoiceCenterArtist.blurredWalker as PathWalker).fillPathList(voiceCenterConfig.blurredScale, 100)
                    // The centre animator is started only while the artist is visible.
                    if (mVoiceCenterArtist.visible) {
                        animator.start()
                    }
                } else {
                    (mVoiceCenterArtist.sharpWalker as PathWalker).fillPathList(null, 0)
                    (mVoiceCenterArtist.blurredWalker as PathWalker).fillPathList(null, 0)
                }
            }
        }

        val circlePathDriven = mData.circlePathDriven
        val circlePathDrivenVisible = circlePathDriven.isVisible
        mCirclePathDrivenArtist.visible = circlePathDrivenVisible
        if (circlePathDrivenVisible) {
            val circleConfig = circlePathDriven.circleConfig

            // Same pattern as the path-driven artist: the walkers are rebuilt only when the config
            // object changes, and the fraction below is applied every time.
            if (circleConfig != mCirclePathDrivenArtist.config) {
                mCirclePathDrivenArtist.config = circleConfig

                val path = circleConfig.path
                (mCirclePathDrivenArtist.pathWalker as PathWalker).fillPathList(path, circleConfig.pathChunks, circleConfig.pathOffset)
                mCirclePathDrivenArtist.recalculateRealPositions()

                (mCirclePathDrivenArtist.rotateWalker as PathWalker).fillPathList(circleConfig.rotatePath, 64)
                (mCirclePathDrivenArtist.scaleWalker as PathWalker).fillPathList(circleConfig.scalePath, 64)
                val paintConfig = circleConfig.paintConfig
                // Replaces all of the main paint's flags with the configured ones rather than
                // adding to them.
                mCirclePathDrivenArtist.mainPaint.flags = paintConfig.paintFlags
            }

            mCirclePathDrivenArtist.fraction = circlePathDriven.fraction
            updateArtist(mCirclePathDrivenArtist, circlePathDriven)
        }

        // Once set, the clip flag is not cleared here when the circle-path-driven object is hidden
        // again.
        if (mData.circlePathDriven.isVisible) {
            mGradientCircleArtist.shouldUseClipCircle = true
        }

        // Cleared last, so every updateArtist and updateMorphableArtist call in this pass sees the
        // forced flag.
        mForcedUpdate = false
    }

    /**
     * Path data is replaced only when the mask reports a change or an update is forced; the trim
     * and the common properties are applied on every call.
     */
    fun updateMorphableArtist(morpherArtist: MorphablePathArtist, oknyxObject: `OknyxAnimationData$MorphableOknyxObject`) {
        morpherArtist.setVisible(oknyxObject.isVisible)
        if (!oknyxObject.isVisible) {
            return
        }

        if (oknyxObject.updateMask.pathDataChanged || mForcedUpdate) {
            morpherArtist.setPathData(oknyxObject.pathData)
        }

        morpherArtist.setTrim(oknyxObject.trimStart, oknyxObject.trimEnd, oknyxObject.trimOffset)
        updateArtist(morpherArtist, oknyxObject)
    }

    /**
     * Layers paint in this order: background, circle-path-driven, error, helper, morpher,
     * shazamer, progress, voice circles, voice centre, path-driven, busy. Each later layer covers
     * the earlier ones.
     */
    override fun onDraw(canvas: Canvas) {
        mGradientCircleArtist.draw(canvas)

        val mCirclePathDrivenArtist = this.mCirclePathDrivenArtist
        val circleCenter = mCirclePathDrivenArtist.circleCenter
        val mainPaint = mCirclePathDrivenArtist.mainPaint
        val scaleWalker = mCirclePathDrivenArtist.scaleWalker as PathWalker
        val walker = mCirclePathDrivenArtist.pathWalker as PathWalker
        // Skipped until a config has filled the walker, because getPosition needs at least one
        // position.
        if (mCirclePathDrivenArtist.visible && !walker._pathPositions.isEmpty()) {
            val count = canvas.save()
            try {
                // Fractions past 1 are clamped, so the circle rests at the end of its path.
                val fraction = min(mCirclePathDrivenArtist.fraction, 1f)
                val config: CirclePathDrivenArtistConfig =
                    mCirclePathDrivenArtist.config as CirclePathDrivenArtistConfig
                val centerPosition = walker.getPosition(config.pathInterpolator.getInterpolation(fraction))
                // Shifts the canvas by the offset between the walked point and the previous circle
                // centre, so the circle drawn at circleCenter lands on the walked point.
                canvas.translate(
                    centerPosition.x - mCirclePathDrivenArtist.prevCircleCenterPoint.x,
                    centerPosition.y - mCirclePathDrivenArtist.prevCircleCenterPoint.y,
                )

                if (!scaleWalker._pathPositions.isEmpty()) {
                    val scale = scaleWalker.getScale(fraction)
                    canvas.scale(scale, scale)
                }

                // The rotation angle is read from rotateWalker through getScale at the same
                // fraction.
                val rotation = (mCirclePathDrivenArtist.rotateWalker as PathWalker).getScale(fraction)
                canvas.rotate(rotation, circleCenter.x, circleCenter.y)

                canvas.drawCircle(circleCenter.x, circleCenter.y, mCirclePathDrivenArtist.circleRadius, mainPaint)

                canvas.clipPath((mCirclePathDrivenArtist.config as CirclePathDrivenArtistConfig).path)
            } finally {
                // Restoring to the saved count undoes the translate, scale, rotate and clip, so
                // the following layers draw untransformed.
                canvas.restoreToCount(count)
            }
        }

        mErrorCircleArtist.draw(canvas)

        mHelperArtist.draw(canvas)
        mMorpherArtist.draw(canvas)
        mShazamerArtist.draw(canvas)
        mProgressArtist.draw(canvas)

        val mVoiceCirclesArtist = this.mVoiceCirclesArtist
        // Only circles with a running animator are drawn, so idle pooled circles cost only this
        // check.
        if (mVoiceCirclesArtist.visible) for (circle in mVoiceCirclesArtist.circles as ArrayList<*>) {
            val artist = (circle as Circle).artist
            val animator = circle.animator
            if (!animator.isRunning) {
                continue
            }
            // Speaking circles grow with the animation and others shrink. Alpha is (1 - progress)
            // * 40: progress 0.25 gives 30, and full progress gives 0, so no circle exceeds alpha
            // 40 of 255.
            val progress = if (circle.speaking) animator.animatedFraction else 1 - animator.animatedFraction
            (artist.mainPaint as Paint).alpha = ((1 - progress) * 40).roundToInt()
            val radius = circle.startRadius * progress
            (artist.blurredCircleDrawer as BlurredCircleDrawer).draw(canvas, artist.center as PointF, radius, artist.mainPaint as Paint)
        }

        val mVoiceCenterArtist = this.mVoiceCenterArtist
        val voiceCenterPaint = mVoiceCenterArtist.mainPaint
        val voiceCenterPoint = mVoiceCenterArtist.center
        if (mVoiceCenterArtist.visible) {
            // Both radii start at half the artist size, are scaled by the walkers when a config
            // exists, and then grow with the level: a level of 0.5 gives 1.5 times the radius.
            var center = mVoiceCenterArtist.size.toFloat() / 2
            var blurredCenter = mVoiceCenterArtist.size.toFloat() / 2
            val fraction = mVoiceCenterArtist.centerAnimator.animatedFraction
            val voiceCenterConfig = mVoiceCenterArtist.config
            if (voiceCenterConfig != null) {
                center *= (mVoiceCenterArtist.sharpWalker as PathWalker).getScale(fraction)
                blurredCenter *= (mVoiceCenterArtist.blurredWalker as PathWalker).getScale(fraction)
            }

            val centerWidth = center * (1 + mVoiceCenterArtist.solidLevel * 1f)
            val blurredRadius = blurredCenter * (1 + mVoiceCenterArtist.blurredLevel * 1f)
            canvas.drawCircle(voiceCenterPoint.x, voiceCenterPoint.y, centerWidth, voiceCenterPaint)
            (mVoiceCenterArtist.blurredCircleDrawer as BlurredCircleDrawer)
                .draw(canvas, voiceCenterPoint, blurredRadius, voiceCenterPaint)
        }

        val mPathDrivenArtist = this.mPathDrivenArtist

        val scaleWalker2 = mPathDrivenArtist.scaleWalker as PathWalker
        val walker2 = mPathDrivenArtist.pathWalker as PathWalker
        if (mPathDrivenArtist.visible && !walker2._pathPositions.isEmpty()) {
            val count = canvas.save()
            try {
                canvas.translate(mPathDrivenArtist.translation.x, mPathDrivenArtist.translation.y)
                canvas.rotate(mPathDrivenArtist.rotation, mPathDrivenArtist.center.x, mPathDrivenArtist.center.y)

                val endingWalker = mPathDrivenArtist.endingWalker as PathDrivenArtistConfig
                val prevFraction = endingWalker.previousFraction
                val realFraction = mPathDrivenArtist.fraction
                var fraction = realFraction
                // Ending configs follow the sum of the previous and current fractions: previous
                // 0.8 plus current 0.5 gives 1.3, which becomes 0.3 when cyclic and stays 1.3
                // (clamped to 1 below) otherwise.
                var totalFraction = prevFraction + realFraction
                if (endingWalker.ending) {
                    fraction = if (endingWalker.cyclic) totalFraction % 1 else totalFraction
                }

                // Scale at the previous fraction; ending fragments start from this radius.
                val scale = if (scaleWalker2._pathPositions.isEmpty()) {
                    mPathDrivenArtist.circleRadius
                } else {
                    scaleWalker2.getScale(prevFraction) * mPathDrivenArtist.circleRadius
                }

                // Draws the head and its tail. Each fragment steps back by tailFraction and
                // multiplies alpha by tailDecay, stopping after fragmentsCount fragments or once
                // alpha falls below 0.01. With a decay of 0.5, the eighth fragment is skipped
                // because 0.5 to the power 7 is below 0.01.
                var alpha = 1f
                for (i in 0 until endingWalker.fragmentsCount) {
                    if (alpha < 0.01f) {
                        break
                    }
                    val fraction2 = min(fraction, 1f)
                    mPathDrivenArtist.setAlpha(alpha)
                    var radius: Float
                    val centerPosition2: PointF
                    val endingWalker2 = mPathDrivenArtist.endingWalker as PathDrivenArtistConfig
                    // Takes the ending path once the total passes previousFraction; the ending
                    // curve is walked with the interpolated excess. Example for the radius:
                    // circleRadius 10, scale 6 and fraction 0.5 give 8.
                    if (endingWalker2.ending && totalFraction > endingWalker2.previousFraction) {
                        val prevEndingFraction = endingWalker2.previousFraction
                        val translationFraction = mPathDrivenArtist.fraction
                        // Moves the radius from the scaled value towards the full circle radius
                        radius = (mPathDrivenArtist.circleRadius - scale) * translationFraction + scale
                        centerPosition2 = (mPathDrivenArtist.config as PathWalker)
                            .getPosition(
                                endingWalker2.endingInterpolator
                                    .getInterpolation(totalFraction - prevEndingFraction),
                            )
                    } else {
                        radius = if (scaleWalker2._pathPositions.isEmpty()) {
                            mPathDrivenArtist.circleRadius
                        } else {
                            scaleWalker2.getScale(fraction2) * mPathDrivenArtist.circleRadius
                        }
                        val pathDrivenWalker = endingWalker.pathInterpolator
                        centerPosition2 = walker2.getPosition(pathDrivenWalker.getInterpolation(fraction2))
                    }
                    val mainPaint = mPathDrivenArtist.mainPaint
                    canvas.drawCircle(centerPosition2.x, centerPosition2.y, radius, mainPaint)
                    totalFraction -= mPathDrivenArtist.tailFraction
                    alpha *= mPathDrivenArtist.tailDecay
                    fraction -= mPathDrivenArtist.tailFraction
                    // A negative fraction wraps for cyclic paths (-0.1 becomes 0.9) and stops at 0
                    // otherwise, so the tail bunches at the start.
                    if (fraction < 0.0f) {
                        fraction = if (endingWalker.cyclic) {
                            fraction + 1.0f
                        } else {
                            0.0f
                        }
                    }

                    // Only the leading fragment updates the head. headVelocity is its displacement
                    // since the previous frame, and updateArtists uses it to shape an ending path.
                    if (i == 0) {
                        mPathDrivenArtist.headVelocity
                            .set(centerPosition2.x - mPathDrivenArtist.head.x, centerPosition2.y - mPathDrivenArtist.head.y)
                        mPathDrivenArtist.head = centerPosition2
                    }
                }
            } finally {
                canvas.restoreToCount(count)
            }
        }

        for (busyArtist in mBusyArtists) {
            busyArtist.draw(canvas)
        }

        // Without a limit nothing is scheduled, so the next frame comes only from an explicit
        // invalidate.
        if (mInvalidationDelay <= 0) {
            return
        }

        // Either branch schedules the next frame mInvalidationDelay ms later, so drawing continues
        // at the limited rate for as long as onDraw runs.
        if (mHasNewData) {
            postInvalidateDelayed(mInvalidationDelay)
            mHasNewData = false
        } else {
            postDelayed(mInvalidationRunnable, mInvalidationDelay)
        }
    }
}
