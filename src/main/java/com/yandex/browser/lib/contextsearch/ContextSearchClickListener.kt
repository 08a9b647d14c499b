/*
 * Turns clicks on the context search sheet into calls on the shared content controller, choosing
 * the branch from the fixed id given at construction. The feedback branch reads the feedback
 * controller's last query parameters and last shown suggests. It appends them to a configured base
 * URL and opens the result as a new tab, so its questions parameter depends on onSuggestsShown
 * having stored the suggests first. The close and voice branches do nothing while the controller's
 * container delegate or search manager is absent.
 */
package com.yandex.browser.lib.contextsearch

import android.net.Uri
import android.view.View
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.iot.view.IotFragmentUiTransform
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.lib.tab.params.folder.FolderParams
import java.util.Collections

/**
 * [id] selects the action: 0 closes the sheet, 1 and 2 handle header clicks,
 * 3 opens the feedback page, any other value starts voice search.
 */
public class ContextSearchClickListener(
    private val controller: ContextSearchContentViewController,
    private val id: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (id) {
            0 -> {
                // With no container delegate set, the click has no effect.
                controller.containerDelegate?.closeToPrevState(CommonBottomSheetStateChangeReason.CLOSE_BUTTON)
            }
            // Both header ids go to the same method. The reason passed is recorded only when no
            // chat handler is present and the sheet has no reason yet.
            1 -> controller.handleHeaderClick(ContextSearchBottomSheetStateChangeReason.COLLAPSED_CLICK)
            2 -> controller.handleHeaderClick(ContextSearchBottomSheetStateChangeReason.HEADER_CLICK)
            3 -> {
                val feedbackController = controller.feedbackSuggestsController.get()
                val lastQueryParams = feedbackController.lastQueryParams
                if (lastQueryParams != null) {
                    val queryParams = lastQueryParams.second as Map<String, Any?>?
                    if (queryParams != null) {
                        queryParams["PARAM_KEY_TAB_URL"]
                        queryParams["PARAM_KEY_REQUEST_ID"]
                    }
                }
                val feature = Features.CONTEXT_SEARCH_SERP
                // The base URL comes from the feature config. Every parameter appended below falls
                // back to "unknown", so all four keys are always present.
                val builder = Uri.parse(ConfigCore.getParam(feature, "feedback_url", "")).buildUpon()
                val uuid = feedbackController.uuidProvider.getUuid()
                builder.appendQueryParameter("uuid", uuid ?: "unknown")
                // The second element of the stored pair is treated as a string-keyed map. A
                // non-string value under either key would fail the cast and throw.
                val queryParams = feedbackController.lastQueryParams?.second as Map<String, Any?>?
                val tabUrl = queryParams?.get("PARAM_KEY_TAB_URL") as String?
                builder.appendQueryParameter("url", tabUrl ?: "unknown")
                val requestId = queryParams?.get("PARAM_KEY_REQUEST_ID") as String?
                builder.appendQueryParameter("query_id", requestId ?: "unknown")
                var questions: String? = null
                val lastShownSuggests = feedbackController.lastShownSuggests
                if (lastShownSuggests != null) {
                    // Each shown suggest is converted by the transform, and the results are joined
                    // with newlines, so three suggests yield three lines in one parameter.
                    questions = Collections.unmodifiableList(lastShownSuggests.mSuggests)
                        .joinToString("\n", transform = IotFragmentUiTransform(feedbackController, 8))
                }
                builder.appendQueryParameter("questions", questions ?: "unknown")
                val params = LoadUriParams(builder.build())
                // The tab opens as a child of the feedback controller's tab, inside a folder
                // forced to exist for its folder id.
                params.mParentId = feedbackController.tabId
                params.mFolderParams = FolderParams.ForceCreate(feedbackController.folderId)
                (feedbackController.tabPageFacade.get() as TabPageFacade).openTab(params)
            }
            else -> {
                // An empty Optional yields null and the click is ignored. Otherwise the manager is
                // taken from the Lazy only now, at click time.
                val searchManager = controller.searchManager.value
                if (searchManager != null) {
                    searchManager.get().process(ContextSearchSuggestDeeplinkManager.SearchRequestData.VoiceSearch)
                }
            }
        }
    }
}
