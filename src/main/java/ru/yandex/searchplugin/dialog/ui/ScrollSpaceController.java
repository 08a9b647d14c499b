/*
 * Keeps adjustable spacing in the first item (layout position 0) of the dialog RecyclerView and
 * lets callers turn that spacing into scroll: decreaseScrollSpace shrinks the item's height and
 * scrolls the list by exactly the height removed. The constructor connects the controller to three
 * event sources: the Alice engine's listeners, the list's scroll listeners and the dialog's
 * ObserverList. Each of them is given this instance.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.io.engine.IOAliceEngine;
import com.yandex.alice.io.listening.IOListener$1;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yazeka.R;

import flex.parser.JsonParser;

import kotlin.collections.AbstractMap$$ExternalSyntheticLambda0;

import ru.yandex.searchplugin.dialog.progressive.ProgressiveTextController;

public final class ScrollSpaceController {

    public final ProgressiveTextController progressiveTextController;

    public boolean alreadyUsedForCurrentRequest;

    public final ViewGroup dialogView;

    public int offsetPx;

    public final RecyclerView recyclerView;

    public int scrollPxToRetain;

    public boolean wasDecreasedByInsets;

    public ScrollSpaceController(ViewGroup view, ProgressiveTextController progressiveTextController, IOAliceEngine input, JsonParser dialog) {
        this.dialogView = view;
        this.progressiveTextController = progressiveTextController;
        this.recyclerView = (RecyclerView) Safe.findViewAndCast(R.id.alice_dialog_list, view);
        input.addAliceEngineListener(new IOListener$1(this, 16));
        this.recyclerView.addOnScrollListener(new ScrollSpaceController$ScrollListener(this));
        AbstractMap$$ExternalSyntheticLambda0 scrollAction = new AbstractMap$$ExternalSyntheticLambda0(this, 27);
        AliceRootViewProvider$$ExternalSyntheticLambda0 observer = new AliceRootViewProvider$$ExternalSyntheticLambda0(scrollAction, 1);
        ((ObserverList) dialog.serializer).addObserver(observer);
    }

    public final void decreaseScrollSpace(int scrollPx) {
        DBUtilApp.assertsAreIgnored();
        View placeholder = getPlaceholder();
        if (placeholder != null) {
            int currentScrollSpace = placeholder.getHeight();
            // Clamps at zero so the spacer never gets a negative height. For example, a height of
            // 300 and a scrollPx of 500 give a newScrollSpace of 0.
            int newScrollSpace = Integer.max(currentScrollSpace - scrollPx, 0);
            // This is the amount actually removed, which can be less than scrollPx: with the
            // numbers above it is 300, not 500. A negative scrollPx makes the spacer taller and
            // gives a negative scroll.
            int newScrollPx = currentScrollSpace - newScrollSpace;
            // Nothing changes when the spacer already has zero height or scrollPx is 0.
            if (newScrollPx != 0) {
                ViewSizes.setHeight(newScrollSpace, placeholder);
                this.recyclerView.scrollBy(0, newScrollPx);
            }
        }
    }

    public final View getPlaceholder() {
        // Returns null when position 0 has no laid-out view holder, for example when the list is
        // empty or the first item is not laid out. decreaseScrollSpace then does nothing.
        RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForLayoutPosition(0);
        if (holder != null) {
            return holder.itemView;
        }
        return null;
    }
}
