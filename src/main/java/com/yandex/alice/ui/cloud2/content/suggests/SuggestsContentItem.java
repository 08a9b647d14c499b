/*
 * Shows suggest buttons in a RecyclerView with a staggered grid and records which suggests appear
 * on screen. The constructor takes the RecyclerView and a LinearLayout from the view holder and
 * attaches the layout manager, padding decoration, adapter and a scroll listener. updateButtons
 * swaps in a new item list, picks one or two spans from the item count, hides the LinearLayout and
 * registers a layout listener. The static visibility pass scans the visible range, skips texts
 * already in the helper's state set and schedules a ShownLogger for each remaining suggest.
 */
package com.yandex.alice.ui.cloud2.content.suggests;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.NestedAdapterWrapper$1;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import com.yandex.browser.popup.balloon.BalloonBehaviorController$VisibilityActionRunnable;
import com.yandex.alice.AliceHost;
import com.yandex.alice.ui.cloud2.AliceCloud2ViewHolder;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.log.AliceDialogLogger;
import com.yandex.alice.ui.cloud2.model.ContentItem;
import com.yandex.alice.vins.VinsDirectivePerformer;
import com.yandex.alice.vins.VinsDirectivesParser;
import com.yandex.browser.popup.balloon.BalloonBehaviorController$1;
import com.yandex.div.internal.widget.PaddingItemDecoration;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;


import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter;

import yads.AliceCloud2Config;

public final class SuggestsContentItem implements ContentItem {
    public final SuggestsContentItem$VisibilityHelper visibilityHelper;
    public final RecyclerView recyclerView;
    public final AccessibleStaggeredGridLayoutManager layoutManager;
    public final PaddingItemDecoration decoration;
    public final MtUiAbbrAdapter adapter;
    public final SuggestsDivSwitchHelper divSwitchHelper;
    public final AliceCloud2Config config;

    /**
     * True when the grid has one span and false when it has two; setSingleLine keeps this in step
     * with the layout manager.
     */
    public boolean singleLine;

    public final VinsDirectivePerformer vinsDirectivePerformer;
      public final VinsDirectivesParser vinsDirectivesParser;

      public final AliceDialogLogger logger;

      public final AliceHost dialogIdProvider;

    public SuggestsContentItem(Context context, AliceCloud2ViewHolder dialogInfoProvider, AliceCloud2Config config,
        VinsDirectivePerformer vinsDirectivePerformer, VinsDirectivesParser vinsDirectivesParser,
        SuggestsContentItem$VisibilityHelper visibilityHelper, AliceDialogLogger logger, AliceHost dialogIdProvider) {
        this.config = config;
        this.vinsDirectivePerformer = vinsDirectivePerformer;
        this.vinsDirectivesParser = vinsDirectivesParser;
        this.visibilityHelper = visibilityHelper;
        this.logger = logger;
        this.dialogIdProvider = dialogIdProvider;
        this.recyclerView = (RecyclerView)dialogInfoProvider.dialogInfoJob;
        // Starts with two spans, which setSingleLine later changes to one or two.
        AccessibleStaggeredGridLayoutManager layoutManager = new AccessibleStaggeredGridLayoutManager(2, 0);
        this.layoutManager = layoutManager;
        MtUiAbbrAdapter adapter = new MtUiAbbrAdapter(1);
        // Both adapter lists start empty, so nothing is bound until updateButtons supplies items.
        adapter.abbrItems = CollectionsKt.emptyList();
        adapter.itemViewHolderFactory = CollectionsKt.emptyList();
        adapter.registerAdapterDataObserver(new NestedAdapterWrapper$1(adapter, 2));
        this.adapter = adapter;
        int spaceVertical = context.getResources().getDimensionPixelSize(R.dimen.alice_cloud2_suggest_space_vertical);
        int spaceHorizontal = context.getResources().getDimensionPixelSize(R.dimen.alice_cloud2_suggest_space_horizontal);
        this.decoration = new PaddingItemDecoration(spaceVertical, spaceHorizontal);
        // The helper holds both the recycler and the LinearLayout; updateButtons reads them back
        // to set the recycler's visibility and to clear the LinearLayout.
        this.divSwitchHelper = new SuggestsDivSwitchHelper(this.recyclerView, (LinearLayout)dialogInfoProvider.infoLoadedCallbacks);

        // The layout manager is attached before the adapter so the first bind already uses the
        // grid and decoration.
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.addItemDecoration(this.decoration);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.addOnScrollListener(new SuggestsContentItem$ScrollListener(this));
    }

