/*
 * An android.util.LruCache that holds either host or URL dashboard data, picked by kind, and
 * measures each entry by its byte footprint. sizeOf turns a holder into a byte count so the limit
 * bounds memory use. entryRemoved keeps the alias maps of the AliasesMemCache behind
 * queue.mCallback in step by dropping the alias of an evicted key. Key and value types must match
 * kind, or the casts fail.
 */
package com.yandex.browser.dashboard.dashboardservice;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;

import java.nio.charset.StandardCharsets;

public final class DashboardInfoMemCacheLruCache extends LruCache {
    // 0 caches host data, any other value caches URL data
    public final int kind;
    public final CacheRequestsQueue queue;

    public DashboardInfoMemCacheLruCache(final CacheRequestsQueue queue, int kind) {
        // 20971520 is 20 × 1024 × 1024; since sizeOf reports bytes, the cache holds about 20 MiB
        // before evicting.
        super(20971520);
        this.kind = kind;
        this.queue = queue;
    }

    @Override
    public final void entryRemoved(final boolean b, final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            case 0: {
                final UnifiedHost unifiedHost = (UnifiedHost)o;
                final DashboardInfoMemCache$HostDataHolder hostDataHolder = (DashboardInfoMemCache$HostDataHolder)o2;
                final DashboardInfoMemCache$HostDataHolder hostDataHolder2 = (DashboardInfoMemCache$HostDataHolder)o3;
                // LruCache passes true only when an entry is evicted to make room; replacement by
                // put and explicit removal leave the alias mapping in place.
                if (b) {
                    ((AliasesMemCache)this.queue.mCallback).mHostAliases.remove(unifiedHost);
                }
                return;
            }
            default: {
                final UnifiedUrl unifiedUrl = (UnifiedUrl)o;
                final DashboardInfoMemCache$UrlDataHolder urlDataHolder = (DashboardInfoMemCache$UrlDataHolder)o2;
                final DashboardInfoMemCache$UrlDataHolder urlDataHolder2 = (DashboardInfoMemCache$UrlDataHolder)o3;
                if (b) {
                    ((AliasesMemCache)this.queue.mCallback).mUrlAliases.remove(unifiedUrl);
                }
                return;
            }
        }
    }

    @Override
    public final int sizeOf(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final UnifiedHost unifiedHost = (UnifiedHost)o;
                final DashboardInfoMemCache$HostDataHolder hostDataHolder = (DashboardInfoMemCache$HostDataHolder)o2;
                // Only the main and sub logos, the background colour and the id are counted.
                // LruCache needs this size to stay fixed while the entry is cached, so changing
                // those fields after insertion skews its running total.
                final Bitmap mMainLogo = hostDataHolder.mMainLogo;
                int byteCount;
                if (mMainLogo != null) {
                    byteCount = mMainLogo.getByteCount();
                }
                else {
                    byteCount = 0;
                }
                final Bitmap mSubLogo = hostDataHolder.mSubLogo;
                int byteCount2;
                if (mSubLogo != null) {
                    byteCount2 = mSubLogo.getByteCount();
                }
                else {
                    byteCount2 = 0;
                }
                int n;
                if (hostDataHolder.mBgColor != null) {
                    // A boxed colour counts as the 4 bytes of an int.
                    n = 4;
                }
                else {
                    n = 0;
                }
                final String mId = hostDataHolder.mId;
                int length;
                if (mId != null) {
                    // The id is measured in UTF-8 bytes, so "ab" adds 2.
                    length = mId.getBytes(StandardCharsets.UTF_8).length;
                }
                else {
                    length = 0;
                }
                return TLocalIoTSource$$ExternalSyntheticOutline0.m$1(byteCount, byteCount2, n, length);
            }
            default: {
                final UnifiedUrl unifiedUrl = (UnifiedUrl)o;
                final DashboardInfoMemCache$UrlDataHolder urlDataHolder = (DashboardInfoMemCache$UrlDataHolder)o2;
                final Bitmap mFavIcon = urlDataHolder.mFavIcon;
                int byteCount3;
                if (mFavIcon != null) {
                    byteCount3 = mFavIcon.getByteCount();
                }
                else {
                    byteCount3 = 0;
                }
                int n2;
                if (urlDataHolder.mFavIconColor != null) {
                    n2 = 4;
                }
                else {
                    n2 = 0;
                }
                // For example a 32×32 ARGB_8888 favicon reports 4096 bytes, plus 4 when a colour
                // is set, giving 4100.
                return byteCount3 + n2;
            }
        }
    }
}
