/*
 * Draws a layered, animated round widget by delegating each layer to an artist object and painting
 * them onto one canvas. updateArtists copies the state held in mData into every artist, turning
 * percentage values into pixels with the view width mSize. onSizeChanged stores that width,
 * recentres every artist and forces a full update, so size and path data are reapplied even when
 * the update masks say nothing changed. onDraw paints the artists in a fixed stacking order and
 * computes the path-following circle, voice rings, voice centre and path fragments inline. When
 * mInvalidationDelay is positive, onDraw schedules the next redraw itself.
 */
package com.yandex.quark.oknyx

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.BaseInterpolator


import com.yandex.alice.oknyx.animation.LevelAnimator
import com.yandex.alice.oknyx.animation.OknyxViewUtils
import com.yandex.quark.oknyx.`OknyxAnimationData$BusyObject` as BusyObject
import com.yandex.quark.oknyx.`OknyxAnimationData$CirclePathDrivenOknyxObject` as CirclePathDrivenOknyxObject
import com.yandex.quark.oknyx.`OknyxAnimationData$MorphableOknyxObject` as MorphableOknyxObject
import com.yandex.quark.oknyx.`OknyxAnimationData$OknyxObject` as OknyxObject
import com.yandex.quark.oknyx.`OknyxAnimationData$PathDrivenOknyxObject` as PathDrivenOknyxObject
import com.yandex.quark.oknyx.`OknyxAnimationData$ShazamerObject` as ShazamerObject
import com.yandex.quark.oknyx.`OknyxAnimationData$VoiceCenterObject` as VoiceCenterObject
import com.yandex.quark.oknyx.`OknyxAnimationData$VoiceCirclesObject` as VoiceCirclesObject
import com.yandex.quark.oknyx.`VoiceCirclesArtist$Circle` as Circle
import com.yandex.yazeka.R

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt


/**
 * Both centre coordinates are taken from the width in onSizeChanged, so the drawing assumes a
 * square view.
 */
class OknyxAnimationView constructor(context: Context) : View(context) {
    /**
     * Read at the end of onDraw: when true and a positive delay is set, the next frame is
     * requested through postInvalidateDelayed and the flag is cleared.
     */
    var mHasNewData = false
    /**
     * Set by onSizeChanged so the following updateArtists reapplies square sizes and path data
     * regardless of each object's updateMask; cleared again as the last step of updateArtists.
     */
    var mForcedUpdate = false
    @Suppress("DEPRECATION")
    val mUtils: OknyxViewUtils
    @JvmField
    var mData = OknyxAnimationData(OknyxAnimationViewLambda0(0))

    @JvmField
    var mSize = 0
    /**
     * Posted from onDraw when no new data arrived, so invalidation keeps repeating every
     * mInvalidationDelay milliseconds while the delay stays positive.
     */
    val mInvalidationRunnable = Runnable { invalidate() }
    /**
     * -0x1 is the ARGB int 0xFFFFFFFF, opaque white. It is read only in init, so assigning it
     * later leaves the paints configured there unchanged.
     */
    var mPrimaryColor = -0x1
    /**
     * Redraw period in milliseconds for the self-scheduling at the end of onDraw; zero or
     * negative, including the initial -1, turns it off.
     */
    var mInvalidationDelay: Long = -1

    val mGradientCircleArtist = CircleArtist(0)
    val mHelperArtist = CircleArtist(0)
    val mMorpherArtist = MorphablePathArtist(0)
    val mShazamerArtist = SlaveholderPathArtist()
    /**
     * One artist per busy duplicant; updateArtists pairs mBusyArtists[i] with
     * busyData.duplicants[i].
     */
    val mBusyArtists = Array(BUSY_DUPLICANTS_COUNT) { MorphablePathArtist(0) }
    /**
     * Assigned in init rather than inline because its path comes from a string resource.
     */
    val mProgressArtist: PathArtist
    val mErrorCircleArtist = CircleArtist(0)
    @JvmField
    val mPathDrivenArtist = PathDrivenArtist(0)
    val mVoiceCirclesArtist = VoiceCirclesArtist(0)
    val mVoiceCenterArtist = VoiceCenterArtist(0)
    val circlePathDrivenArtist = CirclePathDrivenArtist(0)

