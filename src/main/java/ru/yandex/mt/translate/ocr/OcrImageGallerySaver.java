/*
 * Contract for writing a bitmap into the device gallery and returning its URI.
 */
package ru.yandex.mt.translate.ocr;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.IOException;

public interface OcrImageGallerySaver {
    Uri saveToGallery(String name, Bitmap bitmap) throws IOException;
}
