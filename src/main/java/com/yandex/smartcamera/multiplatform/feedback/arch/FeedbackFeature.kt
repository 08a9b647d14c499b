/*
 * Builds the store for the feedback flow. A root reducer handles opening and closing the flow.
 * Snackbar and form reducers each run on their own optional slice of the state, and only for
 * actions that wrap their own action type. Reporting and logging reducers come after them. The
 * store's state stream is mapped into a view-state flow for the UI.
 */
package com.yandex.smartcamera.multiplatform.feedback.arch

import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.arch.ifCaseLet
import com.yandex.smartcamera.multiplatform.arch.onChange
import com.yandex.smartcamera.multiplatform.common.logging.AndroidLogger
import com.yandex.smartcamera.multiplatform.feedback.data.ResultsData

import flex.parser.JsonParser

import io.ktor.events.Events

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.combine

internal class FeedbackFeature(
    coroutineContext: CoroutineContext,
    environment: FeedbackEnvironment,
) {

    /**
     * The immediate main dispatcher runs work at once, without re-dispatching, when the caller is
     * already on the main thread.
     */
    private val mainDispatcher = Dispatchers.Main.immediate

    /**
     * Adding SupervisorJob means a failing child coroutine does not cancel its siblings or the
     * scope that the store runs in.
     */
    val coroutineScope = CoroutineScope(coroutineContext + SupervisorJob())

    private val logger = AndroidLogger.INSTANCE
    private val draftCache = environment.draftCache
    val emailProvider = environment.emailProvider
    val strings = environment.strings

    /**
     * Its reduce method is the child reducer for the form slice, and it is given the repository
     * and the draft cache.
     */
    private val formReducer = JsonParser(environment.repository, draftCache)
    private val reporter = Events(environment.baseReporter)

    val store: Store<FeedbackState, FeedbackAction> = run {
        // The flow starts with no snackbar state and no form state, and with the menu as its open
        // source.
        val initialState = FeedbackState(
            null,
            null,
            `FeedbackFlowSource$Menu`(ResultsData.None)
        )
        // Feature reducer, then the snackbar and form child reducers, then reporting and logging
        val reducer = Reducer(::reduce)
            .ifCaseLet(
                Lens(
                    { state: FeedbackState -> state.snackbarState },
                    { state: FeedbackState, snackbarState: `SnackbarFeature$State`? ->
                        state.copy(snackbarState = snackbarState)
                    }
                ),
                Prism(
                    { action: FeedbackAction -> (action as? FeedbackAction.Snackbar)?.action },
                    { action: `SnackbarFeature$Action` -> FeedbackAction.Snackbar(action) }
                ),
                Reducer(SnackbarFeature::reduce),
                { it }
            )
            .ifCaseLet(
                Lens(
                    { state: FeedbackState -> state.formState },
                    { state: FeedbackState, formState: FormFeature.State? ->
                        state.copy(formState = formState)
                    }
                ),
                Prism(
                    { action: FeedbackAction -> (action as? FeedbackAction.Form)?.action },
                    { action: FormFeature.Action -> FeedbackAction.Form(action) }
                ),
                Reducer(formReducer::reduce),
                { it }
            )
            .onChange()
            .combine(Reducer(reporter::reduce))
            .combine(Reducer(::logAction))
        // Every action passes through the whole combined chain before the store publishes the
        // resulting state.
        Store(
            initialState = initialState,
            reducer = reducer::reduce,
            coroutineScope = coroutineScope,
            mainDispatcher = mainDispatcher,
        )
    }

    /**
     * A null snackbar or form slice stays null in the view state, so the UI can tell when a part
     * is absent.
     */
    val viewStates: Flow<FeedbackViewState> = store.states
        .map {
            FeedbackViewState(
                it.snackbarState?.map(),
                it.formState?.map()
            )
        }

    /**
     * Wrapped form and snackbar actions return the state unchanged here, because the chained child
     * reducers update those slices.
     */
    private fun reduce(
        state: FeedbackState,
        action: FeedbackAction,
    ): Result<FeedbackState, FeedbackAction> =
        when (action) {
            is FeedbackAction.StartFeedbackFlow -> Result(state.copy(openSource = action.source))
            // Close clears both child slices but keeps the last open source.
            FeedbackAction.Close -> Result(state.copy(snackbarState = null, formState = null))
            is FeedbackAction.Form, is FeedbackAction.Snackbar -> Result(state)
        }

    private fun logAction(
        state: FeedbackState,
        action: FeedbackAction,
    ): Result<FeedbackState, FeedbackAction> {
        // Runs last in the chain and logs each action, then returns the state unchanged.
        logger.debug("FeedbackAction: $action")
        return Result(state)
    }
}
