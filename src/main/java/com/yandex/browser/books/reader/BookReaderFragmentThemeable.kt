/*
 * Applies a reader theme to the fragment by setting its root view's background to the theme's
 * background color resource, leaving other views unchanged.
 */
package com.yandex.browser.books.reader


import com.yandex.browser.books.theme.`ReaderTheme$Themeable`
import coil.util._Collections

import com.yandex.browser.books.theme.ReaderTheme

class BookReaderFragmentThemeable(
  val fragment: BookReaderFragment
) : `ReaderTheme$Themeable` {
  override fun changeTheme(theme: ReaderTheme) {
    fragment.views.rootView.apply { _Collections.setBackgroundColorRes(theme.backgroundColorRes, this) }
  }
}
