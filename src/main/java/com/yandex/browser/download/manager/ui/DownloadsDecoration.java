/*
 * Draws a thin divider line over the download list wherever a date header directly follows a
 * download entry. The constructor reads the pixel sizes and the divider colour from resources
 * once. onDrawOver then walks the children currently attached to the RecyclerView. For each child
 * it asks downloadsAdapter for that child's item and for the item just before it. It draws after
 * the children, so the line sits on top of them.
 */
package com.yandex.browser.download.manager.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.download.manager.DownloadsActivity;
import com.yandex.browser.download.manager.data.DateItem;
import com.yandex.browser.download.manager.data.DownloadItem;
import com.yandex.browser.download.manager.data.DownloadItemBase;
import com.yandex.yazeka.R;

public final class DownloadsDecoration extends RecyclerView.ItemDecoration {

    /**
     * Supplies item lookups and fixedItemsCount, the number of leading positions with no
     * DownloadItemBase behind them.
     */
    public final DownloadsAdapter downloadsAdapter;
    /**
     * Horizontal inset in pixels where the divider starts, taken from download_icon_left_margin.
     */
    public final int itemIconLeftMargin;
    public final int dividerHeight;
    /**
     * Distance in pixels the divider is lifted above the top edge of the date header it precedes.
     */
    public final int topOffset;
    /**
     * Divider paint, created once with only its colour set, so the rectangle is filled with the
     * default style.
     */
    public final Paint dividerPaint;

    public DownloadsDecoration(final Resources resources, final DownloadsActivity activity,
                               final DownloadsAdapter downloadsAdapter) {

        this.downloadsAdapter = downloadsAdapter;
        itemIconLeftMargin = resources.getDimensionPixelSize(R.dimen.download_icon_left_margin);
        dividerHeight = resources.getDimensionPixelSize(R.dimen.download_items_divider_height);
        topOffset = resources.getDimensionPixelSize(R.dimen.download_date_top_offset);
        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(activity, R.color.download_divider_color));
    }

    /**
     * Runs on every redraw of the list and allocates a Rect per divider drawn; only attached
     * children are visited, so off-screen boundaries are never drawn.
     */
    @Override
    public void onDrawOver(final Canvas canvas, final RecyclerView parent) {
        final int fixedItemsCount = downloadsAdapter.fixedItemsCount;
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            final DownloadItemBase item;
            // Fixed leading positions and positions past getItemCount() map to null instead of
            // calling getItem, which keeps out-of-range indexes away from the adapter.
            if (position < fixedItemsCount || position >= downloadsAdapter.getItemCount()) {
                item = null;
            } else {
                item = downloadsAdapter.getItem(position);
            }
            final DownloadItemBase prevItem;
            // Same bounds check one step back; for the first non-fixed position the previous slot
            // is fixed, so prevItem is null and no divider is drawn above it.
            if ((position - 1) < fixedItemsCount || (position - 1) >= downloadsAdapter.getItemCount()) {
                prevItem = null;
            } else {
                prevItem = downloadsAdapter.getItem(position - 1);
            }
            // Divider above a date header that follows a download item
            if (position > fixedItemsCount && item instanceof DateItem && prevItem instanceof DownloadItem) {
                // Example: with a header top at 300, topOffset 12 and dividerHeight 2, the divider
                // covers y 288 to 290.
                final int top = child.getTop() - topOffset;
                final int right = child.getWidth();
                canvas.drawRect(new Rect(itemIconLeftMargin, top, right - itemIconLeftMargin + itemIconLeftMargin,
                        top + dividerHeight), dividerPaint);
            }
        }
    }
}
