/*
 * Supplies the variable parts of a password list screen: its adapter and that adapter's item
 * decoration, root layout and its setup, title, and empty-search message resource.
 */
package com.yandex.browser.passman.passwordlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface PasswordsListConfiguration {
    PasswordsAdapter createAdapter();

    RecyclerView.ItemDecoration createItemDecoration(PasswordsAdapter passwordsAdapter);

    void configureRootView(View view);

    int getEmptySearchResultMessage();

    int getRootViewLayout();

    String getTitle();
}
