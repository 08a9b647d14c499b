/*
 * Wires the multimodal search screen into a single store whose reducer combines an input dialog
 * sub-feature, two scoped child reducers, a common reducer and a logging step. The input dialog
 * reducer updates its slice of state first, and the parent chain then reduces the updated state.
 * If that slice disappears during an action, a cancel effect is added for it. Side effects are
 * flows of actions; result loading goes through the injected loader.
 */
package com.yandex.smartcamera.multimodal.arch

import android.graphics.Bitmap
import com.yandex.lib.islandbottombar.IslandBottomBarLambda
import com.yandex.passport.internal.social.esia.EsiaBindActivityOnCreate
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcam.tracking.ResetReasonUtility
import com.yandex.smartcamera.compose.kit.UtilsKtLambda
import com.yandex.smartcamera.homework.HomeworkModeFacadeFunction
import com.yandex.smartcamera.multimodal.data.LoadRequest
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.multimodal.repository.SearchSuggestsRepositoryImpl
import com.yandex.smartcamera.multimodal.repository.UploadImageRepositoryImpl
import com.yandex.smartcamera.multimodal.speech.SpeechKitFacade
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multimodal.arch.`VoiceFeature$$ExternalSyntheticLambda1` as VoiceFeatureLambda
import com.yandex.smartcamera.search2.arch.SearchV2ModePullback
import com.yandex.smartcamera.search2.arch.UiFeatureIfCaseLetLambda
import com.yandex.smartcamera.search2.arch.UiFeatureOnChange
import com.yandex.smartcamera.search2.di.TcaModuleLambda
import com.yandex.smartcamera.multiplatform.arch.ReducerChain
import com.yandex.smartcamera.text.TextModeFacade
import com.yandex.smartcamera.text.TextModeFacadeListener
import com.yandex.smartcamera.text.TextModeFacadeLoader
import io.ktor.events.Events
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.combine
import okhttp3.internal.connection.RouteSelector
import ru.rustore.sdk.pushclient.app.DelegateHolder

/**
 * Builds its store once at construction; callers interact with it only through store.
 */