    // Walks the visible suggests and posts a delayed callback for each one at least half on screen.
    public static final void _access$tryLogVisibility(SuggestsContentItem item) {
        StaggeredGridLayoutManager layoutManager = item.layoutManager;
        // One entry per span, with -1 for a span that has nothing visible; the first span that is
        // not -1 gives the start, e.g. [3, -1] starts at 3.
        int[] firstPositions = layoutManager.findFirstVisibleItemPositions(null);
        Integer first = null;
        for (int position : firstPositions) {
            if (position != -1) {
                first = position;
                break;
            }
        }
        if (first == null) {
            return;
        }
        // The end is the largest non -1 last position over all spans, e.g. [5, 6] gives 6, so
        // positions 3 to 6 are scanned.
        int[] lastPositions = layoutManager.findLastVisibleItemPositions(null);
        ArrayList<Integer> visiblePositions = new ArrayList<>();
        for (int position : lastPositions) {
            if (position != -1) {
                visiblePositions.add(Integer.valueOf(position));
            }
        }
        Integer last = (Integer) CollectionsKt.maxOrNull(visiblePositions);
        if (last == null) {
            return;
        }
        for (int position = first; position <= last; position++) {
            // A position with no attached holder returns null, which fails the instanceof test and
            // is skipped.
            RecyclerView.ViewHolder viewHolder = item.recyclerView.findViewHolderForAdapterPosition(position);
            if (!(viewHolder instanceof SuggestViewHolder)) {
                continue;
            }
            SuggestViewHolder suggestHolder = (SuggestViewHolder) viewHolder;
            // The item is read by adapter position, so this list must be the same list that
            // updateButtons gave the adapter.
            Object element = ((List) item.adapter.itemViewHolderFactory).get(position);
            if (!(element instanceof SuggestRecyclerItem)) {
                continue;
            }
            SuggestRecyclerItem suggest = (SuggestRecyclerItem) element;
            SuggestsContentItem$VisibilityHelper visibilityHelper = item.visibilityHelper;
            boolean isGreeting = suggest.isGreeting;
            String text = ((TextView) ((Lazy) suggestHolder.textDelegate).getValue()).getText().toString();
            // The helper's set is keyed by the shown text, so two suggests with the same text are
            // handled once, and a blank label is never handled.
            if (text.length() == 0 || ((LinkedHashSet) visibilityHelper.state).contains(text)) {
                continue;
            }
            View itemView = suggestHolder.itemView;
            SuggestsContentItem$ShownLogger visibilityAction = new SuggestsContentItem$ShownLogger(
                    text, suggestHolder, visibilityHelper, isGreeting);
            // A view that is laid out with no pending layout can be measured now; otherwise the
            // check waits for the view's next layout change.
            if (itemView.isLaidOut() && !itemView.isLayoutRequested()) {
                int visiblePercent = 0;
                if (itemView.isShown()) {
                    Rect rect = new Rect();
                    if (itemView.getGlobalVisibleRect(rect)) {
                        // For a 200x100 view with 200x60 visible, the result is 12000 * 100 /
                        // 20000 = 60, which passes the 50 threshold.
                        int area = itemView.getHeight() * itemView.getWidth();
                        visiblePercent = rect.height() * rect.width() * 100 / area;
                    }
                }
                if (visiblePercent >= 50) {
                    // The action runs 800 ms later through a runnable that also receives the view.
                    itemView.postDelayed(new BalloonBehaviorController$VisibilityActionRunnable(itemView, visibilityAction), 800L);
                }
            } else {
                itemView.addOnLayoutChangeListener(new BalloonBehaviorController$1(1,
                        (Object) itemView, (Object) visibilityAction));
            }
        }
    }

    @Override  // com.yandex.alice.ui.cloud2.model.ContentItem
    public final void reset() {
        // 8 is View.GONE; the recycler is hidden only when isAliceId returns true and keeps its
        // state otherwise.
        if (this.dialogIdProvider.isAliceId() == true) {
            this.recyclerView.setVisibility(8);
        }
    }

    public final void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        int count = singleLine ? 1 : 2;
        this.layoutManager.setSpanCount(count);
        // The decoration's orientation field is given the span count that was just applied, 1 or
        // 2.
        this.decoration.orientation = this.layoutManager.getSpanCount();
    }

    public final void updateButtons(List items) {
        // When the hide flag is on, the call returns before any view or adapter change, so the
        // previous buttons stay as they are.
        if (((ExperimentConfig)this.config.flags).getBooleanValue(AliceFlags.CLOUD_2_HIDE_SUGGESTS) == true) {
            return;
        }
        Collection col = items;
        boolean noItems = col.isEmpty();
        SuggestsDivSwitchHelper divSwitchHelper = this.divSwitchHelper;
        LinearLayout divSuggest = (LinearLayout)divSwitchHelper.context;
        ((RecyclerView)divSwitchHelper.coroutineContext).setVisibility(noItems ? 8 : 0);
        divSuggest.setVisibility(8);
        divSuggest.removeAllViews();
        // Scrolling to position 0 makes the new list start at its first item and not at the old
        // scroll offset.
        this.layoutManager.scrollToPosition(0);
        // Two or fewer items use one span, e.g. 2 items give span 1 and 3 items give span 2.
        this.setSingleLine(items.size() <= 2);
        // A new delegate is built on each call so it picks up the current isSkillId result.
        SuggestsAdapterDelegate suggestsAdapterDelegate = new SuggestsAdapterDelegate(this.vinsDirectivePerformer, this.logger, this.dialogIdProvider.isSkillId());
        List adapterItems = Collections.singletonList(suggestsAdapterDelegate);
        MtUiAbbrAdapter adapter = this.adapter;
        adapter.abbrItems = adapterItems;

        adapter.itemViewHolderFactory = items;
        // The whole list is replaced, so the adapter is told that the full data set changed.
        adapter.notifyDataSetChanged();

        // Only a non-empty list registers a layout listener bound to this item.
        if (!col.isEmpty()) {
            SuggestsContentItem$VisibilityLayoutListener onLayoutChangeListener = new SuggestsContentItem$VisibilityLayoutListener(this);
            this.recyclerView.addOnLayoutChangeListener(onLayoutChangeListener);
        }
    }
}
