/*
 * Holds a book's title and author and its table-of-contents entries.
 */
package com.yandex.browser.books.reader.toc

data class TableOfContentsData(val title: String, val author: String, val items: List<TableOfContentsItem>)
