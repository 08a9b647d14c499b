package com.yandex.alice.ui.cloud2.content.suggests

import androidx.recyclerview.widget.RecyclerView

/**
 * Logs the suggests' visibility each time their list comes to rest. Moved, body unchanged, out of
 * core.visibility.OnScrollListener (kind 2).
 */
class `SuggestsContentItem$ScrollListener`(
    private val onVisibleRangeChanged: SuggestsContentItem,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == 0) SuggestsContentItem.`_access$tryLogVisibility`(onVisibleRangeChanged)
    }
}
