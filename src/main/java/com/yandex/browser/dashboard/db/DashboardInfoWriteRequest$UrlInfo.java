/*
 * Builds one URL's pending database write from a dashboard info bundle, in the same way as the
 * host version but with four single-bit types. These are favicon (1), favicon color (2), target
 * URL (4) and favicon background color (8), and each is copied into a map keyed by its bit when
 * the bundle and mask allow it.
 */
package com.yandex.browser.dashboard.db;

import android.graphics.Bitmap;


import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl$UrlData;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl;

import java.util.Collections;
import java.util.HashMap;

public final class DashboardInfoWriteRequest$UrlInfo {
  public final UnifiedUrl urlToWrite;
  public final HashMap<Integer, Object> urlDataValues = new HashMap<>();

  public DashboardInfoWriteRequest$UrlInfo(UnifiedUrl urlToWrite) {
    this.urlToWrite = urlToWrite;
  }

  // Copies every requested data type present in the bundle, keyed by its bit flag.
  // Returns null when there is nothing to write.
  public static final DashboardInfoWriteRequest$UrlInfo fromResult(DashboardInfoBundleImpl dashboardInfoBundle, UnifiedUrl url, int dataTypeMask) {
    if (dashboardInfoBundle == null) {
      return null;
    }
    HashMap unifiedUrlData = dashboardInfoBundle.unifiedUrlData;
    if (!dashboardInfoBundle.hasAnyData(dataTypeMask)) {
      return null;
    }
    DashboardInfoWriteRequest$UrlInfo info = new DashboardInfoWriteRequest$UrlInfo(url);
    HashMap<Integer, Object> urlDataValues = info.urlDataValues;
    if (dashboardInfoBundle.hasUrlData(url, 2, dataTypeMask)) {
      DashboardInfoBundleImpl$UrlData data = (DashboardInfoBundleImpl$UrlData) unifiedUrlData.get(url);
      // Favicon color goes through fixColor, and a missing UrlData entry passes null into it.
      Integer integer = DashboardInfoBundleImpl.fixColor(data != null ? data._favIconColor : null);
      urlDataValues.put(2, integer);
    }
    if (dashboardInfoBundle.hasUrlData(url, 1, dataTypeMask)) {
      DashboardInfoBundleImpl$UrlData data = (DashboardInfoBundleImpl$UrlData) unifiedUrlData.get(url);
      Bitmap bitmap = data != null ? data._favIcon : null;
      urlDataValues.put(1, bitmap);
    }
    if (dashboardInfoBundle.hasUrlData(url, 4, dataTypeMask)) {
      // The target URL comes from the bundle accessor rather than the UrlData entry, and is stored
      // as a UnifiedUrl.
      UnifiedUrl targetUrl = dashboardInfoBundle.getTargetUrl(url);
      urlDataValues.put(4, targetUrl);
    }
    if (dashboardInfoBundle.hasUrlData(url, 8, dataTypeMask)) {
      DashboardInfoBundleImpl$UrlData data = (DashboardInfoBundleImpl$UrlData) unifiedUrlData.get(url);
      // Background color is stored without fixColor.
      Integer integer = data != null ? data._faviconBgColor : null;
      urlDataValues.put(8, integer);
    }
    // Any passing check adds a key, even with a null value, so a null result here means no bit
    // passed.
    if (!Collections.unmodifiableMap(urlDataValues).isEmpty()) {
      return info;
    }
    return null;
  }
}
