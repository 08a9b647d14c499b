/*
 * Holds the compliments screen state and turns actions into new states through a Store that runs
 * on the Main dispatcher. The parent reducer keeps track of the camera, the bottom sheet, the
 * promo and the search results. ifLet passes Action.ResultsScreen actions to the results screen
 * feature's reducer whenever a results screen state is present. Start actions take the latest
 * image from imageProvider and open the results screen with it, and BackPressed drops that child
 * state again. Every branch of the parent reducer returns no effect, so any effects come only from
 * the child reducer.
 */
package com.yandex.smartcamera.compliments.arch

import com.yandex.smartcam.camera.CameraFacing
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.compliments.ComplimentsAnalytics
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.multiplatform.arch.withNoEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow

/**
 * analytics is public, while imageProvider stays private and is called each time a Start or
 * StartWithImage action is reduced.
 */
internal class ComplimentsFeature(
    feature: ResultsScreenFeature,
    facing: CameraFacing,
    scope: CoroutineScope,
    val analytics: ComplimentsAnalytics,
    private val imageProvider: () -> WrappedImage?,
) {
    /**
     * ifLet reads and writes the optional results screen state through the Lens and converts
     * actions through the Prism. tryGet unwraps only Action.ResultsScreen, and inject wraps child
     * actions back. The cancel effect is built from an empty flow, so removing the child state
     * adds no actions.
     */
    val store = Store(
        State(facing.isFrontFacing),
        (::reduce).ifLet(
            toChildState = Lens<State, ResultsScreenFeature.State?>(
                { it.resultsScreenState },
                { state, childState -> state.copy(resultsScreenState = childState) },
            ),
            toChildAction = Prism<Action, ResultsScreenFeature.Action>(
                tryGet = { if (it is Action.ResultsScreen) it.action else null },
                inject = ComplimentsFeature.Action::ResultsScreen,
            ),
            childReducer = feature.reducer::run,
            cancelEffects = { Effect(emptyFlow()) },
        ),
        scope,
        Dispatchers.Main,
    )

    fun send(action: Action) {
        store.send(action)
    }

    /**
     * Runs after the child reducer inside ifLet, so for Action.ResultsScreen the state already
     * holds the child's update and this branch only passes it through.
     */
    private fun reduce(state: State, action: Action): Result<State, Action> {
        return when (action) {
            is Action.Start -> state.launchResultsWithLastImage(action.openFrom)
            is Action.StartWithImage -> state.launchResultsWithLastImage(action.openFrom)
            is Action.SearchResultsShown -> state.copy(
                promoState = if (action.needPromo) PromoState.Preparing else null,
                searchCbirId = action.cbirId,
            ).withNoEffect()
            is Action.ChangePromoVisibility -> state.withNoEffect()
            // CancelLoad returns the state unchanged with no effect, as ChangePromoVisibility,
            // PromoTryClicked and PromoCloseClicked also do.
            Action.CancelLoad -> state.withNoEffect()
            // Closes the results screen. If a child state and a stored cbir id are present, both
            // become null, which makes ifLet call cancelEffects. With no child state the state is
            // returned unchanged.
            Action.BackPressed -> (
                if (state.resultsScreenState == null) {
                    state
                } else {
                    state.copy(
                        resultsScreenState = null,
                        searchCbirId = null,
                    )
                }
            ).withNoEffect()
            is Action.BottomSheetVisibilityChanged -> state.copy(
                bottomSheetShown = action.visible,
            ).withNoEffect()
            // Marks the promo as shown by moving it to Invisible; a later SearchResultsShown with
            // needPromo set moves it back to Preparing.
            Action.OnPromoShown -> state.copy(promoState = PromoState.Invisible).withNoEffect()
            is Action.CameraChanged -> state.copy(isFrontCamera = action.isFrontCamera).withNoEffect()
            Action.PromoTryClicked -> state.withNoEffect()
            Action.PromoCloseClicked -> state.withNoEffect()
            is Action.MultimodalCapturingActivatedChanged ->
                state.copy(isPromoAllowed = action.activated).withNoEffect()
            // The results screen's own actions are reduced by its child reducer.
            is Action.ResultsScreen -> state.withNoEffect()
        }
    }

    /**
     * Opens the results screen with whatever imageProvider returns at this moment, keeping
     * openFrom in the new child state.
     */
    fun State.launchResultsWithLastImage(openFrom: WebViewOpenFrom): Result<State, Action> {
        // Running out of memory while taking the image is treated as having no image.
        val intentImage = try {
            imageProvider()
        } catch (e: OutOfMemoryError) {
            null
        }
        // With no image, the state is left exactly as it was, including any results screen that is
        // already open.
        if (intentImage == null) {
            return this.withNoEffect()
        }
        // Replacing the child state starts a fresh results screen and clears any pending promo
        // state.
        val newState = copy(
            resultsScreenState = ResultsScreenFeature.State(intentImage, openFrom),
            promoState = null
        )
        return newState.withNoEffect()
    }

    sealed interface Action {
        /**
         * Defaults to Multimodal, while StartWithImage defaults to FrontCameraPhoto.
         */
        data class Start(val openFrom: WebViewOpenFrom = WebViewOpenFrom.Multimodal) : Action
        data class StartWithImage(
            val image: WrappedImage,
            val openFrom: WebViewOpenFrom = WebViewOpenFrom.FrontCameraPhoto,
        ) : Action
        data object CancelLoad : Action
        data object BackPressed : Action
        data object OnPromoShown : Action
        data object PromoTryClicked : Action
        data object PromoCloseClicked : Action
        data class SearchResultsShown(val cbirId: String, val webViewUrl: String?, val needPromo: Boolean) :
            Action

        data class ChangePromoVisibility(val isVisible: Boolean) : Action
        data class CameraChanged(val isFrontCamera: Boolean) : Action
        data class BottomSheetVisibilityChanged(val visible: Boolean) : Action
        /**
         * Wraps a results screen action; this is the only case the Prism unwraps and hands to the
         * child reducer.
         */
        data class ResultsScreen(val action: ResultsScreenFeature.Action) : Action
        data class MultimodalCapturingActivatedChanged(val activated: Boolean) : Action
    }

    /**
     * resultsScreenState is non-null only while the results screen is open, and ifLet uses its
     * nullness to decide whether the child reducer runs and whether to cancel.
     */
    data class State(
        val isFrontCamera: Boolean,
        val bottomSheetShown: Boolean = false,
        val resultsScreenState: ResultsScreenFeature.State? = null,
        val promoState: PromoState? = null,
        val isPromoAllowed: Boolean = true,
        val promoEnabled: Boolean = false,
        val frontCameraFlowEnabled: Boolean = true,
        val frontCameraFlowAllowed: Boolean = true,
        val searchCbirId: String? = null,
    ) {

        /**
         * True only when both frontCameraFlowAllowed and isFrontCamera are true;
         * frontCameraFlowEnabled plays no part in it.
         */
        val frontCameraFlowActive
            get() = frontCameraFlowAllowed && isFrontCamera

    }
}
