/*
 * Wraps each image a view receives in a ShineDrawable and keeps that drawable's config in step
 * with the shine's expressions. The init block subscribes one shared callback to every expression,
 * so any change rebuilds the config through config() and assigns it to the current drawable.
 * transform swaps in a new drawable for each image, and setPaused stops the current one or
 * reapplies a fresh config. isPaused is the state these share: config() folds it into isEnabled,
 * so a paused transformer hands out disabled drawables.
 */
package com.yandex.div.shine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.yandex.browser.lib.slidepanel.extention.shine.ShineDrawable
import com.yandex.div.core.Disposable
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.internal.core.ExpressionSubscriber
import com.yandex.div.internal.parser.TemplateParsingErrorLogger
import com.yandex.div.json.expressions.ExpressionResolver

/**
 * Turns each image set on the view into a [ShineDrawable] playing [shineData]; a change of any
 * of its expressions restarts the shine with the new values.
 */
internal class ShineImageTransformer(
    private val shineData: ShineData,
    private val onCycleStartActionHandler: () -> Unit,
    private val expressionResolver: ExpressionResolver,
    private val logger: TemplateParsingErrorLogger,
) : LoadableImageView.ImageTransformer, ExpressionSubscriber {

    /**
     * Collects the handles of the expression observers added through addSubscription in init.
     */
    override val subscriptions = ArrayList<Disposable>()

    /** The drawable shown last; an empty one until an image is set. */
    var shineDrawable = ShineDrawable(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), config(enabled = false))
        private set

    /**
     * Changed only through setPaused, which returns early when the value is the same, so repeated
     * calls neither stop nor reconfigure the drawable again.
     */
    var isPaused = false
        private set

    init {
        // The callback ignores the new value and re-evaluates every expression through config(),
        // whose enabled defaults to !isPaused, so an update that arrives during a pause still
        // leaves the shine disabled.
        val update: (Any) -> Unit = { shineDrawable.config = config() }
        with(shineData) {
            addSubscription(isEnabled.observe(expressionResolver, update))
            addSubscription(angle.observe(expressionResolver, update))
            addSubscription(duration.observe(expressionResolver, update))
            addSubscription(colors.observe(expressionResolver, update))
            addSubscription(locations.observe(expressionResolver, update))
            addSubscription(cycleCount.observe(expressionResolver, update))
            addSubscription(repeatDelay.observe(expressionResolver, update))
            addSubscription(startDelay.observe(expressionResolver, update))
            addSubscription(mask?.observe(expressionResolver, update))
        }
    }

    override fun transform(drawable: Drawable): Drawable {
        // Bitmap drawables give their bitmap directly and others are rendered by toBitmap; a
        // drawable with no intrinsic size is returned unchanged, without a shine.
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: toBitmap(drawable) ?: return drawable
        // The previous drawable is stopped before it is replaced, so it does not keep animating
        // once the view holds the new one.
        shineDrawable.stop()
        shineDrawable = ShineDrawable(bitmap, config(enabled = !isPaused))
        return shineDrawable
    }

    /** Stops or restarts the shine, e.g. while the card is covered. */
    fun setPaused(paused: Boolean) {
        if (paused == isPaused) return
        isPaused = paused
        // Unpausing assigns a freshly evaluated config, whose isEnabled again follows the card's
        // expression because isPaused is now false.
        if (paused) shineDrawable.stop() else shineDrawable.config = config()
    }

    /**
     * The card's angle is passed as 90 minus its value, so 30 becomes 60, and the cycle count less
     * one, so 3 becomes 2. Any exception while evaluating is logged and yields a disabled config
     * with no colors, so a bad value turns the shine off instead of failing the image.
     */
    private fun config(enabled: Boolean = !isPaused): ShineDrawable.Config = try {
        ShineDrawable.Config(
            isEnabled = enabled && shineData.isEnabled.evaluate(expressionResolver),
            colors = shineData.colors.evaluate(expressionResolver).toIntArray(),
            shinePositions = shineData.locations.evaluate(expressionResolver).map { it.toFloat() }.toFloatArray(),
            angle = 90.0 - shineData.angle.evaluate(expressionResolver),
            shineDuration = shineData.duration.evaluate(expressionResolver),
            repeatDelay = shineData.repeatDelay.evaluate(expressionResolver),
            startDelay = shineData.startDelay.evaluate(expressionResolver),
            viewCycleCount = shineData.cycleCount.evaluate(expressionResolver).toInt() - 1,
            tintColor = shineData.mask?.evaluate(expressionResolver),
            onCycleActionPerformer = onCycleStartActionHandler,
        )
    } catch (e: Exception) {
        logger.logError(e)
        ShineDrawable.Config(false, IntArray(0), FloatArray(0), 0.0, 0, 0, 0, 0, null) { }
    }

    private fun toBitmap(drawable: Drawable): Bitmap? {
        // A drawable that reports no size, such as a plain color drawable reporting -1, can't be
        // rendered into a bitmap here, so null tells transform to keep it as it is.
        if (drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0) return null
        val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
        drawable.setBounds(0, 0, bitmap.width, bitmap.height)
        drawable.draw(Canvas(bitmap))
        return bitmap
    }
}