    init {
        val resources: Resources = context.getResources()
        mUtils = OknyxViewUtils(resources)
        // If the resource string cannot be turned into a path, an empty Path is used so the artist
        // can still be built.
        mProgressArtist = PathArtist(createPathFromPathData(resources.getString(R.string.path_circle)) ?: Path(), 0)
        mGradientCircleArtist.mShouldUseClipWorkaround = true
        mGradientCircleArtist.setPaintStyle(Paint.Style.FILL)

        mHelperArtist.setPaintStyle(Paint.Style.FILL)
        mHelperArtist.setColor(mPrimaryColor)

        mMorpherArtist.setPaintStyle(Paint.Style.FILL)
        mMorpherArtist.setColor(mPrimaryColor)

        mProgressArtist.setPaintStyle(Paint.Style.FILL)
        mProgressArtist.setColor(mPrimaryColor)

        // mSize is still 0 during init, so the stroke width computed here is 0 px. A real width
        // reaches this artist only through setStrokeWidth in updateArtist once the shazamer is
        // visible.
        run {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.STROKE
            paint.color = mPrimaryColor
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeJoin = Paint.Join.ROUND
            paint.strokeWidth = mSize * 2.0f / 100
            mShazamerArtist.setPaint(paint)
            mShazamerArtist.overrideViewPort()
        }

        // The busy paints share the shazamer's round stroke style but get no width here;
        // updateArtist sets it from each duplicant's strokeWidth.
        for (i in 0 until BUSY_DUPLICANTS_COUNT) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.style = Paint.Style.STROKE
            paint.color = mPrimaryColor
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeJoin = Paint.Join.ROUND
            mBusyArtists[i].setPaint(paint)
            mBusyArtists[i].overrideViewPort()
        }

        mErrorCircleArtist.mShouldUseClipWorkaround = true
        mErrorCircleArtist.setPaintStyle(Paint.Style.FILL)

        mPathDrivenArtist.setColor(mPrimaryColor)

