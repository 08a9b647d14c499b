/*
 * Adapts one legacy UriHandler, registered for a single scheme, to the v2 result type. handle
 * first rewrites the URI with two PreconditionsApp helpers and records the origin code in the
 * extras. It then calls handleUri for an ordinary open, or handleNavigation with an Activity from
 * the provider when the extras mark a tab navigation. Either result is wrapped in
 * UriHandlerResultV2$Legacy.
 */
package com.yandex.browser.uri.handler.v2.legacy;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.pdf.util.PreconditionsApp;

import com.yandex.android.common.logger.Log;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;
import com.yandex.browser.uri.handler.v2.UriHandlerResultV2$Legacy;

import java.util.Locale;
import java.util.Objects;

import javax.inject.Provider;

public final class LegacyUriHandlerAdapter {

    public final Provider<Activity> activityProvider;
    public final UriHandler handler;
    public final String scheme;

    public LegacyUriHandlerAdapter(String scheme, UriHandler handler, Provider<Activity> activityProvider) {
        this.scheme = scheme;
        this.handler = handler;
        this.activityProvider = activityProvider;
    }

    public UriHandlerResultV2$Legacy handle(Uri uri, int from, Bundle bundle) {
        Uri sanitizedUri = PreconditionsApp.fixBadCloudMailRuBlobUri(uri);
        // The scheme is taken from the rewritten URI and lowercased with Locale.ROOT, so the
        // result does not depend on the device locale; the URI must have a scheme, because
        // toLowerCase is called on it directly.
        Uri updateUriUtmParams = PreconditionsApp.updateUriUtmParams(sanitizedUri, null, sanitizedUri.getScheme().toLowerCase(Locale.ROOT), from);
        Bundle fromFlags = new Bundle();
        fromFlags.putInt("EXTRA_URI_HANDLER_FROM", from);
        // When the caller passes extras, the origin code is merged into that same Bundle and the
        // Bundle is passed on, so the caller's Bundle is changed. With null extras, a fresh Bundle
        // holding only the origin code is used.
        if (bundle != null) {
            bundle.putAll(fromFlags);
        }
        if (bundle != null) {
            fromFlags = bundle;
        }
        boolean isTabNavigation = false;
        if (bundle != null) {
            isTabNavigation = bundle.getBoolean("EXTRA_URI_HANDLER_IS_TAB_NAVIGATION", false);
        }
        if (!isTabNavigation) {
            UriHandlerResult handleUri = this.handler.handleUri(updateUriUtmParams, fromFlags);
            if (Log.isEnabled()) {
                Objects.toString(this.handler);
                uri.toString();
                Objects.toString(bundle);
                Objects.toString(handleUri);
            }
            return new UriHandlerResultV2$Legacy(handleUri);
        }
        Activity activity = this.activityProvider.get();
        if (activity == null) {
            // Tab navigation without an Activity is handled as a regular click.
            Bundle bundle2 = new Bundle();
            if (bundle != null) {
                bundle2.putAll(bundle);
            }
            bundle2.putBoolean("EXTRA_URI_HANDLER_IS_TAB_NAVIGATION", false);
            // The copy leaves the caller's Bundle unchanged, and forcing the flag to false sends
            // the recursive call down the handleUri branch, so the recursion goes only one level
            // deep.
            return handle(uri, from, bundle2);
        }
        UriHandlerResult handleNavigation = this.handler.handleNavigation(activity, updateUriUtmParams, fromFlags);
        if (Log.isEnabled()) {
            Objects.toString(this.handler);
            uri.toString();
            activity.toString();
            Objects.toString(handleNavigation);
            Objects.toString(bundle);
        }
        return new UriHandlerResultV2$Legacy(handleNavigation);
    }

    public String toString() {
        return "LegacyUriHandlerWrapper(scheme='" + this.scheme + "', handler=" + this.handler + ")";
    }

}
