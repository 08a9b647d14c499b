/*
 * Holds the settings for one preload request: target uri, headers, lifetime, drawing strategy,
 * callback and rendering options. Equality and hash code use only the uri. Two params for the same
 * uri with different client ids or lifetimes are therefore equal and collapse into one entry in
 * hash-based collections.
 */
package com.yandex.browser.jetweb;

import android.net.Uri;

import com.yandex.browser.config.Features;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.chromium.chrome.browser.prerender.CustomPrerenderMatcher;
import org.chromium.content_public.browser.UserAgentOverrideInfo;

public final class PreloadParams {
    /**
     * One shared no-op instance stands in whenever a null callback is passed.
     */
    public static final PreloadParams$1 EMPTY_CALLBACK = new PreloadParams$1();
    public final PreloadStatusCallback callback;
    public final int clientId;
    public final WeakReference currentWebContents;
    public final CustomPrerenderMatcher customMatcher;
    public final Map extraHeaders;
    public final int tabType;
    public final long lifetimeMs;
    public final Uri uri;
    public final boolean nightModeEnabled;
    public final boolean forcePrerender3;
    public final int drawingStrategy;
    public final UserAgentOverrideInfo userAgentOverrideInfo;
    public final boolean createdForIncognito;
    public final boolean isTransient;
    public final boolean ignoreRateLimit;

    public PreloadParams(int clientId, Uri uri, HashMap extraHeaders, int drawingStrategy, boolean isTransient, long lifetimeMs, boolean createdForIncognito, PreloadStatusCallback callback, WeakReference currentWebContents, CustomPrerenderMatcher customMatcher, UserAgentOverrideInfo userAgentOverrideInfo, boolean nightModeEnabled, int tabType, boolean forcePrerender3) {
        this.clientId = clientId;
        this.uri = uri;
        // The stored map is a read-only view of the given HashMap, so later changes to that
        // HashMap still show through. A null map throws NullPointerException here.
        this.extraHeaders = Collections.unmodifiableMap(extraHeaders);
        // With the feature enabled, any requested strategy is replaced by 0. For example, an
        // argument of 2 is stored as 0.
        this.drawingStrategy = Features.DISABLE_PREDRAW_FOR_ALL_PRERENDERS.isEnabled() ? 0 : drawingStrategy;
        this.isTransient = isTransient;
        this.lifetimeMs = lifetimeMs;
        this.createdForIncognito = createdForIncognito;
        this.ignoreRateLimit = true;
        // The callback field is never null, so PreloadTaskInfo can register it without a check.
        this.callback = callback == null ? EMPTY_CALLBACK : callback;
        this.currentWebContents = currentWebContents;
        this.customMatcher = customMatcher;
        this.userAgentOverrideInfo = userAgentOverrideInfo;
        this.nightModeEnabled = nightModeEnabled;
        this.tabType = tabType;
        this.forcePrerender3 = forcePrerender3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        // Only the uri is compared; clientId, lifetimeMs and every other field are ignored.
        return this.uri.equals(((PreloadParams) other).uri);
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "uri=" + this.uri + ", lifetimeMs=" + this.lifetimeMs;
    }
}
