/*
 * Item decoration that fills each suggest row's bounds with a background color chosen by the row's
 * source type, using a Bundle that maps source-type strings to color ints. A source type with no
 * entry yields 0 (Color.TRANSPARENT), and that row is left unpainted. onDraw runs before the
 * children draw, so the color sits behind the row content.
 */
package com.yandex.suggest.richview.adapters.recycler;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public final class SourcesItemDecoration extends RecyclerView.ItemDecoration {

    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Bundle mCustomSourcesColorsBundle;

    public SourcesItemDecoration(Bundle customSourceColorsBundle) {
        mCustomSourcesColorsBundle = customSourceColorsBundle;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        final int count = parent.getChildCount();
        int lastColor = mPaint.getColor();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            // Skips children with no adapter position and items of view type -1. Every other
            // child's holder must be a BaseSuggestViewHolderContainer, since it is cast
            // unconditionally.
            if (position >= 0 && adapter.getItemViewType(position) != -1) {
                final BaseSuggestViewHolderContainer vh = (BaseSuggestViewHolderContainer) parent.getChildViewHolder(child);
                @Nullable final String sourceType = vh.getSourceType();
                int newColor = mCustomSourcesColorsBundle.getInt(sourceType, 0);
                if (newColor != Color.TRANSPARENT) {
                    // setColor is called only when the color changes; for example, rows mapped to
                    // 0x200000FF, 0x200000FF and 0x2000FF00 lead to two calls.
                    if (lastColor != newColor) {
                        lastColor = newColor;
                        mPaint.setColor(lastColor);
                    }
                    canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(), mPaint);
                }
            }
        }
    }
}
