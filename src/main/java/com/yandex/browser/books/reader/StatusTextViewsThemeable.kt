/*
 * Recolors the chapter and page status labels when the reader theme changes. It resolves the
 * theme's status text color once, against the chapter view, and applies it to both labels.
 */
package com.yandex.browser.books.reader


import com.yandex.browser.books.theme.`ReaderTheme$Themeable`
import coil.util._Collections
import com.yandex.browser.books.theme.ReaderTheme

class StatusTextViewsThemeable : `ReaderTheme$Themeable` {
  val fragment: BookReaderFragment

  public constructor(fragment: BookReaderFragment) : super() {
    this.fragment = fragment
  }

  public override fun changeTheme(theme: ReaderTheme) {
    val color: Int = _Collections.color(theme.statusTextColorRes, this.fragment.views.chapter)
    with(this.fragment.views.chapter, {
      setTextColor(color)
    })
    with(this.fragment.views.pages, {
      setTextColor(color)
    })
  }
}
