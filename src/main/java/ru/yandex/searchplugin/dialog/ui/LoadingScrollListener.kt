/*
 * Scroll listener with two modes, chosen by constructor. The first loads dialog history page by
 * page: it loads the current page at once and, on scrolls with negative dy, requests the next page
 * when the list nears its end. The second keeps RecyclerViews registered under one id aligned
 * horizontally, following whichever one the user is dragging. In that mode mPreviousTotalItemCount
 * holds the index of the card that is never moved.
 */
package ru.yandex.searchplugin.dialog.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alice.AliceHost
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.storage.DialogPage
import com.yandex.lib.the.feed.extension.ScrollObserverExtension
import java.lang.ref.WeakReference

class LoadingScrollListener : RecyclerView.OnScrollListener {

    private val layoutManager: LinearLayoutManager?
    private val dialogPageHolder: AliceHost?

    private val thresholdNotReachingMessages: Int = 10
    private val historyStorageAliceV2Impl: AliceHistoryStorageAliceV2Impl?

    private val mLayoutManager: ScrollObserverExtension?

    private val mId: String?
    private val mParent: WeakReference<*>?

    constructor(
        layoutManager: DialogLayoutManager,
        historyStorageAliceV2Impl: AliceHistoryStorageAliceV2Impl,
        dialogPageHolder: AliceHost
    ) : super() {
        this.layoutManager = layoutManager
        this.dialogPageHolder = dialogPageHolder
        this.historyStorageAliceV2Impl = historyStorageAliceV2Impl
        this.mLayoutManager = null
        this.mId = null
        this.mParent = null

        // The current page is loaded as soon as the listener is built, before any scroll.
        historyStorageAliceV2Impl.load(dialogPageHolder.mAliceDependencies as DialogPage, false)
    }

    constructor(
        layoutManager: ScrollObserverExtension,
        id: String,
        parent: WeakReference<*>,
        previousTotal: Int
    ) : super() {
        this.layoutManager = null
        this.dialogPageHolder = null
        this.historyStorageAliceV2Impl = null
        this.mLayoutManager = layoutManager
        this.mId = id
        this.mParent = parent
        // In this mode the field stores the index of the card to skip, not an item count; it is
        // assigned after the field's own initializer to 0 has run.
        this.mPreviousTotalItemCount = previousTotal
    }

    private var mPreviousTotalItemCount: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val dialogPageHolder = dialogPageHolder
        if (dialogPageHolder != null) {
            // Only scrolls with negative dy are handled, and only while the page state is not 3.
            if (dy < 0 && (dialogPageHolder.mAliceDependencies as DialogPage).mState != 3) {
                val layoutManager = layoutManager!!
                val totalItemCount = layoutManager.itemCount

                // A smaller count means the list was reset, so counting and paging restart from
                // AliceHost.INITIAL_PAGE; in state 1 a larger count is only recorded.
                if (totalItemCount < mPreviousTotalItemCount) {
                    this.mPreviousTotalItemCount = totalItemCount
                    dialogPageHolder.mAliceDependencies = AliceHost.INITIAL_PAGE
                } else if ((dialogPageHolder.mAliceDependencies as DialogPage).mState == 1 && totalItemCount > mPreviousTotalItemCount) {
                    mPreviousTotalItemCount = totalItemCount
                }

                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Request the next page once the last visible item comes within the threshold of the end
                if ((dialogPageHolder.mAliceDependencies as DialogPage).mState == 2 &&
                    lastVisibleItemPosition + thresholdNotReachingMessages >= totalItemCount
                ) {
                    // For example, with 50 items and the last visible item at position 40, 40 + 10
                    // >= 50, so page number plus one is built with the same limit and data state
                    // and then loaded.
                    val page = dialogPageHolder.mAliceDependencies as DialogPage
                    dialogPageHolder.mAliceDependencies = DialogPage(page.mPageNumber + 1, page.mLimit, page.mDataState)
                    historyStorageAliceV2Impl!!.load(dialogPageHolder.mAliceDependencies as DialogPage, false)
                }
            }
            return
        }

        // Second mode: without a ScrollObserverExtension there is nothing to synchronise.
        val mLayoutManager = mLayoutManager ?: return
        val mSwipeId = mId

        val lastSwipedScroll = mLayoutManager.lastSwiped as LinkedHashMap<String?, WeakReference<*>?>
        when (recyclerView.scrollState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // The view being dragged claims the id and becomes the source that the other views
                // follow.
                lastSwipedScroll[mSwipeId] = mParent
            }
            RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_SETTLING -> {
                // While idle or settling, only the view recorded for this id goes on; any other
                // view sharing the id stops here.
                if (lastSwipedScroll[mSwipeId]?.get() !== recyclerView) {
                    return
                }
            }
        }

        // The offset is taken as a fraction of width, so views of different widths end at the same
        // relative position.
        val offsetX: Float = recyclerView.computeHorizontalScrollOffset() / recyclerView.width.toFloat()
        val currentCardIndex: Int = mPreviousTotalItemCount
        val swipedViews = (mLayoutManager.linkedViews as LinkedHashMap<String?, List<WeakReference<*>>>)[mSwipeId]
        swipedViews?.forEachIndexed { index, weakReference ->
            if (index != currentCardIndex) {
                val swipedView = weakReference.get() as RecyclerView?
                if (swipedView != null) {
                    // For example, a source offset of 540 on a width of 1080 gives 0.5, so a
                    // 720-wide view at offset 100 is scrolled by 360 - 100 = 260.
                    val offset: Int = (swipedView.width * offsetX).toInt() - swipedView.computeHorizontalScrollOffset()
                    swipedView.scrollBy(offset, 0)
                }
            }
        }
    }
}
