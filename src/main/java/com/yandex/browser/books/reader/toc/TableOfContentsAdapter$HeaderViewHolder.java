/*
 * Binds the first row of the table of contents, with the book title in the message view and the
 * author in the details view. Both values come from the adapter's dataProvider, cast to
 * TableOfContentsData. A theme change recolors both text views with the theme's text color
 * resource, resolved against each view.
 */
package com.yandex.browser.books.reader.toc;

import android.widget.TextView;

import coil.util._Collections;

import com.yandex.browser.books.theme.ReaderTheme;
import com.yandex.promopopup.pages.PromoPopupAdapter;

import flex.engine.section.databinding.SectionDebugBinding;

public final class TableOfContentsAdapter$HeaderViewHolder extends TableOfContentsAdapter$ViewHolder {
    public final SectionDebugBinding viewBinding;
    public final PromoPopupAdapter adapter;

    public TableOfContentsAdapter$HeaderViewHolder(PromoPopupAdapter adapter, SectionDebugBinding binding) {
        super(adapter, binding);
        this.adapter = adapter;
        this.viewBinding = binding;
    }

    @Override
    public void bind(int position) {
        final TextView message = viewBinding.message;
        // Position is ignored because the header shows book-level data, and the cast requires
        // dataProvider to hold TableOfContentsData.
        final TableOfContentsData data = (TableOfContentsData) adapter.dataProvider;
        message.setText(data.getTitle());
        viewBinding.details.setText(data.getAuthor());
    }

    @Override
    public void changeTheme(ReaderTheme theme) {
        for (TextView view : new TextView[] {viewBinding.details, viewBinding.message}) {
            view.setTextColor(_Collections.color(theme.getTextColorRes(), view));
        }
    }
}
