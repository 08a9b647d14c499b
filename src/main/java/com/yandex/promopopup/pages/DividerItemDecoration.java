package com.yandex.promopopup.pages;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.books.library.list.view.VarySpanSizeLookup;

/**
 * $r8$classId picks the behaviour. With 1, grid items are shifted so the columns sit centred, and
 * deviderWidth holds the span count.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final int $r8$classId;
    public final Object pageDimensionProvider;
    public final int deviderWidth;

    // Class id 0 (promo pages spaced by a dimension, with a yads.ExpiringProtectionModule page
    // size) cut: no file creates it and its page-size holder is in no file.

    public DividerItemDecoration(VarySpanSizeLookup pageDimensionProvider) {
        int spanCount;
        this.$r8$classId = 1;
        this.pageDimensionProvider = pageDimensionProvider;

        // In this mode deviderWidth is the span count, not a pixel width.
        spanCount = pageDimensionProvider.spanCount;
        this.deviderWidth = spanCount;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int dividerSize;
        int position;
        int adapterPosition;
        switch (this.$r8$classId) {
            default:
                VarySpanSizeLookup spanSizeLookup = (VarySpanSizeLookup) this.pageDimensionProvider;

                adapterPosition = parent.getChildAdapterPosition(view);
                // -1 is RecyclerView.NO_POSITION, which is returned while adapter updates are
                // pending. The layout position is used in its place.
                if (adapterPosition == -1) {
                    adapterPosition = parent.getChildLayoutPosition(view);
                }
                position = spanSizeLookup.getSpanSize(adapterPosition);
                dividerSize = deviderWidth;
                // An item that spans every column gets no offset.
                if (position == dividerSize) {
                    outRect.setEmpty();
                } else {
                    // Shifts the item so that the columns are centered inside the parent
                    int itemWidth = view.getLayoutParams().width;
                    // The column is counted after the headers, so the headers must come first in
                    // the list.
                    int column = (adapterPosition - spanSizeLookup.headersCount) % dividerSize;
                    // Example: parent 1000, 3 columns of 300, column 1. The offset is (1000 - 900)
                    // / 2 + 300 - 1000 / 3 = 50 + 300 - 333 = 17. The cell starts at 333, so the
                    // item lands at 350, which keeps the 900 px block centred.
                    int left = ((parent.getWidth() - dividerSize * itemWidth) / 2 + itemWidth * column)
                            - (parent.getWidth() * column / dividerSize);
                    outRect.set(left, 0, 0, 0);
                }
                break;
        }
    }
}
