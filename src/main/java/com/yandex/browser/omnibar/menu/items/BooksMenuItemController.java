/*
 * Static "books" menu item (string 1105, icon 78) that opens books with source "menu" on click and
 * asks to forget focus after the menu closes.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider;
import com.yandex.browser.tabs.books.BooksOpener;
import com.yandex.yazeka.R;

public final class BooksMenuItemController extends StaticMenuItemProvider {
  public final BooksOpener booksOpener;

  @Override
  public final Boolean forgetFocusAfterClose() {
    return Boolean.TRUE;
  }

  @Override
  public final void onMenuItemClick() {
    booksOpener.open("menu");
  }

  public BooksMenuItemController(BooksOpener booksOpener, OmnibarMenuResourceProvider resourceProvider) {
    // The true flag, the info string and the final 0 go unchanged to StaticMenuItemProvider.
    super(resourceProvider, 1105, 78, "books", true, Integer.valueOf(R.string.bro_open_info), 0);
    this.booksOpener = booksOpener;

  }
}
