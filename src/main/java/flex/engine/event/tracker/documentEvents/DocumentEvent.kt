/*
 * Lists the lifecycle, scroll and rendering events a document reports to the tracker as a sealed
 * hierarchy, so handlers can match each case exhaustively.
 */
package flex.engine.event.tracker.documentEvents

import flex.engine.event.tracker.Event
import flex.loader.DocumentFetchResult

sealed class DocumentEvent : Event() {
    data object OnForeground : DocumentEvent()

    data object OnBackground : DocumentEvent()

    data object OnAppear : DocumentEvent()

    data object OnDisappear : DocumentEvent()

    /**
     * Grouping scroll events under their own sealed parent lets a handler match all of them in one
     * branch.
     */
    sealed class ScrollEvent : DocumentEvent() {
        data class OnScrollStateChanged(val newState: Int) : ScrollEvent()

        data class OnScrolled(
            val verticalOffset: Int,
            val horizontalOffset: Int,
            val dx: Int,
            val dy: Int,
        ) : ScrollEvent()
    }

    /**
     * This class is abstract, so it cannot be created directly.
     */
    sealed class OnStableConnectionRestored : DocumentEvent()

    /**
     * Both rendering events carry the fetch result being rendered.
     */
    data class RenderingFinished(val document: DocumentFetchResult) : DocumentEvent()

    data class RenderingStarted(val document: DocumentFetchResult) : DocumentEvent()
}