        // Renders the view into a hardware layer, so all layers are composited offscreen before
        // reaching the screen.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    @Suppress("NestedBlockDepth")
    public override fun onDraw(canvas: Canvas) {
        mGradientCircleArtist.draw(canvas)

        // circle moving along its path
        val circleCenter: PointF = circlePathDrivenArtist.circleCenter
        val circleScaleWalker: PathWalker = circlePathDrivenArtist.scaleWalker as PathWalker
        val circlePathWalker: PathWalker = circlePathDrivenArtist.pathWalker as PathWalker
        // Skipped while hidden or before updateArtists has sampled a path into the walker, which
        // happens only when a new circle config arrives.
        if (circlePathDrivenArtist.visible && !circlePathWalker._pathPositions.isEmpty()) {
            val save: Int = canvas.save()
            try {
                // Clamping keeps an overshooting fraction at the end of the path instead of
                // sampling past it.
                val progress: Float = min(circlePathDrivenArtist.fraction, 1.0f)
                val position: PointF = circlePathWalker.getPosition(
                    (circlePathDrivenArtist.config as CirclePathDrivenArtistConfig).pathInterpolator
                        .getInterpolation(progress)
                )
                val prevCenter: PointF = circlePathDrivenArtist.prevCircleCenterPoint
                // The circle is always drawn at circleCenter, so the canvas is shifted by the gap
                // between the sampled path point and prevCircleCenterPoint. Example: position (60,
                // 40) with previous centre (50, 50) translates by (10, -10).
                canvas.translate(position.x - prevCenter.x, position.y - prevCenter.y)
                if (!circleScaleWalker._pathPositions.isEmpty()) {
                    // Scale is applied around the translated canvas origin with no pivot, unlike
                    // the rotation below, which pivots on circleCenter.
                    val scale: Float = circleScaleWalker.getScale(progress)
                    canvas.scale(scale, scale)
                }
                // The rotate walker's sampled value is used directly as the rotation angle in
                // degrees for this progress.
                canvas.rotate(
                    (circlePathDrivenArtist.rotateWalker as PathWalker).getScale(progress),
                    circleCenter.x,
                    circleCenter.y
                )
                canvas.drawCircle(
                    circleCenter.x,
                    circleCenter.y,
                    circlePathDrivenArtist.circleRadius,
                    circlePathDrivenArtist.mainPaint
                )
                canvas.clipPath((circlePathDrivenArtist.config as CirclePathDrivenArtistConfig).path)
            } finally {
                // Restoring in finally keeps the canvas save stack balanced even if a walker or
                // interpolator throws.
                canvas.restoreToCount(save)
            }
        }

        mErrorCircleArtist.draw(canvas)
        mHelperArtist.draw(canvas)
        mMorpherArtist.draw(canvas)
        mShazamerArtist.draw(canvas)
        mProgressArtist.draw(canvas)

        val voiceCirclesArtist = mVoiceCirclesArtist
        // Each ring whose animator is running is drawn. Speaking rings grow with the animated
        // fraction, other rings shrink as one minus it. Alpha is (1 - value) * 40, so value 0.25
        // gives 30 and a ring never exceeds alpha 40 of 255.
        if (voiceCirclesArtist.visible) {
            @Suppress("UNCHECKED_CAST")
            val circles: ArrayList<Circle> = voiceCirclesArtist.circles as ArrayList<Circle>
            for (circle: Circle in circles) {
                val artist: VoiceCirclesArtist = circle.artist
                val animator: ValueAnimator = circle.animator
                // Finished rings stay in the list but are not drawn; updateArtists reuses them
                // before creating new ones.
                if (animator.isRunning()) {
                    val value: Float
                    value = if (circle.speaking) {
                        animator.getAnimatedFraction()
                    } else {
                        (1 - animator.getAnimatedFraction())
                    }
                    (artist.mainPaint as Paint).setAlpha(((1 - value) * 40).roundToInt())
                    val radius: Float = circle.startRadius * value
                    (artist.blurredCircleDrawer as BlurredCircleDrawer).draw(
                        canvas,
                        artist.center as PointF,
                        radius,
                        artist.mainPaint as Paint
                    )
                }
            }
        }

        val voiceCenterArtist: VoiceCenterArtist = mVoiceCenterArtist
        val paint: Paint = voiceCenterArtist.mainPaint
        val center: PointF = voiceCenterArtist.center
        if (voiceCenterArtist.visible) {
            // Base radius is half the artist size. Walker scales apply only while a config is set,
            // then each radius grows by its level. Example: size 100, walker scale 0.8, solidLevel
            // 0.5 gives 50 * 0.8 * 1.5 = 60.
            var radius: Float = (voiceCenterArtist.size / 2).toFloat()
            var blurredRadius: Float = radius
            val animProgress: Float = voiceCenterArtist.centerAnimator.getAnimatedFraction()
            if (voiceCenterArtist.config != null) {
                radius *= (voiceCenterArtist.sharpWalker as PathWalker).getScale(animProgress)

                blurredRadius *= (voiceCenterArtist.blurredWalker as PathWalker).getScale(animProgress)
            }
            radius *= 1 + voiceCenterArtist.solidLevel
            blurredRadius *= 1 + voiceCenterArtist.blurredLevel
            canvas.drawCircle(center.x, center.y, radius, paint)
            (voiceCenterArtist.blurredCircleDrawer as BlurredCircleDrawer).draw(canvas, center, blurredRadius, paint)
        }

        // fragments following the path, each next one fading by the tail decay
        val pathScaleWalker: PathWalker = mPathDrivenArtist.scaleWalker as PathWalker
        val pathWalker: PathWalker = mPathDrivenArtist.pathWalker as PathWalker
        // Draws up to fragmentsCount circles along the path, each one tailFraction behind the
        // previous and dimmer by tailDecay.
        if (mPathDrivenArtist.visible && !pathWalker._pathPositions.isEmpty()) {
            val save: Int = canvas.save()
            try {
                val translation: PointF = mPathDrivenArtist.translation
                canvas.translate(translation.x, translation.y)
                val artistCenter: PointF = mPathDrivenArtist.center
                canvas.rotate(mPathDrivenArtist.rotation, artistCenter.x, artistCenter.y)
                val config: PathDrivenArtistConfig = mPathDrivenArtist.config as PathDrivenArtistConfig
                val previousFraction: Float = config.previousFraction
                var fraction: Float = mPathDrivenArtist.fraction
                // In the ending phase the fragments continue from where the previous cycle
                // stopped: previousFraction 0.7 plus fraction 0.5 gives 1.2, which becomes 0.2
                // when cyclic and stays 1.2 otherwise.
                var totalFraction: Float = previousFraction + fraction
                if (config.ending) {
                    fraction = if (config.cyclic) totalFraction % 1 else totalFraction
                }
                // Radius at the point where the ending began; the ending branch blends from it
                // back to circleRadius.
                val startRadius: Float = if (pathScaleWalker._pathPositions.isEmpty()) {
                    mPathDrivenArtist.circleRadius
                } else {
                    pathScaleWalker.getScale(previousFraction) * mPathDrivenArtist.circleRadius
                }
                val fragmentsCount: Int = (mPathDrivenArtist.config as PathDrivenArtistConfig).fragmentsCount
                var fragmentAlpha = 1.0f
                for (i in 0 until fragmentsCount) {
                    // Fragments below 1% alpha are not drawn. With a decay of 0.5 the alpha after
                    // seven steps is 0.0078, so fragments 0 to 6 are drawn and the loop stops.
                    if (fragmentAlpha < 0.01f) {
                        break
                    }
                    val progress: Float = min(fraction, 1.0f)
                    mPathDrivenArtist.setAlpha(fragmentAlpha)
                    val currentConfig: PathDrivenArtistConfig = mPathDrivenArtist.config as PathDrivenArtistConfig
                    val radius: Float
                    val position: PointF
                    // A fragment still ahead of previousFraction follows the ending curve. Its
                    // radius moves linearly from startRadius at fraction 0 to circleRadius at
                    // fraction 1, shared by all such fragments. Its position comes from the ending
                    // interpolator applied to how far it is past previousFraction.
                    if (currentConfig.ending && totalFraction > currentConfig.previousFraction) {
                        radius = (mPathDrivenArtist.circleRadius - startRadius) * mPathDrivenArtist.fraction + startRadius
                        position = (mPathDrivenArtist.endingWalker as PathWalker).getPosition(
                            currentConfig.endingInterpolator.getInterpolation(totalFraction - currentConfig.previousFraction)
                        )
                    } else {
                        radius = if (pathScaleWalker._pathPositions.isEmpty()) {
                            mPathDrivenArtist.circleRadius
                        } else {
                            pathScaleWalker.getScale(progress) * mPathDrivenArtist.circleRadius
                        }
                        position = pathWalker.getPosition(
                            (mPathDrivenArtist.config as PathDrivenArtistConfig).pathInterpolator
                                .getInterpolation(progress)
                        )
                    }
                    canvas.drawCircle(position.x, position.y, radius, mPathDrivenArtist.mainPaint)
                    val tailFraction: Float = mPathDrivenArtist.tailFraction
                    // The next fragment sits tailFraction further back. A negative fraction wraps
                    // by adding 1 on cyclic paths and is pinned at 0 otherwise, so a non-cyclic
                    // tail bunches up at the path start.
                    totalFraction -= tailFraction
                    fragmentAlpha *= mPathDrivenArtist.tailDecay
                    fraction -= tailFraction
                    if (fraction < 0.0f) {
                        if ((mPathDrivenArtist.config as PathDrivenArtistConfig).cyclic) {
                            fraction += 1f
                        } else {
                            fraction = 0.0f
                        }
                    }
                    // Only the leading fragment updates head and headVelocity, the movement since
                    // the previous frame; updateArtists starts the ending curve from this head.
                    if (i == 0) {
                        val head: PointF = mPathDrivenArtist.head
                        mPathDrivenArtist.headVelocity.set(position.x - head.x, position.y - head.y)
                        mPathDrivenArtist.head = position
                    }
                }
            } finally {
                canvas.restoreToCount(save)
            }
        }

        // The busy artists are painted last, so they appear above all other layers.
        for (artist: MorphablePathArtist in mBusyArtists) {
            artist.draw(canvas)
        }

        // Both branches trigger a redraw after mInvalidationDelay: new data goes through
        // postInvalidateDelayed, otherwise the stored runnable is posted.
        if (mInvalidationDelay > 0) {
            if (mHasNewData) {
                postInvalidateDelayed(mInvalidationDelay)
                mHasNewData = false
            } else {
                postDelayed(mInvalidationRunnable, mInvalidationDelay)
            }
        }
    }