class MultimodalFeature(
    scope: CoroutineScope,
    inputDialogEventListener: RouteSelector,
    uploadImageRepository: UploadImageRepositoryImpl,
    reporter: TextModeFacade.ReporterImpl,
    resultsLoader: TextModeFacadeLoader,
    neuroInWebEnabled: Boolean,
    speechKitProvider: Function0<*>,
    voiceListener: TextModeFacadeListener,
    voiceInputEventListener: TextModeFacadeListener,
    suggestImageSearchReceiver: HomeworkModeFacadeFunction,
    submitJsText: TcaModuleLambda,
) {

    private val resultsLoader = resultsLoader

    private val neuroInWebEnabled = neuroInWebEnabled

    private val suggestImageSearchReceiver = suggestImageSearchReceiver

    private val submitJsText = submitJsText

    /**
     * Its reducer is taken once in the store builder below, so replacing this feature after
     * construction has no effect on the store.
     */
    private val inputDialogFeature = InputDialogFeature(
        inputDialogEventListener,
        VoiceFeature(SpeechKitFacade(speechKitProvider), voiceListener, voiceInputEventListener),
        MetricsStateManager(uploadImageRepository, 23),
        DelegateHolder(4),
        SearchSuggestsRepositoryImpl(),
    )

    private val requestPreviewFeature = ImageCaptureFeature

    /**
     * Reducers are assembled bottom-up here: child reducers are scoped through lens and prism
     * pairs, combined with the parent reducers, wrapped by the input dialog step, and then wrapped
     * for reporting with the shared events object.
     */
    val store = run {
        val events = Events(reporter, 18)
        val initialState = State()

        // Each child reducer is wrapped by UiFeatureOnChange and then scoped by
        // SearchV2ModePullback with its own prism and lens, so it only sees its part of the state
        // and actions.
        val firstChildReducer = Reducer(UtilsKtLambda(14))
        val firstLens = Lens(VoiceFeatureLambda(12), VoiceFeatureLambda(13))
        val firstPrism = Prism(VoiceFeatureLambda(21), VoiceFeatureLambda(11))
        val firstObservedReducer = Reducer(UiFeatureOnChange(firstChildReducer, 1))
        val firstScopedReducer = Reducer(SearchV2ModePullback(firstPrism, firstObservedReducer, firstLens, 8))

        val secondChildReducer = Reducer(UtilsKtLambda(13))
        val secondLens = Lens(VoiceFeatureLambda(15), VoiceFeatureLambda(16))
        val secondPrism = Prism(VoiceFeatureLambda(10), VoiceFeatureLambda(14))
        val secondObservedReducer = Reducer(UiFeatureOnChange(secondChildReducer, 2))

        // Passed to ReducerChain in this order: the two scoped child reducers first, then
        // commonReducer, then logAction.
        val parentReducers = arrayOf(
            firstScopedReducer,
            Reducer(SearchV2ModePullback(secondPrism, secondObservedReducer, secondLens, 9)),
            Reducer(this::commonReducer),
            Reducer(this::logAction),
        )
        val combinedReducer = Reducer(ReducerChain(parentReducers, 5))

        val inputDialogLens = Lens(VoiceFeatureLambda(19), VoiceFeatureLambda(20))
        val inputDialogPrism = Prism(VoiceFeatureLambda(17), VoiceFeatureLambda(18))
        // The cast lets the reducer take the untyped values produced by inputDialogLens and
        // inputDialogPrism.
        @Suppress("UNCHECKED_CAST")
        val inputDialogReducer = inputDialogFeature.reducer() as Reducer<Any?, Any?>
        // Invoked further down with the last known input dialog state to build the effect that
        // cancels its work.
        val cancelInputDialogEffects = VoiceFeatureLambda(1)

        // Runs the input dialog reducer on its part of the state while it exists, then the parent reducer.
        val featureReducer = Reducer({ parentState: Any?, parentAction: Any? ->
            var newParentState = parentState
            // The getter is kept so the same lens can be checked again on the state after the
            // parent reducers run.
            val getChildState = inputDialogLens.get
            var childState = getChildState.invoke(parentState)
            // Null when the parent action does not carry an input dialog action.
            val childAction = inputDialogPrism.tryGet.invoke(parentAction)
            var cancelEffect: Effect<*>? = null
            // The child runs only if both its state and its action exist; for example, when there
            // is no input dialog state, any input dialog action goes only to the parent chain.
            val childResult = if (childState != null && childAction != null) {
                inputDialogReducer.reduce(childState, childAction)
            } else {
                null
            }
            // A null reduced state or a null lens update leaves the parent state unchanged instead
            // of clearing it.
            if (childResult != null) {
                val reducedChildState = childResult.state
                if (reducedChildState != null) {
                    val updatedState = inputDialogLens.set(parentState, reducedChildState)
                    if (updatedState != null) {
                        newParentState = updatedState
                    }
                }
            }
            // The parent chain receives the state with the child's changes already written back,
            // so it sees the dialog's new state.
            val parentResult = combinedReducer.reduce(newParentState, parentAction)
            val resultState = parentResult.state
            val parentEffect = parentResult.effect
            // Without a child state before the action, only the parent result is returned and no
            // cancellation is checked.
            if (childState == null) {
                Result(resultState, parentEffect)
            } else {
                // The child state is gone after this action: cancel its running effects.
                if (getChildState.invoke(resultState) == null) {
                    // The state from the child's own reduction is preferred over the pre-action
                    // state, so cancellation is built from the newest known dialog state.
                    if (childResult != null) {
                        val lastChildState = childResult.state
                        if (lastChildState != null) {
                            childState = lastChildState
                        }
                    }
                    cancelEffect = cancelInputDialogEffects.invoke(childState) as Effect<*>
                }
                // Starts with an empty flow; child effects are mapped with a wrapper built on
                // inputDialogPrism, so their actions are expressed as parent actions.
                val childEffects = Effect(emptyFlow<Any?>())
                if (childResult != null) {
                    childEffects.merge(childResult.effect.map(UiFeatureIfCaseLetLambda(inputDialogPrism, 15)))
                }
                if (cancelEffect != null) {
                    // The cancel effect is passed to concatenate, while the child's own effects
                    // are passed to merge.
                    childEffects.concatenate(cancelEffect.map(UiFeatureIfCaseLetLambda(inputDialogPrism, 16)))
                }
                // The returned result is built from the parent's reduced state, the parent effect
                // and the child effects.
                ResetReasonUtility.toResult(childEffects, arrayOf(parentEffect), resultState, childEffects)
            }
        }).combine(Reducer(IslandBottomBarLambda(events, 28)))
        // Wraps the whole feature reducer together with the shared events object that the combined
        // reducer above also receives.
        val reportingReducer = Reducer(EsiaBindActivityOnCreate(15, featureReducer, events))

        // The store starts from default State and is given the caller's scope and the main
        // dispatcher.
        Store(initialState, ReducerChain(reportingReducer, 6), scope, Dispatchers.Main)
    }


    /**
     * The nullable sub-states default to null; the input dialog reducer runs only while its lens
     * returns a non-null value from this state.
     */
    data class State(
        val text: String = "",
        val image: WrappedImage? = null,
        val bitmap: Bitmap? = null,
        val initialSuggests: List<SuggestItem> = emptyList(),
        val requestPreviewState: RequestPreviewFeature.State? = null,
        val inputDialogState: InputDialogFeature.State? = null,
        val imageCaptureState: ImageCaptureFeature.State? = null,
        val waitingSuggest: SuggestItem? = null,
        val tabId: String = "",
    )

    /**
     * The last three cases carry actions for the sub-features; commonReducer ignores them.
     */
    sealed interface Action {
        data object MultimodalButtonClicked : Action
        data object OpenMultimodalDialog : Action
        data class NewImageObtained(val image: WrappedImage) : Action
        data object ResultsLoading : Action
        data class ResultsLoaded(val requestPreviewType: RequestPreviewType, val suggests: List<SuggestItem> = emptyList()) : Action
        data object ResultsClosed : Action
        data class TabChanged(val tabId: String, val requestPreviewType: RequestPreviewType) : Action

        data class EditNeuroText(val text: String?) : Action
        data class EditInstructText(val text: String?) : Action
        data class ChangeNeuroInputVisibility(val visible: Boolean) : Action
        data class LoadResults(val loadRequest: LoadRequest) : Action
        data class ShowWebResultsButtonClicked(val queryParams: Map<String, String>) : Action

        data object BackPressed : Action

        data class RequestPreview(val action: RequestPreviewFeature.Action) : Action
        data class InputDialog(val action: InputDialogFeature.Action) : Action
        data class ImageCapture(val action: ImageCaptureFeature.Action) : Action
    }

    /**
     * For each case, the result pairs the state with an effect; effects read values from the state
     * as it was when the action arrived.
     */
    private fun commonReducer(state: State, action: Action) = when (action) {
        is Action.MultimodalButtonClicked -> Result(
            state,
            Effect(flow<Action> {
                // Without an image, the flow emits nothing, so the click does nothing.
                if (state.image != null) {
                    emit(Action.LoadResults(LoadRequest(image = state.image, text = "")))
                }
            })
        )

        is Action.NewImageObtained -> if (state.waitingSuggest != null) {
            Result(
                state.copy(image = action.image),
                Effect(flow<Action> {
                    emit(
                        Action.LoadResults(
                            LoadRequest(
                                image = action.image,
                                text = state.waitingSuggest.title,
                                customCbirId = state.waitingSuggest.cbirId
                            )
                        )
                    )
                })
            )
        } else {
            // With no pending suggest, the request uses the current text, which is empty until an
            // edit action sets it.
            Result(
                state.copy(image = action.image),
                Effect(flow<Action> {
                    emit(
                        Action.LoadResults(
                            LoadRequest(
                                image = action.image,
                                text = state.text
                            )
                        )
                    )
                })
            )
        }

        is Action.LoadResults -> Result(
            state,
            Effect(flow<Action> {
                // The check uses the image in state, not the one in the request. The flow calls
                // the loader and emits no action.
                if (state.image != null) {
                    resultsLoader.invoke(action.loadRequest)
                }
            })
        )

        is Action.ShowWebResultsButtonClicked -> Result(
            state,
            Effect(flow<Action> {
                // The request is built from the state's image and text plus the button's query
                // parameters.
                if (state.image != null) {
                    resultsLoader.invoke(
                        LoadRequest(
                            image = state.image,
                            text = state.text,
                            queryParams = action.queryParams
                        )
                    )
                }
            })
        )

        is Action.BackPressed -> Result(
            state,
            Effect(flow<Action> {
                // Back is forwarded to image capture only while its state exists; otherwise, no
                // action is emitted.
                if (state.imageCaptureState != null) {
                    emit(Action.ImageCapture(ImageCaptureFeature.Action.BackPressed))
                }
            })
        )

        is Action.EditNeuroText -> Result(state.copy(text = action.text.orEmpty()), Effect(emptyFlow<Action>()))

        is Action.EditInstructText -> Result(state.copy(text = action.text.orEmpty()), Effect(emptyFlow<Action>()))

        is Action.TabChanged -> Result(state.copy(tabId = action.tabId), Effect(emptyFlow<Action>()))

        else -> Result(state, Effect(emptyFlow<Action>()))
    }

    /**
     * Returns the state unchanged with an empty effect, whatever the action.
     */
    private fun logAction(state: State, action: Action) = Result(state, Effect(emptyFlow<Action>()))
}
