/*
 * A RecyclerView row that shows download memory statistics inside a plain FrameLayout created from
 * the activity. The view model's memoryStats LiveData is observed for the activity's lifecycle,
 * and each value is handed to a BindStats function that holds this view holder.
 */
package com.yandex.browser.download.manager.ui.stats;

import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.books.databinding.LibraryBookBinding;
import com.yandex.browser.download.manager.DownloadsActivity;
import com.yandex.browser.download.manager.DownloadsViewModel;

public final class DownloadMemoryStatsViewHolder extends RecyclerView.ViewHolder {
    public final DownloadsActivity activity;
    public LibraryBookBinding viewBinding;

    public DownloadMemoryStatsViewHolder(DownloadsActivity downloadsActivity, DownloadsViewModel downloadsViewModel) {
        super(new FrameLayout(downloadsActivity));
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the row fills the list's width and sizes
        // its height to its content, with zero margins.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, 0);
        this.itemView.setLayoutParams(layoutParams);
        this.activity = downloadsActivity;
        LiveData liveData = downloadsViewModel.memoryStats;
        DownloadMemoryStatsViewHolder$BindStats function = new DownloadMemoryStatsViewHolder$BindStats(this);
        int observerId = 12;
        // The activity is the LifecycleOwner, so stats reach BindStats only while the activity is
        // at least started, and the observer is removed when the activity is destroyed.
        liveData.observe(downloadsActivity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(function, observerId));
    }
}
