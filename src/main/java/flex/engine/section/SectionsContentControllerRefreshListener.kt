/*
 * On pull-to-refresh, dispatches the section's onPullToRefresh action when one exists, always
 * publishes a document reload, and resets pagination state.
 */
package flex.engine.section

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import flex.core.action.DocumentContext
import flex.engine.command.DocumentCommand
import flex.engine.section.model.SectionContent

class SectionsContentControllerRefreshListener(private val controller: SectionsContentController) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val section = controller.lastContentUpdate?.content as? SectionContent
        val action = section?.actions?.onPullToRefresh
        val context = controller.lastContentUpdate?.data
        // The action is skipped if the last content is not a SectionContent, has no
        // pull-to-refresh action or has no data; the reload below still happens.
        if (action != null && context != null) {
            controller.actionDispatcher.dispatch(action, DocumentContext(context), emptyMap<Any, Any>())
        }
        controller.commandChannel.publish(DocumentCommand.ReloadDocument(false))
        // Enables page-token pagination again and forgets the disabled onLoadMore actions.
        controller.paginationState.also {
            it.isPageTokenEnabled = true
            it.disabledActionIds.clear()
        }
    }
}
