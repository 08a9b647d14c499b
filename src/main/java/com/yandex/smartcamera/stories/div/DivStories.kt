package com.yandex.smartcamera.stories.div

import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.yandex.div.core.Div2Context
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.DivViewFacade
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.smartcamera.stories.StoriesConfig
import com.yandex.smartcamera.stories.StoriesControllerImpl
import com.yandex.smartcamera.stories.StoriesUiState
import flex.engine.event.tracker.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

// Moved unchanged out of the merged androidx.tracing TraceApp's companion.

/**
 * Hosts a paged story viewer in which every page renders through one shared Div2Context.
 * The controller and divState defaults are built and remembered inside composition, so a
 * caller that passes its own must keep the same instances across recompositions, or state
 * resets.
 */
@Composable
fun DivStories(
    modifier: Modifier,
    count: Int,
    config: StoriesConfig,
    controller: StoriesControllerImpl = run {
        // The default controller survives configuration changes: rememberSaveable stores
        // only its uiState value, and on restore it builds a fresh StoriesControllerImpl
        // from that saved state, the current duration and the current scope.
        val slideDurationSeconds = config.slideDurationSeconds
        val scope = rememberCoroutineScope()
        // Built from count, 0, a list of count zeros and false; e.g. count 3 gives the
        // list [0f, 0f, 0f].
        val initialState = StoriesUiState(count, 0, List(count) { 0f }, false)
        // These are the keys: a change of duration, initial state or scope drops the saved
        // controller and runs the init block again.
        rememberSaveable(
            slideDurationSeconds,
            initialState,
            scope,
            saver = Saver<StoriesControllerImpl, StoriesUiState>(
                save = { storiesController -> storiesController.uiState.value },
                restore = { savedState -> StoriesControllerImpl(slideDurationSeconds, savedState, scope) },
            ),
        ) {
            StoriesControllerImpl(slideDurationSeconds, initialState, scope)
        }
    },
    onClose: () -> Unit,
    divState: DivStoriesState = run {
        // The default divState gets its own composition scope and a mutable flow that
        // starts with one DivUiState.Initial per story. The read-only view of that flow is
        // what uiState collects below.
        val divScope = rememberCoroutineScope()
        DivStoriesState(divScope, MutableStateFlow(DivStoriesUiState(List(count) { DivUiState.Initial })))
    },
    configBuilder: DivConfiguration.Builder,
    loadStory: suspend (Int) -> Any?,
    onStoryEvent: (Any?) -> Unit,
    onDivContextCreated: (Div2Context) -> Unit,
    overlay: @Composable () -> Unit,
) {
    // The base build reruns only when the builder instance changes, and it is kept so its
    // original action handler can still be reached once the wrapper is installed.
    val baseConfiguration = remember(configBuilder) { configBuilder.build() }
    // The wrapper forwards every action unchanged to the base configuration's handler and
    // returns that handler's result.
    val divActionHandler = remember(baseConfiguration.actionHandler) {
        object : DivActionHandler() {
            override fun handleAction(
                action: DivAction,
                view: DivViewFacade,
                resolver: ExpressionResolver,
            ): Boolean = baseConfiguration.actionHandler.handleAction(action, view, resolver)
        }
    }
    // Second build from the same builder, this time with the wrapping handler. It is keyed
    // on both the builder and the wrapper so it follows either of them.
    val divConfiguration = remember(configBuilder, divActionHandler) {
        configBuilder.actionHandler(divActionHandler).build()
    }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Created once per context and lifecycle owner, so onDivContextCreated runs only when
    // a new Div2Context is made, not on every recomposition.
    val div2Context = remember(context, lifecycleOwner) {
        // Div2Context needs the nearest themed context in the wrapper chain
        var currentContext: Context = context
        var themeWrapper: ContextThemeWrapper? = null
        // Walks the baseContext links outward and stops at the first theme wrapper; an
        // Activity matches at once. An Application context ends the walk with no match, so
        // error throws IllegalStateException.
        while (currentContext is ContextWrapper) {
            if (currentContext is ContextThemeWrapper) {
                themeWrapper = currentContext
                break
            }
            currentContext = currentContext.baseContext
        }
        Div2Context(
            baseContext = themeWrapper ?: error("Could not find ContextThemeWrapper"),
            configuration = divConfiguration,
            lifecycleOwner = lifecycleOwner,
        ).also(onDivContextCreated)
    }

    // Insets are converted from pixels to dp before they are stored; e.g. a 96 px top
    // inset at density 3 becomes 32.0.
    val systemBars = WindowInsets.systemBars
    val density = LocalDensity.current
    // These puts run on every recomposition, so safe_area_top and safe_area_bottom follow
    // inset changes while the same context is reused.
    div2Context.div2Component.divVariableController.putOrUpdate(
        Variable.DoubleVariable(
            "safe_area_top",
            with(density) { systemBars.getTop(density).toDp().value.toDouble() },
        )
    )
    div2Context.div2Component.divVariableController.putOrUpdate(
        Variable.DoubleVariable(
            "safe_area_bottom",
            with(density) { systemBars.getBottom(density).toDp().value.toDouble() },
        )
    )

    // Collection pauses while the lifecycle is below STARTED.
    val uiState = divState.uiState.collectAsStateWithLifecycle()

    // For each page, the effect reloads whenever the page or the collected UI state
    // changes, cancelling any load still running, and passes the loaded value to
    // onStoryEvent.
    Event.Stories(modifier, count, config, controller, onClose) { page: Int ->
        LaunchedEffect(page, uiState.value) {
            onStoryEvent(loadStory(page))
        }
        // StoryDivView gets no-op shown, hidden and update callbacks, and the overlay
        // composes after it in the same page slot.
        StoryDivView(div2Context, {}, {}, {})
        overlay()
    }
}

/**
 * Adapts a plain local loader to DivStories. The loader ignores the page index, so every
 * page loads the result of loadLocalStory(context), and the call runs on dispatcher, IO by
 * default, rather than on the composition thread.
 */
@Composable
fun LocalDivStories(
    modifier: Modifier,
    count: Int,
    config: StoriesConfig,
    onClose: () -> Unit,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    configBuilder: DivConfiguration.Builder,
    loadLocalStory: (Context) -> Any?,
    onDivContextCreated: (Div2Context) -> Unit = {},
    overlay: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // Remembered so the loader lambda keeps the same identity across recompositions unless
    // the loader, context or dispatcher changes.
    val loadStory: suspend (Int) -> Any? = remember(loadLocalStory, context, dispatcher) {
        { _: Int -> withContext(dispatcher) { loadLocalStory(context) } }
    }
    // Uses the default controller and divState, and gives DivStories a no-op onStoryEvent.
    DivStories(
        modifier = modifier,
        count = count,
        config = config,
        onClose = onClose,
        configBuilder = configBuilder,
        loadStory = loadStory,
        onStoryEvent = {},
        onDivContextCreated = onDivContextCreated,
        overlay = overlay,
    )
}

/**
 * Hosts one Div2View for this composition slot. The factory runs once, and update runs
 * after creation and again on recompositions that change the state it reads.
 */
@Composable
fun StoryDivView(
    div2Context: Div2Context,
    onShown: () -> Unit,
    onHidden: () -> Unit,
    onUpdate: (Div2View) -> Unit,
) {
    // onUpdate sees the view before the visibility callbacks. Attachment is checked only
    // when update runs, so a later attach or detach alone does not fire onShown or
    // onHidden.
    AndroidView(
        factory = { Div2View(div2Context) },
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            onUpdate(view)
            if (view.isAttachedToWindow) onShown() else onHidden()
        },
    )
}
