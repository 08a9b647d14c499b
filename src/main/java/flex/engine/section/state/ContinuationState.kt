package flex.engine.section.state

import flex.core.model.Action

/**
 * How sectioned content continues below its end: by an onLoadMore action, by the next page
 * token, not at all, or a load that is in flight. Each state but Loading keeps the query path
 * with the log id of the content it continues; Absent has none before the first content.
 */
sealed class ContinuationState {
    abstract val nameWithLogId: Pair<String, String>?

    data class PendingOnLoadMore(val action: Action, override val nameWithLogId: Pair<String, String>) :
        ContinuationState()

    data class PendingPageToken(val nextPageToken: String, override val nameWithLogId: Pair<String, String>) :
        ContinuationState()

    data class Absent(override val nameWithLogId: Pair<String, String>?) : ContinuationState()

    object Loading : ContinuationState() {
        override val nameWithLogId: Pair<String, String>? get() = null
    }
}
