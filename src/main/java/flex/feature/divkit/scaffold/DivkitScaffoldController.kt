/*
 * Hosts DivKit-rendered top, bottom, overlay and background snippets around a content layout and
 * keeps them in step with scaffold state updates. onCreateView builds the binding, two padding
 * holders that write into the content layout's top and bottom padding, and a background color
 * delegate. onUpdateState formats each snippet, binds it into its Div2View, sets visibility, plays
 * show animations, applies paddings and subscribes to the themed background color. onDestroyView
 * restores the paddings, drops the color subscription, cleans up the Div2Views and clears every
 * reference. The binding getter throws outside the span between onCreateView and onDestroyView, so
 * state updates must arrive within it.
 */
package flex.feature.divkit.scaffold

import android.view.View
import android.view.ViewGroup
import androidx.compose.material.updatePadding
import androidx.core.view.isVisible
import com.galraro.slab.Slab.SlabLifecycleOwner
import com.yandex.browser.newfavorites.WebView
import com.yandex.div.core.view2.Div2View
import com.yandex.feedsdk.di.FeedSdkDiv2ContextProvider
import core.flex.ui.contentaware.ContentAwareFrameLayout
import flex.actions.factory.handler.ModularActionDispatcher
import flex.animation.factory.handler.ModularAnimationPlayer
import flex.core.action.DocumentContext
import flex.core.model.SharedData
import flex.engine.ui.scaffold.ScaffoldController
import flex.engine.ui.scaffold.ScaffoldStateUpdate
import flex.scaffold.de.fault.ColorValueListener
import flex.section.divkit.DivkitSnippet
import flex.section.divkit.SimpleDivkitVo
import flex.theme.ThemedColor
import flex.theme.ThemedColorResolver
import flex.theme.`ThemedColorResolver$$ExternalSyntheticLambda0`
import flex.utils.android.Dimension
import flex.animation.factory.handler.AnimationTarget
import okhttp3.ConnectionPoolApp as ConnectionPool
import org.chromium.base.CallbackController
import ru.rustore.sdk.pushclient.handler.PushClientAdapter

