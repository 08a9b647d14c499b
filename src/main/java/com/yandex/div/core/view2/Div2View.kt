/*
 * Builds plain Android views from a card and binds them. setData resets the view and gives the
 * card its own variable controller, seeded with the shared variables. It then picks a root state
 * and builds the tree recursively through build, which uses stack for container kinds and state
 * for state elements. Each view, expression subscription and image load is recorded so cleanup can
 * undo it. switchToState records a chosen state and rebuilds the whole card.
 */
package com.yandex.div.core.view2

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.net.Uri
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.yandex.div.DivDataTag
import com.yandex.div.core.Disposable
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.DivViewConfig
import com.yandex.div.core.DivViewFacade
import com.yandex.div.core.dagger.`Yatagan$DivKitComponent`
import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.core.images.CachedBitmap
import com.yandex.div.core.images.LoadReference
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.reuse.InputFocusTracker
import com.yandex.div.data.Variable
import com.yandex.div.internal.Log
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.Div
import com.yandex.div2.DivAction
import com.yandex.div2.DivBase
import com.yandex.div2.DivData
import com.yandex.div2.DivState
import com.yandex.div2.DivVariable
import com.yandex.div2.DivVisibilityAction
import flex.engine.event.tracker.Event

/**
 * Shows a div card as plain views: texts, images, stacks of children, the chosen state of each
 * state element and the app's custom views; binds the actions, extensions and sight actions.
 */
class Div2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DivViewFacade {

    /**
     * Follows baseContext through ContextWrapper layers until it finds a Div2Context; the
     * constructor throws when there is none.
     */
    private val div2Context: Div2Context = generateSequence(context) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance<Div2Context>().firstOrNull()
        ?: throw IllegalArgumentException("Div2View needs a Div2Context")
    private val configuration: DivConfiguration get() = div2Context.divConfiguration

    val div2Component: `Yatagan$DivKitComponent`.Div2ComponentImpl get() = div2Context.div2Component

    override var divData: DivData? = null
        private set
    override var dataTag: DivDataTag = DivDataTag.INVALID
        private set

    var actionHandler: DivActionHandler? = null
        private set
    var config: DivViewConfig = DivViewConfig.DEFAULT
        private set

    /** The id of the root state shown, or -1 without a card. */
    var currentStateId: Long = -1
        private set

    /**
     * Replaced by each setData together with the resolver below, so a resolver obtained earlier
     * keeps reading the previous card's variables.
     */
    private var variables = DivVariableController()
    override var expressionResolver: ExpressionResolver = ExpressionResolverImpl(variables)
        private set

    /**
     * A view is recorded after its children, so children come before their parent. cleanup unbinds
     * in this order, and tryLogVisibility scans in this order.
     */
    private val bound = ArrayList<Pair<View, DivBase>>()
    private val subscriptions = ArrayList<Disposable>()
    private val loads = ArrayList<LoadReference>()
    /**
     * Firing counts per sight action. cleanup doesn't clear them, so a count carries over when the
     * same action object is bound again.
     */
    private val shownActions = HashMap<DivVisibilityAction, Long>()
    /**
     * The state id chosen by switchToState for each div id, shared across all branches; cleared
     * only when a different tag is shown.
     */
    private val statePaths = HashMap<String, String>()
    private var rootOverride: Long? = null
    private var shownTag: DivDataTag? = null

    override val view: View get() = this

    val inputFocusTracker = InputFocusTracker(this)

    val bindingContext: BindingContext get() = BindingContext(this, expressionResolver)

    val logId: String get() = divData?.logId ?: ""

    val divTag: DivDataTag get() = dataTag

    /** Shows [data] under [tag]; false when nothing could be shown. */
    fun setData(tag: DivDataTag, data: DivData?): Boolean {
        // Runs even for null data, which leaves the view empty and returns false.
        cleanup()
        if (data == null) return false
        divData = data
        dataTag = tag
        variables = DivVariableController()
        val global = div2Component.mDivVariableController
        // The shared Variable objects themselves are stored, so changes to a global variable reach
        // this card's expressions.
        global.names().forEach { name -> global[name]?.let { variables.putOrUpdate(it) } }
        // Must come after the new controller and before the card's declarations, which are
        // evaluated through this resolver.
        expressionResolver = ExpressionResolverImpl(variables)
        // A card variable named like a global one passes its value into that shared variable
        // through putOrUpdate instead of adding its own.
        data.variables?.forEach { declaration -> toVariable(declaration)?.let { variables.putOrUpdate(it) } }
        if (tag != shownTag) {
            statePaths.clear()
            rootOverride = null
            shownTag = tag
        }
        // Root choice: first the override set by switchToState, then the cached root for the tag's
        // id if it parses as a number.
        val rootState = rootOverride ?: configuration.mDivStateCache.getRootState(tag.id)?.toLongOrNull()
        // An unknown root id falls back to the first state, and a card with no states returns
        // false.
        val state = data.states.firstOrNull { it.stateId == rootState } ?: data.states.firstOrNull() ?: return false
        currentStateId = state.stateId
        return try {
            addView(build(state.div, DivStatePath(state.stateId)))
            true
        } catch (e: Exception) {
            configuration.mDivErrorsReporter.onRuntimeError(tag, e)
            false
        }
    }

