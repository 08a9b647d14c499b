/*
 * Covers the last rows of a dialog RecyclerView with a rectangle in the palette background color.
 * updateHistory sets how many trailing rows to cover from the position of the first item with
 * source 5 near the start of the list. onDrawOver then paints over each visible row at or past
 * itemCount minus that count. Until updateHistory finds such an item, the count stays -1 and
 * nothing is drawn.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.alice.model.DialogItem;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import yads.AlicengerResourcesProvider;

public final class DialogItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * -1 means unknown and turns drawing off; otherwise it is the number of trailing adapter
     * positions to cover.
     */
    public long mHistorySize = -1;
    public final Paint mPaint;
    /**
     * Reused on every draw so no Rect is allocated per row.
     */
    public final Rect mTempRect = new Rect();

    public DialogItemDecoration(Context context, AlicengerResourcesProvider resourceProvider) {
        Paint paint = new Paint();
        this.mPaint = paint;
        Resources resources = context.getResources();
        paint.setColor(resources.getColor(R.color.alicekit_palette_background_color_v2, null));
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent) {
        long j = this.mHistorySize;
        if (j == -1) {
            return;
        }
        // Assumes a LinearLayoutManager; any other layout manager throws ClassCastException here.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // One position past the last visible one is checked as well; a position with no laid-out
        // holder yields null and is skipped.
        int findLastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition() + 1;
        while (findFirstVisibleItemPosition <= findLastVisibleItemPosition) {
            // The comparison is done in long. For example, 20 items and mHistorySize 5 give a
            // threshold of 15, so positions 15 to 19 are covered.
            if (findFirstVisibleItemPosition >= parent.getAdapter().getItemCount() - j) {
                RecyclerView.ViewHolder findViewHolderForAdapterPosition = parent.findViewHolderForAdapterPosition(findFirstVisibleItemPosition);
                if ((findViewHolderForAdapterPosition != null ? findViewHolderForAdapterPosition.itemView : null) != null) {
                    View view = findViewHolderForAdapterPosition.itemView;
                    int left = view.getLeft();
                    int top = view.getTop();
                    int right = view.getRight();
                    int bottom = view.getBottom();
                    Rect rect = this.mTempRect;
                    rect.set(left, top, right, bottom);
                    // Adding the translation makes the cover follow rows while they move or
                    // animate.
                    rect.offset((int) view.getTranslationX(), (int) view.getTranslationY());
                    c.drawRect(rect, this.mPaint);
                }
            }
            findFirstVisibleItemPosition++;
        }
    }

    public final void updateHistory(ArrayList<DialogItem> items) {
        // Look for an item with source 5 among the first ten items.
        int i = 0;
        while (true) {
            // Only the first ten items are searched; if none has source 5, i ends as -1.
            if (i >= items.size() || i >= 10) {
                i = -1;
                break;
            } else if (items.get(i).getSource() == 5) {
                break;
            } else {
                i++;
            }
        }
        // When nothing matches, mHistorySize keeps its previous value and is not reset. For
        // example, 8 items with the match at index 2 give 8 - 2 - 1 = 5, the number of items after
        // the match.
        if (i > -1) {
            this.mHistorySize = (items.size() - i) - 1;
        }
    }
}
