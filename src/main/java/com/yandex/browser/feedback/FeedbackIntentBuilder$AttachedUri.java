/*
 * Immutable pairing of a Uri with the MIME type given for it.
 */
package com.yandex.browser.feedback;

import android.net.Uri;

public final class FeedbackIntentBuilder$AttachedUri {
    public final Uri uri;
    public final String mimeType;

    public FeedbackIntentBuilder$AttachedUri(Uri uri, String mimeType) {
        this.uri = uri;
        this.mimeType = mimeType;
    }
}
