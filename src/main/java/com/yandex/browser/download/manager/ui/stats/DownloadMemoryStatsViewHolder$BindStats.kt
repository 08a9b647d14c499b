package com.yandex.browser.download.manager.ui.stats

import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import coil.util._Collections

import com.yandex.browser.books.databinding.LibraryBookBinding
import com.yandex.browser.download.manager.data.stats.DownloadMemoryStats
import com.yandex.yazeka.R

/**
 * The bindStats of [DownloadMemoryStatsViewHolder], which its memory stats observer calls with
 * each value, moved out of Functions$wrap$1 (its else branch, created with kind 29).
 */
class `DownloadMemoryStatsViewHolder$BindStats`(private val holder: DownloadMemoryStatsViewHolder) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        val downloadMemoryStats = o as DownloadMemoryStats?
        val memoryStatsHolder = holder
        val downloadsActivity = memoryStatsHolder.activity

        // The stats view is inflated once, on the first non-null stats, and the binding is
        // cached on the holder.
        if (memoryStatsHolder.viewBinding == null && downloadMemoryStats != null) {
            val itemView = memoryStatsHolder.itemView as ViewGroup
            val view = downloadsActivity.layoutInflater.inflate(
                R.layout.download_memory_stats_view,
                itemView,
                false
            )
            itemView.addView(view)
            // missingId is updated before each lookup, so the exception names the child
            // that was not found.
            var missingId = R.id.memory_stats_progress
            val progressBar = ViewBindings.findChildViewById<View>(view, R.id.memory_stats_progress) as ProgressBar?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            missingId = R.id.memory_stats_summary
            val summary = ViewBindings.findChildViewById<View>(view, R.id.memory_stats_summary) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            missingId = R.id.memory_stats_title
            val title = ViewBindings.findChildViewById<View>(view, R.id.memory_stats_title) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            memoryStatsHolder.viewBinding = LibraryBookBinding(view as LinearLayout, progressBar, summary, title, 1)
        }
        val viewBinding = memoryStatsHolder.viewBinding
        if (viewBinding != null) {
            val linearLayout = viewBinding.rootView as LinearLayout
            // Null stats hide the row. It reappears on the next non-null update because
            // the cached binding is reused.
            if (downloadMemoryStats == null) {
                _Collections.gone(linearLayout)
            } else {
                // 0 is View.VISIBLE. The summary shows free and total size, each formatted
                // as a short file size.
                linearLayout.setVisibility(0)
                (viewBinding.preview as ProgressBar).setProgress(downloadMemoryStats.usedSpaceProgress)
                (viewBinding.previewTitle as TextView).setText(
                    downloadsActivity.getString(
                        if (downloadMemoryStats.isSdCard) R.string.bro_downloads_sd_card_memory_stats_title else R.string.bro_downloads_phone_memory_stats_title
                    )
                )
                (viewBinding.previewAuthor as TextView).setText(
                    downloadsActivity.getString(
                        R.string.bro_downloads_phone_memory_stats_summary_format,
                        Formatter.formatShortFileSize(
                            downloadsActivity,
                            downloadMemoryStats.freeSizeBytes
                        ),
                        Formatter.formatShortFileSize(
                            downloadsActivity,
                            downloadMemoryStats.totalSizeBytes
                        )
                    )
                )
            }
        }

        return Unit
    }
}
