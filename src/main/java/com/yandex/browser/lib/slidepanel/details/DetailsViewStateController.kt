/*
 * Holds one DetailsViewState per screen id and publishes the map as a StateFlow. requestShow
 * builds a Visible state, and in NATIVE mode also starts a document fetch. requestHide checks the
 * screen's current state, swaps in a Hidden that keeps that state's initiator, mode and page type,
 * and dismisses any confirmation. Both methods launch their map writes on a dispatcher limited to
 * parallelism 1, so writes apply one at a time and only after the method has returned.
 */
package com.yandex.browser.lib.slidepanel.details

import android.net.Uri

import com.yandex.browser.lib.slidepanel.details.confirm.ConfirmationViewState
import com.yandex.browser.lib.slidepanel.details.confirm.DetailsConfirmationStateController
import com.yandex.browser.lib.slidepanel.details.confirm.`ConfirmationViewState$Hidden`
import com.yandex.browser.lib.slidepanel.details.flex.document.FlexRequest
import com.yandex.browser.lib.slidepanel.details.flex.document.SovetnikDocumentFetcher
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver
import com.yandex.browser.lib.slidepanel.screens.ActiveScreenProvider
import com.yandex.browser.lib.slidepanel.state.Initiator
import com.yandex.yatagan.Optional

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DetailsViewStateController(
    private val sovetnikDocumentFetcher: SovetnikDocumentFetcher,
    private val confirmationStateController: DetailsConfirmationStateController,
    private val scope: SlidePanelCoroutineScope,
    optional: Optional<*>,
    private val errorReporterResolver: ErrorReporterResolver,
    internal val activeScreenProvider: ActiveScreenProvider,
) {
    // single-threaded dispatcher, so that state changes are applied one at a time
    internal val stateChangeDispatcher = Dispatchers.IO.limitedParallelism(1)
    /**
     * Keyed by Initiator.screenId. Entries are only ever added or replaced, never removed, so a
     * screen that was hidden keeps a Hidden entry.
     */
    private val _screenBoundState = MutableStateFlow<Map<String, DetailsViewState>>(emptyMap())
    val screenBoundState: StateFlow<Map<String, DetailsViewState>> = _screenBoundState

    private fun changeState(forScreen: String, state: DetailsViewState) {
        // Builds a new map instead of mutating the current one. The StateFlow only emits when the
        // new value differs from the old, so an in-place change to the same map instance would not
        // be published. This read-copy-write is not atomic, which is why every caller runs it on
        // stateChangeDispatcher.
        _screenBoundState.value =
            _screenBoundState.value.toMutableMap().apply {
                put(forScreen, state)
            }
    }

    /**
     * Hides the details view of [forScreen].
     *
     * @return false if there is nothing to hide for [forScreen]
     */
    internal fun requestHide(reason: FlexHiddenReason, forScreen: String): Boolean {
        // The check reads a snapshot taken now, while the write below runs later. Two hide calls
        // made before the first write applies both see the old state.
        val stateRef = _screenBoundState.value
        val stateBefore = stateRef[forScreen]
        // Disabling the orchestrator leaves NATIVE-mode content in place. This applies to Loading
        // and Visible states alike.
        if (reason == FlexHiddenReason.ORCHESTRATOR_DISABLED && stateBefore?.mode == SlidePanelMode.NATIVE) return false
        // Hidden and missing states have nothing to hide. Loading is hidden for any reason, and so
        // is Visible in either mode.
        when (stateBefore) {
            is DetailsViewState.Hidden -> return false
            is DetailsViewState.Visible ->
                if (stateBefore.mode == SlidePanelMode.WEB) {
                    // web content may be hidden for any reason
                    when (reason) {
                        // Every reason leads to the same result here. Because this when must be
                        // exhaustive to compile, a new FlexHiddenReason has to be added to the
                        // list.
                        FlexHiddenReason.INITIAL,
                        FlexHiddenReason.TAB_GONE,
                        FlexHiddenReason.FLEX_BACKWARD,
                        FlexHiddenReason.FLEX_DISMISS,
                        FlexHiddenReason.FLEX_CLOSE_ACTION,
                        FlexHiddenReason.BACK_KEY_PRESS,
                        FlexHiddenReason.SWIPE_GESTURE,
                        FlexHiddenReason.SESSIONNESS,
                        FlexHiddenReason.JS_API_CLOSE_REQUEST,
                        FlexHiddenReason.FORBIDDEN_DOMAIN_ERROR_SCREEN,
                        FlexHiddenReason.ORCHESTRATOR_DISABLED,
                        FlexHiddenReason.DETAILS_REQUEST_FAILED,
                        FlexHiddenReason.TIMEOUT_EXPIRED,
                        FlexHiddenReason.NO_TAB_INITIATOR,
                        FlexHiddenReason.SLIDE_PANEL_CLOSE_ACTION,
                        FlexHiddenReason.FINALIZER,
                        -> Unit
                    }
                }
            is DetailsViewState.Loading -> Unit
            null -> return false
        }
        // stateBefore is smart-cast to non-null here, since the null case returned above.
        scope.launch(stateChangeDispatcher) {
            changeState(
                forScreen,
                DetailsViewState.Hidden(
                    reason = reason,
                    from = stateBefore.from,
                    mode = stateBefore.mode,
                    pageType = stateBefore.pageType,
                ),
            )
        }
        // drop the confirmation shown for the hidden details, if any
        val confirmationState = confirmationStateController.state
        // The confirmation is replaced with Hidden whichever screen it belongs to, as long as it
        // is non-null.
        if (confirmationState.value != null) {
            confirmationState.value = `ConfirmationViewState$Hidden`.INSTANCE
        }
        // true means the hide was scheduled, not that the map has already changed.
        return true
    }

    /**
     * Overwrites whatever state from.screenId had, whether Loading, Hidden or Visible, without
     * checking it first.
     */
    internal fun requestShow(
        mode: SlidePanelMode,
        uri: Uri,
        slidePanelUri: Uri?,
        from: Initiator,
        contentHeight: Int?,
        viewportHeight: Int?,
        cacheTtl: Long?,
        requestBody: String?,
        pageType: String?,
        sourceType: String?,
        fullscreen: Boolean
    ) {
        val stateAfter =
            DetailsViewState.Visible(
                mode = mode,
                uri = uri,
                slidePanelUri = slidePanelUri,
                from = from,
                contentHeight = contentHeight,
                viewportHeight = viewportHeight,
                cacheTtl = cacheTtl,
                requestBody = requestBody,
                pageType = pageType,
                sourceType = sourceType,
                fullscreen = fullscreen,
            )
        val scope = this.scope
        if (mode == SlidePanelMode.NATIVE) {
            val request = FlexRequest(uri, from.context, cacheTtl, requestBody)
            // The fetch is launched on the scope's own context and is not awaited. It is not
            // ordered against the state write below, so observers may see Visible before the
            // document arrives.
            scope.launch {
                sovetnikDocumentFetcher.fetch(request)
            }
        }
        // Uses the same serial dispatcher as requestHide, so show and hide writes for a screen
        // apply in the order they were launched.
        scope.launch(stateChangeDispatcher) {
            changeState(from.screenId, stateAfter)
        }
    }
}
