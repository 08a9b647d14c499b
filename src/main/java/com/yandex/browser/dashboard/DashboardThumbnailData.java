/*
 * Builds the display state of one dashboard thumbnail from a page URI. The URI is IDN-decoded
 * first, a host name is derived from it through the default item behaviour's hostname strategy,
 * and the title and logo title start as that host when the URL string looks like a URL. A
 * DashboardUrl is parsed when possible and left null on MalformedURLException. The colors, bitmaps
 * and target fields are public and start unset, and invalidate() notifies every live listener kept
 * by weak reference in the shared observer list.
 */
package com.yandex.browser.dashboard;

import android.graphics.Bitmap;
import android.net.Uri;

import com.evraro.cookies.PropertyKt;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class DashboardThumbnailData {
    public final String pageTitle;
    public final Uri pageUrl;
    public final ObserverList listeners;
    public final String defaultHostName;
    public final String pageUrlString;
    public String targetUrl;
    public String logoTitle;
    public String targetHostName;
    public int mainColor;
    public int textColor;
    public Bitmap favIconBitmap;
    public Bitmap logoBitmap;
    public final DashboardUrl dashboardUrl;
    public boolean isDefaultFavIcon;

    public DashboardThumbnailData(final Uri uri) {
        final DashboardItemBehaviour behaviour = DashboardItemBehaviour.DEFAULT;
        this.listeners = new ObserverList();
        // Decoding IDN first means pageUrl, pageUrlString and the derived host all carry the
        // decoded form of the input, not its punycode form.
        this.pageUrl = Uri.parse(PropertyKt.decodeIDN(uri.toString()));
        this.pageUrlString = this.pageUrl.toString();
        String defaultHostName;
        // A null result from the hostname strategy becomes the empty string, so defaultHostName is
        // never null.
        if ((defaultHostName = (String) behaviour.getHostnameFormatStrategy().invoke(this.pageUrl)) == null) {
            defaultHostName = "";
        }
        this.defaultHostName = defaultHostName;
        String pageTitle;
        // Only strings that UrlUtils treats as URL-like get the host as their title; anything else
        // leaves both pageTitle and logoTitle empty.
        if (UrlUtils.isLikeUrl(this.pageUrlString, "")) {
            pageTitle = this.defaultHostName;
        } else {
            pageTitle = "";
        }
        this.pageTitle = pageTitle;
        // logoTitle starts equal to pageTitle but, unlike it, can be reassigned later.
        this.logoTitle = this.pageTitle;
        DashboardUrl dashboardUrl2 = null;
        try {
            dashboardUrl2 = DashboardUrl.createForUrl(this.pageUrlString);
        }
        catch (final Exception ex) {
            // createForUrl does not declare MalformedURLException; only that one is swallowed
            if (!(ex instanceof MalformedURLException)) {
                throw ex;
            }
        }
        // dashboardUrl is null whenever the URL could not be parsed, so readers must handle null.
        this.dashboardUrl = dashboardUrl2;
        // Starts true because no favicon bitmap has been set at construction.
        this.isDefaultFavIcon = true;
    }

    /**
     * Cleared weak references are skipped but stay in the list.
     */
    public final void invalidate() {
        final Iterator<WeakReference<ThumbnailData$InvalidateListener>> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            final ThumbnailData$InvalidateListener invalidateListener = iterator.next().get();
            if (invalidateListener != null) {
                // Each live listener runs synchronously on the calling thread, in list order.
                invalidateListener.onInvalidate();
            }
        }
    }
}
