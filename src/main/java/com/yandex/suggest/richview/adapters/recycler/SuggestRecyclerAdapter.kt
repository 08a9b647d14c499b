/*
 * Adapts a list of suggest adapter items to a RecyclerView, keeping the full list in mAdapterItems
 * and the rows actually displayed in mAdapterItemsShown, which fillAdapterItemsShown rebuilds
 * whenever a collapsible block changes. An item of type 23 opens such a block, a type -2 item
 * marks where it folds and a type 24 item closes it; the statuses on the -2 and 24 items decide
 * which block rows are visible. setSuggests loads items and sets the initial statuses, and
 * removeItemAt and switchCutStatus then edit the full list and rebuild the shown one.
 * onCreateViewHolder wraps each provider holder in a container chosen by its holder type, and
 * onBindViewHolder checks that the container fits the item before binding, reporting failures
 * through the exception logger.
 */
package com.yandex.suggest.richview.adapters.recycler

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.yandex.suggest.SsdkBindException
import com.yandex.suggest.SsdkInflateException
import com.yandex.suggest.SsdkViewExceptionLogger
import com.yandex.suggest.SuggestFontProvider
import com.yandex.suggest.SuggestsContainer
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.adapter.BaseHorizontalViewHolder
import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.adapter.BaseSuggestViewHolder
import com.yandex.suggest.adapter.Cleanable
import com.yandex.suggest.adapter.SuggestHighlighter
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestViewHolderProvider
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.analitics.MessageAnalyticsEvent
import com.yandex.suggest.image.ssdk.SsdkSuggestImageLoader
import com.yandex.suggest.model.cut.CutSuggest
import com.yandex.suggest.mvp.RichViewPresenter
import com.yandex.suggest.richview.R
import com.yandex.yazeka.R as YazekaR
import com.yandex.suggest.richview.adapters.adapteritems.AdapterItem
import com.yandex.suggest.richview.adapters.adapteritems.AdapterItemConstructor
import com.yandex.suggest.richview.adapters.adapteritems.AdapterItemWithStatus
import com.yandex.suggest.richview.adapters.adapteritems.SingleAdapterItem
import com.yandex.suggest.richview.adapters.arrowstrategy.InsertArrowShowStrategy
import com.yandex.suggest.richview.adapters.holders.CutViewHolder
import com.yandex.suggest.richview.adapters.holders.GroupTitleViewHolder
import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider
import com.yandex.suggest.richview.view.ThemeAttrsRetriever
import com.yandex.suggest.richview.view.floating.HasFloatingViewHolder
import com.yandex.suggest.utils.Assert
import com.yandex.suggest.utils.FontsInflater

import java.lang.ref.WeakReference
import java.text.MessageFormat

/**
 * Constructor values reach the holders: the font provider and custom style shape the inflater, and
 * the image loader goes to every container. The highlighter, icon flag, arrow strategy and delete
 * methods are copied onto type 0 containers at every bind, so changing the var fields takes effect
 * on the next bind.
 */
