/*
 * Common base for table-of-contents rows. It wraps the binding's root view as the holder's item
 * view and keeps the adapter; subclasses fill the row through bind.
 */
package com.yandex.browser.books.reader.toc;

import com.yandex.browser.books.theme.ReaderTheme$Themeable;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yandex.browser.books.theme.ReaderTheme;
import com.yandex.promopopup.pages.PromoPopupAdapter;

public abstract class TableOfContentsAdapter$ViewHolder extends RecyclerView.ViewHolder implements ReaderTheme$Themeable {

    /**
     * Forwards every emitted theme to changeTheme, so one holder can be registered directly as an
     * observer of theme LiveData.
     */
    public final Observer<ReaderTheme> themeObserver = this::changeTheme;
    public final PromoPopupAdapter adapter;

    public TableOfContentsAdapter$ViewHolder(PromoPopupAdapter adapter, ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.adapter = adapter;
    }

    public abstract void bind(int position);
}
