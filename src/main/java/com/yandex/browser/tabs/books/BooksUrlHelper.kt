package com.yandex.browser.tabs.books

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.utils.makeInternalViewIntent

object BooksUrlHelper {

    @JvmField
    val allowedLibraryUriQueryParams = setOf("utm_source")

    @JvmStatic
    fun isBooksUri(uri: Uri?): Boolean {
        // A null URI fails the scheme check, so it is never a books URI.
        return uri?.scheme == "books" && uri.authority == "library"
    }

    @JvmStatic
    fun isBooksTabUri(uri: Uri?): Boolean {
        if (isBooksUri(uri)) {
            val query = uri?.query
            if (query == null || query.isBlank() || uri?.queryParameterNames == allowedLibraryUriQueryParams) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun makeIntent(context: Context, source: String?, bookId: Long?, bookPath: String?): Intent {
        val uriBuilder = Uri.Builder().scheme("books").authority("library")
        if (bookId != null) {
            uriBuilder.appendQueryParameter("book_id", bookId.toString())
        }
        if (bookPath != null) {
            uriBuilder.appendQueryParameter("book_path", bookPath.toString())
        }
        return makeInternalViewIntent(context, uriBuilder.build().toString())
            .apply {
                setClass(context, YandexBrowserMainActivity::class.java)
                // Sent to the main activity with CLEAR_TOP added to the existing flags, carrying
                // the source as the extra the handler reads.
                flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("book intent source", source)
            }
    }

}
