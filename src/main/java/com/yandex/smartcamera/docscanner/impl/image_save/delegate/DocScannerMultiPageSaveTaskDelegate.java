/*
 * Builds one multi-page PDF from the page list. Each page's bitmap is loaded by its key through
 * the image loader, turned with the single-image delegate's rotate, and added with that delegate's
 * addPdfPage, so both delegates draw pages the same way. The preview goes through the same
 * load-and-turn path.
 */
package com.yandex.smartcamera.docscanner.impl.image_save.delegate;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;

import androidx.annotation.NonNull;

import com.yandex.smartcamera.docscanner.base.DocScannerMultiPageSaveConfig;
import com.yandex.smartcamera.docscanner.base.multipage.DocScannerImageLoader;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes all pages, in their order and each turned by its angle, into one PDF; the first page is
 * the preview.
 */
public final class DocScannerMultiPageSaveTaskDelegate implements DocScannerSaveTaskDelegate {

    @NonNull
    private final DocScannerMultiPageSaveConfig config;
    @NonNull
    private final DocScannerImageLoader imageLoader;

    public DocScannerMultiPageSaveTaskDelegate(@NonNull DocScannerMultiPageSaveConfig config, @NonNull DocScannerImageLoader imageLoader) {
        this.config = config;
        this.imageLoader = imageLoader;
    }

    @Override
    public boolean compress(@NonNull OutputStream outputStream) throws IOException {
        List<DocScannerMultiPageSaveConfig.PageConfig> pages = config.getPages();
        // With no pages, it returns false and writes nothing to the stream.
        if (pages.isEmpty()) {
            return false;
        }
        PdfDocument document = new PdfDocument();
        try {
            for (int i = 0; i < pages.size(); i++) {
                // Page numbers start at 1, so three pages are numbered 1, 2 and 3.
                DocScannerImageSaveTaskDelegate.addPdfPage(document, page(pages.get(i)), i + 1);
            }
            document.writeTo(outputStream);
            return true;
        } finally {
            // The document is closed even when loading or writing throws, so its resources are
            // released.
            document.close();
        }
    }

    @NonNull
    @Override
    public Bitmap getBitmapForPreview() {
        // This expects at least one page.
        return page(config.getPages().get(0));
    }

    @NonNull
    private Bitmap page(@NonNull DocScannerMultiPageSaveConfig.PageConfig pageConfig) {
        // An angle of 0 or 360 keeps the loaded bitmap; an angle of 90 makes a new, turned copy.
        return DocScannerImageSaveTaskDelegate.rotate(imageLoader.load(pageConfig.getKey()), pageConfig.getAngle());
    }
}
