/*
 * Holds a constant URI with scheme native and authority image_search, built with no path or query.
 */
package com.yandex.browser.speech.alice.cloud;

import android.net.Uri;

public abstract class ImageRecognizerDirectiveHandlerKt {
    public static final Uri IMAGE_SEARCH_URI = new Uri.Builder().scheme("native").authority("image_search").build();
}
