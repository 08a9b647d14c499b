/*
 * Turns https deep links to one fixed feed host into in-app flex navigation. The static check
 * screens intents, then handle reads the first path segment to choose a video, search or author
 * profile screen. Each branch builds a DocumentQuery from a route taken from the feature config
 * plus its own parameters. It wraps a placeholder skeleton in a Document and passes both to
 * commitFlexNavigation, which opens the new-tab page first if it is not showing.
 */
package com.yandex.browser.flexntp.actions

import android.content.Intent
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.flexntp.contenttypes.skeleton.SkeletonContent
import com.yandex.browser.lib.ntp.TabPageFacade
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.searchapp.flexntp.SearchAppFlexRouteHandlerProvider
import flex.core.model.Document
import flex.core.model.SharedData
import flex.core.query.DocumentQuery
import flex.feature.navigation.RouteHandlerProvider

class SearchAppTheFeedIntentHandler(
    routerProvider: SearchAppFlexRouteHandlerProvider,
    tabPageFacade: SearchAppTabPageFacade
) {
    @JvmField
    val routerProvider: RouteHandlerProvider = routerProvider

    @JvmField
    val tabPageFacade: TabPageFacade = tabPageFacade

    companion object {
        @JvmStatic
        fun canHandleIntent(intent: Intent): Boolean {
            // Both the scheme and the host must match. A non-https intent is rejected before the
            // host is read, and a missing data URI gives false through the safe call.
            if (intent.scheme == "https") {
                return intent.data?.host == "thefeed.yandex.ru"
            }
            return false
        }
    }

    fun handle(intent: Intent) {
        val uri = intent.data ?: return
        // Links with too few segments return silently. For example, "/video" with no id does
        // nothing, while "/video/42" starts the feed at item 42.
        when (uri.pathSegments?.getOrNull(0)) {
            "video" -> {
                val id = uri.pathSegments.getOrNull(1) ?: return
                // If the parameter is not configured, the route falls back to an empty string.
                val route = ConfigCore.getParam(Features.THE_FEED, "fullscreen_path", "")
                val query = DocumentQuery(
                    route,
                    mapOf(
                        "with_metadata" to listOf("1"),
                        "feed_request" to listOf("1"),
                        "start_with_item" to listOf(id)
                    )
                )
                val content = SkeletonContent("vizor", emptyMap())
                val document = Document(content, null, SharedData(emptyMap()), null, null, null)
                commitFlexNavigation(document, query)
            }
            "profile" -> {
                val authorId = uri.pathSegments.getOrNull(1) ?: return
                openAuthorProfile(authorId)
            }
            else -> {
                // A first segment starting with "@" is passed on as an author id with the "@"
                // kept. "search" reads the query parameter, and an absent one becomes an empty
                // string. Any other segment is ignored.
                val authorId = uri.pathSegments?.getOrNull(0) ?: return
                if (authorId.startsWith("@")) {
                    openAuthorProfile(authorId)
                } else if (authorId == "search") {
                    val searchQuery = uri.getQueryParameter("query").orEmpty()
                    val route = ConfigCore.getParam(Features.THE_FEED, "search_path", "")
                    val query = DocumentQuery(
                        route,
                        mapOf(
                            "query" to listOf(searchQuery)
                        )
                    )
                    val content = SkeletonContent("vizor_search", emptyMap())
                    val document = Document(content, null, SharedData(emptyMap()), null, null, null)
                    commitFlexNavigation(document, query)
                }
            }
        }
    }

    fun openAuthorProfile(authorId: String) {
        val route = ConfigCore.getParam(Features.THE_FEED, "author_profile_path", "")
        val query = DocumentQuery(
            route,
            mapOf(
                "author_id" to listOf(authorId)
            )
        )
        val content = SkeletonContent("default", emptyMap())
        val document = Document(content, null, SharedData(emptyMap()), null, null, null)
        commitFlexNavigation(document, query)
    }

    fun commitFlexNavigation(document: Document, query: DocumentQuery) {
        // The new-tab page is opened only when it is not already open. The router is then fetched
        // from the provider again on every call.
        if (!tabPageFacade.isNtpOpened()) {
            tabPageFacade.openNtp()
        }
        routerProvider.get().forward(query, document, true, emptyMap())
    }
}