    fun setData(data: DivData?, tag: DivDataTag) = setData(tag, data)

    /** Reports an error of the shown card to the configuration's reporter; rendering goes on. */
    fun logError(e: Throwable) {
        configuration.mDivErrorsReporter.onRuntimeError(dataTag, e)
    }

    fun setActionHandler(handler: DivActionHandler?) {
        actionHandler = handler
    }

    fun setConfig(config: DivViewConfig) {
        this.config = config
    }

    override fun setVariable(name: String, value: String) {
        val variable = variables[name] ?: run {
            Log.e("Div2View", "Variable '$name' not found")
            return
        }
        variable.set(value)
    }

    /** Handles [action] through this view's handler, else the configuration's. */
    @JvmOverloads
    fun handleAction(action: DivAction, resolver: ExpressionResolver = expressionResolver): Boolean =
        actionHandler?.handleAction(action, this, resolver) == true ||
            configuration.mActionHandler.handleAction(action, this, resolver)

    override fun switchToState(path: DivStatePath, temporary: Boolean) {
        val data = divData ?: return
        // An empty state list means a root switch; a non-temporary one is also saved in the state
        // cache under the tag id.
        if (path.states.isEmpty()) {
            rootOverride = path.topLevelStateId
            if (!temporary) configuration.mDivStateCache.putRootState(dataTag.id, path.topLevelStateId.toString())
        } else {
            val (divId, stateId) = path.states.last()
            statePaths[divId] = stateId
            // The cache key is the parent path plus the div id. Switching with 0/a/x/b/y stores y
            // under 0/a/x/b, the same key that state() builds for div b inside state x of a.
            if (!temporary) configuration.mDivStateCache.putState(dataTag.id, path.parentState().toString() + "/" + divId, stateId)
        }
        val tag = dataTag
        // Rebuilds the whole card; the tag is unchanged, so setData keeps the chosen states and
        // the root override.
        setData(tag, data)
        configuration.mDivStateChangeListener?.onStateChanged(this)
    }

    fun switchToMultipleStates(paths: List<DivStatePath>, temporary: Boolean = true) =
        paths.forEach { switchToState(it, temporary) }

    /** Fires the sight actions of the elements now seen, each up to its log limit. */
    fun tryLogVisibility() {
        val screen = Rect()
        for ((view, div) in bound) {
            val actions = div.visibilityActions ?: continue
            if (!view.isShown || !view.getGlobalVisibleRect(screen)) continue
            // Percent of the view's area on screen: a 200x100 view showing a 200x50 rect gives
            // 100*10000/20000 = 50. Long math avoids Int overflow, and maxOf keeps a zero-size
            // view from dividing by zero.
            val seen = 100L * screen.width() * screen.height() / maxOf(1, view.width * view.height)
            for (action in actions) {
                if (!action.isEnabled.evaluate(expressionResolver)) continue
                if (seen < action.visibilityPercentage.evaluate(expressionResolver)) continue
                val count = shownActions[action] ?: 0L
                val limit = action.logLimit.evaluate(expressionResolver)
                // A log limit of 0 means no limit. Otherwise the action stops firing once its
                // count reaches the limit.
                if (limit != 0L && count >= limit) continue
                shownActions[action] = count + 1
                // The action is logged first, then handled by exactly one handler: the view's when
                // set, else the configuration's, with no fallback between them.
                configuration.mDiv2Logger.logViewShown(this, expressionResolver, view, action)
                (actionHandler ?: configuration.mActionHandler).handleAction(action, this, expressionResolver)
            }
        }
    }

    fun cancelTooltips() = Unit

    /** Takes down the tooltip of this id that the context's tooltip controller keeps, if any. */
    fun cancelTooltip(id: String) = div2Component.cacheDivTooltipController().hideTooltip(id)

    fun releaseMedia() = Unit

    /** This view runs no players or timers, so there is nothing to resume or pause. */
    fun resume() = Unit

    fun pause() = Unit

    /** Sight actions fire at once in [tryLogVisibility]; none is pending to discard. */
    fun discardVisibilityTracking() = Unit

    /** Unbinds and removes the shown card. */
    fun cleanup() {
        // Extensions are unbound and custom views released before the records are dropped,
        // children before parents.
        for ((view, div) in bound) {
            configuration.mExtensionHandlers.filter { it.matches(div) }.forEach { it.unbindView(this, view, div) }
            if (div is com.yandex.div2.DivCustom) configuration.mDivCustomContainerViewAdapter.release(view, div)
        }
        bound.clear()
        subscriptions.forEach { it.close() }
        subscriptions.clear()
        loads.forEach { it.cancel() }
        loads.clear()
        removeAllViews()
        divData = null
        dataTag = DivDataTag.INVALID
        currentStateId = -1
    }

