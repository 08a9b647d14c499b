/*
 * Keeps the open helper passed in at construction in a final field. No other behavior is defined
 * here.
 */
package com.yandex.browser.imagesearch;

import com.yandex.browser.sentry.panels.field.phone.ImageSearchOpenHelper;

public final class ImageSearchIntentHandler {
    public final ImageSearchOpenHelper imageSearchOpenHelper;

    public ImageSearchIntentHandler(ImageSearchOpenHelper imageSearchOpenHelper) {
        this.imageSearchOpenHelper = imageSearchOpenHelper;
    }
}
