package com.yandex.browser.books.library.list.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * The library list's diff. Only book rows repeat, so two books are the same row while their ids
 * match, and any other row is the same row as one of its own type; contents compare by equality.
 */
class LibraryItemDiffCallback : DiffUtil.ItemCallback<LibraryItem>() {
    override fun areItemsTheSame(oldItem: LibraryItem, newItem: LibraryItem): Boolean =
        if (oldItem is LibraryItem.Book && newItem is LibraryItem.Book) oldItem.data.id == newItem.data.id
        else oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: LibraryItem, newItem: LibraryItem): Boolean = oldItem == newItem
}
