/*
 * Reacts to div visibility callbacks in one of two modes chosen by variant. In mode 0, every
 * visible div's visibility actions go to a handler tied to a DivPromoShowTracker. In any other
 * mode, the incoming map is treated as the full set of currently visible views. The handler drops
 * views that are no longer in it, runs actions only for views not yet tracked, and then posts a
 * per-section highlight choice through the BottomSheetServicesHighlightModel's LiveData.
 */
package ru.yandex.searchplugin.popup.div;

import android.graphics.Rect;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.div.core.DivVisibilityChangeListener;
import com.yandex.div2.Div;
import com.yandex.div2.DivVisibilityAction;

import flex.parser.DocumentJsonProviderLambda;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.Pair;

import ru.yandex.searchplugin.menu.sheet.model.BottomSheetServicesHighlightModel;

public final class DivVisibilityChangeHandler implements DivVisibilityChangeListener {

    /**
     * 0 selects promo tracking and any other value selects highlight tracking. target must have
     * the matching type, or the cast in that branch throws ClassCastException.
     */
    public final int variant;

    public final Object target;

    public DivVisibilityChangeHandler(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override  // com.yandex.div.core.DivVisibilityChangeListener
    public final void onViewsVisibilityChanged(Map map) {
        switch (this.variant) {
            case 0:
                DivPromoShowTracker divPromoShowTracker = (DivPromoShowTracker) this.target;
                Set<Map.Entry> set = map.entrySet();
                for (Map.Entry entry : set) {
                    View view = (View) entry.getKey();
                    Div div = (Div)(entry.getValue());
                    DocumentJsonProviderLambda actionHandler = new DocumentJsonProviderLambda(19, view, divPromoShowTracker);
                    // The visibilityActions list takes precedence. The single visibilityAction is
                    // read only when the list is null, so an empty list runs nothing and also
                    // skips the single action.
                    List actions = div.value().getVisibilityActions();
                    if (actions == null) {
                        DivVisibilityAction action = div.value().getVisibilityAction();
                        if (action != null) {
                            actionHandler.invoke(action);
                        }
                    } else {
                        for (Object item : actions) {
                            actionHandler.invoke(item);
                        }
                    }
                }
                // Without this return, control would fall through into the default branch and cast
                // the promo tracker to the highlight model.
                return;
            default:
                BottomSheetServicesHighlightModel bottomSheetServicesHighlightModel = (BottomSheetServicesHighlightModel) this.target;
                Rect rect = bottomSheetServicesHighlightModel.tmpRect;
                ArrayMap arrayMap = bottomSheetServicesHighlightModel.sectionToDivViews;
                WeakHashMap weakHashMap = bottomSheetServicesHighlightModel.divViewToButton;
                // Forget views that are no longer reported as visible
                Iterator iterator = weakHashMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Keys of divViewToButton missing from the new visible set have left the
                    // screen, so they are removed from their section's view set.
                    if (!map.containsKey(entry.getKey())) {
                        String section = (String)((Pair)entry.getValue()).getFirst();
                        View divView = (View)entry.getKey();
                        Set views = (Set)arrayMap.get(section);
                        if (views != null) {
                            views.remove(divView);
                        }
                        // A section left with no views is removed entirely. Otherwise the updated
                        // set is stored back under the same section.
                        if (Safe.isEmpty(views)) {
                            arrayMap.remove(section);
                        } else {
                            arrayMap.put(section, views);
                        }
                        // Removing through the iterator keeps the traversal of the WeakHashMap
                        // valid; calling weakHashMap.remove here would break it.
                        iterator.remove();
                    }
                }
                Set<Map.Entry> set1 = map.entrySet();
                for (Map.Entry entry : set1) {
                    View view1 = (View) entry.getKey();
                    Div div1 = (Div)(entry.getValue());
                    // Views already present in divViewToButton are skipped, so visibility actions
                    // run only for views that are not yet tracked.
                    if (!weakHashMap.containsKey(view1)) {
                        DocumentJsonProviderLambda actionHandler = new DocumentJsonProviderLambda(8, view1, bottomSheetServicesHighlightModel);
                        List actions = div1.value().getVisibilityActions();
                        if (actions == null) {
                            DivVisibilityAction action = div1.value().getVisibilityAction();
                            if (action != null) {
                                actionHandler.invoke(action);
                            }
                        } else {
                            for (Object item : actions) {
                                actionHandler.invoke(item);
                            }
                        }
                    }
                }
                // Highlights are rebuilt from scratch on every callback, with one slot per
                // remaining section.
                SimpleArrayMap highlights = new ArrayMap(arrayMap.size());
                Set<Map.Entry> set2 = arrayMap.entrySet();
                for (Map.Entry sectionEntry : set2) {
                    Object section = sectionEntry.getKey();
                    // Pick the most visible view of the section; ties go to the leftmost one
                    View best = null;
                    for (Object item : ((Iterable) sectionEntry.getValue())) {
                        View candidate = (View) item;
                        if (best == null) {
                            best = candidate;
                        }
                        else {
                            // A positive result keeps best and a negative one picks candidate. For
                            // example, best at 60% and candidate at 80% gives -20, so candidate
                            // wins. On a tie, the x difference decides: candidate at x=40 against
                            // best at x=100 gives -60, so the left one wins. The int cast
                            // truncates, so a gap under one pixel, such as 0.5, counts as 0 and
                            // keeps the earlier view.
                            int result = ViewUtils.getViewVisibilityPercent(best, rect) - ViewUtils.getViewVisibilityPercent(candidate, rect);
                            if (result == 0) {
                                result = (int)(candidate.getX() - best.getX());
                            }
                            if (result < 0) {
                                best = candidate;
                            }
                        }
                    }
                    if (best != null) {
                        // A section whose chosen view has no pair in divViewToButton gets no entry
                        // in highlights.
                        Pair pair = (Pair)weakHashMap.get(best);
                        if (pair != null) {
                            // The pair's first element is the section name (read during the
                            // pruning above), and its second element is what gets published for
                            // that section.
                            highlights.put(section, pair.getSecond());
                        }
                    }
                }
                // postValue may be called from any thread and delivers on the main thread. An
                // empty map is posted too, which clears every highlight.
                bottomSheetServicesHighlightModel.highlightLiveData.postValue(highlights);
        }
    }
}
