package com.yandex.browser.pdf

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.utils.makeInternalViewIntent
import java.io.File

/**
 * Builds the intent that opens a local PDF file in the built-in viewer tab
 * ("pdfviewer://open?uri=...&source=..."), as the viewer tab reads it back.
 */
object PdfViewerUrlHelper {

    @JvmStatic
    fun makeIntent(context: Context, filePath: String, source: String?): Intent {
        val uriBuilder = Uri.Builder().scheme("pdfviewer").authority("open")
            .appendQueryParameter("uri", Uri.fromFile(File(filePath)).toString())
        if (source != null) {
            uriBuilder.appendQueryParameter("source", source)
        }
        return makeInternalViewIntent(context, uriBuilder.build().toString())
            .apply {
                setClass(context, YandexBrowserMainActivity::class.java)
                flags = flags or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
    }
}
