package com.yandex.browser.passman.passwordlist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The password list's scroll listener. Moved, bodies unchanged, out of
 * core.visibility.OnScrollListener (kind 6).
 */
class `PasswordListViewController$ScrollListener`(
    private val onVisibleRangeChanged: PasswordListViewController,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val mOnControllerScrollListener =
                onVisibleRangeChanged.mOnControllerScrollListener
            layoutManager.findFirstCompletelyVisibleItemPosition()
            checkNotNull(mOnControllerScrollListener)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            val mOnControllerScrollListener =
                onVisibleRangeChanged.mOnControllerScrollListener
            layoutManager.findFirstCompletelyVisibleItemPosition()
            checkNotNull(mOnControllerScrollListener)
        }
    }
}
