/*
 * Closes the details panel opened on a screen. The focused document's close actions run first on
 * the slide panel scope. Then, on the main dispatcher, that document's navigation stack is dropped
 * and a hide is requested. Dropping the stack reads the screen's details state, gets a document id
 * only from a visible state, refreshes that document and removes the fragment tagged with its id.
 * The hide request follows even when the drop returns early.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.NodeChain
import androidx.room.util.DBUtilApp
import coil.size.Dimension
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.lib.slidepanel.details.DetailsViewState
import com.yandex.browser.lib.slidepanel.details.DetailsViewStateController
import com.yandex.browser.lib.slidepanel.details.FlexHiddenReason
import com.yandex.browser.lib.slidepanel.details.flex.view.document.DocumentStackController.DetailsDocument
import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikFragmentBasedFlexDocumentView
import com.yandex.browser.lib.slidepanel.details.flex.document.shared.lifecycle.LifecycleSharedData
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import com.yandex.browser.lib.slidepanel.state.Initiator
import flex.core.query.CacheStrategy
import flex.core.query.DocumentQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.rustore.sdk.pushclient.credentials.d

internal class FlexDetailsCloseHandler(
    private val detailsViewStateController: DetailsViewStateController,
    private val documentViewStateController: MapiClientImpl,
    private val documentView: SovetnikFragmentBasedFlexDocumentView,
    private val detailsLifecycleEventsTrigger: NodeChain,
    private val scope: SlidePanelCoroutineScope,
) {

    /**
     * Returns at once after launching, so the close actions and the hide happen later;
     * initiator.screenId picks which screen's state is used.
     */
    fun closeOpenedDetails(initiator: Initiator) {
        scope.launch {
            // Currently focused document of the details stack
            val focusedDoc = ((detailsLifecycleEventsTrigger.outerCoordinator as d).f as StateFlow<*>)
                .value as DetailsDocument?
            focusedDoc?.document?.let { doc ->
                doc.shared.take(LifecycleSharedData::class)?.let {
                    // Runs only when a focused document exists and carries LifecycleSharedData;
                    // otherwise closing goes on without close actions.
                    detailsLifecycleEventsTrigger.handleActions(doc, it.onDetailsCloseActions, initiator)
                }
            }

            // Both steps share one main-dispatcher block, so the hide is requested only after the
            // drop has finished or returned, and the fragment manager is used on the main thread.
            withContext(Dispatchers.Main) {
                dropNavigationStack(initiator)

                // R8's unboxed enum: 5 is ordinal 4 plus one.
                detailsViewStateController.requestHide(
                    FlexHiddenReason.FLEX_CLOSE_ACTION,
                    initiator.screenId,
                )
            }
        }
    }

    /**
     * Очистить стэк навигации любого проваленного в него документа.
     */
    private suspend fun dropNavigationStack(initiator: Initiator) {
        // A screen with no entry in the state map drops nothing.
        val state = detailsViewStateController.screenBoundState.value[initiator.screenId] ?: return
        val documentId = when (state) {
            is DetailsViewState.Visible -> {
                Dimension.extractFlexDocumentId(state.uri, initiator.screenId)
            }
            is DetailsViewState.Loading -> {
                // A loading state has no document id yet, so nothing is refreshed or removed.
                DBUtilApp.assertsAreIgnored()
                return
            }
            is DetailsViewState.Hidden -> return
        }

        // The query runs on the controller's requestModifier dispatcher with RefreshCache and is
        // awaited before the fragment is looked up.
        withContext(documentViewStateController.requestModifier as CoroutineDispatcher) {
            documentViewStateController.expectData(
                query = DocumentQuery(
                    id = documentId,
                    cacheStrategy = CacheStrategy.RefreshCache(),
                ),
            )
        }

        val fragmentManager = (documentView.activity as AppCompatActivity).supportFragmentManager
        // For document id "abc" the tag is "sovetnik_fragment_for_abc"; only a fragment added
        // under this exact tag is found.
        val tag = "sovetnik_fragment_for_$documentId"
        val fragment = fragmentManager.findFragmentByTag(tag)

        // With no matching fragment nothing is removed; commitAllowingStateLoss lets the removal
        // commit even after the activity has saved its state.
        if (fragment != null) {
            fragmentManager.beginTransaction()
                .remove(fragment)
                .commitAllowingStateLoss()
        }
    }
}
