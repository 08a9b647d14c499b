/*
 * Feeds a RecyclerView for the downloads screen: two fixed rows (memory stats, then category
 * filters) come first, followed by the download items and date separators that the view model's
 * downloads LiveData publishes. Each new list goes through an AsyncListDiffer, and every position
 * lookup shifts past the fixed rows by subtracting fixedItemsCount. Download rows are bound by
 * hand with a computed description, a ripple button, a progress drawable and a per-holder icon
 * loading state. Date rows get a cached, uppercased title. Stable ids keep rows identified across
 * list updates, and icon loads are cancelled when a row leaves the window.
 */
package com.yandex.browser.download.manager.ui

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.net.Uri
import android.text.format.Formatter
import android.util.LruCache
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.assertsAreIgnored

import com.yandex.browser.accessibility.utils.gainAccessibilityFocus
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.books.databinding.LibraryBannerBinding
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.download.manager.DownloadsViewModel
import com.yandex.browser.download.manager.data.DateItem
import com.yandex.browser.download.manager.data.DownloadItem
import com.yandex.browser.download.manager.data.DownloadItemBase
import com.yandex.browser.download.manager.ui.icons.Initial
import com.yandex.browser.download.manager.ui.icons.Loaded
import com.yandex.browser.download.manager.ui.icons.Loading
import com.yandex.browser.download.manager.ui.stats.DownloadMemoryStatsViewHolder
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.utils.getFormattedTitleDate
import com.yandex.div.zoom.ZoomViewController
import com.yandex.images.ImagesLogger
import com.yandex.pay.base.databinding.YpayItemContactListScreenHeaderBinding
import com.yandex.util.Icons
import com.yandex.yazeka.R

import java.util.LinkedHashMap

import just.adapter.builtin.DownloadsFiltersCategoryViewHolder
import yads.StableIdsProvider

/**
 * The init block observes viewModel.downloads with the activity as lifecycle owner, so rows only
 * update while that activity is active.
 */
