package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.summarization.core.SummarizationActiveTabImpl;
import com.yandex.browser.summarization.internal.ui.content.recycler.SummarizationContentRvController;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ViewModeSelectorItem;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Reports the first scroll of a ContentListView and toggles its view mode selector (variant 1 of
 * flex.engine.section.utils.CompoundRecyclerOnScrollListener, moved here with its bodies unchanged).
 */
public final class ContentListViewScrollListener extends RecyclerView.OnScrollListener {
    public final ContentListView listeners;
    /** A lazy LinearLayoutManager. */
    public final Object fpsMonitoring;

    public ContentListViewScrollListener(ContentListView contentListView) {
        this.listeners = contentListView;
        this.fpsMonitoring = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> contentListView.getRecycler().getLayoutManager());
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        ContentListView contentListView = (ContentListView) this.listeners;
        // The scroll is reported at most once, since the flag is cleared afterwards, and
        // not while the list is still at offset 0.
        if (contentListView.reportScroll && recyclerView.computeVerticalScrollOffset() != 0) {
            SummarizationContentRvController controller = (SummarizationContentRvController) contentListView.getDelegate();
            controller.summarizationReporter.reportVideoBottomSheetScroll(((SummarizationActiveTabImpl) controller.activeTabProvider.get()).pageUrl());
            contentListView.reportScroll = false;
        }
        return;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        ContentListView contentListView = (ContentListView) this.listeners;
        // Selector visibility is only managed when an initial video or article view mode
        // holder exists.
        if (contentListView.getDelegate().getInitialVideoViewModeHolder() != null
                || ((SummarizationContentRvController) contentListView.getDelegate()).initialArticleViewModeHolderOptional.value != null) {
            // Find the position of the view mode selector item in the adapter.
            Iterator iterator = ((AsyncListDiffer) contentListView.contentAdapter.mController).getCurrentList().iterator();
            int selectorIndex = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    selectorIndex = -1;
                    break;
                }
                if (iterator.next() instanceof ViewModeSelectorItem) {
                    break;
                }
                selectorIndex++;
            }
            // If the list has no selector item, the visibility is left as it is.
            if (selectorIndex != -1) {
                // This position is -1 when no item is fully visible, and then visibility
                // stays unchanged.
                int firstVisible = ((LinearLayoutManager) ((Lazy) fpsMonitoring).getValue()).findFirstCompletelyVisibleItemPosition();
                // With the selector item at index 3 and first fully visible item 5, the
                // item has scrolled past and the separate selector view is shown; with
                // first visible item 2 it is hidden.
                if (firstVisible != -1) {
                    // 8 is View.GONE, 0 is View.VISIBLE
                    contentListView.getViewModeSelectorView().setVisibility(selectorIndex >= firstVisible ? 8 : 0);
                    return;
                }
            }
            return;
        }
        return;
    }
}
