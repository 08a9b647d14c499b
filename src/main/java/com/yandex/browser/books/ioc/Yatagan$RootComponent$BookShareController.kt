package com.yandex.browser.books.ioc

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.yandex.android.common.logger.Log
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.yazeka.R
import java.io.File
import org.zenvovel.format.FormatDetector
import org.zenvovel.util.MimeType

/**
 * The books' share controller: dialogItems holds the context and pages the books file manager.
 * Moved, bodies unchanged, out of com.yandex.alice.storage.DialogCache (kind 10).
 */
class `Yatagan$RootComponent$BookShareController`(
    @JvmField var dialogItems: Any?,
    @JvmField var pages: Any?,
) {
    fun mimeType(file: File): String? {
        var mime = FormatDetector.instance(dialogItems as Context).detectMime(file.getAbsolutePath())
        // Every FB2 variant is reported under the single APP_FB2 name.
        for (type in MimeType.TYPES_FB2) {
            if (type.name == mime) {
                mime = MimeType.APP_FB2.name
                break
            }
        }
        // Files the detector cannot identify are treated as EPUB.
        if ("application/unknown" == mime) {
            if (Log.isEnabled()) {
                file.getName()
            }
            return "application/epub"
        }
        return mime
    }

    /**
     * Does nothing when the book id has no file. The authority string must match the provider
     * declared for this package.
     */
    fun openBookByAnotherApp(id: Long) {
        val dailyRecap = dialogItems as Context
        val dritWeather = pages as MapiClientImpl
        val bookFile = dritWeather.bookFile(id)
        val uriMapLoader = (bookFile?.let {
            // FileProvider throws IllegalArgumentException if the file lies outside the provider's
            // configured paths.
            FileProvider.getUriForFile(dailyRecap, dailyRecap.getPackageName() + ".BooksFileProvider", it)
        })
        if (uriMapLoader == null) return
        val intent = Intent("android.intent.action.VIEW")
            .setFlags(268435457)
            .setDataAndType(uriMapLoader, mimeType(bookFile!!))
        val intentChooser = Intent.createChooser(
            intent,
            dailyRecap.getString(R.string.bro_books_library_share_book_title)
        )
        intentChooser.setFlags(intentChooser.flags or 268435456)
        dailyRecap.startActivity(intentChooser)
    }
}
