package com.yandex.browser.tabs.search2bro

import com.yandex.browser.lib.tab.state.TabState
import java.util.UUID

/**
 * @property uuid a unique identifier of a tab
 * @property url initial url of a tab
 * @property title optional title received from Search App
 * @property parentUuid optional identifier of a parent tab
 * @property applicationId optional identifier of an application
 * @property fragmentType optional type of the fragment
 * @property state serialized [TabState]
 */
data class SearchAppTabModel(
    val uuid: UUID,
    val url: String,
    val title: String?,
    val parentUuid: UUID?,
    val applicationId: String?,
    val fragmentType: Int?,
    val state: TabState,
)
