package com.yandex.browser.tablist.view.grid.folder

import androidx.recyclerview.widget.RecyclerView

/**
 * Marks the folder tutorial's list as scrolled. Moved, body unchanged, out of
 * core.visibility.OnScrollListener (kind 7).
 */
class `TabFolderController$ScrollListener`(
    private val onVisibleRangeChanged: TabFolderTutorialHolder,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // One-shot. The first move out of idle marks the list scrolled and removes this listener.
        if (newState != 0) {
            recyclerView.removeOnScrollListener(this)
            onVisibleRangeChanged.scrolled = true
        }
    }
}
