/*
 * Adds space below each HistoryHeader row of the history list and paints a divider drawable there.
 * Both callbacks look up the row's item in the adapter's current list by adapter position.
 * CollectionsKt.getOrNull turns an out-of-range or -1 position into null, so such rows get neither
 * the space nor the divider.
 */
package com.yandex.smartcamera.multiplatform.history;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;


import com.yandex.browser.personalinfo.list.InfoListAdapter;
import com.yandex.smartcamera.multiplatform.history.arch.HistoryHeader;

import kotlin.collections.CollectionsKt;
import kotlin.math.MathKt;

public final class HistoryHeaderItemDecoration extends RecyclerView.ItemDecoration {

  public final InfoListAdapter adapter;
  public final LayerDrawable headerDivider;
  /**
   * Subtracted from the divider height when reserving space, so the drawn divider overlaps the
   * header row by this many pixels.
   */
  public final int headerDividerOffset;
  /**
   * Reused on every draw so that onDraw does not allocate a Rect per header row.
   */
  public final Rect bounds = new Rect();

  public HistoryHeaderItemDecoration(final InfoListAdapter adapter, final LayerDrawable headerDivider, final int headerDividerOffset) {
    this.adapter = adapter;
    this.headerDivider = headerDivider;
    this.headerDividerOffset = headerDividerOffset;
  }

  @Override
  public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
    final Object item = CollectionsKt.getOrNull(((AsyncListDiffer)this.adapter.infos).getCurrentList(), parent.getChildAdapterPosition(view));
    if (item instanceof HistoryHeader) {
      // Reserves space only at the bottom. For example, a divider 8 px high with an offset of 2
      // reserves 6 px.
      outRect.set(0, 0, 0, this.headerDivider.getIntrinsicHeight() - this.headerDividerOffset);
    }
  }

  @Override
  public final void onDraw(final Canvas c, final RecyclerView parent, final RecyclerView.State state) {
    // Draws nothing when the list holds exactly one item.
    if (state.getItemCount() != 1) {
      c.save();
      final int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; ++i) {
        final View child = parent.getChildAt(i);
        final Object item = CollectionsKt.getOrNull(((AsyncListDiffer)this.adapter.infos).getCurrentList(), parent.getChildAdapterPosition(child));
        if (item instanceof HistoryHeader) {
          final Rect bounds = this.bounds;
          parent.getDecoratedBoundsWithMargins(child, bounds);
          // Adds the child's rounded translationY so the divider follows a row while it is being
          // animated. For example, a bottom of 300 with a translationY of 12.6 gives 313.
          final int bottom = bounds.bottom + MathKt.roundToInt(child.getTranslationY());
          // Spans the full list width and ends at the row's bottom. With an 8 px divider and a
          // bottom of 313, it covers 305 to 313.
          this.headerDivider.setBounds(0, bottom - this.headerDivider.getIntrinsicHeight(), parent.getWidth(), bottom);
          this.headerDivider.draw(c);
        }
      }
      c.restore();
    }
  }
}
