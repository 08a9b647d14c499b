/*
 * Adapts a list of TrayEntry items for a RecyclerView, with one TrayEntryViewHolder per entry.
 * Binding sizes each slot to the icon drawable's own width, or to the holder's icon width when the
 * drawable has none. It also sets the drawable and an accessibility description taken from the
 * entry's TrayIcon. Clicks and layout changes on the image are passed back to the entry.
 */
package com.yandex.browser.omnibar.bars.address.tray;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ViewInfoStore;

import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;

import org.chromium.base.task.AsyncTask$$ExternalSyntheticLambda1;

import yads.ItemCallbackFactory;

public final class TrayListAdapter extends ListAdapter<TrayEntry, RecyclerView.ViewHolder> {
    /**
     * Given to every TrayEntryViewHolder created by this adapter.
     */
    public final int iconWidth;

    /**
     * Constructor
     * @param iconWidth icon width
     */
    public TrayListAdapter(int iconWidth) {
        // ListAdapter uses the object passed to its super constructor to compare submitted lists.
        super(new ViewInfoStore(new AsyncTask$$ExternalSyntheticLambda1(6), new ItemCallbackFactory(7)));
        this.iconWidth = iconWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder type.
        return new TrayEntryViewHolder(parent.getContext(), iconWidth);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TrayEntryViewHolder holder = (TrayEntryViewHolder) viewHolder;
        // getItem reads from the list most recently submitted to this ListAdapter.
        TrayEntry entry = getItem(position);

        ImageView imageView = holder.imageView;
        TrayIcon trayIcon = entry.icon;

        Drawable drawable = trayIcon.getDrawable();

        // Drawable.getIntrinsicWidth returns -1 when the drawable has no natural width; a sized
        // icon returns its pixel width, for example 48.
        int adjustedWidth = drawable.getIntrinsicWidth();

        if (adjustedWidth == -1) {
            // With no intrinsic width, the slot falls back to the holder's width. A drawable
            // reporting -1 in a holder of width 56 gives a slot 56 wide.
            adjustedWidth = holder.iconWidth;
        }

        // Height fills the row. Margins are zeroed so the slot width is exactly adjustedWidth.
        ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(adjustedWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);

        imageView.setLayoutParams(lp);
        imageView.setImageDrawable(trayIcon.getDrawable());
        imageView.setOnClickListener(v -> entry.click(v));
        // The description is read again on every bind, so state-dependent text such as
        // AliceReaderIcon's pause or headphones label updates when the item is rebound.
        imageView.setContentDescription(trayIcon.getContentDescription(imageView.getContext()));

        imageView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop,
                oldRight, oldBottom) -> entry.sizeChanged((ImageView) view));
    }
}