    /**
     * Only the width is used. The vertical centre equals the horizontal one, and percentage-based
     * sizes are reapplied through the forced update.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mSize = w
        val centerX: Int = w / 2
        val centerY: Int = centerX
        mGradientCircleArtist.setCenter(centerX, centerY)
        mHelperArtist.setCenter(centerX, centerY)
        mMorpherArtist.setCenter(centerX, centerY)
        mShazamerArtist.setCenter(centerX, centerY)
        mProgressArtist.setCenter(centerX, centerY)
        mErrorCircleArtist.setCenter(centerX, centerY)
        mPathDrivenArtist.setCenter(centerX, centerY)
        mVoiceCirclesArtist.setCenter(centerX, centerY)
        mVoiceCenterArtist.setCenter(centerX, centerY)
        circlePathDrivenArtist.setCenter(centerX, centerY)
        for (artist: MorphablePathArtist in mBusyArtists) artist.setCenter(centerX, centerY)

        mForcedUpdate = true
        updateArtists()
    }

    /**
     * A hidden artist returns right after setVisible, so its other properties keep the values of
     * its last visible update. Translation and stroke width are percentages of mSize: translateX
     * 10 at width 300 gives 30 px. Square size is reapplied only when the mask reports a size
     * change or an update is forced.
     */
    fun updateArtist(artist: Artist, data: OknyxObject) {
        artist.setVisible(data.isVisible)
        if (!data.isVisible) {
            return
        }
        if (data.updateMask.sizeChanged || mForcedUpdate) {
            artist.setSquareSize(mSize * data.size / 100)
        }
        artist.setRotation(data.rotation.toFloat())
        artist.setAlpha(data.alpha)
        artist.setTranslation(mSize * data.translateX / 100, mSize * data.translateY / 100)
        artist.setPaintStyle(data.paintStyle)
        artist.setStrokeWidth(mSize * data.strokeWidth / 100)
    }

