package com.yandex.browser.tabgroups.bookmarks;

/**
 * The root folder click holder of a bookmarks fragment, formerly built as
 * com.yandex.browser.pip.PipVideoOverlayHolderImpl$1(fragment) (the adapters named it
 * BooleanPreferenceChangeListener). The root folder row's click reads the fragment back from
 * this$0 and opens the folder through the fragment's navigator.
 */
public final class BookmarksFragment$FolderClickListener {
    public final Object this$0;

    public BookmarksFragment$FolderClickListener(BookmarksFragment fragment) {
        this.this$0 = fragment;
    }
}
