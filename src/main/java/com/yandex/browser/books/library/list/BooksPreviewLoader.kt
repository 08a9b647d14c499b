/*
 * Fills a book cover ImageView by cancelling any pending request for the view, showing the
 * preview's solid color, then starting a network load when the preview has a source. The
 * book-level overload uses the Boolean result to hide the title and author text over the cover
 * when an image is loading, or to fill and show them when there is no source.
 */
package com.yandex.browser.books.library.list

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.util.gone
import com.yandex.images.ImageManagerImpl
import com.yandex.images.`ImagesLib$ImageManagerProvider` as ImageManagerProvider
import com.yandex.images.NetImageCreator
import com.yandex.browser.books.lib.BooksDelegates

class BooksPreviewLoader(audioFocusListener: BooksDelegates) {

    val imageManager: ImageManagerImpl = (audioFocusListener.libBridge.imageManager.get() as ImageManagerProvider).get() as ImageManagerImpl

    fun loadPreview(book: LibraryBook, view: ImageView, titleView: TextView, authorView: TextView) {
        if (loadPreview(book.preview, view)) {
            titleView.gone()
            authorView.gone()
        } else {
            titleView.text = book.title
            titleView.visibility = View.VISIBLE

            authorView.text = book.authors.joinToString()
            authorView.visibility = View.VISIBLE
        }
    }

    fun loadPreview(preview: BookPreview, view: ImageView): Boolean {
        imageManager.cancelExistingRequest(view)

        val source = preview.source
        // The color is the placeholder until a network image is set, and the only image when
        // source is null.
        view.setImageDrawable(ColorDrawable(preview.color))

        if (source != null) {
            val creator = NetImageCreator(source, imageManager)
            val netImage = creator.mNetImage
            netImage.mWidth = view.layoutParams.width
            netImage.mHeight = view.layoutParams.height
            creator.intoImpl(view, null)
            return true
        }

        return false
    }

}
