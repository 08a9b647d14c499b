/*
 * A RecyclerView row that shows download memory stats. It wraps a new FrameLayout and subscribes
 * its bindStats method to the view model's memoryStats LiveData, with the activity as lifecycle
 * owner.
 */
package com.yandex.browser.download.manager.ui.stats;

import android.widget.FrameLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.assertionui.AssertionUi$sam$androidx_lifecycle_Observer$0;
import com.yandex.browser.base.utils.Functions$wrap$1;
import com.yandex.browser.books.databinding.LibraryBookBinding;
import com.yandex.browser.download.manager.DownloadsActivity;
import com.yandex.browser.download.manager.DownloadsViewModel;

public final class DownloadMemoryStatsViewHolder extends RecyclerView.ViewHolder {
    public final DownloadsActivity activity;
    /**
     * Not assigned by the constructor, so it stays null until set from outside.
     */
    public LibraryBookBinding viewBinding;

    public DownloadMemoryStatsViewHolder(DownloadsActivity downloadsActivity, DownloadsViewModel downloadsViewModel) {
        super(new FrameLayout(downloadsActivity));
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the list width and takes the
        // height of its content.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
        layoutParams.setMargins(0, 0, 0, 0);
        this.itemView.setLayoutParams(layoutParams);
        this.activity = downloadsActivity;
        LiveData liveData = downloadsViewModel.memoryStats;
        int attributesChange = 1;
        // Wraps a reference to this holder's bindStats method, named with its JVM signature taking
        // a DownloadMemoryStats. The numeric arguments are passed through as given.
        Functions$wrap$1 function = new Functions$wrap$1(attributesChange, this, DownloadMemoryStatsViewHolder.class, "bindStats", "bindStats(Lcom/yandex/browser/download/manager/data/stats/DownloadMemoryStats;)V", 0, 29);
        int observerId = 12;
        // With the activity as owner, LiveData delivers values only while the activity is at least
        // started, and it drops the observer when the activity is destroyed.
        liveData.observe(downloadsActivity, new AssertionUi$sam$androidx_lifecycle_Observer$0(function, observerId));
    }
}
