package flex.engine.section.utils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Variant 0 fans out events to a set of child listeners and drives FPS tracking. Moved: variant 1
 * (the ContentListView first-scroll report and view mode selector) went to
 * com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.ContentListViewScrollListener.
 */
public final class CompoundRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    // Selects the listener behaviour this instance runs; only variant 0 remains.
    public final int variant;
    /**
     * Variant 0 holds a LinkedHashSet of child listeners here.
     */
    public final Object listeners;
    /**
     * Variant 0 holds a ScrollFpsTracker here, which may be null.
     */
    public final Object fpsMonitoring;

    public CompoundRecyclerOnScrollListener(ScrollFpsTracker fpsMonitoring) {
        this.variant = 0;
        this.fpsMonitoring = fpsMonitoring;
        this.listeners = new LinkedHashSet<>();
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
        }
    }
}
