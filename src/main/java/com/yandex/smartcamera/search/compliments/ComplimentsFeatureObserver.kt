/*
 * Mirrors a ComplimentsFeature store's state flow onto the host view by launching four collectors
 * in one scope. One collector lazily attaches a compose overlay; the others forward changes in
 * isCancel, loading and controller. Each derived flow passes through distinctUntilChanged, and the
 * cancel and controller flows also drop their first value, so only later transitions reach those
 * handlers. When the main collection completes, callbackDispatcher is cleared.
 */
package com.yandex.smartcamera.search.compliments

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.yandex.browser.newfavorites.WebView
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcamera.compliments.arch.ComplimentsFeature
import com.yandex.smartcamera.compliments.view.ComplimentsContainerView
import com.yandex.smartcamera.compose.kit.SmartCameraTheme
import com.yandex.smartcamera.search.SearchCameraModeFacade
import io.ktor.events.Events
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

internal class ComplimentsFeatureObserver(
    private val view: WebView
) {
    /**
     * Each collector runs until the scope is cancelled, and that cancellation triggers the
     * onCompletion cleanup.
     */
    internal fun observe(scope: CoroutineScope) {
        val factory = view.factory as ComplimentsFeature

        factory.store.states
            .onCompletion { view.callbackDispatcher.clear() }
            .onEach(::onState)
            .launchIn(scope)

        factory.store.states.map { it.isCancel }
            .distinctUntilChanged()
            .drop(1)
            .onEach(::onCancel)
            .launchIn(scope)

        factory.store.states.map { it.loading }
            .distinctUntilChanged()
            .onEach(::onLoading)
            .launchIn(scope)

        factory.store.states.map { it.controller }
            .distinctUntilChanged()
            .drop(1)
            .onEach(::onController)
            .launchIn(scope)
    }

    /**
     * The CancelLoad action is sent only when isCancel turns false, and it is sent before the
     * dispatcher callback gets the value.
     */
    private suspend fun onCancel(isCancel: Boolean) {
        if (!isCancel) {
            (view.factory as ComplimentsFeature).send(ComplimentsFeature.Action.CancelLoad)
        }
        (view.activityCallbackDispatcher as (Boolean) -> Unit).invoke(isCancel)
    }

    private suspend fun onLoading(loading: Boolean) {
        val realtimePauseController =
            ((view.loadingTask as Events).handlers as SearchCameraModeFacade).realtimePauseController
        // Realtime is only refreshed when the paused state actually changes
        val paused = realtimePauseController.isPaused
        // This write comes after paused is sampled, so a change in isPaused caused by it is caught
        // by the comparison below.
        realtimePauseController.mCancelInProgress = loading
        if (paused != realtimePauseController.isPaused) {
            realtimePauseController.updateRealtime()
        }
    }

    private suspend fun onController(isController: Boolean) {
        (view.controller as (Boolean) -> Unit).invoke(isController)
    }

    private fun onState(state: ComplimentsFeature.State) {
        // The compose view is created lazily, once there is something to show
        if (view.callbacks == null) {
            // && binds tighter than ||, so this reads (frontCameraFlowActive, no results screen
            // and sheet hidden) or a results screen or a non-zero promoState; for example, an
            // inactive front flow with promoState 2 still shows.
            val shouldShow = state.frontCameraFlowActive &&
                    state.resultsScreenState == null &&
                    state.bottomSheetShown.not() ||
                    state.resultsScreenState != null ||
                    state.promoState != 0
            if (shouldShow) {
                initView()
            }
        }
    }

    private fun initView() {
        val div = view.reporter as FrameLayout
        val composeView = ComposeView(div.context)
        div.addView(
            composeView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        composeView.setContent {
            SmartCameraTheme(view.delayedClose as ThemeProvider) {
                ComplimentsContainerView(
                    store = (view.factory as ComplimentsFeature).store,
                    width = (view.delegate as () -> Int).invoke()
                )
            }
        }
        // A non-null callbacks makes onState skip creation, so only one overlay is added.
        view.callbacks = composeView
    }
}
