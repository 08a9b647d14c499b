/*
 * A touch-driven editing surface that draws and manipulates a list of entities through a Renderer,
 * with one built-in RemoveEntity acting as a drop target for deletion. A down event picks the
 * touched entity, and the rotation, scale and gesture detectors then turn, scale and move it
 * through translate, scale and the rotation detector. While an entity is dragged, a bottom
 * gradient strip is shown, and crossing into or out of the remove target starts or ends its
 * dispose preview. On release inside the target, the entity is disposed and the strip fades out.
 * Taps without a drag reach canvasTapCallback, textEditListener or performClick instead.
 */
package com.yandex.attachments.imageviewer.editor

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.ScaleGestureDetector
import android.view.View

import com.yandex.alice.quark.impl.EditorCanvasHolder
import com.yandex.browser.ui.rootlayout.RootLayoutDimController
import com.yandex.yazeka.R

import java.lang.reflect.Field

class EditorCanvas @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(
    context, attrs, defStyleAttr
), EntitySurface {
    var canvasListener: CanvasListener? = null
    /**
     * Both root and editorCanvas point back at this view, and this entity is kept in the
     * renderer's list but hidden from the public entities list.
     */
    internal val removeEntity = RemoveEntity(context).apply {
        root = this@EditorCanvas
        editorCanvas = this@EditorCanvas
    }
    private val scaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
    private val translateGestureDetector = GestureDetector(context, TapListener())
    private val rotationGestureDetector = RootLayoutDimController(0)
    internal val renderer: Renderer
    /**
     * Position of the previous touch event, used on move to tell whether the finger has just
     * crossed the remove target's edge.
     */
    private var prevX = 0f
    private var prevY = 0f
    private var isDragging = false
    /**
     * Kept so a new fade can cancel one that is still running; onDraw also keeps drawing the strip
     * while it runs.
     */
    private var removeStickerShadowAnimator: AnimatorSet? = null
    private val removeStickerShadowPaint = Paint().apply { alpha = 0 }
    private val removeStickerShadowHeight: Float = resources.getDimension(R.dimen.attach_sticker_delete_bottom_shadow)
    private val cachedPoint = PointF()
    var currentOperatingEntity: Entity? = null

    var canvasTapCallback: (() -> Unit)? = null

    var textEditListener: ((TextEntity) -> Unit)? = null

    /**
     * Changing the inset shifts the gradient's top end, so the shader is rebuilt using the current
     * view height.
     */
    var bottomInset = 0
        set(value) {
            field = value
            updateRemoveStickerShadow(height.toFloat())
        }

    init {
        // With quick scale off, a double-tap-and-drag does not scale.
        scaleGestureDetector.isQuickScaleEnabled = false
        // Let scaling start regardless of the distance between the fingers
        val minSpanField: Field? = try {
            scaleGestureDetector.javaClass.getDeclaredField("mMinSpan").apply { isAccessible = true }
        } catch (e: NoSuchFieldException) {
            null
        }
        // If the detector has no such field, the lookup yields null and the default minimum span
        // stays in effect.
        minSpanField?.set(scaleGestureDetector, 0)
        // With long press off, a held finger still goes on to produce scroll events, so slow drags
        // keep moving the entity.
        translateGestureDetector.setIsLongpressEnabled(false)
        // The detector turns the grabbed entity of this canvas.
        rotationGestureDetector.layout = EditorCanvasHolder(this)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // The remove target is the renderer's first entity from the start.
        renderer = Renderer().apply { addEntity(removeEntity) }
    }

    fun addEntity(entity: Entity) {
        renderer.addEntity(entity)
        entity.root = this
        invalidate()
    }

    /**
     * Builds a new list on every read, excluding the remove target.
     */
    val entities: List<Entity>
        get() = renderer.entities.filterNot { it == removeEntity }
    val frameWidth: Int?
        get() = renderer.frameWidth
    val frameHeight: Int?
        get() = renderer.frameHeight
    /**
     * Writes into the renderer's own frameRect on every read, insetting it by the line sizes: with
     * width 1080 and verticalLineWidth 40, left is 40 and right is 1040.
     */
    val frameRect: RectF
        get() =
            renderer.frameRect.apply {
                val strainWidth = renderer.verticalLineWidth
                val strainHeight = renderer.horizontalLineHeight
                set(
                    strainWidth.toFloat(),
                    strainHeight.toFloat(),
                    (renderer.width - strainWidth).toFloat(),
                    (renderer.height - strainHeight).toFloat()
                )
            }

    override fun onDraw(canvas: Canvas) {
        // The strip is drawn only while dragging or while the fade-out runs, and before the
        // renderer so entities appear over it.
        if (isDragging ||
            (removeStickerShadowAnimator != null &&
                    removeStickerShadowAnimator!!.isRunning)
        ) {
            // With height 2000, shadow height 300 and bottomInset 100, the strip covers y 1600 to
            // 2000.
            canvas.drawRect(
                0f,
                (height - removeStickerShadowHeight - bottomInset).toFloat(),
                width.toFloat(),
                height.toFloat(),
                removeStickerShadowPaint
            )
        }
        renderer.render(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRemoveStickerShadow(h.toFloat())
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The target is reset on each measure, then moved to the bottom center: with measuredWidth
        // 1080 and a width of 120 it lands at x 480, lifted by the margin plus bottomInset.
        removeEntity.run {
            reset()
            translate(
                measuredWidth / 2f - width / 2,
                measuredHeight - height - resources.getDimension(R.dimen.attach_imageviewer_margin_bottom_delete) - bottomInset
            )
        }
        renderer.run {
            this.width = measuredWidth
            this.height = measuredHeight
            if (frameWidth != null) {
                // Passes the stored frame size back in after the renderer's width and height
                // change.
                setFrameSize(renderer.frameWidth!!, renderer.frameHeight)
            }
        }
    }

    fun setFrameSize(width: Int, height: Int) {
        renderer.setFrameSize(width, height)
        invalidate()
    }

    fun updateRemoveStickerShadow(height: Float) {
        removeStickerShadowPaint.apply {
            // Runs from the full color at the bottom edge to transparent at the strip's top, and
            // CLAMP keeps the ends flat.
            shader = LinearGradient(
                0f,
                height,
                0f,
                height - removeStickerShadowHeight - bottomInset,
                resources.getColor(R.color.attach_remove_sticker_shadow_color),
                Color.TRANSPARENT,
                Shader.TileMode.CLAMP
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a grabbed entity only down and up events are handled
        if (currentOperatingEntity == null) {
            // Move events with nothing grabbed return false here, so no detector sees them.
            if (!(event.action == ACTION_DOWN || event.action == ACTION_UP)) {
                return false
            }
        }

        when (event.action) {
            ACTION_DOWN -> {
                cachedPoint.set(event.x, event.y)
                // Hit test: the last list entry, other than the remove target, whose bounds hold
                // the point and whose pixel there has non-zero alpha.
                currentOperatingEntity = renderer.entities.findLast {
                    if (it != removeEntity) {
                        val point = it.toLocalCoordinates(cachedPoint)
                        if (it.checkInside(point)) {
                            val alpha = Color.alpha(it.getColor(point.x, point.y))
                            if (alpha != 0) {
                                return@findLast true
                            }
                        }
                    }
                    false
                }
                currentOperatingEntity?.let {
                    // Moves the picked entity to the end of the list, then the remove target after
                    // it, so the target stays last.
                    renderer.entities.remove(it)
                    renderer.addEntity(it)
                    invalidate()

                    renderer.entities.remove(removeEntity)
                    renderer.addEntity(removeEntity)
                    invalidate()

                    // This down event goes to the detectors here because of the early return;
                    // without it, they would miss the gesture's start.
                    rotationGestureDetector.onTouch(event)
                    scaleGestureDetector.onTouchEvent(event)
                    translateGestureDetector.onTouchEvent(event)
                    prevX = event.x
                    prevY = event.y
                    return true
                }
                // A down that hits no entity counts as a canvas tap and is not passed to the
                // detectors.
                canvasTapCallback?.invoke()
                return true
            }
            ACTION_MOVE -> {
                currentOperatingEntity?.run {
                    cachedPoint.set(prevX, prevY)
                    // Both points are tested in the target's local coordinates; only a change
                    // between them acts, so staying inside does not restart the preview.
                    val wasInside = removeEntity.checkInside(removeEntity.toLocalCoordinates(cachedPoint))
                    cachedPoint.set(event.x, event.y)
                    val nowInside = removeEntity.checkInside(removeEntity.toLocalCoordinates(cachedPoint))

                    // previously outside, now inside
                    if (!wasInside && nowInside) {
                        removeEntity.maybeDispose()
                        maybeDispose()
                    }
                }

            // The mirror test: leaving the target ends the preview on both the target and the
            // grabbed entity.
            currentOperatingEntity?.run {
                    cachedPoint.set(prevX, prevY)
                    val wasInside = removeEntity.checkInside(removeEntity.toLocalCoordinates(cachedPoint))
                    cachedPoint.set(event.x, event.y)
                    val nowInside = removeEntity.checkInside(removeEntity.toLocalCoordinates(cachedPoint))

                    // previously inside, now outside
                    if (wasInside && !nowInside) {
                        removeEntity.endMaybeDispose()
                        endMaybeDispose()
                    }
                }
            }
            ACTION_CANCEL, ACTION_UP -> {
                // isDragging is set only by onScroll, so a press without movement takes the tap
                // branch.
                if (isDragging) {
                    currentOperatingEntity?.endMaybeDispose()
                    canvasListener?.endDrag()
                    cachedPoint.set(event.x, event.y)
                    if (removeEntity.checkInside(removeEntity.toLocalCoordinates(cachedPoint))) {
                        // Release inside the target deletes the grabbed entity through the target.
                        removeEntity.dispose(currentOperatingEntity!!)
                    }
                    removeStickerShadowAnimator?.cancel()
                    // The target's gone animation and the strip's alpha fade to 0 run together for
                    // 200 ms.
                    removeStickerShadowAnimator = AnimatorSet().apply {
                        removeEntity.createGoneAnimation().also {
                            duration = 200L
                            playTogether(
                                it,
                                ObjectAnimator.ofInt(removeStickerShadowPaint, "alpha", removeStickerShadowPaint.alpha, 0)
                            )
                            start()
                        }
                    }
                    isDragging = false
                } else {
                    // A tap on a text entity opens it for editing; any tap also goes to
                    // performClick.
                    when (currentOperatingEntity){
                        is TextEntity -> (currentOperatingEntity as TextEntity).let { textEntity ->
                            textEditListener?.invoke(textEntity)
                        }
                    }
                    performClick()
                }
                currentOperatingEntity = null
                // Restores full opacity on the renderer's paint after every gesture ends.
                renderer.paint.alpha = 255
            }
        }

        // Move, up and cancel events reach all three detectors here, and up and cancel do so after
        // the grabbed entity has already been cleared.
        val rotateResult = rotationGestureDetector.onTouch(event)
        val scaleResult = scaleGestureDetector.onTouchEvent(event)
        val translateResult = translateGestureDetector.onTouchEvent(event)
        prevX = event.x
        prevY = event.y
        return rotateResult || scaleResult || translateResult || super.onTouchEvent(event)
    }

    private inner class TapListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true lets the detector report the down as handled.
         */
        override fun onDown(e: MotionEvent?): Boolean {
            return true
        }

        override fun onDoubleTap(e: MotionEvent?): Boolean {
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            // e1 is the gesture's down event; only then is the step treated as a drag.
            if (e1?.action == ACTION_DOWN) {

                currentOperatingEntity?.run {
                    isDragging = true
                    // startDrag is called on every scroll step, not just once per drag.
                    canvasListener?.startDrag()
                    // Scroll distances are previous minus current position, so they are negated: a
                    // move from x 100 to 130 gives distanceX -30 and a translate of +30.
                    translate(-distanceX, -distanceY)
                }
                return true
            }
            return false
        }
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector?): Boolean {
            // Returning true makes each scaleFactor relative to the previous step, so multiplying
            // step by step tracks the total pinch.
            currentOperatingEntity?.scale(detector!!.scaleFactor)
            return true
        }
    }
}
