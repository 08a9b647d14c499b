/*
 * Supplies icon drawables for app URLs through a UrlIconHelper that is created lazily, and groups
 * callers that wait on the same URL. fetchIcon stores each callback in iconFetchListeners under
 * its URL and starts a helper fetch only when that URL's list was empty. The helper reports to
 * iconCallback, which is built with a reference to this provider. The constructor registers the
 * provider with the activity callback dispatcher, so onActivityDestroy runs when the activity is
 * destroyed; it drops all waiting callbacks and destroys the helper.
 */
package com.yandex.browser.turboapps.popup;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.FeatureHelpersKt;
import com.yandex.browser.helpers.UrlIconHelper;
import com.yandex.browser.helpers.UrlIconHelperFactory;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.LinkedHashMap;
import java.util.List;

import org.chromium.base.Callback;
import org.chromium.content_public.browser.WebContents;

public final class ManifestBasedAppIconProvider implements TurboAppIconProvider, ActivityDestroy {

    public final UrlIconHelperFactory urlIconHelperFactory;
    public final Activity activity;
    public final int minIconSizePx;
    public final int iconSizePx;
    /**
     * Keeps URLs in insertion order. fetchIcon treats an absent or empty list as meaning no fetch
     * is in progress for that URL.
     */
    public final LinkedHashMap<String, List<Callback<Drawable>>> iconFetchListeners;
    public final ManifestIconFetchCallback iconCallback;
    /**
     * Null until the first fetch, and null again after onActivityDestroy.
     */
    public UrlIconHelper urlIconHelper;

    public ManifestBasedAppIconProvider(
            UrlIconHelperFactory urlIconHelperFactory,
            YandexBrowserMainActivity activity,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.urlIconHelperFactory = urlIconHelperFactory;
        this.activity = activity;
        // Converted once, from 32 dp and 48 dp, using the activity passed at construction; they
        // become the helper's first two constructor arguments.
        minIconSizePx = (int) ViewGroupKtApp.convertDpToPixels(activity, 32);
        iconSizePx = (int) ViewGroupKtApp.convertDpToPixels(activity, 48);
        iconFetchListeners = new LinkedHashMap<>();
        iconCallback = new ManifestIconFetchCallback(this);

        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void fetchIcon(WebContents webContents, String pwaUrl, Callback<Drawable> callback) {
        List<Callback<Drawable>> list = iconFetchListeners.get(pwaUrl);
        if (list == null) {
            // The list returned here is the one the callback is added to below, so it must be the
            // list now stored for the URL.
            list = FeatureHelpersKt.addNewListToMap(pwaUrl, (LinkedHashMap) iconFetchListeners);
        }
        // Only the first request for a URL starts a fetch; later ones wait for its result.
        boolean throttled = !list.isEmpty();
        list.add(callback);
        if (!throttled) {
            UrlIconHelper helper = urlIconHelper;
            // A destroyed helper is never reused, because onActivityDestroy clears the field and
            // the next first request builds a new one.
            if (helper == null) {
                helper = new UrlIconHelper(minIconSizePx, iconSizePx, iconCallback);
                urlIconHelper = helper;
            }
            helper.fetchIconForUrl(1, pwaUrl, webContents);
        }
    }

    @Override
    public void onActivityDestroy() {
        // The waiting callbacks are discarded with their lists, so a later fetchIcon for the same
        // URL starts a new fetch instead of joining the old one.
        iconFetchListeners.clear();
        if (urlIconHelper != null) {
            urlIconHelper.destroy();
        }
        urlIconHelper = null;
    }
}
