/*
 * Dispatch contract for routing URIs to scheme handlers. Navigation calls carry an Activity and an
 * int source code. The boolean forms report only whether the URI was handled, and the result forms
 * return the full outcome.
 */
package com.yandex.browser.uri.handler;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public interface UriHandlerManager {

    boolean handleNavigation(final Activity activity, final Uri uri, final int from);
    /**
     * The extra flag asks the handler whether it may create an activity for the navigation.
     */
    boolean handleNavigation(
            final Activity sourceActivity,
            final Uri sourceUri,
            final int from,
            final boolean tryToCreateActivity);
    UriHandlerResult handleNavigationWithResult(final Activity activity, final Uri uri, final int from);

    boolean handleUri(final int from, final Uri uri);

    ReasonedUriHandlerResult handleUriWithReasonedResult(final @NonNull Uri uri, final @Nullable Bundle args);

    UriHandlerResult handleUriWithResult(final @NonNull Uri uri, final @Nullable Bundle args);

    /**
     * The extra handlers form a replaceable set kept apart from the fixed handlers.
     */
    void removeExtraUriHandlers();

    void setExtraUriHandlers(final Map<String, UriHandler> extraUriHandlers);
}
