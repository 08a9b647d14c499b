package com.yandex.browser.books.library.list.adapter

import androidx.recyclerview.widget.DiffUtil
import com.yandex.browser.books.library.list.LibraryBook

/**
 * The recent-books list's diff: a row stays the same book while its id does, and is redrawn when
 * any field differs (LibraryBook's data-class equality, preview and progress included).
 */
class LibraryBookDiffCallback : DiffUtil.ItemCallback<LibraryBook>() {
    override fun areItemsTheSame(oldItem: LibraryBook, newItem: LibraryBook): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: LibraryBook, newItem: LibraryBook): Boolean = oldItem == newItem
}
