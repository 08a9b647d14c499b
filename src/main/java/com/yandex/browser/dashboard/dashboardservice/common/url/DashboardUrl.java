/*
 * Wraps a URL string in a UnifiedUrl, compares instances by that UnifiedUrl and caches the hash
 * after first use. A shared LRU cache of up to 200 instances, keyed by the raw string, makes
 * repeated UI-thread lookups of one string return the same object.
 */
package com.yandex.browser.dashboard.dashboardservice.common.url;

import android.util.LruCache;

import com.yandex.pay.base.api.YPay;

public final class DashboardUrl {

  public static final LruCache<String, DashboardUrl> sInstanceCache = new LruCache<>(200);
  /**
   * Zero means the hash has not been computed yet.
   */
  public int mHashCode;
  public final UnifiedUrl mUnifiedUrl;

  public DashboardUrl(String url) {
    this.mUnifiedUrl = new UnifiedUrl(url);
  }

  // Instances are only cached when created on the UI thread.
  public static DashboardUrl createForUrl(String url) {
    if (!com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
      return new DashboardUrl(url);
    }

    DashboardUrl instance = sInstanceCache.get(url);
    if (instance == null) {
      instance = new DashboardUrl(url);
      sInstanceCache.put(url, instance);
    }

    return instance;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    DashboardUrl that = (DashboardUrl) o;
    return mUnifiedUrl.equals(that.mUnifiedUrl);
  }

  @Override
  public int hashCode() {
    int hash = mHashCode;
    // A hash that works out to exactly 0 is recomputed on every call, because 0 is also the
    // not-yet-computed marker.
    if (hash == 0) {
      hash = 629;
      if (mUnifiedUrl != null) {
        UnifiedUrl val = mUnifiedUrl;
        hash = 629 + val.hashCode();
      }
      mHashCode = hash;
    }
    return hash;
  }

  @Override
  public String toString() {
    return "DashboardUrl(" + mUnifiedUrl.originUrl + ")";
  }
}
