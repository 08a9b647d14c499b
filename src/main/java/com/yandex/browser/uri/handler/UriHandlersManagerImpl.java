/*
 * Routes each Uri to a handler chosen by its lowercased scheme. The constructor builds a fixed
 * scheme map from the handler list, and setExtraUriHandlers installs a replaceable second map that
 * is looked up only after the fixed one. Both reject a scheme claimed twice by throwing
 * VerifyError. Every public entry point packs the source code, and for navigation the
 * create-activity flag, into a Bundle and funnels into handleUriInternal. That method adjusts the
 * Uri, looks up the handler and calls its navigation or plain method; when no handler matches it
 * returns NOT_HANDLED with reason "empty handler".
 */
package com.yandex.browser.uri.handler;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.pdf.util.PreconditionsApp;

import com.yandex.android.common.logger.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class UriHandlersManagerImpl implements UriHandlerManager {

    /**
     * Keys are the scheme strings exactly as the handlers' getSchemes returns them; 75 and 5 are
     * only initial capacities.
     */
    public final ArrayMap<String, UriHandler> mHandlers = new ArrayMap<>(75);
    /**
     * Consulted only when mHandlers has no entry for the scheme; cleared and refilled as a whole.
     */
    public final ArrayMap<String, UriHandler> mExtraHandlers = new ArrayMap<>(5);

    public UriHandlersManagerImpl(@NonNull final ArrayList<UriHandler> uriHandlers) {
        for (final UriHandler uriHandler : uriHandlers) {
            for (final String scheme : uriHandler.getSchemes()) {
                // A scheme repeated by another handler, or twice by the same one, aborts
                // construction; the first registration is never replaced.
                if (mHandlers.containsKey(scheme)) {
                    throwVerifyError(scheme, mHandlers.get(scheme), uriHandler);
                } else {
                    mHandlers.put(scheme, uriHandler);
                }
            }
        }
    }

    @Override
    public final boolean handleNavigation(final Activity activity, final Uri uri, final int from) {
        // Delegates with createActivity set to false.
        return handleNavigation(activity, uri, from, false);
    }

    @Override
    public final boolean handleNavigation(
            final @NonNull Activity activity,
            final @NonNull Uri uri,
            final int from,
            final boolean createActivity) {
        final Bundle args = new Bundle();
        args.putInt("EXTRA_URI_HANDLER_FROM", from);
        args.putBoolean("EXTRA_URI_HANDLER_FROM_CREATE_ACTIVITY", createActivity);
        // Any result other than NOT_HANDLED counts as true, including HANDLED_IN_BROWSER and the
        // activity variants.
        return handleUriInternal(uri, args, activity, true).result != UriHandlerResult.NOT_HANDLED;
    }

    @Override
    public final UriHandlerResult handleNavigationWithResult(final @NonNull Activity activity,
                                                             final @NonNull Uri uri,
                                                             final int from) {
        final Bundle args = new Bundle();
        args.putInt("EXTRA_URI_HANDLER_FROM", from);
        // Unlike the boolean overload, this one puts no create-activity flag into the args.
        return handleUriInternal(uri, args, activity, true).result;
    }

    @Override
    public final boolean handleUri(final int from, final Uri uri) {
        final Bundle args = new Bundle();
        args.putInt("EXTRA_URI_HANDLER_FROM", from);
        // Goes through the plain path with no activity, so handlers receive handleUriWithReason
        // rather than navigation.
        return handleUriWithResult(uri, args) != UriHandlerResult.NOT_HANDLED;
    }

    public final ReasonedUriHandlerResult handleUriInternal(Uri uri, @Nullable Bundle args, @Nullable Activity activity, boolean navigation) {
        // A navigation request with a null activity recurses once as plain handling, so handlers
        // never see navigation with a null activity.
        if (navigation && activity == null) {
            // Without an activity, fall back to handling the uri without navigation
            return handleUriInternal(uri, args, null, false);
        }

        final Uri fixedUri = PreconditionsApp.fixBadCloudMailRuBlobUri(uri);
        // Null args or a missing key give -1 for the source code.
        final int from = args != null ? args.getInt("EXTRA_URI_HANDLER_FROM", -1) : -1;
        final String navigationPanelPage = args != null
                ? args.getString("EXTRA_URI_HANDLER_NAVIGATION_PANEL_PAGE", null)
                : null;
        if (Log.isEnabled()) {
            fixedUri.toString();
            Objects.toString(args);
        }
        final String scheme = fixedUri.getScheme();
        final String schemeLowerCase = (TextUtils.isEmpty(scheme) ? "" : scheme).toLowerCase();
        // The handler receives this normalized Uri, not the caller's original one.
        final Uri normalizedUri = PreconditionsApp.updateUriUtmParams(
                fixedUri,
                navigationPanelPage,
                schemeLowerCase,
                from);

        // The fixed map wins; because setExtraUriHandlers rejects schemes already in mHandlers, a
        // scheme is never served by both maps.
        UriHandler uriHandler = mHandlers.get(schemeLowerCase);
        if (uriHandler == null) {
            uriHandler = mExtraHandlers.get(schemeLowerCase);
        }
        if (uriHandler != null) {
            if (navigation) {
                return uriHandler.handleNavigationWithReason(activity, normalizedUri, args);
            }
            return uriHandler.handleUriWithReason(normalizedUri, args);
        }
        return new ReasonedUriHandlerResult("empty handler", UriHandlerResult.NOT_HANDLED);
    }

    @Override
    public final ReasonedUriHandlerResult handleUriWithReasonedResult(@NonNull Uri uri, @Nullable Bundle args) {
        return handleUriInternal(uri, args, null, false);
    }

    @Override
    public final UriHandlerResult handleUriWithResult(@NonNull Uri uri, @Nullable Bundle args) {
        return handleUriInternal(uri, args, null, false).result;
    }

    @Override
    public final void removeExtraUriHandlers() {
        mExtraHandlers.clear();
    }

    @Override
    public final void setExtraUriHandlers(Map<String, UriHandler> extraUriHandlers) {
        // All keys are checked before anything is cleared, so a rejected call leaves the previous
        // extra handlers in place.
        for (String newScheme : extraUriHandlers.keySet()) {
            if (mHandlers.containsKey(newScheme)) {
                throwVerifyError(newScheme, mHandlers.get(newScheme), extraUriHandlers.get(newScheme));
            }
        }
        // Replaces rather than merges: schemes missing from the new map stop being handled by the
        // extras.
        mExtraHandlers.clear();
        mExtraHandlers.putAll(extraUriHandlers);
    }

    /**
     * Always throws; VerifyError is an Error, so catch blocks for Exception do not catch it, and
     * getCanonicalName prints "null" for anonymous handler classes.
     */
    public static void throwVerifyError(final String scheme, final UriHandler previous, final UriHandler next) {
        throw new VerifyError("Two UriHandlers support the same scheme: scheme = " + scheme
                + " first = " + previous.getClass().getCanonicalName()
                + " second  = " + next.getClass().getCanonicalName());
    }
}