    /**
     * Path data is re-set only on a path change or a forced update, while trim is applied on every
     * visible update. The generic properties follow through updateArtist.
     */
    fun updateMorphableArtist(artist: MorphablePathArtist, data: MorphableOknyxObject) {
        artist.setVisible(data.isVisible)
        if (!data.isVisible) {
            return
        }
        if (data.updateMask.pathChanged || mForcedUpdate) {
            artist.setPathData(data.pathData)
        }
        artist.setTrim(data.trimStart, data.trimEnd, data.trimOffset)
        updateArtist(artist, data)
    }

    /**
     * Must run after mData changes and after a size change. It only updates artist state and never
     * invalidates the view itself.
     */
    fun updateArtists() {

        updateArtist(mGradientCircleArtist, mData.gradientCircle as OknyxObject)

        updateArtist(mHelperArtist, mData.helperCircle as OknyxObject)

        updateMorphableArtist(mMorpherArtist, mData.morpher as MorphableOknyxObject)

        val shazamerData: ShazamerObject = mData.shazamer as ShazamerObject
        val shazamerVisible: Boolean = shazamerData.isVisible
        // Visibility is written straight to the artist, so a hidden shazamer skips
        // updateMorphableArtist entirely and keeps its previous path and trim.
        mShazamerArtist.mIsVisible = shazamerVisible
        if (shazamerVisible) {
            updateMorphableArtist(mShazamerArtist, shazamerData)
        }

        val busyData: BusyObject = mData.busy as BusyObject
        // All three busy artists share busyData's visibility. There must be at most
        // BUSY_DUPLICANTS_COUNT duplicants, since index i addresses mBusyArtists directly. With
        // fewer duplicants, the remaining artists keep their previous state while still visible.
        for (artist: MorphablePathArtist in mBusyArtists) {
            artist.setVisible(busyData.isVisible)
        }
        if (busyData.isVisible) {
            for (i: Int in busyData.duplicants.indices) {
                val duplicant: MorphableOknyxObject = busyData.duplicants[i]
                updateMorphableArtist(mBusyArtists[i], duplicant)
            }
        }

        // The progress path is fixed from the resource in init, so only trim and the generic
        // properties come from data here.
        val progressData: MorphableOknyxObject = mData.progress as MorphableOknyxObject
        val progressVisible: Boolean = progressData.isVisible
        mProgressArtist.mIsVisible = progressVisible
        if (progressVisible) {
            mProgressArtist.setTrim(progressData.trimStart, progressData.trimEnd, progressData.trimOffset)
            updateArtist(mProgressArtist, progressData)
        }

        updateArtist(mErrorCircleArtist, mData.errorCircle as OknyxObject)

        val pathDrivenData: PathDrivenOknyxObject = mData.pathDriven as PathDrivenOknyxObject
        val pathVisible: Boolean = pathDrivenData.isVisible
        mPathDrivenArtist.visible = pathVisible
        if (pathVisible) {
            val config: PathDrivenArtistConfig = pathDrivenData.config
            // Walkers are resampled only when the config differs by equality from the current one;
            // otherwise only fraction and generic properties change. The path is sampled into
            // config.pathChunks points starting at config.offset, and the scale path into 64.
            if (config != mPathDrivenArtist.config as PathDrivenArtistConfig) {
                mPathDrivenArtist.config = config
                val center: PointF = mPathDrivenArtist.center
                val bounds: RectF = mPathDrivenArtist.mainBounds
                val path: Path? = config.path
                (mPathDrivenArtist.pathWalker as PathWalker).fillPathList(
                    path, config.pathChunks, config.offset
                )
                mPathDrivenArtist.recalculateRealPositions()
                (mPathDrivenArtist.scaleWalker as PathWalker).fillPathList(
                    (mPathDrivenArtist.config as PathDrivenArtistConfig).scalePath, 64
                )

                val innerConfig: PathDrivenArtistConfig = mPathDrivenArtist.config as PathDrivenArtistConfig
                if (!innerConfig.ending) {
                    // Evaluated left to right as ((tailFraction * 1000) / duration) * 200, then
                    // split across fragments. Example: tailFraction 0.005, duration 1000,
                    // fragmentsCount 20 gives 1.0 / 20 = 0.05 path fraction between fragments.
                    val framesToTail: Float = innerConfig.tailFraction * FRAME_DURATION /
                            innerConfig.duration * DEFAULT_FRAME_DURATION
                    mPathDrivenArtist.tailFraction = framesToTail / innerConfig.fragmentsCount

                    // The exponent is integer division of 200 by fragmentsCount: decay 0.98 with
                    // 20 fragments gives 0.98^10, about 0.817 per fragment. More than 200
                    // fragments give an exponent of 0 and no fading. Ending configs skip this
                    // block and keep the previous spacing and decay.
                    mPathDrivenArtist.tailDecay =
                        innerConfig.tailDecay.toDouble()
                            .pow((DEFAULT_FRAME_DURATION / innerConfig.fragmentsCount).toDouble())
                            .toFloat()
                }

                val outerConfig: PathDrivenArtistConfig = mPathDrivenArtist.config as PathDrivenArtistConfig
                val velocity: PointF = outerConfig.endingVelocity
                // The ending curve runs from the current head back to the centre. Both control
                // points are shifted along the velocity direction, normalised by its larger
                // component to an eighth of the bounds width. Example: velocity (4, -2) with width
                // 160 gives offsets (20, -10). It is sampled into 200 points, with the centre as
                // fallback.
                if (outerConfig.ending) {
                    val head: PointF = mPathDrivenArtist.head
                    val ending = Path()
                    ending.moveTo(head.x, head.y)

                    val maxVelocity: Float = max(abs(velocity.x), abs(velocity.y))

                    val deltaX: Float = velocity.x * bounds.width() / 8f / maxVelocity
                    val deltaY: Float = velocity.y * bounds.width() / 8f / maxVelocity

                    ending.cubicTo(
                        head.x + deltaX, head.y + deltaY,
                        center.x + deltaX, center.y + deltaY,
                        center.x, center.y
                    )

                    (mPathDrivenArtist.endingWalker as PathWalker).fillPathList(
                        ending,
                        200,
                        fallback = center
                    )
                }
            }
            // The fraction is copied on every visible update, whether or not the config changed.
            mPathDrivenArtist.fraction = pathDrivenData.fraction
            updateArtist(mPathDrivenArtist, pathDrivenData)
        }

        val voiceCirclesData: VoiceCirclesObject = mData.voiceCircles as VoiceCirclesObject
        updateArtist(mVoiceCirclesArtist, voiceCirclesData)
        // emit is cleared here, so each emit request starts exactly one ring. The first idle ring
        // is reused before a new one is appended.
        if (voiceCirclesData.isVisible && voiceCirclesData.emit) {
            voiceCirclesData.emit = false
            val speaking: Boolean = voiceCirclesData.speaking
            @Suppress("UNCHECKED_CAST")
            val circles: ArrayList<Circle> = mVoiceCirclesArtist.circles as ArrayList<Circle>
            var toAnimate: Circle? = null
            for (circle: Circle in circles) {
                if (!circle.animator.isRunning()) {
                    toAnimate = circle
                    break
                }
            }
            if (toAnimate == null) {
                toAnimate = Circle(mVoiceCirclesArtist)
                circles.add(toAnimate)
            }
            toAnimate.speaking = (speaking)
            toAnimate.animator.start()
            // The start radius is read after updateArtist above has applied this update's size.
            toAnimate.startRadius = (toAnimate.artist.size / 2).toFloat()
            // onDraw walks the list in this order, so rings with a smaller animated fraction,
            // including the one just started, are painted over rings further along.
            circles.sortByDescending { it.animator.animatedFraction }
        }

        val voiceCenterData: VoiceCenterObject = mData.voiceCenter as VoiceCenterObject
        updateArtist(mVoiceCenterArtist, voiceCenterData)
        if (voiceCenterData.isVisible) {
            run {
                val targetLevel: Float = voiceCenterData.level
                val blurredAnimator: LevelAnimator = mVoiceCenterArtist.blurredAnimator as LevelAnimator
                val decelerateInterpolator: BaseInterpolator = mVoiceCenterArtist.decelerateInterpolator
                val accelerateInterpolator: AccelerateInterpolator = mVoiceCenterArtist.accelerateInterpolator
                val solidAnimator: LevelAnimator = mVoiceCenterArtist.solidAnimator as LevelAnimator
                val solidInterpolator: BaseInterpolator
                // When systemCallbacks[1] is below the new level, the solid radius accelerates
                // and the blurred radius decelerates; otherwise the two curves swap.
                solidInterpolator = if (solidAnimator.systemCallbacks[1] < targetLevel)
                    accelerateInterpolator else decelerateInterpolator
                val blurredInterpolator: BaseInterpolator
                blurredInterpolator = if (!(blurredAnimator.systemCallbacks[1] < targetLevel))
                    accelerateInterpolator else decelerateInterpolator
                // Both levels move to the same target over 200 ms and differ only in their easing
                // curve.
                solidAnimator.animateTo(targetLevel, solidInterpolator, 200L)
                blurredAnimator.animateTo(targetLevel, blurredInterpolator, 200L)
            }

            val config: `VoiceCenterArtist$Config`? = voiceCenterData.config
            // A new config sets the centre animator's duration and samples both scale paths into
            // 100 points. The animator starts only while the artist is visible. A null config
            // empties both walkers, and onDraw then skips the walker scaling.
            if (config != mVoiceCenterArtist.config) {
                mVoiceCenterArtist.config = config
                val animator: ValueAnimator = mVoiceCenterArtist.centerAnimator
                if (config != null) {
                    animator.setDuration(config.duration.toLong())
                    (mVoiceCenterArtist.sharpWalker as PathWalker).fillPathList(
                        config.sharpScale, 100
                    )
                    (mVoiceCenterArtist.blurredWalker as PathWalker).fillPathList(
                        config.blurredScale, 100
                    )
                    if (mVoiceCenterArtist.visible) {
                        animator.start()
                    }
                } else {
                    (mVoiceCenterArtist.sharpWalker as PathWalker).fillPathList(null, 0)
                    (mVoiceCenterArtist.blurredWalker as PathWalker).fillPathList(null, 0)
                }
            }
        }

        val circlePathDrivenData: CirclePathDrivenOknyxObject = mData.circlePathDriven as CirclePathDrivenOknyxObject
        val cpVisible: Boolean = circlePathDrivenData.isVisible
        circlePathDrivenArtist.visible = cpVisible
        if (cpVisible) {
            // A changed circle config resamples the movement path with its own chunk count and
            // offset, and the rotation and scale paths into 64 points each. It also copies the
            // config's paint flags onto the circle's paint.
            val config: CirclePathDrivenArtistConfig = circlePathDrivenData.circleConfig
            if (config != circlePathDrivenArtist.config as CirclePathDrivenArtistConfig) {
                circlePathDrivenArtist.config = config
                val path: Path = config.path
                (circlePathDrivenArtist.pathWalker as PathWalker).fillPathList(
                    path,
                    config.pathChunks,
                    config.pathOffset
                )
                circlePathDrivenArtist.recalculateRealPositions()
                (circlePathDrivenArtist.rotateWalker as PathWalker).fillPathList(
                    (circlePathDrivenArtist.config as CirclePathDrivenArtistConfig).rotatePath,
                    64
                )
                (circlePathDrivenArtist.scaleWalker as PathWalker).fillPathList(
                    (circlePathDrivenArtist.config as CirclePathDrivenArtistConfig).scalePath,
                    64
                )
                circlePathDrivenArtist.mainPaint.flags =
                    (circlePathDrivenArtist.config as CirclePathDrivenArtistConfig).paintConfig.paintFlags
            }
            circlePathDrivenArtist.fraction = circlePathDrivenData.fraction
            updateArtist(circlePathDrivenArtist, circlePathDrivenData)
        }
        // Once the path-following circle is visible, the gradient circle is switched to its circle
        // clip. Nothing in this method sets the flag back to false.
        if ((mData.circlePathDriven as CirclePathDrivenOknyxObject).isVisible) {
            mGradientCircleArtist.shouldUseClipCircle = true
        }
        // Cleared last so every artist above saw the forced update caused by a size change.
        mForcedUpdate = false
    }

    companion object {
        /**
         * Both durations are used only in the tail spacing and decay formulas of updateArtists.
         */
        private const val DEFAULT_FRAME_DURATION = 200
        private const val FRAME_DURATION = 1000
        private const val UNIT_DP = 4

        /**
         * Fixes how many busy artists exist and therefore the most duplicants updateArtists can
         * pair with them.
         */
        private const val BUSY_DUPLICANTS_COUNT = 3
    }
}
