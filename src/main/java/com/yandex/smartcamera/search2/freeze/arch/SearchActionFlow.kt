/*
 * Builds analytics events and share requests from an image-state snapshot of the freeze feature.
 * Search and homework load events go through the feature's logs provider under the same event
 * name, and homework reports only for web results. Sharing picks a URL by selected tab, hands it
 * to the share controller, and logs a share event whether or not anything was shared.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.analytics.events.EventSearchResultsLoaded
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.search.toResultsViewState
import jason.statham.JasonCodeRunner

private class SearchActionFlow(
    private val feature: FreezeFeature,
    private val state: FreezeFeature.State.ImageState,
) {

    fun reportSearchLoaded() {
        // When the results view hides tabs, the event carries an empty tab list and no initial
        // tab.
        val search = with(state.searchState) { toResultsViewState().showTabs }
        val availableTabs = if (search) state.availableTabs else emptyList()
        val initialTab = if (search) state.selectedTab else null
        val wait = state.searchState.results.content as? SearchFeature.ResultsContent.Web
        val error = state.searchState.results.content as? SearchFeature.ResultsContent.Barcode
        // The selected id is dropped while crop is enabled, so the event reports null in that
        // case.
        val selectedId = with(state.searchState) { if (this.selectedId == null || isCropEnabled) null else this.selectedId }

        val analytics = feature.analytics
        val loaded = EventSearchResultsLoaded(
            state.searchState.image.source,
            state.searchState.currentCbirId,
            selectedId,
            state.searchState.currentBbox,
            wait?.webUrlCtx?.text,
            when (error) {
                // Barcode content maps to 2; any other content, or none, maps to 1.
                null -> 1
                else -> 2
            },
            availableTabs,
            initialTab,
            state.searchState.isCropEnabled,
            state.searchState.currentSearchResult?.searchAnswer?.region,
            wait?.url,
            wait?.webUrlCtx?.searchResult?.searchAnswer?.multimodalType,
        )
        // The params are passed as a lambda rather than computed here.
        analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_LOAD") { loaded.toParams(analytics) }
    }

    fun reportHomeworkLoaded() {
        val wait = state.homeworkState.results as? HomeworkFeature.ResultsState.Web

        // Homework results that are not web report nothing.
        wait?.let {
            val analytics = feature.analytics
            val runner = JasonCodeRunner(
                state.homeworkState.image.source,
                it.url,
                state.availableTabs,
            )
            analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMART_BLIND_LOAD") { runner.toParams() }
        }
    }

    fun shareSelected() {
        val shareText = if (state != null) {
            // Homework shares its own URL; Text and no tab share nothing; other tabs share
            // only when search content is Web.
            when (state.selectedTab) {
                null -> null
                Tab.Homework -> state.homeworkState.shareUrl
                Tab.Text -> null
                else -> (state.searchState.results.content as? SearchFeature.ResultsContent.Web)?.shareUrl
            }
        } else {
            null
        }
        // Nothing is shared when the URL is null, for example on the Text tab or with non-Web
        // search content.
        shareText?.let { feature.shareController.share(it, null) }
        val selectedTab = state.selectedTab
        val source = state.image.source
        feature.analytics.logsProvider.reportEvent("IMAGE_SEARCH_SMART_SHARE") {
            shareEventParams(source, selectedTab)
        }
    }
}
