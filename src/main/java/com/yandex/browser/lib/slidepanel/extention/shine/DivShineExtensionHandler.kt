/*
 * Binds two DivKit extensions to views, chosen by handlerType: an animated shine over image views
 * and swipe gestures on any view. For the shine, bindView parses the extension params into
 * ShineData, evaluates that into a ShineDrawable.Config, wraps the image's current bitmap in a
 * ShineDrawable and observes each expression so that a change rebuilds the config through
 * ShineUpdateObserver and updateDrawable. The observer disposables are kept on the drawable, and
 * the drawable is kept in the view tag, where unbindView finds it to stop the animation and close
 * them. For gestures, four action lists are read and run by an OnSwipeTouchListener, which
 * unbindView removes.
 */
package com.yandex.browser.lib.slidepanel.extention.shine

import android.graphics.drawable.BitmapDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.yandex.browser.lib.slidepanel.details.flex.SovetnikFlexHealthFacade
import com.yandex.browser.lib.slidepanel.extention.gesture.OnSwipeTouchListener
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_COLOR
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.expressions.ConstantExpressionList
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivBase
import com.yandex.div2.DivImage
import com.yandex.yazeka.R
import org.json.JSONObject

class DivShineExtensionHandler(
    val parsingErrorLoggerFactory: SovetnikFlexHealthFacade,
    // 0 handles the "shine_bro" extension, any other value the "gesture" extension.
    val handlerType: Int,
) : DivExtensionHandler {

    /**
     * The shine path needs the view to be both a LoadableImageView and an AppCompatImageView that
     * already shows a BitmapDrawable; otherwise it returns before subscribing to anything.
     */
    override fun bindView(
        div2View: Div2View,
        expressionResolver: ExpressionResolver,
        targetView: View,
        div: DivBase,
    ) {
        // Any nonzero handlerType takes the gesture path and skips all shine work.
        if (handlerType != 0) {
            bindGestures(div2View, expressionResolver, targetView, div)
            return
        }
        // When no shine_bro extension is present, createFromDiv returns the default config, so
        // shine always holds values.
        val shine = createFromDiv(div)
        // This runner becomes the config's onCycleActionPerformer and is reused when observers
        // rebuild the config.
        val onCycleActions = DivActionsRunner(
            actions = shine.onCycleStartActions,
            div2View = div2View,
            expressionResolver = expressionResolver,
        )
        val loadableImageView = targetView as? LoadableImageView ?: return
        val appCompatImageView = targetView as? AppCompatImageView ?: return
        appCompatImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        // On a rebind, an existing ShineDrawable is refreshed only if it is the instance this
        // handler stored in the tag; any other ShineDrawable ends the bind here. This branch has
        // no return, so execution then reaches the bitmap check below.
        if (appCompatImageView.drawable is ShineDrawable) {
            val shineDrawable = appCompatImageView.drawable as ShineDrawable
            if (shineDrawable != targetView.getTag(R.id.div_shine_drawable)) return
            shineDrawable.config = createShine(
                shine = shine,
                config = onCycleActions,
                resolver = expressionResolver,
            )
            loadableImageView.setImage(shineDrawable)
        }

        // The new drawable wraps whatever bitmap the image shows now; without a BitmapDrawable or
        // bitmap the bind stops here with no subscriptions made.
        val shineDrawable = (appCompatImageView.drawable as? BitmapDrawable)?.bitmap?.let { bitmap ->
            ShineDrawable(
                bitmap = bitmap,
                config = createShine(
                    shine = shine,
                    config = onCycleActions,
                    resolver = expressionResolver,
                ),
            )
        } ?: return
        // Rebuilds the config with the new enabled state instead of evaluating it again.
        val isShineEnabledCallback = shine.isEnabled.observe(expressionResolver) { isEnabled: Boolean ->
            shineDrawable.config = createShine(
                shine = shine,
                config = shineDrawable.config.onCycleActionPerformer,
                resolver = expressionResolver,
                isEnabled = isEnabled,
            )
        }

        // One observer per expression; any change re-evaluates every field through updateDrawable,
        // not only the one that changed. startDelay and maxViews are not observed. tintColor is
        // null when the image has no tint, and listOfNotNull drops that entry.
        val shineDrawableConfigCallbacks = listOfNotNull(
            shine.colors.observe(expressionResolver, shineUpdateObserver(this, shine, shineDrawable, expressionResolver)),
            shine.locations.observe(expressionResolver, shineUpdateObserver(this, shine, shineDrawable, expressionResolver)),
            shine.angle.observe(expressionResolver, shineUpdateObserver(this, shine, shineDrawable, expressionResolver)),
            shine.duration.observe(expressionResolver, shineUpdateObserver(this, shine, shineDrawable, expressionResolver)),
            shine.repeatDelay.observe(expressionResolver, shineUpdateObserver(this, shine, shineDrawable, expressionResolver)),
            shine.tintColor?.observe(expressionResolver, shineUpdateObserver(this, shine, shineDrawable, expressionResolver)),
        )

        // Storing the disposables on the drawable lets unbindView close them through the view tag
        // alone.
        shineDrawable.divExpressionDisposables = listOf(isShineEnabledCallback) + shineDrawableConfigCallbacks

        loadableImageView.setImage(shineDrawable)

        // A later bindView compares against this tag to recognise its own drawable, and unbindView
        // reads it back.
        targetView.setTag(R.id.div_shine_drawable, shineDrawable)
    }

    private fun bindGestures(
        div2View: Div2View,
        expressionResolver: ExpressionResolver,
        targetView: View,
        div: DivBase,
    ) {
        // first throws NoSuchElementException when the extensions list has no entry with id
        // gesture; matches returns true for gesture handlers only when such an entry exists. A
        // null list or null params ends the bind.
        val params = div.extensions?.first { it.id == "gesture" }?.params ?: return
        // A missing key gives a null list, and GestureActionsRunner treats null as no actions.
        val swipeUpActions = readDivActions("swipe_up", params)
        val swipeDownActions = readDivActions("swipe_down", params)
        val swipeLeftActions = readDivActions("swipe_left", params)
        val swipeRightActions = readDivActions("swipe_right", params)
        val context = targetView.context
        // This replaces any touch listener already set on the view.
        targetView.setOnTouchListener(
            OnSwipeTouchListener(
                context,
                GestureActionsRunner(swipeUpActions, div2View, expressionResolver),
                GestureActionsRunner(swipeDownActions, div2View, expressionResolver),
                GestureActionsRunner(swipeLeftActions, div2View, expressionResolver),
                GestureActionsRunner(swipeRightActions, div2View, expressionResolver),
            )
        )
    }

    /**
     * The gesture handler accepts any div type that has a gesture extension; the shine handler
     * accepts only a DivImage with a shine_bro extension.
     */
    override fun matches(div2: DivBase): Boolean {
        if (handlerType != 0) {
            return div2.extensions?.any { it.id == "gesture" } == true
        }
        return if (div2 is DivImage) {
            div2.extensions?.any { it.id == "shine_bro" } == true
        } else {
            false
        }
    }

    /**
     * Accepts every list; parse errors go to the facade tagged with key.
     */
    fun readDivActions(key: String, json: JSONObject): List<DivAction>? {
        val logger = parsingErrorLogger(key)
        return JsonParser.readOptionalList(
            json,
            key,
            DivAction.CREATOR,
            JsonParser.ALWAYS_VALID_LIST,
            logger,
            DivParsingEnvironment(logger),
        )
    }

    /**
     * Stops the animation and closes every subscription from the bind. The tag stays set, so a
     * later bind can find and reuse the same drawable.
     */
    override fun unbindView(div2View: Div2View, targetView: View, div: DivBase) {
        if (handlerType != 0) {
            targetView.setOnTouchListener(null)
            return
        }
        val shineDrawable = targetView.getTag(R.id.div_shine_drawable) as? ShineDrawable
        shineDrawable?.stop()
        shineDrawable?.divExpressionDisposables?.forEach { it.close() }
    }

    /**
     * Each logger is tied to one field name, so the facade can tell which key failed to parse.
     */
    private fun parsingErrorLogger(key: String): ParsingErrorLogger =
        ParsingErrorLogger { e -> parsingErrorLoggerFactory.logError(key, e) }

    /**
     * Each field falls back to its companion default when the reader returns null. Validators
     * allow only non-negative numbers.
     */
    private fun createFromDiv(div: DivBase): ShineData {
        val divExtensionJson = div.extensions?.find { it.id == "shine_bro" }?.params
            ?: return getDefaultConfig()

        // env logs errors without a field key; it is used for the list readers and nested action
        // parsing.
        val env = DivParsingEnvironment(ParsingErrorLogger(parsingErrorLoggerFactory::logError))
        val isEnabled = JsonParser.readOptionalExpression(
            divExtensionJson,
            "is_enabled",
            ANY_TO_BOOLEAN,
            JsonParser.ALWAYS_VALID,
            parsingErrorLogger("is_enabled"),
            TYPE_HELPER_BOOLEAN,
        ) ?: DEFAULT_ENABLED
        val angle = JsonParser.readOptionalExpression(
            divExtensionJson,
            "angle",
            NUMBER_TO_DOUBLE,
            ValueValidator<Double> { it >= 0 },
            parsingErrorLogger("angle"),
            TYPE_HELPER_DOUBLE,
        ) ?: DEFAULT_ANGLE
        // NUMBER_TO_INT yields Long, so the validator and the default are Long too.
        val duration = JsonParser.readOptionalExpression(
            divExtensionJson,
            "duration",
            NUMBER_TO_INT,
            ValueValidator<Long> { it >= 0 },
            parsingErrorLogger("duration"),
            TYPE_HELPER_INT,
        ) ?: DEFAULT_DURATION
        // A colour int carries alpha in its top byte, so any colour with alpha 0x80 or higher is a
        // negative Int and fails the it >= 0 check.
        val colors = JsonParser.readOptionalExpressionList(
            divExtensionJson,
            "colors",
            STRING_TO_COLOR_INT,
            ListValidator<Int> { it.isNotEmpty() },
            ValueValidator<Int> { it >= 0 },
            parsingErrorLogger("colors"),
            env,
            TYPE_HELPER_COLOR,
        ) ?: DEFAULT_COLORS

        val locations = JsonParser.readOptionalExpressionList(
            divExtensionJson,
            "locations",
            NUMBER_TO_DOUBLE,
            ListValidator<Double> { it.isNotEmpty() },
            ValueValidator<Double> { it >= 0 },
            parsingErrorLogger("locations"),
            env,
            TYPE_HELPER_DOUBLE,
        ) ?: DEFAULT_LOCATIONS

        // cycle_count is stored as maxViews; createShine subtracts 1 from it, so 3 becomes
        // viewCycleCount 2.
        val cycleCount = JsonParser.readOptionalExpression(
            divExtensionJson,
            "cycle_count",
            NUMBER_TO_INT,
            ValueValidator<Long> { it >= 0 },
            parsingErrorLogger("cycle_count"),
            TYPE_HELPER_INT,
        ) ?: DEFAULT_CYCLE_COUNT

        // The JSON key interval maps to repeatDelay, and delay below maps to startDelay.
        val repeatDelay = JsonParser.readOptionalExpression(
            divExtensionJson,
            "interval",
            NUMBER_TO_INT,
            ValueValidator<Long> { it >= 0 },
            parsingErrorLogger("interval"),
            TYPE_HELPER_INT,
        ) ?: DEFAULT_REPEAT_DELAY

        val startDelay = JsonParser.readOptionalExpression(
            divExtensionJson,
            "delay",
            NUMBER_TO_INT,
            ValueValidator<Long> { it >= 0 },
            parsingErrorLogger("delay"),
            TYPE_HELPER_INT,
        ) ?: DEFAULT_START_DELAY

        val actions = JsonParser.readOptionalList(
            divExtensionJson,
            "on_cycle_start_actions",
            DivAction.CREATOR,
            JsonParser.ALWAYS_VALID_LIST,
            parsingErrorLogger("on_cycle_start_actions"),
            env,
        ) ?: DEFAULT_ON_CYCLE_ACTIONS

        // tintColor comes from the DivImage itself, not from the extension params.
        return ShineData(
            isEnabled = isEnabled,
            angle = angle,
            duration = duration,
            colors = colors,
            locations = locations,
            maxViews = cycleCount,
            repeatDelay = repeatDelay,
            startDelay = startDelay,
            onCycleStartActions = actions,
            tintColor = (div as? DivImage)?.tintColor,
        )
    }

    /**
     * The default config has tintColor null, so a div without the extension ignores the image's
     * tint.
     */
    private fun getDefaultConfig(): ShineData =
        ShineData(
            isEnabled = DEFAULT_ENABLED,
            angle = DEFAULT_ANGLE,
            duration = DEFAULT_DURATION,
            colors = DEFAULT_COLORS,
            locations = DEFAULT_LOCATIONS,
            maxViews = DEFAULT_CYCLE_COUNT,
            repeatDelay = DEFAULT_REPEAT_DELAY,
            startDelay = DEFAULT_START_DELAY,
            onCycleStartActions = DEFAULT_ON_CYCLE_ACTIONS,
            tintColor = null,
        )

    /**
     * ShineUpdateObserver calls this. It keeps the current cycle callback and re-reads isEnabled
     * from its expression.
     */
    internal fun updateDrawable(
        shineData: ShineData,
        drawable: ShineDrawable,
        expressionResolver: ExpressionResolver,
    ) {
        drawable.config = createShine(
            shine = shineData,
            config = drawable.config.onCycleActionPerformer,
            resolver = expressionResolver,
        )
    }

    /**
     * Each call builds a new observer instance that captures the same shine and drawable.
     */
    private fun shineUpdateObserver(
        handler: DivShineExtensionHandler,
        shine: ShineData,
        shineDrawable: ShineDrawable,
        expressionResolver: ExpressionResolver,
    ): (Any?) -> Unit = ShineUpdateObserver(handler, shine, shineDrawable, expressionResolver)

    /**
     * Evaluates every expression once into a plain Config snapshot; a non-null isEnabled overrides
     * the expression. The angle is stored as 90 minus the input, so the default 45 stays 45 and 30
     * becomes 60. Locations are narrowed from Double to Float, and the config parameter carries
     * the cycle-start callback.
     */
    fun createShine(
        shine: ShineData,
        config: () -> Unit,
        resolver: ExpressionResolver,
        isEnabled: Boolean? = null,
    ): ShineDrawable.Config {
        return ShineDrawable.Config(
            isEnabled = isEnabled ?: shine.isEnabled.evaluate(resolver),
            colors = shine.colors.evaluate(resolver).toIntArray(),
            shinePositions = shine.locations.evaluate(resolver).map { it.toFloat() }.toFloatArray(),
            angle = 90.0 - shine.angle.evaluate(resolver),
            shineDuration = shine.duration.evaluate(resolver),
            repeatDelay = shine.repeatDelay.evaluate(resolver),
            startDelay = shine.startDelay.evaluate(resolver),
            viewCycleCount = shine.maxViews.evaluate(resolver).toInt() - 1,
            tintColor = shine.tintColor?.evaluate(resolver),
            onCycleActionPerformer = config,
        )
    }

    private companion object {
        val DEFAULT_ENABLED: Expression<Boolean> = Expression.constant(true)
        val DEFAULT_ANGLE: Expression<Double> = Expression.constant(45.0)
        val DEFAULT_DURATION: Expression<Long> = Expression.constant(1000L)
        /**
         * DEFAULT_COLORS and DEFAULT_LOCATIONS each hold three entries.
         */
        val DEFAULT_COLORS: ExpressionList<Int> =
            ConstantExpressionList(listOf(0x00FFFFFF, 0x99FFFFFF.toInt(), 0x00FFFFFF))
        val DEFAULT_LOCATIONS: ExpressionList<Double> = ConstantExpressionList(listOf(0.0, 0.5, 1.0))
        /**
         * Through createShine, this default becomes viewCycleCount -1.
         */
        val DEFAULT_CYCLE_COUNT: Expression<Long> = Expression.constant(0L)
        val DEFAULT_REPEAT_DELAY: Expression<Long> = Expression.constant(2000L)
        val DEFAULT_START_DELAY: Expression<Long> = Expression.constant(0L)
        val DEFAULT_ON_CYCLE_ACTIONS: List<DivAction> = emptyList()
    }
}
