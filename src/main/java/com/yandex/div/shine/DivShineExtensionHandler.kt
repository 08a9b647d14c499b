/*
 * Installs a configurable shine animation on image divs that carry an extension with id "shine".
 * matches selects the divs, and bindView then reads the extension params into a ShineData, with
 * per-field defaults. From that it builds a ShineImageTransformer and a ShineAnimationController
 * and attaches both to the LoadableImageView. The two objects are stored as view tags so that
 * unbindView can later detach, stop and unsubscribe those same instances. The optional pause
 * observable receives each controller on bind and loses it on unbind.
 */
package com.yandex.div.shine

import android.database.Observable
import android.view.View
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.widget.LoadableImageView
import com.yandex.div.data.DivParsingEnvironment
import com.yandex.div.internal.Log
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
import com.yandex.div.internal.parser.TemplateParsingErrorLogger
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.json.expressions.ConstantExpressionList
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionList
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivBase
import com.yandex.div2.DivImage
import com.yandex.yazeka.R
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * An extension that adds a configurable shine animation to a [LoadableImageView]
 *
 * ```
 * { "type": "image", "extensions": [
 *   { "id": "shine", "params": {
 *      "is_enabled": true,
 *      "angle": 30,
 *      "duration": 1000,
 *      "colors": [
 *        "#000000",
 *        "#FFFFFF",
 *        "#000000",
 *        "#000000"
 *      ],
 *      "locations": [
 *        0.2,
 *        0.5,
 *        0.5,
 *        0.8
 *      ]
 *    }
 *   }
 * ]}
 * ```
 *
 * Params that are not set take default values.
 */
