/*
 * Runs the compliment results screen as a reducer that turns each Action and the current State
 * into a new State, sometimes with an effect that emits more actions. Start sets the state to
 * Loading and launches a keyed effect. That effect logs an analytics event, asks the repository
 * for a compliment and sends the outcome back as ComplimentResult, which is then mapped to a
 * ResultType. Retry and Refresh also reset to Loading, then dispatch Start again. OK and Close
 * report their button taps and emit a Delegated Close action, which this reducer leaves alone.
 */
package com.yandex.smartcamera.compliments.arch

import com.yandex.smartcamera.multiplatform.arch.withCancellableEffect
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.compliments.ComplimentsAnalytics
import com.yandex.smartcamera.compliments.ComplimentsEventLambda
import com.yandex.smartcamera.compliments.ComplimentsRepository
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.Reducer
import yads.ComplimentsRepositoryImpl

class ResultsScreenFeature(
    val complimentsRepository: ComplimentsRepositoryImpl,
    val shareController: `ResultsScreenFeature$ComplimentSharer`,
    val analytics: ComplimentsAnalytics,
) {
    /**
     * Keys the compliment request effect, so every Start registers its request under the same id.
     */
    enum class EffectId {
        ComplimentLoad
    }

    sealed interface Action {
        data object Start : Action

        /** Когда получили ответ от ComplimentsRepository. */
        data class ComplimentResult(
            val result: kotlin.Result<Compliment>
        ) : Action

        data object OkClicked : Action

        data object CloseClicked : Action

        data object RetryClicked : Action

        data object RefreshClicked : Action

        data object ShareClicked : Action

        /** Событие для действий при их допуске наружу. */
        data class Delegated(
            val action: DelegatedAction
        ) : Action

        data object Dismiss : Action
    }

    /**
     * Actions that leave the screen wrapped in Action.Delegated; both the OK and Close taps emit
     * Close.
     */
    sealed interface DelegatedAction {
        data object Close : DelegatedAction
    }

    /** Состояние экрана. */
    data class State(
        val image: WrappedImage,
        val openFrom: Int,
        val flippedImage: Boolean = false,
        val cbirId: String? = null,
        val resultType: ResultType = ResultType.Loading,
        val backgroundType: BackgroundType = BackgroundType.TYPE_1
    )

    enum class BackgroundType {
        TYPE_1
    }

    /** Текущий тип результата запроса на комплимент. */
    sealed interface ResultType {
        data object UnknownError : ResultType
        data object NetworkError : ResultType
        data object BackendError : ResultType
        data object Loading : ResultType
        /**
         * Failure carries the reason from FailureException, and Compliment carries the text
         * returned by the repository.
         */
        data class Failure(val text: String) : ResultType
        data class Compliment(val text: String) : ResultType
    }

    val reducer = Reducer(::reduce)

    private fun reduce(state: State, action: Action): Result<State, Nothing, Action> {
        return when (action) {
            // Retry and Refresh route through loadCompliment, which re-dispatches Start, so the
            // logging and request building live only in requestCompliment.
            Action.Start -> requestCompliment(state)
            Action.RetryClicked -> loadCompliment(state)
            Action.RefreshClicked -> loadCompliment(state)
            is Action.ComplimentResult -> applyResult(state, action)
            // Shares only when a compliment has arrived; during Loading or after any error,
            // nothing is shared and the state is returned unchanged.
            Action.ShareClicked -> {
                val textToShare = when (val result = state.resultType) {
                    is ResultType.Compliment -> result.text
                    else -> null
                }
                textToShare?.let { shareController.share(it) }
                state.toResult()
            }

            // The last ComplimentsEventLambda argument is 2 here, 0 for the Close tap and 1 for
            // the search start event.
            Action.OkClicked -> withEffect(state) { emitter ->
                analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_COMPLIMENT_OK_BTN_TAP",
                    ComplimentsEventLambda(
                        state.cbirId,
                        state.image.source,
                        analytics,
                        state.openFrom,
                        2
                    )
                )
                // Close is emitted only after the tap event has been reported in the same effect.
                emitter.emit(Action.Delegated(DelegatedAction.Close))
            }

            Action.CloseClicked -> withEffect(state) { emitter ->
                analytics.logsProvider.reportEvent(
                    "SMARTCAMERA_SEARCH_COMPLIMENT_CLOSE_BTN_TAP",
                    ComplimentsEventLambda(
                        state.cbirId,
                        state.image.source,
                        analytics,
                        state.openFrom,
                        0
                    )
                )
                emitter.emit(Action.Delegated(DelegatedAction.Close))
            }

            // Neither Dismiss nor Delegated changes the state here.
            Action.Dismiss -> state.toResult()
            is Action.Delegated -> state.toResult()
        }
    }

    private fun applyResult(
        state: State,
        action: Action.ComplimentResult
    ): Result<State, Nothing, Action> {
        // Only resultType is replaced; image, cbirId, openFrom and the other fields carry over.
        return state.copy(resultType = action.result.toResultType()).toResult()
    }

    /**
     * The returned state is already Loading before the effect runs; the effect reads the incoming
     * state, which differs from newState only in resultType.
     */
    fun requestCompliment(state: State): Result<State, Nothing, Action> {
        val newState = state.copy(resultType = ResultType.Loading)
        return withCancellableEffect(newState, EffectId.ComplimentLoad, true) { emitter ->
            analytics.logsProvider.reportEvent(
                "SMARTCAMERA_SEARCH_COMPLIMENT_SEARCH_START",
                ComplimentsEventLambda(
                    state.cbirId,
                    state.image.source,
                    analytics,
                    state.openFrom,
                    1
                )
            )

            // A known cbir id is reused instead of uploading the image again.
            val request = if (state.cbirId != null) {
                ComplimentsRepository.Request.CbirId(state.cbirId)
            } else {
                ComplimentsRepository.Request.Image(state.image)
            }
            // The whole kotlin.Result is forwarded, so failures also come back as ComplimentResult
            // instead of being thrown out of the effect.
            emitter.emit(Action.ComplimentResult(complimentsRepository.getCompliment(request)))
        }
    }

    private fun loadCompliment(state: State): Result<State, Nothing, Action> {
        val newState = state.copy(resultType = ResultType.Loading)
        return withEffect(newState) { emitter ->
            emitter.emit(Action.Start)
        }
    }

    /**
     * A success becomes Compliment with its text, and a failure is mapped by exception type. For
     * example, NetworkException becomes NetworkError, and any exception not listed becomes
     * UnknownError.
     */
    private fun kotlin.Result<Compliment>.toResultType(): ResultType {
        return getOrNull()?.let { compliment ->
            ResultType.Compliment(compliment.text)
        } ?: when (val result = exceptionOrNull()) {
            is ComplimentsRepository.FailureException -> ResultType.Failure(result.reason)
            is ComplimentsRepository.NetworkException -> ResultType.NetworkError
            is ComplimentsRepository.BackendException -> ResultType.BackendError
            else -> ResultType.UnknownError
        }
    }
}