    private fun build(div: Div, path: DivStatePath): View {
        val base = div.value()
        // Extensions prepare the element before its view exists; the same match is repeated after
        // the view is built.
        configuration.mExtensionHandlers.filter { it.matches(base) }.forEach { it.preprocess(base, expressionResolver) }
        val view: View = when (div) {
            is Div.Text -> TextView(context).also { text ->
                subscriptions += div.value.text.observeAndGet(expressionResolver) { text.text = it }
                // Sizes are applied in sp, so they follow the user's font scale.
                subscriptions += div.value.fontSize.observeAndGet(expressionResolver) {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat())
                }
                subscriptions += div.value.textColor.observeAndGet(expressionResolver) { text.setTextColor(it) }
            }
            is Div.Image -> ImageView(context).also { image ->
                image.setBackgroundColor(div.value.placeholderColor.evaluate(expressionResolver))
                // Every url change starts a new load, and each reference is kept for cleanup to
                // cancel.
                subscriptions += div.value.imageUrl.observeAndGet(expressionResolver) { load(image, it) }
            }
            is Div.Container -> stack(div.value.items, path)
            is Div.Gallery -> stack(div.value.items, path)
            is Div.Grid -> stack(div.value.items, path)
            is Div.Pager -> stack(div.value.items, path)
            is Div.Tabs -> stack(div.value.items.map { it.div }, path)
            is Div.State -> state(div.value, path)
            is Div.Custom -> {
                val adapter = configuration.mDivCustomContainerViewAdapter
                // Unsupported custom types show an empty View; supported ones are created, then
                // bound with the same path.
                if (adapter.isCustomTypeSupported(div.value.customType)) {
                    adapter.createView(div.value, this, expressionResolver, path).also {
                        adapter.bindView(it, div.value, this, expressionResolver, path)
                    }
                } else {
                    View(context)
                }
            }
            else -> View(context)
        }
        bindActions(view, base)
        val handlers = configuration.mExtensionHandlers.filter { it.matches(base) }
        // Every matching handler gets beforeBindView before any handler gets bindView.
        handlers.forEach { it.beforeBindView(this, view, base) }
        handlers.forEach { it.bindView(this, expressionResolver, view, base) }
        bound += view to base
        return view
    }

    /**
     * Every container kind renders as a vertical stack, and null items give an empty layout. The
     * path stays the same because only state elements deepen it.
     */
    private fun stack(items: List<Div>?, path: DivStatePath) = LinearLayout(context).also { layout ->
        layout.orientation = LinearLayout.VERTICAL
        items?.forEach { layout.addView(build(it, path)) }
    }

    private fun state(div: DivState, path: DivStatePath): View {
        // divId is preferred over id; with neither, the element shows an empty View.
        val divId = div.divId ?: div.id ?: return View(context)
        // Choice order: a switchToState choice, then the cached state under path/divId, then the
        // state id variable's value, then the default state id. An id with no match falls back to
        // the first state.
        val chosen = statePaths[divId]
            ?: configuration.mDivStateCache.getState(dataTag.id, "$path/$divId")
            ?: div.stateIdVariable?.let { variables[it]?.getValue()?.toString() }
            ?: div.defaultStateId?.evaluate(expressionResolver)
        val state = div.states.firstOrNull { it.stateId == chosen } ?: div.states.firstOrNull()
        val content = state?.div ?: return View(context)
        return build(content, path.append(divId, state.stateId))
    }

    private fun bindActions(view: View, div: DivBase) {
        // A list of actions takes precedence over the single action, and a click logs and handles
        // each one in order.
        val actions = div.actions ?: div.action?.let { listOf(it) }
        if (!actions.isNullOrEmpty()) {
            view.setOnClickListener {
                actions.forEach { action ->
                    configuration.mDiv2Logger.logClick(this, expressionResolver, view, action)
                    handleAction(action)
                }
            }
        }
        val longtap = div.longtapActions
        if (!longtap.isNullOrEmpty()) {
            view.setOnLongClickListener {
                longtap.forEach { handleAction(it) }
                true
            }
        }
    }

    private fun load(image: ImageView, url: Uri) {
        // Without an image loader the image keeps only its placeholder color.
        val loader = configuration.mImageLoader ?: return
        loads += loader.loadImage(url.toString(), object : Event() {
            override fun onSuccess(cachedBitmap: CachedBitmap) {
                image.setImageBitmap(cachedBitmap.bitmap)
            }
        })
    }

    private fun toVariable(declaration: DivVariable): Variable? = when (declaration) {
        is DivVariable.Str -> Variable.StringVariable(declaration.name, declaration.value.value.evaluate(expressionResolver))
        is DivVariable.Integer -> Variable.IntegerVariable(declaration.name, declaration.value.value.evaluate(expressionResolver))
        is DivVariable.Number -> Variable.DoubleVariable(declaration.name, declaration.value.value.evaluate(expressionResolver))
        is DivVariable.Bool -> Variable.BooleanVariable(declaration.name, declaration.value.value.evaluate(expressionResolver))
        is DivVariable.Color -> Variable.ColorVariable(declaration.name, declaration.value.value.evaluate(expressionResolver))
        is DivVariable.Url -> Variable.UrlVariable(declaration.name, declaration.value.value.evaluate(expressionResolver))
    }
}