class DivShineExtensionHandler(
    internal val logger: TemplateParsingErrorLogger,
    private val pauseShineObservable: Observable<ShineAnimationController>?,
): DivExtensionHandler {

    /**
     * Accepts only DivImage instances whose extension list contains the shine id, so a div with no
     * extensions, or a non-image div, is never bound.
     */
    override fun matches(div: DivBase): Boolean {
        val divImage = div as? DivImage ?: return false
        val extension = divImage.extensions ?: return false
        return extension.any { it.id == SHINE_EXTENSION_ID }
    }

    override fun bindView(
        divView: Div2View,
        expressionResolver: ExpressionResolver,
        view: View,
        div: DivBase,
    ) {
        // A view of any other type is logged as an error and left untouched, so nothing is stored
        // in its tags.
        val loadableImageView = view as? LoadableImageView
        if (loadableImageView == null) {
            logger.logError(
                IllegalArgumentException("shine extension's view is not instance of LoadableImageView")
            )
            return
        }
        // Only the first shine entry is used if the list contains several; a shine entry without
        // params yields null and takes the all-defaults branch.
        val shineParams = div.extensions
            ?.firstOrNull { it.id == SHINE_EXTENSION_ID }
            ?.params

        // The image tint colour becomes the shine mask, but only when params are present; the
        // default branch below always passes a null mask.
        val mask = (div as? DivImage)?.tintColor

        val shineData = if (shineParams == null) {
            ShineData(
                isEnabled = DEFAULT_ENABLED,
                angle = DEFAULT_ANGLE,
                duration = DEFAULT_DURATION,
                colors = DEFAULT_COLORS,
                locations = DEFAULT_LOCATIONS,
                cycleCount = DEFAULT_CYCLE_COUNT,
                repeatDelay = DEFAULT_REPEAT_DELAY,
                startDelay = DEFAULT_START_DELAY,
                onCycleStartActions = DEFAULT_ON_CYCLE_ACTIONS,
                mask = null,
            )
        } else {
            evaluateShineData(shineParams, mask)
        }

        // The returned lambda is handed to the transformer and invoked by it, so action filtering
        // happens on each call rather than once here.
        val onCycleStartActionHandler = createActionPerformer(
            shineData.onCycleStartActions,
            expressionResolver,
            divView
        )
        val transformer = ShineImageTransformer(
            shineData = shineData,
            onCycleStartActionHandler = onCycleStartActionHandler,
            expressionResolver = expressionResolver,
            logger = logger
        )
        // The controller holds the view only through a WeakReference, so the controller does not
        // keep the view reachable.
        val animationController = ShineAnimationController(
            imageTransformer = transformer,
            imageViewReference = WeakReference(view),
        )
        // Software layering is set on every bind and is not reset in unbindView.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        loadableImageView.setImageTransformer(transformer)
        loadableImageView.setDelegate(animationController)
        // A fresh controller is created on each bind, so each bound view registers its own
        // observer instance.
        pauseShineObservable?.registerObserver(animationController)
        // These tags are the only link from the view back to the transformer and controller;
        // unbindView reads them to stop the drawable and unregister the observer.
        view.setTag(R.id.div_shine_image_transformer, transformer)
        view.setTag(R.id.div_shine_animation_controller, animationController)
    }

    /**
     * Detaches the transformer and delegate from the view, then releases the objects stored in the
     * tags by bindView. A missing tag only triggers an assertion.
     */
    override fun unbindView(
        divView: Div2View,
        view: View,
        div: DivBase,
    ) {
        (view as? LoadableImageView)?.setImageTransformer(null)
        (view as? LoadableImageView)?.setDelegate(null)

        val animationController =
            view.getTag(R.id.div_shine_animation_controller) as? ShineAnimationController
        // Runs before the assertion, so the observer is unregistered even though the check may
        // fail afterwards.
        pauseShineObservable?.unregisterObserver(animationController)

        Log.assertTrue(
            /*message = */ "Animation controller in shine extension wasn't properly released",
            /*condition = */ animationController != null
        )

        val transformer = (view.getTag(R.id.div_shine_image_transformer) as? ShineImageTransformer)
        // Stops the shine drawable and closes the transformer's subscriptions, so it no longer
        // reacts to expression changes once the view is unbound.
        transformer?.run {
            shineDrawable.stop()
            closeAllSubscription()
        }

        Log.assertTrue(
            /*message = */ "Transformer in shine extension wasn't properly released",
            /*condition = */ transformer != null
        )
    }

    // Runs the enabled actions each time a shine cycle starts.
    private fun createActionPerformer(
        divActions: List<DivAction>?,
        expressionResolver: ExpressionResolver,
        divView: Div2View,
    ): () -> Unit = {
        divActions
            ?.filter { it.isEnabled.evaluate(expressionResolver) }
            ?.forEach { divView.handleAction(it) }
    }

    /**
     * Reads each param as an optional expression, falling back to the matching companion default
     * when the field is absent. For example, params {"angle": 30} give angle 30 and every other
     * field its default, such as duration 1000 and three colours at locations 0.0, 0.5 and 1.0.
     */
    private fun evaluateShineData(
        params: JSONObject,
        mask: Expression<Int>?
    ): ShineData {
        // One parsing environment is shared by the list reads and the action read below.
        val environment = DivParsingEnvironment(logger)
        val isEnabled = JsonParser.readOptionalExpression(
            params,
            IS_ENABLED_FIELD_NAME,
            ANY_TO_BOOLEAN,
            JsonParser.ALWAYS_VALID,
            logger,
            TYPE_HELPER_BOOLEAN
        ) ?: DEFAULT_ENABLED
        // Any angle is accepted, including negative ones and values above 360.
        val angle = JsonParser.readOptionalExpression(
            params,
            ANGLE_FIELD_NAME,
            NUMBER_TO_DOUBLE,
            ValueValidator { true },
            logger,
            TYPE_HELPER_DOUBLE
        ) ?: DEFAULT_ANGLE
        // The validator admits only non-negative durations; the same rule holds for cycle_count,
        // interval and delay.
        val duration = JsonParser.readOptionalExpression(
            params,
            DURATION_FIELD_NAME,
            NUMBER_TO_INT,
            ValueValidator { it >= 0 },
            logger,
            TYPE_HELPER_INT
        ) ?: DEFAULT_DURATION
        // The validator requires a non-empty colour list. Nothing here checks that colours and
        // locations have the same length.
        val colors = JsonParser.readOptionalExpressionList(
            params,
            COLORS_FIELD_NAME,
            STRING_TO_COLOR_INT,
            ListValidator { it.isNotEmpty() },
            ValueValidator { true },
            logger,
            environment,
            TYPE_HELPER_COLOR
        ) ?: DEFAULT_COLORS
        val locations = JsonParser.readOptionalExpressionList(
            params,
            LOCATIONS_FIELD_NAME,
            NUMBER_TO_DOUBLE,
            ListValidator { it.isNotEmpty() },
            ValueValidator { true },
            logger,
            environment,
            TYPE_HELPER_DOUBLE
        ) ?: DEFAULT_LOCATIONS
        val cycleCount = JsonParser.readOptionalExpression(
            params,
            CYCLE_COUNT_NAME,
            NUMBER_TO_INT,
            ValueValidator { it >= 0 },
            logger,
            TYPE_HELPER_INT
        ) ?: DEFAULT_CYCLE_COUNT
        val repeatDelay = JsonParser.readOptionalExpression(
            params,
            REPEAT_DELAY_NAME,
            NUMBER_TO_INT,
            ValueValidator { it >= 0 },
            logger,
            TYPE_HELPER_INT
        ) ?: DEFAULT_REPEAT_DELAY
        val startDelay = JsonParser.readOptionalExpression(
            params,
            START_DELAY_NAME,
            NUMBER_TO_INT,
            ValueValidator { it >= 0 },
            logger,
            TYPE_HELPER_INT
        ) ?: DEFAULT_START_DELAY
        // Each array element is parsed with DivAction.CREATOR, and any list passes validation.
        val onCycleStartActions = JsonParser.readOptionalList(
            params,
            ON_CYCLE_ACTIONS_FIELD_NAME,
            DivAction.CREATOR,
            JsonParser.ALWAYS_VALID_LIST,
            logger,
            environment
        ) ?: DEFAULT_ON_CYCLE_ACTIONS

        val shineData = ShineData(
            isEnabled = isEnabled,
            angle = angle,
            duration = duration,
            colors = colors,
            locations = locations,
            cycleCount = cycleCount,
            repeatDelay = repeatDelay,
            startDelay = startDelay,
            onCycleStartActions = onCycleStartActions,
            mask = mask
        )

        return shineData
    }

    companion object {
        private const val SHINE_EXTENSION_ID = "shine"

        private const val IS_ENABLED_FIELD_NAME = "is_enabled"
        private const val ANGLE_FIELD_NAME = "angle"
        private const val DURATION_FIELD_NAME = "duration"
        private const val COLORS_FIELD_NAME = "colors"
        private const val LOCATIONS_FIELD_NAME = "locations"
        private const val ON_CYCLE_ACTIONS_FIELD_NAME = "on_cycle_start_actions"
        private const val CYCLE_COUNT_NAME = "cycle_count"
        /**
         * The JSON field "interval" feeds repeatDelay and "delay" feeds startDelay, so those JSON
         * keys differ from the property names.
         */
        private const val REPEAT_DELAY_NAME = "interval"
        private const val START_DELAY_NAME = "delay"

        /**
         * Defaults are constant expressions, so they resolve to the same value under any resolver.
         */
        private val DEFAULT_ENABLED: Expression<Boolean> = Expression.constant(true)
        private val DEFAULT_ANGLE: Expression<Double> = Expression.constant(45.0)
        private val DEFAULT_DURATION: Expression<Long> = Expression.constant(1000L)
        /**
         * The three default colours pair one-to-one with the three default locations below.
         */
        private val DEFAULT_COLORS: ExpressionList<Int> =
            ConstantExpressionList(listOf(0x00FFFFFF, 0x99FFFFFF.toInt(), 0x00FFFFFF))
        private val DEFAULT_LOCATIONS: ExpressionList<Double> = ConstantExpressionList(listOf(0.0, 0.5, 1.0))
        /**
         * A cycle count of 0 is the default value and also passes the validator above.
         */
        private val DEFAULT_CYCLE_COUNT: Expression<Long> = Expression.constant(0L)
        private val DEFAULT_REPEAT_DELAY: Expression<Long> = Expression.constant(2000L)
        private val DEFAULT_START_DELAY: Expression<Long> = Expression.constant(0L)
        /**
         * With no actions configured, the performer built from this list does nothing on cycle
         * start.
         */
        private val DEFAULT_ON_CYCLE_ACTIONS: List<DivAction> = emptyList()
    }
}
