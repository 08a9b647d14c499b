/*
 * Binds one chapter row: details shows the item name, message shows its page number, and a tap on
 * the row runs a listener built from the adapter and the item. Highlighted items are drawn bold.
 * The two text views are gathered once in the constructor, and that array is reused for typeface
 * and theme color.
 */
package com.yandex.browser.books.reader.toc;

import android.graphics.Typeface;
import android.widget.TextView;

import coil.util._Collections;

import com.yandex.alice.assistant.OverlayActivity$$ExternalSyntheticLambda1;
import com.yandex.browser.books.theme.ReaderTheme;
import com.yandex.promopopup.pages.PromoPopupAdapter;

import flex.engine.section.databinding.SectionDebugBinding;

public final class TableOfContentsAdapter$ItemViewHolder extends TableOfContentsAdapter$ViewHolder {
    public final TextView[] textViews;
    public final SectionDebugBinding viewBinding;
    public final PromoPopupAdapter adapter;

    public TableOfContentsAdapter$ItemViewHolder(PromoPopupAdapter adapter, SectionDebugBinding binding) {
        super(adapter, binding);
        this.adapter = adapter;
        this.viewBinding = binding;
        this.textViews = new TextView[] {viewBinding.details, viewBinding.message};
    }

    @Override
    public void bind(int position) {
        // Position 0 is taken by the header
        final TableOfContentsItem item =
                (TableOfContentsItem) ((TableOfContentsData) adapter.dataProvider).getItems().get(position - 1);
        viewBinding.details.setText(item.getName());
        viewBinding.message.setText(String.valueOf(item.getPage()));
        // The listener is replaced on every bind, so a recycled row always refers to its current
        // item.
        viewBinding.rootView.setOnClickListener(new OverlayActivity$$ExternalSyntheticLambda1(15, adapter, item));
        final boolean bold = item.isHighlighted();
        for (TextView view : textViews) {
            // Style 1 is Typeface.BOLD and 0 is NORMAL. The typeface object is the adapter's
            // pageClickListener field cast to Typeface.
            view.setTypeface((Typeface) adapter.pageClickListener, bold ? 1 : 0);
        }
    }

    @Override
    public void changeTheme(ReaderTheme theme) {
        for (TextView view : textViews) {
            view.setTextColor(_Collections.color(theme.getTextColorRes(), view));
        }
    }
}
