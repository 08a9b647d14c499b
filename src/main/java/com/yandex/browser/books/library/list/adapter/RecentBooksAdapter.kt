/*
 * Lists recent books in a RecyclerView, with LibraryBookDiffCallback comparing items. Each bind
 * fills the title, authors and reading progress, hands the cover to BooksPreviewLoader, and passes
 * click and long click on the row to the listener with that book. Each holder has its own theme
 * observer, registered while the view is attached and removed on detach, so only attached rows
 * redraw on theme changes.
 */
package com.yandex.browser.books.library.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.room.setProgress
import com.google.mlkit.vision.barcode.internal.zza
import com.yandex.browser.books.databinding.RecentBookBinding
import com.yandex.browser.books.library.list.BooksPreviewLoader
import com.yandex.browser.books.library.list.LibraryBook
import com.yandex.pay.base.databinding.YpayViewCardInputBinding

class RecentBooksAdapter(
    val previewLoader: BooksPreviewLoader,
    val listener: zza,
    val accessibilityDelegate: AccessibilityDelegateCompat,
    val theme: LiveData<*>,
    val lifecycleOwner: LifecycleOwner
) : ListAdapter<LibraryBook, RecyclerView.ViewHolder>(LibraryBookDiffCallback()) {

    inner class ViewHolder(val views: RecentBookBinding,
                           val theme: LiveData<*>, val lifecycleOwner: LifecycleOwner
        ) : RecyclerView.ViewHolder(views.rootView) {
        /**
         * A second binding on the same root view, used only to set reading progress during bind.
         */
        val readingProgress = YpayViewCardInputBinding.bind(views.rootView)
        // Redraws the item when the theme changes
        val themeObserver = Observer<Any?> {
            views.rootView.invalidate()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(RecentBookBinding.inflate(LayoutInflater.from(parent.context),
            parent, false), theme, lifecycleOwner)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this inner ViewHolder.
        val bh = holder as ViewHolder
        val item = getItem(position)
        bh.views.run {
            title.text = item.title
            author.text = item.authors.joinToString()
            previewLoader.run { loadPreview(item, preview, previewTitle, previewAuthor) }
        }
        bh.readingProgress.setProgress(item.readingProgress)

        with(bh.views.root) {
            // Listeners are set again on every bind because holders are reused, and each lambda
            // captures this position's item.
            setOnClickListener { listener.onHistoryItemClick(item) }
            // Returning true marks the long click as handled, so no normal click follows.
            setOnLongClickListener { listener.onHistoryItemLongClick(item); true }
            ViewCompat.setAccessibilityDelegate(this, accessibilityDelegate)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).theme.observe(holder.lifecycleOwner, holder.themeObserver)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder).theme.removeObserver(holder.themeObserver)
    }

}