open class SuggestRecyclerAdapter(
    val mSuggestFontProvider: SuggestFontProvider,
    var mSuggestHighlighter: SuggestHighlighter?,
    val mHolderProvider: SuggestViewHolderProvider,
    val mImageLoader: SsdkSuggestImageLoader?,
    val mSuggestsAttrsProvider: SuggestsAttrsProvider,
    val mSuggestViewActionListener: SuggestViewActionListener?,
    var mShowIcons: Boolean,
    var mInsertArrowShowStrategy: InsertArrowShowStrategy,
	val mExceptionLogger: SsdkViewExceptionLogger
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HasFloatingViewHolder {

    /**
     * Query handed to every bind; assigned by setSuggests.
     */
    var mQuery: String? = null
    /**
     * Full item list, including rows hidden inside collapsed blocks; indices taken by
     * switchCutStatus and computed in removeItemAt refer to this list, not to adapter positions.
     */
    @JvmField var mAdapterItems: MutableList<AdapterItem<*>>? = null
    /**
     * Visible rows in the same order as mAdapterItems; every RecyclerView position indexes this
     * list, and null makes the adapter empty.
     */
    var mAdapterItemsShown: ArrayList<AdapterItem<*>>? = null
    /**
     * Containers already bound since the last setSuggests, grouped by hashCode; weak references
     * keep the map from holding containers alive, and identity is checked inside each list because
     * distinct containers can share a hash.
     */
    val mBoundViewHolders: MutableMap<Int, MutableList<WeakReference<BaseSuggestViewHolderContainer<*>>>> = HashMap()

    val mAdapterItemConstructor: AdapterItemConstructor = AdapterItemConstructor(mHolderProvider)
    /**
     * Copied onto each type 0 container in onBindViewHolder.
     */
    @JvmField var mDeleteMethods = 0
    /**
     * Set when a bind is rejected for a mismatched holder; the next successful bind or setSuggests
     * reports a recovery event and clears it.
     */
    var hadBindError = false
    /**
     * Walks mAdapterItems once, with inCut true between a collapsed -2 item and its 24 item so
     * those rows are hidden. Trace: [23(status 1), A, B, -2(1), C, D, 24(0)] gives [23, A, B, -2];
     * with -2 at 0 and 24 at 1 it gives [23, A, B, C, D, 24]; with both at 0 it gives [23, A, B,
     * C, D].
     */
    fun fillAdapterItemsShown(): ArrayList<AdapterItem<*>> {
        var cutOpened = false
        var inCut = false
        val adapterItemsShown = ArrayList<AdapterItem<*>>()
        val n = totalItemCount
        for (i in 0 until n) {
            val adapterItem = mAdapterItems!![i]
            // Every row outside a hidden stretch is added tentatively; type 23 is skipped here
            // because its own branch adds it, regardless of inCut, only when its status is 1.
            if (!inCut && adapterItem.dataType != 23) {
                adapterItemsShown.add(adapterItem)
            }
            when (adapterItem.dataType) {
                // header
                -2 -> {
                    // A -2 item is expected only after a 23 item in the same block.
                    Assert.assertTrue(cutOpened)
                    when ((adapterItem as AdapterItemWithStatus<*>).mStatus) {
                        // Status 0 undoes the tentative add, hiding only the -2 row itself while
                        // the rows after it stay visible; status 1 keeps it and hides everything
                        // up to the 24 item.
                        0 -> if (!inCut) {
                            adapterItemsShown.removeAt(adapterItemsShown.size - 1)
                        }
                        1 -> inCut = true
                    }
                }
                // footer
                24 -> {
                    // Status 0 hides the 24 row; inside a hidden stretch the 24 row was never
                    // added, so nothing is removed. Reaching a 24 item ends both the hidden
                    // stretch and the block.
                    if ((adapterItem as AdapterItemWithStatus<*>).mStatus == 0 && !inCut) {
                        adapterItemsShown.removeAt(adapterItemsShown.size - 1)
                    }
                    inCut = false
                    cutOpened = inCut
                }
                // cut
                23 -> {
                    if ((adapterItem as AdapterItemWithStatus<*>).mStatus == 1) {
                        adapterItemsShown.add(adapterItem)
                    }
                    cutOpened = true
                }
            }
        }
        return adapterItemsShown
    }

    override fun getItemCount(): Int {
        return if (mAdapterItemsShown != null) mAdapterItemsShown!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return mAdapterItemsShown!![position].dataType
    }

    /**
     * Shown items are an ordered subsequence of mAdapterItems, so the original index is never
     * below the shown index and the identity search starts there; -1 means the item is no longer
     * in the full list.
     */
    fun getOriginalPosition(position: Int): Int {
        val item = mAdapterItemsShown!![position]
        for (i in position until totalItemCount) {
            if (mAdapterItems!![i] === item) {
                return i
            }
        }
        return -1
    }

    val totalItemCount: Int
        get() = if (mAdapterItems != null) mAdapterItems!!.size else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: BaseSuggestViewHolderContainer<*> = holder as BaseSuggestViewHolderContainer<*>
        val adapterItem = mAdapterItemsShown!![position]
        val containerType = viewHolder.containerType
        val itemView = viewHolder.itemView
        // Containers of type 0 are treated as single containers and receive the current display
        // settings before binding; omniboxPosition 2 turns on the reversed flag.
        if (containerType == 0) {
            val vh = viewHolder as SingleViewHolderContainer<*>
            vh.mDeleteMethods = mDeleteMethods
            vh.mShowIcon = mShowIcons
            vh.mIsReversed = mSuggestsAttrsProvider.omniboxPosition == 2
            vh.mInsertArrowShowStrategy = mInsertArrowShowStrategy
            vh.mSuggestHighlighter = mSuggestHighlighter
        }
        val containerHashCode = viewHolder.hashCode()
        // A container counts as bound only if a weak reference under its hash still points at this
        // exact object.
        val bound = if (mBoundViewHolders.containsKey(containerHashCode)) mBoundViewHolders[containerHashCode]!!.any { it.get() === viewHolder } else false
        val existingContainerReferences: MutableList<WeakReference<BaseSuggestViewHolderContainer<*>>>
        // First bind since the last setSuggests: record the container and let a Cleanable inner
        // container drop state left from earlier items.
        if (!bound) {
            val hash = viewHolder.hashCode()
            existingContainerReferences = mBoundViewHolders[hash] ?: ArrayList()
            existingContainerReferences.add(WeakReference(viewHolder))
            val inner = viewHolder.mInnerContainer
            if (inner is Cleanable) {
                (inner as Cleanable).cleanup()
            }
            mBoundViewHolders[hash] = existingContainerReferences
        }
        // The item type expected for the container's type comes from
        // SuggestAdapterHelper.holderTypeToItemType; on a mismatch the item is not bound, the
        // error is reported and the row is hidden.
        if (SuggestAdapterHelper.holderTypeToItemType[viewHolder.containerType] != adapterItem.itemType) {
            hadBindError = true
            val e = SsdkBindException(MessageFormat.format("Wrong holder type {0} for item type {1}",
                viewHolder.containerType,
                adapterItem.itemType
            ), null)
            (mExceptionLogger as RichViewPresenter).mSuggestEventReporter.reportError("View couldn't be inflated or bound", e)
            itemView.visibility = View.GONE
        } else {
            try {
                // The item's own suggestPosition is passed rather than the adapter position, which
                // shifts as block rows are hidden or shown.
                viewHolder.bind(adapterItem, mQuery, adapterItem.suggestPosition)
                if (hadBindError) {
                    (mExceptionLogger as RichViewPresenter).mSuggestEventReporter.reportEvent(MessageAnalyticsEvent(SuggestAdapterHelper.AFTER_BIND_ERROR_EVENT_NAME, MessageFormat.format("Success bind after bind error : holder type {0} for item type {1}",
                        viewHolder.containerType,
                        adapterItem.itemType
                    )))
                    hadBindError = false
                }
            } catch (e: InflateException) {
                val b = SsdkInflateException(e, itemView.context)
                (mExceptionLogger as RichViewPresenter).mSuggestEventReporter.reportError("View couldn't be inflated or bound", b)
                itemView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val textClickListener = mSuggestViewActionListener
        // Theme attributes come from the custom style; the layout inflater is then built on that
        // context, an optional overlay and the custom style again.
        val retriever = ThemeAttrsRetriever.fromCustomStyle(
                    parent.context,
                    mSuggestsAttrsProvider.customStyle
                )
        val retrieverContext = retriever.mContext
        // Optional theme overlay taken from the suggest color style
        val themeResId = retrieverContext.obtainStyledAttributes(retriever.mStyleRes, YazekaR.styleable.SuggestColorStyle)
                .getResourceId(60, -1)
        val themedContext: Context = if (themeResId >= 0) ContextThemeWrapper(retrieverContext, themeResId) else retrieverContext
        // FontsInflater wraps the inflater so inflated views get fonts from the font provider.
        val provider = FontsInflater(
                LayoutInflater.from(ContextThemeWrapper(themedContext, mSuggestsAttrsProvider.customStyle)), mSuggestFontProvider)
        // A view type the provider cannot serve falls back to an empty holder.
        var viewHolder: BaseSuggestViewHolder<*> = mHolderProvider.provideHolder(viewType) ?: run {
            AssertionError()
            SsdkViewHolderProvider.SsdkEmptyViewHolder()
        }
        try {
            viewHolder.init(provider, mSuggestsAttrsProvider, parent, textClickListener)
        } catch (e: InflateException) {
            val b = SsdkInflateException(e, parent.context)
            (mExceptionLogger as RichViewPresenter).mSuggestEventReporter.reportError("View couldn't be inflated or bound", b)
            viewHolder = SsdkViewHolderProvider.SsdkEmptyViewHolder()
            viewHolder.init(provider, mSuggestsAttrsProvider, parent, textClickListener)
        }
        // holderType picks the container: -1 group title, 1 single, 2 horizontal, 3 cut.
        // Horizontal holders also get the image loader directly and cut holders the action
        // listener; any other type yields null.
        val containerType = viewHolder.holderType
        when (containerType) {
            -1 -> return GroupTitleViewHolderContainer(
                viewHolder as GroupTitleViewHolder, mImageLoader
            )
            1 -> return SingleViewHolderContainer<BaseSuggest>(
                viewHolder as BaseSingleViewHolder<*>,
                textClickListener,
                mImageLoader
            )
            2 -> {
                val horizontalViewHolder = viewHolder as BaseHorizontalViewHolder<*>
                val horizontalViewHolderContainer = HorizontalViewHolderContainer<BaseSuggest>(
                    horizontalViewHolder, mImageLoader
                )
                horizontalViewHolder.setImageLoader(mImageLoader)
                return horizontalViewHolderContainer
            }
            3 -> {
                val cutViewHolder = viewHolder as CutViewHolder
                val cutViewHolderContainer = CutViewHolderContainer(cutViewHolder, mImageLoader)
                cutViewHolder.mActionListener = textClickListener
                return cutViewHolderContainer
            }
        }

        AssertionError("Wrong view holder container type!")
        return null
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Provider caches are released once the adapter leaves its RecyclerView.
        mHolderProvider.cleanUpCaches()
    }

    /**
     * The lifecycle callbacks cast unconditionally, relying on onCreateViewHolder returning only
     * containers.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseSuggestViewHolderContainer<*>).onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as BaseSuggestViewHolderContainer<*>).onViewDetachedFromWindow()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as BaseSuggestViewHolderContainer<*>).onViewRecycled()
    }

    /**
     * Takes an adapter position; out-of-range positions are ignored. Removes the row from the full
     * list while keeping its block's fold consistent, then rebuilds the shown list.
     */
    fun removeItemAt(index: Int) {
        if (mAdapterItemsShown == null || mAdapterItemsShown!!.size <= index || index < 0) {
            AssertionError()
            return
        }
        val pos = getOriginalPosition(index)
        var cutHeaderIndex = -1
        var cutFooterIndex = -1
        // Looks backwards for the 23 item opening the row's block; meeting a 24 item first means
        // the row lies outside any block.
        run {
            var i = pos
            while (i >= 0) {
                if (mAdapterItems!![i].dataType == 23) {
                    cutHeaderIndex = i
                    break
                } else if (mAdapterItems!![i].dataType == 24) {
                    break
                }
                i--
            }
        }
        // Then forwards for the closing 24 item, stopping at another 23.
        if (cutHeaderIndex != -1) {
            var i = pos
            while (i < totalItemCount) {
                if (mAdapterItems!![i].dataType == 24) {
                    cutFooterIndex = i
                    break
                } else if (mAdapterItems!![i].dataType == 23) {
                    break
                }
                i++
            }
        }
        var needToClosePopup = false
        var header: AdapterItemWithStatus<*>? = null
        var headerIndex = -1
        // Within a complete block, the first -2 item between the opening and closing items is
        // located.
        if (cutFooterIndex != -1) {
            var i = cutHeaderIndex
            while (i < cutFooterIndex) {
                if (mAdapterItems!![i].dataType == -2) {
                    header = mAdapterItems!![i] as AdapterItemWithStatus<*>?
                    headerIndex = i
                    break
                }
                i++
            }
            needToClosePopup = header != null
        }        //need to close menu if we removing last but one item in it. So footer and header (cut dropdown buttons) must be hidden
        if (needToClosePopup) {
            val suggest =
                (mAdapterItems!![cutHeaderIndex] as SingleAdapterItem<*>).mSuggest
            val maxCutSize = (suggest as CutSuggest).mMaxCutSize
            // Counts rows strictly between the 23 and 24 items, excluding the -2 item. Example: 23
            // at 0, A, B, -2, C, D, 24 at 6 gives 6 - 0 - 2 = 4.
            val cutSize = cutFooterIndex - cutHeaderIndex - 2
            // If at most maxCutSize rows remain after the removal, both statuses become 0, which
            // shows every row and hides the -2 and 24 rows. Example: maxCutSize 2 with cutSize 3
            // leaves 2 rows.
            if (cutSize <= maxCutSize + 1) {
                header!!.mStatus = 0
                (mAdapterItems!![cutFooterIndex] as AdapterItemWithStatus<*>).mStatus =
                    0
            }
            // When the removed row lies before the -2 item, the first row after it moves in front
            // so the part before the fold keeps its length; both branches run when cutSize equals
            // maxCutSize + 1. Example: [23, A, B, -2, C, D, E, 24], maxCutSize 2, removing A ends
            // as [23, B, C, -2, D, E, 24].
            if (cutSize > maxCutSize) {
                if (pos < headerIndex) {
                    val item = mAdapterItems!!.removeAt(headerIndex + 1)
                    mAdapterItems!!.add(headerIndex, item)
                }
            }
        }
        // pos stays valid after the move, since only indices at or after headerIndex, which is
        // above pos, were shifted.
        mAdapterItems!!.removeAt(pos)
        val oldItems = ArrayList(mAdapterItemsShown!!)
        mAdapterItemsShown = fillAdapterItemsShown()
        notifyDataSetChanged()
    }

    fun setSuggests(query: String?, suggestsContainer: SuggestsContainer?) {
        if (hadBindError) {
            (mExceptionLogger as RichViewPresenter).mSuggestEventReporter.reportEvent(MessageAnalyticsEvent(SuggestAdapterHelper.AFTER_BIND_ERROR_EVENT_NAME, "Set new suggests"))
            hadBindError = false
        }
        // Clearing the map makes each container run its cleanup again on its first bind with the
        // new items.
        mBoundViewHolders.clear()
        mAdapterItems = suggestsContainer?.let { mAdapterItemConstructor.constructItems(it) }
        if (mAdapterItems == null) {
            mAdapterItemsShown = null
        } else {
            var cutItemsCount = 0
            var headerIndex = -1
            var maxCutItems = -1
            // Every 24 item starts at status 0, and a block's -2 item gets 1 (collapsed) only when
            // the block holds more rows than its 23 item's mMaxCutSize; every item other than 23,
            // -2 and 24 counts as a row, including those after -2. Example: mMaxCutSize 2 with A,
            // B, -2, C, D counts 4 and collapses.
            for (i in 0 until totalItemCount) {
                when (mAdapterItems!![i].dataType) {
                    23 -> {
                        maxCutItems = ((mAdapterItems!![i] as SingleAdapterItem<*>).mSuggest as CutSuggest).mMaxCutSize
                        headerIndex = -1
                        cutItemsCount = 0
                    }
                    -2 -> headerIndex = i
                    24 -> {
                        (mAdapterItems!![i] as AdapterItemWithStatus<*>).mStatus = 0
                        if (headerIndex != -1) {
                            if (cutItemsCount > maxCutItems) {
                                (mAdapterItems!![headerIndex] as AdapterItemWithStatus<*>).mStatus = 1
                            } else {
                                (mAdapterItems!![headerIndex] as AdapterItemWithStatus<*>).mStatus = 0
                            }
                        }
                        headerIndex = -1
                        cutItemsCount = 0
                    }
                    else -> cutItemsCount++
                }
            }
            mAdapterItemsShown = fillAdapterItemsShown()
        }
        notifyDataSetChanged()
        mQuery = query
    }

    /**
     * Takes indices in mAdapterItems and flips the lowest status bit of both items. The collapsed
     * pair (-2 at 1, 24 at 0) becomes 0 and 1, revealing the hidden rows and the 24 row; a second
     * call collapses the block again.
     */
    fun switchCutStatus(headerIndex: Int, footerIndex: Int) {
        (mAdapterItems!![headerIndex] as AdapterItemWithStatus<*>).apply { mStatus = mStatus xor 1 }
        (mAdapterItems!![footerIndex] as AdapterItemWithStatus<*>).apply { mStatus = mStatus xor 1 }
        val oldItems = ArrayList(mAdapterItemsShown!!)
        mAdapterItemsShown = fillAdapterItemsShown()
        notifyDataSetChanged()
    }
}
