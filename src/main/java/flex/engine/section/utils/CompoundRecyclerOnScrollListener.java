package flex.engine.section.utils;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.summarization.core.SummarizationActiveTabImpl;
import com.yandex.browser.summarization.internal.ui.content.recycler.SummarizationContentRvController;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ContentListView;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ContentListView$$ExternalSyntheticLambda0;
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ViewModeSelectorItem;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

/**
 * Behaviour depends on the constructor used. Variant 0 fans out events to a set of child listeners
 * and drives FPS tracking. Variant 1 reports the first scroll of a ContentListView and toggles its
 * view mode selector.
 */
public final class CompoundRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    // Selects which of the two merged listener behaviours this instance runs.
    public final int variant;
    /**
     * Variant 0 holds a LinkedHashSet of child listeners here, and variant 1 holds the
     * ContentListView.
     */
    public final Object listeners;
    /**
     * Variant 0 holds a ScrollFpsTracker here, which may be null, and variant 1 holds a lazy
     * LinearLayoutManager.
     */
    public final Object fpsMonitoring;

    public CompoundRecyclerOnScrollListener(ScrollFpsTracker fpsMonitoring) {
        this.variant = 0;
        this.fpsMonitoring = fpsMonitoring;
        this.listeners = new LinkedHashSet<>();
    }

    public CompoundRecyclerOnScrollListener(ContentListView contentListView) {
        this.variant = 1;
        this.listeners = contentListView;
        this.fpsMonitoring = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContentListView$$ExternalSyntheticLambda0(contentListView, 2));
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (variant) {
            case 0: {
                ScrollFpsTracker fpsMonitoring = (ScrollFpsTracker) this.fpsMonitoring;
                if (fpsMonitoring != null) {
                    // State 0 is idle, which ends tracking for the current section, and state 1 is
                    // dragging, which starts it. Settling is ignored, and nothing is tracked when
                    // no section id is found.
                    if (newState == 0) {
                        String sectionIdFromListInfo = fpsMonitoring.sectionId.invoke();
                        if (sectionIdFromListInfo != null) {
                            fpsMonitoring.fpsMonitoring.onScrollEnded$1(sectionIdFromListInfo);
                        }
                    } else if (newState == 1) {
                        String sectionIdFromListInfo2 = fpsMonitoring.sectionId.invoke();
                        if (sectionIdFromListInfo2 != null) {
                            fpsMonitoring.fpsMonitoring.onScrollStarted(sectionIdFromListInfo2);
                        }
                    }
                }
                // The loop iterates over a copy, so a listener may add or remove listeners during
                // the callback without breaking iteration. Listeners run in insertion order, each
                // once.
                for (RecyclerView.OnScrollListener listener : (List<RecyclerView.OnScrollListener>) CollectionsKt.toList((LinkedHashSet) this.listeners)) {
                    listener.onScrollStateChanged(recyclerView, newState);
                }
                return;
            }
            default: {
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
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (variant) {
            case 0:
                for (RecyclerView.OnScrollListener listener : (List<RecyclerView.OnScrollListener>) CollectionsKt.toList((LinkedHashSet) this.listeners)) {
                    listener.onScrolled(recyclerView, dx, dy);
                }
                return;
            default: {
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
    }
}
