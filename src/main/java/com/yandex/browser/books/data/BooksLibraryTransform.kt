/*
 * Turns two lists of DivPro widgets into one feed list: each widget keeps its id and div data and
 * gets tag 2 if it comes from the books feed, else tag 1.
 */
package com.yandex.browser.books.data

import com.yandex.divpro.DivProWidget
import com.yandex.smartcamera.features.feed.v2.FeaturesFeedV2Widget

/**
 * Separator placed between author names when a book's authors are joined into one string for the
 * title-and-authors lookup in BooksRepository.
 */
internal const val DELIMITER = "\t\r\n"

internal fun combineFeedWidgets(
    divProBooksFeedWidgets: List<DivProWidget>,
    divProWidgets: List<DivProWidget>,
): List<FeaturesFeedV2Widget> {
    val newDivProBooksFeedWidget = divProBooksFeedWidgets.map {
        FeaturesFeedV2Widget(
            it.metadata.id,
            it.divData,
            2,
        )
    }
    // Order is fixed: every general widget comes first, then all books-feed widgets, each group in
    // its input order.
    return divProWidgets.map {
        FeaturesFeedV2Widget(
            it.metadata.id,
            it.divData,
            1,
        )
    } + newDivProBooksFeedWidget
}
