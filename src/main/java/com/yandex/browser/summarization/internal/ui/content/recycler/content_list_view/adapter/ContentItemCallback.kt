package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the content list's rows for the adapter's differ: each check asks the old row about
 * the new one.
 */
class ContentItemCallback : DiffUtil.ItemCallback<ContentItem>() {
    override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean = oldItem.isTheSameItem(newItem)

    override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean = oldItem.isTheSameContent(newItem)

    override fun getChangePayload(oldItem: ContentItem, newItem: ContentItem): Any? = oldItem.getUpdateFields(newItem)
}
