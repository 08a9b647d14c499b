/*
 * Models what the bottom sheet shows: loading, error, or content made of an optional header, the
 * tab results and an optional compliments promo. TabContent wraps the result state of the text,
 * search or homework feature, or is None. Header carries the request panel registry, the tab list
 * and the selected tab, which may be null.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.text.TextFeature
import io.noties.markwon.RegistryImpl

sealed interface BottomSheetContent {
    data object Loading : BottomSheetContent

    data object Error : BottomSheetContent

    sealed interface TabContent {
        data object None : TabContent

        data class Text(
            val state: TextFeature.ResultsState,
        ) : TabContent

        data class Search(
            val state: SearchFeature.ResultsViewState,
        ) : TabContent

        data class Homework(
            val state: HomeworkFeature.ResultsState,
        ) : TabContent
    }

    data class Content(
        val header: Header?,
        val tabContent: TabContent,
        val complimentsPromo: SearchFeature.ComplimentsPromoState?,
    ) : BottomSheetContent

    data class Header(
        val headerRequestPanel: RegistryImpl?,
        val tabs: List<Tab>,
        val selectedTab: Tab?,
    )
}
