package com.yandex.imagesearch.qr.ui;

/**
 * Icon of a QR result or action: an app resource or an image by uri.
 */
public abstract class QrResultImage {
}
