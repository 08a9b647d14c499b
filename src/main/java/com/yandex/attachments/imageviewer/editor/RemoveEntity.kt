/*
 * Shows a delete target on the editor canvas and animates it while another entity is dragged over
 * it or dropped on it. The target starts fully transparent at 0.6 scale. It fades in and out
 * through the alpha animators that its callers start. maybeDispose swaps in the caption-less icon
 * and grows the target to full scale at half alpha. endMaybeDispose and dispose swap the sprite
 * back and return it to 0.6 scale at full alpha. Because each call toggles the sprite, every
 * maybeDispose must be followed by exactly one of them for the captioned sprite to show at rest.
 */
package com.yandex.attachments.imageviewer.editor

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect

import androidx.core.graphics.drawable.toBitmap

import com.yandex.alicekit.core.utils.dp
import com.yandex.alicekit.core.utils.metrics
import com.yandex.yazeka.R

internal class RemoveEntity(context: Context) : SpriteEntity(createDeleteSprite(context)) {

    // Icon without the caption, swapped with [sprite] in maybeDispose and back afterwards
    private var otherSprite: Bitmap
    /**
     * The resting scale, used at creation, in reset and when a hover ends; SCALE_END is the scale
     * while an entity hovers over the target.
     */
    private val SCALE_START = 0.6f
    private val SCALE_END = 1f
    /**
     * The most recently started scale-and-alpha set, cancelled before a new one starts so that two
     * sets never drive scale and alpha at once.
     */
    private var disposalAnimator: AnimatorSet? = null

    /**
     * dispose removes the entity from this canvas's renderer only when it is set; with null it
     * still swaps the sprite and animates.
     */
    var editorCanvas: EditorCanvas? = null

    init {
        // The caption-less bitmap has the captioned sprite's exact size, with the icon centred at
        // the top, so swapping never changes width or height; e.g. a 240px sprite and a 180px icon
        // put the icon at x = 30.
        otherSprite = sprite.run {
            val delete = context.getDrawable(R.drawable.attach_imageviewer_delete_sticker)!!.toBitmap(60.dp, 60.dp)
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                Canvas(this).drawBitmap(delete, width / 2f - delete.width / 2f, 0f, Paint())
            }
        }
        alpha = 0
        setScale(SCALE_START)
    }

    /**
     * Fades alpha from its current value to 0; the animator is only built here, and the caller
     * must start it.
     */
    fun createGoneAnimation() = ObjectAnimator().apply {
        target = this@RemoveEntity
        setPropertyName("alpha")
        setValues(
            PropertyValuesHolder.ofInt(
                "alpha",
                alpha, 0
            )
        )
    }

    fun createShowAnimation() = ObjectAnimator().apply {
        target = this@RemoveEntity
        setPropertyName("alpha")
        setValues(
            PropertyValuesHolder.ofInt(
                "alpha",
                alpha, 255
            )
        )
    }

    /**
     * Detaches e from the renderer's entity list, clears its root and redraws, then restores the
     * captioned sprite as endMaybeDispose does.
     */
    fun dispose(e: Entity) {
        editorCanvas?.apply {
            renderer.entities.remove(e)
            e.root = null
            invalidate()
        }
        // also runs before the assignment, so otherSprite receives the old sprite and the two
        // bitmaps trade places.
        sprite = otherSprite.also { otherSprite = sprite }
        startCancelDisposalAnimation()
    }

    override fun endMaybeDispose() {
        sprite = otherSprite.also { otherSprite = sprite }
        startCancelDisposalAnimation()
    }

    override fun maybeDispose() {
        sprite = otherSprite.also { otherSprite = sprite }
        disposalAnimator?.cancel()
        val animatorSet = AnimatorSet()
        val scaleAnimation =
            ObjectAnimator.ofFloat(this, "scale", position.scale, SCALE_END)
        val alphaAnimation =
            ObjectAnimator.ofInt(this, "alpha", alpha, (255 * 0.5f).toInt())
        animatorSet.duration = 200L
        animatorSet.playTogether(scaleAnimation, alphaAnimation)
        animatorSet.start()
        disposalAnimator = animatorSet
    }

    /**
     * Clears any transformation and then reapplies the resting scale, since resetTransformation
     * alone would not restore 0.6.
     */
    fun reset() {
        resetTransformation()
        setScale(SCALE_START)
    }

    fun startCancelDisposalAnimation() {
        disposalAnimator?.cancel()
        val animatorSet = AnimatorSet()
        val scaleAnimation =
            ObjectAnimator.ofFloat(this, "scale", position.scale, SCALE_START)
        val alphaAnimation =
            ObjectAnimator.ofInt(this, "alpha", alpha, (255 * 1f).toInt())
        animatorSet.duration = 200L
        animatorSet.playTogether(scaleAnimation, alphaAnimation)
        animatorSet.start()
        disposalAnimator = animatorSet
    }
}

// Delete icon with the caption drawn below it
private fun createDeleteSprite(context: Context): Bitmap {
    val delete = context.getDrawable(R.drawable.attach_imageviewer_delete_sticker)!!.toBitmap(60.dp, 60.dp)
    val textPaint = Paint().apply {
        isAntiAlias = true
        textSize = 21f * metrics.scaledDensity
        color = Color.WHITE
        setShadowLayer(5f, 0f, 0f, 0x64000000)
    }
    val deleteText = context.getString(R.string.attachments_common_text_sticker_delete)
    val rect = Rect()
    textPaint.getTextBounds(deleteText, 0, deleteText.length, rect)
    val spacing = 8.dp
    // The sprite stacks the icon, the spacing and the caption's bounds height.
    val height = delete.height + rect.height() + spacing
    // The width is the icon's, widened only when the caption plus spacing is wider; e.g. a 180px
    // icon and a 200px caption with 24px spacing give 224.
    val width = delete.width.coerceAtLeast(rect.width() + spacing)
    val sprite = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(sprite)
    val paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }
    canvas.drawBitmap(delete, sprite.width / 2f - delete.width / 2f, 0f, paint)
    canvas.drawText(
        deleteText,
        sprite.width / 2f - rect.width() / 2f,
        delete.height - rect.top.toFloat() + spacing,
        textPaint
    )
    return sprite
}