class DivkitScaffoldController(
    private val lifecycleOwner: SlabLifecycleOwner,
    private val div2ContextProvider: FeedSdkDiv2ContextProvider,
    private val colorResolver: ThemedColorResolver,
    callbacks: CallbackController,
    private val actionDispatcher: ModularActionDispatcher,
    private val animationPlayer: ModularAnimationPlayer,
) : ScaffoldController() {
    private var _binding: WebView? = null
    /**
     * Throws IllegalStateException before onCreateView and after onDestroyView; findContent reads
     * the nullable field instead, so it returns null in those windows.
     */
    val binding: WebView get() = checkNotNull(_binding)
    /**
     * One formatter is shared by all four snippets in onUpdateState to turn a DivkitSnippet and
     * document context into a SimpleDivkitVo.
     */
    private val divkitSnippetFormatter = PushClientAdapter(variant = 7)
    private val div2ViewFactory: ConnectionPool = ConnectionPool(callbacks, 25)
    /**
     * Set in onCreateView and nulled in onDestroyView; the safe calls elsewhere make padding work
     * a no-op when no view exists.
     */
    private var topPadding: `DivkitScaffoldController$PaddingHolder`? = null
    private var bottomPadding: `DivkitScaffoldController$PaddingHolder`? = null
    private var backgroundDelegate: BackgroundColorDelegate? = null

    fun findContent(): ContentAwareFrameLayout? {
        // Null only when there is no binding; with a binding whose controller is unset, the check
        // below throws.
        val binding = _binding ?: return null
        return checkNotNull(binding.controller as ContentAwareFrameLayout?)
    }

    /**
     * The view argument is ignored and the container always comes from the current binding, so
     * this throws without one.
     */
    override fun getContentContainer(view: View): ViewGroup =
        checkNotNull(binding.controller as ContentAwareFrameLayout?)

    /**
     * Each holder's value is applied again so that padding derived from a Dimension is converted
     * to pixels anew for the new configuration.
     */
    override fun onConfigurationChanged() {
        topPadding?.applyPadding(topPadding?.listener as PaddingValue?)
        bottomPadding?.applyPadding(bottomPadding?.listener as PaddingValue?)
    }

    override fun onCreateView(container: ViewGroup): View {
        val context = container.context
        val div2Context = div2ContextProvider.getDivContextFor(context, lifecycleOwner)
        _binding = WebView(
            context,
            div2Context,
            div2ViewFactory,
        )
        // Captures the content's top padding at creation time; the callback converts each
        // Dimension to whole pixels and changes only the top edge, leaving the other edges as they
        // were.
        topPadding = `DivkitScaffoldController$PaddingHolder`(
            binding.topView,
            findContent()?.paddingTop,
            { value: Dimension ->
                findContent()?.updatePadding(top = value.inIntPx)
            },
        )
        bottomPadding = `DivkitScaffoldController$PaddingHolder`(
            binding.bottomView,
            findContent()?.paddingBottom,
            { value: Dimension ->
                findContent()?.updatePadding(bottom = value.inIntPx)
            },
        )
        backgroundDelegate = BackgroundColorDelegate(
            colorResolver,
            checkNotNull(binding.container as ViewGroup?),
        )
        // The root container becomes the scaffold's view, while getContentContainer returns the
        // inner content layout.
        return checkNotNull(binding.container as ViewGroup?)
    }

    override fun onDestroyView() {
        // Restore the initial content paddings
        (topPadding?.supportedControllers as Int?)?.let { top ->
            findContent()?.updatePadding(top = top)
        }
        (bottomPadding?.supportedControllers as Int?)?.let { bottom ->
            findContent()?.updatePadding(bottom = bottom)
        }
        // Nulled only after the restore above, so a later configuration change or state update
        // cannot touch the content's paddings.
        topPadding = null
        bottomPadding = null
        // Unsubscribing removes the observer that onUpdateState added to the resolver, so color
        // changes no longer reach the destroyed container.
        backgroundDelegate?.let { delegate ->
            (delegate.c as `ThemedColorResolver$$ExternalSyntheticLambda0`?)?.unsubscribe()
            delegate.c = null
        }
        backgroundDelegate = null
        // The getter throws here if onCreateView never ran.
        val binding = this.binding
        (binding.callbacks as Div2View?)?.let { view ->
            view.cleanup()
            // Releases the action handler installed by bindDiv2View; the same steps repeat for
            // each of the four views.
            view.setActionHandler(null)
        }
        (binding.loadingTask as Div2View?)?.let { view ->
            view.cleanup()
            view.setActionHandler(null)
        }
        (binding.activityCallbackDispatcher as Div2View?)?.let { view ->
            view.cleanup()
            view.setActionHandler(null)
        }
        (binding.delegate as Div2View?)?.let { view ->
            view.cleanup()
            view.setActionHandler(null)
        }
        // References are cleared only after the cleanup above, which still needs to reach each
        // view.
        binding.callbacks = null
        binding.loadingTask = null
        binding.activityCallbackDispatcher = null
        binding.controller = null
        binding.delegate = null
        binding.container = null
        // From here on, binding throws and findContent returns null until the next onCreateView.
        _binding = null
    }

    override fun onUpdateState(state: Any) {
        // Any other state type throws ClassCastException; a scaffold that is not a DivkitScaffold
        // is ignored.
        val update = state as ScaffoldStateUpdate
        val scaffold = update.scaffold as? DivkitScaffold ?: return
        val context = DocumentContext(
            update.shared as SharedData,
        )
        // During a refresh the snippets are still rebound but no onShow animations play.
        val animations: ScaffoldAnimations? = scaffold.animations.takeIf { !update.refreshing }
        val topView: DivkitSnippet? = scaffold.topView
        val overlayView: DivkitSnippet? = scaffold.overlayView
        val bottomView: DivkitSnippet? = scaffold.bottomView
        val backgroundView: DivkitSnippet? = scaffold.backgroundView
        val animationPlayer = animationPlayer
        val actionDispatcher = actionDispatcher
        val divkitSnippetFormatter = divkitSnippetFormatter
        // The four blocks repeat one pattern: show, format, bind, then animate if an onShow
        // exists; a null snippet only hides its view and leaves its previous data bound.
        if (topView != null) {
            binding.topView.isVisible = true
            val vo =
                divkitSnippetFormatter.formatSimple(topView, context, actionDispatcher)
            bindDiv2View(binding.topView, vo)
            animations?.topView?.onShow?.let { onShow ->
                animationPlayer.play(onShow, AnimationTarget(binding.topView))
            }
        } else {
            binding.topView.isVisible = false
        }
        if (bottomView != null) {
            binding.bottomView.isVisible = true
            val vo =
                divkitSnippetFormatter.formatSimple(bottomView, context, actionDispatcher)
            bindDiv2View(binding.bottomView, vo)
            animations?.bottomView?.onShow?.let { onShow ->
                animationPlayer.play(onShow, AnimationTarget(binding.bottomView))
            }
        } else {
            binding.bottomView.isVisible = false
        }
        if (overlayView != null) {
            binding.overlayView.isVisible = true
            val vo =
                divkitSnippetFormatter.formatSimple(overlayView, context, actionDispatcher)
            bindDiv2View(binding.overlayView, vo)
            animations?.overlayView?.onShow?.let { onShow ->
                animationPlayer.play(onShow, AnimationTarget(binding.overlayView))
            }
        } else {
            binding.overlayView.isVisible = false
        }
        if (backgroundView != null) {
            binding.backgroundView.isVisible = true
            val vo =
                divkitSnippetFormatter.formatSimple(backgroundView, context, actionDispatcher)
            bindDiv2View(binding.backgroundView, vo)
            animations?.backgroundView?.onShow?.let { onShow ->
                animationPlayer.play(onShow, AnimationTarget(binding.backgroundView))
            }
        } else {
            binding.backgroundView.isVisible = false
        }
        // A null scaffold padding still reaches applyPadding as null, and the holder decides what
        // that means.
        topPadding?.applyPadding(scaffold.topPadding?.value)
        bottomPadding?.applyPadding(scaffold.bottomPadding?.value)
        backgroundDelegate?.let { delegate ->
            val backgroundColor: ThemedColor? = scaffold.backgroundColor
            val resolver = delegate.a as ThemedColorResolver
            // Drop the previous color subscription before observing the new color
            (delegate.c as `ThemedColorResolver$$ExternalSyntheticLambda0`?)?.unsubscribe()
            delegate.c = null
            // Without a themed color, the view gets the resolver's color for null and no observer
            // is registered. The return exits onUpdateState itself because let is inline, which
            // skips nothing since this is its last step.
            if (backgroundColor == null) {
                (delegate.b as View).setBackgroundColor(resolver.getColor(null))
                return
            }
            // Adding the pair to the observers lets later theme changes reach the listener, and
            // the call right after paints the current color without waiting for a change.
            val listener = ColorValueListener(delegate, 1)
            val pair = Pair(backgroundColor, listener)
            resolver.observers.add(pair)
            listener.onValueResolved(resolver.getColor(backgroundColor))
            // Kept so that the next update or onDestroyView removes exactly this pair from the
            // observers.
            delegate.c = `ThemedColorResolver$$ExternalSyntheticLambda0`(resolver, pair)
        }
    }

    companion object {
        @JvmStatic
        fun bindDiv2View(view: Div2View, vo: SimpleDivkitVo?) {
            // When the formatter yields nothing, the view keeps its current data and handler.
            vo ?: return
            val snippetVo = vo.vo
            val divData = snippetVo.data.data
            view.setData(
                snippetVo.divDataTag,
                divData,
            )
            // Replaces any earlier handler, so rebinding the same view on every update does not
            // accumulate handlers.
            view.setActionHandler(vo.actionHandler)
        }
    }
}
