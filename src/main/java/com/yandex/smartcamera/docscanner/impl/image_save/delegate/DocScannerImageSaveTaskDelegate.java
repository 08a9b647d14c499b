package com.yandex.smartcamera.docscanner.impl.image_save.delegate;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;

import androidx.annotation.NonNull;

import com.yandex.smartcamera.docscanner.base.DocScannerImageSaveConfig;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the single result image, turned by its angle, as PDF, PNG or JPEG by the chosen mime type.
 */
public final class DocScannerImageSaveTaskDelegate implements DocScannerSaveTaskDelegate {

    @NonNull
    private final DocScannerImageSaveConfig config;
    @NonNull
    private final String mimeType;

    public DocScannerImageSaveTaskDelegate(@NonNull DocScannerImageSaveConfig config, @NonNull String mimeType) {
        this.config = config;
        this.mimeType = mimeType;
    }

    @Override
    public boolean compress(@NonNull OutputStream outputStream) throws IOException {
        Bitmap bitmap = rotate(config.bitmap, config.angle);
        switch (mimeType) {
            case "application/pdf":
                PdfDocument document = new PdfDocument();
                try {
                    addPdfPage(document, bitmap, 1);
                    document.writeTo(outputStream);
                    return true;
                } finally {
                    document.close();
                }
            case "image/png":
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            default:
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
        }
    }

    @NonNull
    @Override
    public Bitmap getBitmapForPreview() {
        return rotate(config.bitmap, config.angle);
    }

    /** The bitmap turned clockwise by angle degrees; the same bitmap when the angle is a full turn. */
    @NonNull
    static Bitmap rotate(@NonNull Bitmap bitmap, int angle) {
        if (angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Adds one page of the bitmap's size that shows the bitmap. */
    static void addPdfPage(@NonNull PdfDocument document, @NonNull Bitmap bitmap, int pageNumber) {
        PdfDocument.Page page = document.startPage(
                new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), pageNumber).create());
        page.getCanvas().drawBitmap(bitmap, 0f, 0f, null);
        document.finishPage(page);
    }
}
