/*
 * Immutable wrapper around an Android Uri, exposed as a public final field.
 */
package com.yandex.xplat.common;

import android.net.Uri;

public final class DefaultUri {

    public final Uri uri;

    public DefaultUri(
            final Uri uri) {
        this.uri = uri;
    }
}
