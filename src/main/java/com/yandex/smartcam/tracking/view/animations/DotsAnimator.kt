/*
 * Animates pulsing white dots, or a supplied drawable, scattered over a 2x2 grid of quadrants
 * inside a view, and draws them on the view's canvas. initialize() must run once the view has its
 * size, then start() creates five DotPairAnimator pairs whose value animators set dot radii and
 * post invalidations, and the view's draw code calls drawDots(). All pairs share one per-quadrant
 * dot counter array, owned here and reset by cleanup(). cancel() stops the pairs and runs
 * resetAnimator, whose end clears every pair so start() can build fresh ones.
 */
package com.yandex.smartcam.tracking.view.animations

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.animation.addListener
import androidx.core.animation.doOnEnd
import com.yandex.smartcam.compat.ApiHelperForO
import com.yandex.smartcam.util.dimenFLazy
import com.yandex.yazeka.R
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import timber.log.Timber

/** With [dotDrawable], each dot draws it instead of a white circle; [dotSize] is its full width. */
internal class DotsAnimator @JvmOverloads constructor(
    private val view: View,
    private val dotDrawable: Drawable? = null,
    dotSize: Float? = null
) {

    /**
     * Half of dotSize when one is given, otherwise the radius dimension resource.
     */
    private val dotMaxRadius by dotSize?.let { lazyOf(it / 2) } ?: dimenFLazy(view.context, R.dimen.smartcamera_dots_dot_radius)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    /**
     * Filled by start() and emptied only by cleanup(), so drawDots() draws nothing between a
     * finished reset and the next start().
     */
    private val dotPairAnimators = mutableListOf<DotPairAnimator>()

    private lateinit var quadrants: List<RectF>
    /**
     * One counter per quadrant, passed by reference to every pair so they all see the same counts.
     */
    private lateinit var quadToDotsCount: IntArray
    private var initialized = false
    private var animStarted = false

    private var lastAnimCheckTimestamp = 0L

    /**
     * Called at the end of every pair cycle; checks the system animation setting at most once
     * every 500 ms and stops everything if animations were turned off.
     */
    private val onDotAnimEnd by lazy(LazyThreadSafetyMode.NONE) {
        {
            val now = System.currentTimeMillis()
            if (now - lastAnimCheckTimestamp >= 500) {
                lastAnimCheckTimestamp = now
                if (!ApiHelperForO.INSTANCE.areAnimationsEnabled()) {
                    cancel()
                }
            }
        }
    }

    /**
     * Each frame subtracts the current animated value, which falls from the max radius toward 0,
     * from every dot's radius.
     */
    val resetAnimator = ValueAnimator.ofFloat(dotMaxRadius.toFloat(), 0f).apply {
        addUpdateListener {
            val step = it.animatedValue as Float
            dotPairAnimators.forEach { pair ->
                pair.dot1.radius -= step
                pair.dot2.radius -= step
            }
            view.postInvalidateOnAnimation()
        }
        // Also runs when the animator is cancelled, so both start() and destroy() trigger
        // cleanup() through it.
        doOnEnd { cleanup() }
    }

    fun initialize() {
        val resources = view.context.resources
        val topPadding = resources.getDimensionPixelSize(R.dimen.smartcamera_dots_margin_top)
        val bottomPadding = resources.getDimensionPixelSize(R.dimen.smartcamera_dots_margin_bottom)
        val centerPadding = resources.getDimensionPixelSize(R.dimen.smartcamera_dots_margin_between_quadrants)
        // Three gaps across: left edge, middle, right edge. For width 1000 and centerPadding 20,
        // each quadrant is (1000 - 60) / 2 = 470 wide, spanning 20..490 and 510..980.
        val quadrantWidth = (view.width - centerPadding * 3) / 2f
        // For height 800, top and bottom padding 100 and centerPadding 20, each quadrant is (800 -
        // 220) / 2 = 290 tall, rows 100..390 and 410..700.
        val quadrantHeight = (view.height - topPadding - bottomPadding - centerPadding) / 2f
        // Four quadrants in a 2x2 grid, separated by centerPadding
        val layoutDestinationRegions = arrayOf(
            RectF(
                centerPadding.toFloat(),
                topPadding.toFloat(),
                centerPadding + quadrantWidth,
                topPadding + quadrantHeight
            ),
            RectF(
                0f,
                0f,
                quadrantWidth,
                quadrantHeight
            ).apply { offset(centerPadding + quadrantWidth + centerPadding, topPadding.toFloat()) },
            RectF(
                0f,
                0f,
                quadrantWidth,
                quadrantHeight
            ).apply { offset(centerPadding.toFloat(), topPadding + quadrantHeight + centerPadding) },
            RectF(
                0f,
                0f,
                quadrantWidth,
                quadrantHeight
            ).apply {
                offset(
                    centerPadding + quadrantWidth + centerPadding, topPadding + quadrantHeight
                    + centerPadding
                )
            }
        )
        quadrants = layoutDestinationRegions.toList()
        quadToDotsCount = IntArray(quadrants.size)
        initialized = true
    }

    fun start() {
        // Ignores calls before initialize(), while already running, or when system animations are
        // off.
        if (!ApiHelperForO.INSTANCE.areAnimationsEnabled() || !initialized || animStarted) return
        // Cancelling a running reset ends it, which runs cleanup() and drops the old pairs before
        // new ones are added.
        resetAnimator.cancel()

        repeat(5) {
            val dotPairAnimator = DotPairAnimator(
                view = view,
                quadToDotsCount = quadToDotsCount,
                quadrants = quadrants,
                maxRadius = dotMaxRadius.toFloat(),
                onAnimEnd = onDotAnimEnd
            )
            dotPairAnimators.add(dotPairAnimator)
            dotPairAnimator.animator.start()
        }
        animStarted = true
    }

    /**
     * Only starts the shrink-out if it is not already running; clearing animStarted lets start()
     * run again later.
     */
    fun cancel() {
        dotPairAnimators.forEach { it.animator.cancel() }
        resetAnimator.takeIf { !it.isRunning }?.start()
        animStarted = false
    }

    fun destroy() {
        resetAnimator.cancel()
        dotPairAnimators.forEach { it.animator.cancel() }
        cleanup()
        animStarted = false
    }

    fun drawDots(canvas: Canvas) {
        dotPairAnimators.forEach { pair ->
            for (dot in listOf(pair.dot1, pair.dot2)) dot.run {
                if (dotDrawable == null) canvas.drawCircle(cx, cy, radius, paint) else dotDrawable.run {
                    // The drawable's bounds form a square of side twice the radius, truncated to
                    // whole pixels.
                    setBounds((cx - radius).toInt(), (cy - radius).toInt(), (cx + radius).toInt(), (cy + radius).toInt())
                    draw(canvas)
                }
            }
        }
    }

    private fun cleanup() {
        // quadToDotsCount is lateinit and only exists after initialize().
        if (!initialized) return
        dotPairAnimators.clear()
        quadToDotsCount.indices.forEach {
            quadToDotsCount[it] = 0
        }
    }

    /**
     * Two dots pulsing in opposite phase; each finished cycle moves both to new random spots and
     * restarts with a random repeat count unless the cycle ended by cancellation.
     */
    class DotPairAnimator(
        private val view: View,
        val quadToDotsCount: IntArray,
        private val quadrants: List<RectF>,
        maxRadius: Float,
        val onAnimEnd: () -> Unit
    ) {

        val dot1 = Dot()
        val dot2 = Dot()

        val animator = ValueAnimator.ofFloat(0f, maxRadius).apply {
            startDelay = 300
            // Random per pair, from 300 up to 699 ms for each direction.
            duration = Random.nextLong(300, 700)
            val animEndDueToCancel = Ref.BooleanRef()
            repeatCount = 1
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener {
                val value = it.animatedValue as Float
                dot1.radius = value
                // dot2 shrinks while dot1 grows, so their radii always sum to maxRadius.
                dot2.radius = maxRadius - value
                view.postInvalidateOnAnimation()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    animEndDueToCancel.element = false
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
            // Runs before the restart below, so the next cycle begins at new positions.
            addListener(onEnd = {
                pickNewCoords(dot1)
                pickNewCoords(dot2)
            })
            doOnEnd {
                onAnimEnd()
                // ValueAnimator calls onAnimationCancel before onAnimationEnd, so the cancel
                // listener below has already set the flag when this runs.
                if (!(animEndDueToCancel.element)) {
                    // One or two reverse repeats, so the restarted cycle plays two or three
                    // halves.
                    repeatCount = Random.nextInt(1, 3)
                    start()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                    animEndDueToCancel.element = true
                }
            })
        }

        /**
         * Places both dots before the first frame so drawDots() never draws them at the default
         * 0,0.
         */
        init {
            pickNewCoords(dot1)
            pickNewCoords(dot2)
        }

        /**
         * Quadrant counts only grow here; they return to zero only in DotsAnimator.cleanup().
         */
        fun pickNewCoords(dot: Dot) {
            // Random quadrant among those holding fewer than 3 dots
            val quadrantWithLessDots: Int = try {
                quadToDotsCount.mapIndexed { index, count -> index to count }
                    .filter { it.second < 3 }
                    .map { it.first }
                    .random()
            } catch (e: ArrayIndexOutOfBoundsException) {
                Timber.d(e.message)
                return
            }
            dot.quadrant = quadrantWithLessDots
            quadToDotsCount[dot.quadrant]++
            dot.cx = Random.nextFloat() * (quadrants[dot.quadrant].right -
                quadrants[dot.quadrant].left) + quadrants[dot.quadrant].left
            // cx and cy are uniform inside the chosen quadrant's rectangle, e.g. left 20 and width
            // 470 give cx in 20..490.
            dot.cy = Random.nextFloat() * (quadrants[dot.quadrant].bottom -
                quadrants[dot.quadrant].top) + quadrants[dot.quadrant].top
        }
    }

    /**
     * quadrant indexes quadrants in the order top-left, top-right, bottom-left, bottom-right.
     */
    class Dot {
        var quadrant = 0
        var cx = 0f
        var cy = 0f
        var radius = 0f
    }
}
