package ru.yandex.mt.ui.dict

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the dictionary's tabs in step with its scrolled list. Moved, body unchanged, out of
 * core.visibility.OnScrollListener (kind 15).
 */
class `MtUiDictViewController$ScrollListener`(
    private val onVisibleRangeChanged: MtUiDictViewController,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        onVisibleRangeChanged.syncTabs(true)
    }
}
