/*
 * Contract for a scheme-bound handler: getSchemes lists the schemes it claims, and handleUri is
 * the one required handling method. The default methods route navigation to handleUri, ignoring
 * the activity. The reasoned variants wrap the result with a fixed placeholder reason, so
 * implementers override them only to report a real reason or to use the activity.
 */
package com.yandex.browser.uri.handler;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface UriHandler {

    @NonNull
    String[] getSchemes();

    UriHandlerResult handleUri(final @NonNull Uri uri, final @Nullable Bundle args);

    default ReasonedUriHandlerResult handleUriWithReason(final @NonNull Uri uri, final @Nullable Bundle args) {
        return new ReasonedUriHandlerResult("unknown uri handling reason", handleUri(uri, args));
    }

    /**
     * Default discards the activity, so navigation and plain handling behave the same unless this
     * is overridden.
     */
    default UriHandlerResult handleNavigation(final @NonNull Activity activity, final @NonNull Uri uri, final @Nullable Bundle args) {
        return handleUri(uri, args);
    }

    default ReasonedUriHandlerResult handleNavigationWithReason(final @NonNull Activity activity, final @NonNull Uri uri, final @Nullable Bundle args) {
        return new ReasonedUriHandlerResult("unknown navigation handling reason", handleNavigation(activity, uri, args));
    }
}
