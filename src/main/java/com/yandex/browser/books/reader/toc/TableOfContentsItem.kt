/*
 * One table-of-contents entry: the page it jumps to, its display name and whether it is
 * highlighted.
 */
package com.yandex.browser.books.reader.toc

data class TableOfContentsItem(val page: Int, val name: String, val isHighlighted: Boolean)
