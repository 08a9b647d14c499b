/*
 * Opens a downloaded file in the PDF viewer when its MIME type is one of several PDF aliases,
 * starting the viewer in a new task from the application context. Any other type returns false and
 * starts nothing.
 */
package com.yandex.browser.download.manager.ui.internal;

import android.app.Application;

import com.yandex.browser.pdf.PdfViewerUrlHelper;
import com.yandex.browser.utils.DaggerKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PdfDownloadFileOpener implements DownloadFileOpener {
    public final Application application;

    public PdfDownloadFileOpener(final Application application) {
        this.application = application;
    }

    @Override
    public boolean openFile(final String filePath, final String mimeType) {
        // The match is exact and case-sensitive, and the file path is never examined, so
        // "application/pdf" matches but "APPLICATION/PDF" does not.
        if (mimeTypes.contains(mimeType)) {
            DaggerKt.tryStartActivityNewTask(
                    application,
                    PdfViewerUrlHelper.makeIntent(application, filePath, "downloads")
            );
            // Reports the file as handled even if the activity fails to start.
            return true;
        } else {
            return false;
        }
    }

    /**
     * These are the only accepted types, shared by every instance, so supporting another PDF alias
     * means adding it here.
     */
    public static final List<String> mimeTypes = CollectionsKt.listOf(
            "application/pdf",
            "application/x-pdf",
            "application/acrobat",
            "application/vnd.pdf",
            "text/pdf"
    );
}
