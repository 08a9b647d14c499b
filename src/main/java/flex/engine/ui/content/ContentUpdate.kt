package flex.engine.ui.content

import flex.core.model.SharedData
import flex.core.query.DocumentQuery

/**
 * The state a content controller gets on each update of its document: the query it answers, the
 * content, the document's shared data, whether only a refresh is shown, and the document epoch.
 */
class ContentUpdate(
    @JvmField val query: DocumentQuery?,
    @JvmField val content: Any,
    @JvmField val data: SharedData,
    @JvmField val isRefresh: Boolean,
    @JvmField val epoch: Int,
)