class DownloadsAdapter(
    private val activity: DownloadsActivity,
    private val viewModel: DownloadsViewModel,
    private val downloadsIconsLoader: ZoomViewController,
    private val descriptionProvider: KeyboardTeaser,
    private val downloadCategoryRecyclerViewHolder: DownloadsFiltersCategoryViewHolder,
    private val externalAppsHelper: ExternalAppsHelper,
    private val snackbarHelper: CacheRequestsQueue,
    private val downloadsMemoryStatsViewHolder: DownloadMemoryStatsViewHolder,
    private val downloadDateFormatter: HttpFormData
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Supplies the ids that getItemId returns: two fixed ones for the header rows, a per-download
     * map, and fresh generic ids.
     */
    private val stableIdsProvider = StableIdsProvider()
    /**
     * Set only while the adapter is attached, and used by the accessibility focus callback of
     * download rows; while it is null that callback does nothing.
     */
    private var recycler: RecyclerView? = null
    /**
     * Diffs each submitted list off the main thread and reports inserts, removes, moves and
     * changes to this adapter through AdapterListUpdateCallback, so rows animate instead of the
     * whole list being redrawn.
     */
    private val asyncListDiffer =
        AsyncListDiffer(AdapterListUpdateCallback(this), AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<DownloadItemBase>() {
            override fun areItemsTheSame(
                oldItem: DownloadItemBase,
                newItem: DownloadItemBase
            ): Boolean {
                // Identity is decided by the item itself; returning true lets the differ treat a
                // row as moved or changed rather than removed and reinserted.
                return oldItem.areItemsTheSame(newItem)
            }

            override fun areContentsTheSame(
                oldItem: DownloadItemBase,
                newItem: DownloadItemBase
            ): Boolean {
                // Only checked for pairs that passed areItemsTheSame; false causes a change
                // notification and a rebind of that row.
                return oldItem.areContentsTheSame(newItem)
            }
        }).build())

    private fun getItem(position: Int): DownloadItemBase {
        // The differ's list holds only downloads and separators, so adapter positions are shifted;
        // with two fixed rows, position 5 reads list index 3. Positions 0 and 1 must never reach
        // here.
        return asyncListDiffer.currentList[position - fixedItemsCount] as DownloadItemBase
    }

    override fun getItemCount(): Int {
        // Counts the fixed rows on top of the list, so 10 list entries give 12 rows and an empty
        // list still shows the two header rows.
        return asyncListDiffer.currentList.size + fixedItemsCount
    }

    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            DownloadsViewTypes.MEMORY_STATS.ordinal -> stableIdsProvider.firstFixedId
            DownloadsViewTypes.FILTERS.ordinal -> stableIdsProvider.secondFixedId
            DownloadsViewTypes.ITEM.ordinal -> {
                // The map keeps the first id handed out for a download's id, so the same download
                // keeps its row id after the list is replaced by a new one from the view model.
                val item = getItem(position) as? DownloadItem ?: return stableIdsProvider.obtainGenericId()
                (stableIdsProvider.idsByKey as LinkedHashMap<String, Long>)
                    .getOrPut(item.id) { stableIdsProvider.obtainGenericId() }
            }
            DownloadsViewTypes.SEPARATOR.ordinal -> {
                val item = getItem(position) as? DateItem ?: return stableIdsProvider.obtainGenericId()
                // A separator's id is its date in epoch milliseconds, so a separator for the same
                // date keeps its id across updates.
                item.date.time
            }
            else -> stableIdsProvider.obtainGenericId()
        }
    }

    /**
     * Positions 0 and 1 are hard-wired to the header rows, which matches fixedItemsCount being 2.
     * Any list entry that is not a DownloadItem is rendered as a separator.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> DownloadsViewTypes.MEMORY_STATS.ordinal
        1 -> DownloadsViewTypes.FILTERS.ordinal
        else -> when (asyncListDiffer.currentList[position - fixedItemsCount]) {
            is DownloadItem -> DownloadsViewTypes.ITEM.ordinal
            else -> DownloadsViewTypes.SEPARATOR.ordinal
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Kept so the focus callback created in onCreateViewHolder can look up holders by
        // position.
        this.recycler = recyclerView
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (DownloadsViewTypes.values()[viewType]) {
            // The filters and memory stats holders are passed in ready-made and returned as the
            // same instances on every call, so each of these rows can exist only once.
            DownloadsViewTypes.FILTERS -> downloadCategoryRecyclerViewHolder

            DownloadsViewTypes.MEMORY_STATS -> downloadsMemoryStatsViewHolder

            DownloadsViewTypes.ITEM -> {
                val view = activity.layoutInflater.inflate(R.layout.download_item, parent, false)
                // missingId always names the next view being looked up, so if any lookup returns
                // null, the exception below reports that view's resource name.
                var missingId = R.id.download_item_button
                val button = Icons.findChildViewById(R.id.download_item_button, view) as Button?
                if (button != null) {
                    missingId = R.id.download_item_description
                    val description = Icons.findChildViewById(R.id.download_item_description, view) as TextView?
                    if (description != null) {
                        missingId = R.id.download_item_icon
                        val icon = Icons.findChildViewById(R.id.download_item_icon, view)
                        if (icon != null) {
                            missingId = R.id.download_item_title
                            val title = Icons.findChildViewById(R.id.download_item_title, view) as TextView?
                            if (title != null) {
                                // The four views are the ones the bind code later reads back as
                                // bannerClose, bannerBody, bannerHeader and rootView.
                                val binding = LibraryBannerBinding(view as LinearLayout, button, description, icon, title)
                                return DownloadViewHolder(
                                    activity,
                                    binding,
                                    descriptionProvider,
                                    downloadsIconsLoader,
                                    viewModel,
                                    externalAppsHelper,
                                    snackbarHelper
                                ) { position: Int ->
                                    // if nothing is at this position any more (e.g. the last item was deleted),
                                    // focus the previous one
                                    val focusHolder = recycler?.findViewHolderForAdapterPosition(position)
                                        ?: recycler?.findViewHolderForAdapterPosition(position - 1)
                                    // The lookup falls back to position - 1, so after the last row
                                    // is removed focus moves to the row now at the end instead of
                                    // being lost.
                                    focusHolder?.itemView?.let { it.gainAccessibilityFocus() }
                                }
                            }
                        }
                    }
                }
                // Only reached when one of the nested lookups above returned null; every
                // successful path returns the holder earlier.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            DownloadsViewTypes.SEPARATOR -> {
                val view = activity.layoutInflater.inflate(R.layout.download_date_item, parent, false)
                    ?: throw NullPointerException("rootView")
                // The inflated layout's root must itself be a TextView, because the date title is
                // written straight into the root view.
                val binding = YpayItemContactListScreenHeaderBinding(2, view as TextView)
                DownloadDateViewHolder(binding, downloadDateFormatter)
            }
        }
    }

    /**
     * Headers are never bound here because their holders are neither DownloadViewHolder nor
     * DownloadDateViewHolder; they manage their own content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DownloadViewHolder -> {
                val item = getItem(position)
                if (item is DownloadItem) {
                    val iconUrl = item.iconUrl
                    val iconRes = item.iconRes
                    val receivedBytes = item.receivedBytes
                    val viewBinding = holder.viewBinding
                    val titleView = viewBinding.bannerHeader as TextView
                    val rootView = viewBinding.rootView as LinearLayout
                    val button = viewBinding.bannerClose as Button
                    titleView.text = item.title
                    val descriptionView = viewBinding.bannerBody as TextView
                    val context = holder.descriptionProvider.application as DownloadsActivity
                    val totalSizeBytes = item.totalSizeBytes
                    val stateDescriptionRes = item.stateDescriptionRes
                    // Three cases are handled. A state message shows "size + state". A finished
                    // download (received equals total) shows its subtitle, or else size and page
                    // host. An unfinished one shows received of total size.
                    val descriptionText: CharSequence = if (stateDescriptionRes != null) {
                        context.getString(
                            R.string.bro_download_manager_download_description_format,
                            Formatter.formatShortFileSize(context, totalSizeBytes),
                            context.getString(stateDescriptionRes)
                        )
                    } else if (receivedBytes == totalSizeBytes) {
                        // If the page URL has no host, for example an empty or relative URL, only
                        // the size is shown; if the size string is null, only the host is shown.
                        item.subtitle ?: run {
                            val size = Formatter.formatShortFileSize(context, totalSizeBytes)
                            val host = Uri.parse(item.pageUrl).host
                            if (size != null && host != null) {
                                context.getString(R.string.bro_download_manager_download_description_format, size, host)
                            } else if (host == null) {
                                size ?: ""
                            } else {
                                host
                            }
                        }
                    } else {
                        val receivedSize = Formatter.formatShortFileSize(context, receivedBytes)
                        assertsAreIgnored()
                        // A total of 0 means the size is unknown, so a download with 512000 bytes
                        // received and a total of 0 shows only the formatted received size, with
                        // no "of total" part.
                        if (totalSizeBytes != 0L) {
                            context.getString(
                                R.string.bro_download_manager_in_progress_download_size_format,
                                receivedSize,
                                Formatter.formatShortFileSize(context, totalSizeBytes)
                            )
                        } else {
                            receivedSize
                        }
                    }
                    descriptionView.text = descriptionText
                    // The item's button icon is the ripple's content, and the oval shape is its
                    // mask, so the gray touch ripple stays within a circle.
                    button.background = RippleDrawable(
                        ColorStateList.valueOf(ContextCompat.getColor(rootView.context, R.color.fill_gray)),
                        rootView.context.getDrawable(item.buttonIconRes),
                        ShapeDrawable(OvalShape())
                    )
                    button.contentDescription = rootView.context.getString(item.buttonDescriptionRes)
                    val progressDrawable = holder.progressDrawable
                    val showProgress = item.showProgress
                    // Progress values are set in bytes and the drawable is invalidated afterwards
                    // so it redraws with the new values at once; recycled holders would otherwise
                    // keep showing the previous item's progress.
                    progressDrawable.currentProgress = receivedBytes
                    progressDrawable.maxProgress = totalSizeBytes
                    progressDrawable.progressVisible = showProgress
                    progressDrawable.invalidateSelf()

                    // restart icon loading when the holder is new or now shows another icon
                    val iconUpdater = holder.iconUpdater
                    val iconState = iconUpdater.tabStatesFactory
                    // Loading starts for a fresh or reset holder. A running load is cancelled and
                    // restarted only when the icon resource or URL differs from the one being
                    // loaded. A loaded icon is reloaded only when they differ, so rebinding the
                    // same download keeps its current icon.
                    if (iconState is Initial) {
                        iconUpdater.startIconLoading(item)
                    } else if (iconState is Loading) {
                        val loadingItem = iconState.item
                        if (iconRes != loadingItem.iconRes || iconUrl != loadingItem.iconUrl) {
                            val currentState = iconUpdater.tabStatesFactory
                            if (currentState is Loading) {
                                currentState.cancellation.invoke()
                                // Resetting to Initial after cancelling means a stale load is
                                // never left recorded as the holder's state before the new load
                                // begins.
                                iconUpdater.tabStatesFactory = Initial.INSTANCE
                            }
                            iconUpdater.startIconLoading(item)
                        }
                    } else if (iconState is Loaded) {
                        val loadedItem = iconState.item
                        if (iconRes != loadedItem.iconRes || iconUrl != loadedItem.iconUrl) {
                            iconUpdater.startIconLoading(item)
                        }
                    }
                    // Listeners are set again on every bind so the lambdas capture the item now
                    // shown, not the one the recycled holder showed before.
                    rootView.setOnClickListener { holder.onItemClicked(item) }
                    button.setOnClickListener { holder.onButtonClicked(item) }
                } else {
                    assertsAreIgnored()
                }
            }
            is DownloadDateViewHolder -> {
                val item = getItem(position)
                if (item is DateItem) {
                    val viewBinding = holder.viewBinding
                    val rootView = viewBinding.rootView as TextView
                    val dateFormatter = holder.downloadDateFormatter
                    val time = item.date.time
                    // Titles are cached by date in epoch milliseconds, so each date is formatted
                    // and uppercased only once while it stays in the LruCache.
                    val titlesCache = dateFormatter.mContent as LruCache<Long, String>
                    var dateTitle = titlesCache.get(time)
                    if (dateTitle == null) {
                        // The title is uppercased with the locale from
                        // ImagesLogger.getAllowedLocale(), so casing follows that locale rather
                        // than the system default.
                        dateTitle = getFormattedTitleDate(dateFormatter.mContentType as DownloadsActivity, time, true)
                            .uppercase(ImagesLogger.getAllowedLocale())
                        titlesCache.put(time, dateTitle)
                    }
                    rootView.text = dateTitle
                    // Marks the date row as a heading so screen readers can jump between date
                    // groups.
                    ViewCompat.setAccessibilityHeading(viewBinding.rootView as TextView, true)
                } else {
                    assertsAreIgnored()
                }
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared so the focus callback stops using a RecyclerView this adapter no longer belongs
        // to.
        this.recycler = null
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        // Cancels a running icon load when the row scrolls off screen and resets the state to
        // Initial; the next bind sees Initial and starts loading again.
        if (holder is DownloadViewHolder) {
            val iconUpdater = holder.iconUpdater
            val iconState = iconUpdater.tabStatesFactory
            if (iconState is Loading) {
                iconState.cancellation.invoke()
                iconUpdater.tabStatesFactory = Initial.INSTANCE
            }
        }
    }

    // the memory stats and filters rows precede the downloads list
    val fixedItemsCount = DownloadsViewTypes.values().size - 2

    init {
        viewModel.downloads.observe(activity, {
            // Each emitted list replaces the previous one; the differ computes the changes against
            // the current list and publishes the result asynchronously.
            asyncListDiffer.submitList(it)
        })
        // RecyclerView only allows changing stable ids while no observers are registered, so this
        // is set in init before the adapter is attached. getItemId supplies the ids.
        setHasStableIds(true)
    }
}
