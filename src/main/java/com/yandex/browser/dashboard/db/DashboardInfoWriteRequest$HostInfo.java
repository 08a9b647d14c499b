/*
 * Builds one host's pending database write from a dashboard info bundle. fromResult tests each of
 * sixteen single-bit data types against the bundle and the caller's mask, and copies each value
 * that passes into a map keyed by that bit. The result pairs the host with that map. It is null
 * when the bundle is absent, when the bundle holds none of the masked data, or when no bit passed.
 */
package com.yandex.browser.dashboard.db;

import android.graphics.Bitmap;


import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl;
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoBundleImpl$HostData;
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost;

import java.util.Collections;
import java.util.HashMap;

final public  class DashboardInfoWriteRequest$HostInfo {
  public final UnifiedHost hostToWrite;
  /**
   * Keys are single-bit type flags. Values are Integer colors, String titles or ids, Bitmap logos
   * and icons, a Long time, or null when the host has no HostData entry.
   */
  public final HashMap<Integer, Object> hostDataValues = new HashMap<>();

  public DashboardInfoWriteRequest$HostInfo(UnifiedHost hostToWrite) {
    this.hostToWrite = hostToWrite;
  }

  // Copies every requested data type present in the bundle, keyed by its bit flag.
  // Returns null when there is nothing to write.
  public static final DashboardInfoWriteRequest$HostInfo fromResult(DashboardInfoBundleImpl dashboardInfoBundle, UnifiedHost host, int dataTypeMask) {
    if (dashboardInfoBundle == null) {
      return null;
    }
    // Read as a raw map, so each lookup below casts its entry to HostData.
    HashMap unifiedHostData = dashboardInfoBundle.unifiedHostData;
    if (!dashboardInfoBundle.hasAnyData(dataTypeMask)) {
      return null;
    }
    DashboardInfoWriteRequest$HostInfo info = new DashboardInfoWriteRequest$HostInfo(host);
    HashMap<Integer, Object> hostDataValues = info.hostDataValues;
    // Background color is the only value read through a bundle accessor rather than the host's
    // HostData entry. Like the favicon color at bit 32, it goes through fixColor.
    if (dashboardInfoBundle.hasHostData(host, 4, dataTypeMask)) {
      Integer integer = DashboardInfoBundleImpl.fixColor(dashboardInfoBundle.getBgColor(host));
      hostDataValues.put(4, integer);
    }
    if (dashboardInfoBundle.hasHostData(host, 256, dataTypeMask)) {
      // A missing HostData still stores a null value under the key, so any passing check adds an
      // entry and makes the result non-null.
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      String s = data != null ? data._title : null;
      hostDataValues.put(256, s);
    }
    if (dashboardInfoBundle.hasHostData(host, 1024, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      String s = data != null ? data._titleMobile : null;
      hostDataValues.put(1024, s);
    }
    if (dashboardInfoBundle.hasHostData(host, 8192, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      String s = data != null ? data._titleForFavicon : null;
      hostDataValues.put(8192, s);
    }
    if (dashboardInfoBundle.hasHostData(host, 512, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      Bitmap bitmap = data != null ? data._squareLogo : null;
      hostDataValues.put(512, bitmap);
    }
    if (dashboardInfoBundle.hasHostData(host, 4096, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      Bitmap bitmap = data != null ? data._faviconLogo : null;
      hostDataValues.put(4096, bitmap);
    }
    if (dashboardInfoBundle.hasHostData(host, 128, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      Bitmap bitmap = data != null ? data._cleanLogo : null;
      hostDataValues.put(128, bitmap);
    }
    if (dashboardInfoBundle.hasHostData(host, 1, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      Bitmap bitmap = data != null ? data._mainLogo : null;
      hostDataValues.put(1, bitmap);
    }
    if (dashboardInfoBundle.hasHostData(host, 2, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      Bitmap bitmap = data != null ? data._subLogo : null;
      hostDataValues.put(2, bitmap);
    }
    if (dashboardInfoBundle.hasHostData(host, 8, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      String s = data != null ? data._id : null;
      hostDataValues.put(8, s);
    }
    if (dashboardInfoBundle.hasHostData(host, 32, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      Integer integer = DashboardInfoBundleImpl.fixColor(data != null ? data._favIconColor : null);
      hostDataValues.put(32, integer);
    }
    if (dashboardInfoBundle.hasHostData(host, 16, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      Bitmap bitmap = data != null ? data._favIcon : null;
      hostDataValues.put(16, bitmap);
    }
    if (dashboardInfoBundle.hasHostData(host, 64, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      // Validity time is boxed as a Long, so a missing entry stores null rather than zero.
      Long l = data != null ? data._dataValidTime : null;
      hostDataValues.put(64, l);
    }
    if (dashboardInfoBundle.hasHostData(host, 2048, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      Bitmap bitmap = data != null ? data._appleTouchIcon : null;
      hostDataValues.put(2048, bitmap);
    }
    if (dashboardInfoBundle.hasHostData(host, 16384, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      // The char and favicon background colors are stored as they are, without fixColor.
      Integer integer = data != null ? data._charBgColor : null;
      hostDataValues.put(16384, integer);
    }
    if (dashboardInfoBundle.hasHostData(host, 32768, dataTypeMask)) {
      DashboardInfoBundleImpl$HostData data = (DashboardInfoBundleImpl$HostData) unifiedHostData.get(host);
      Integer integer = data != null ? data._faviconBgColor : null;
      hostDataValues.put(32768, integer);
    }
    // The checks run in no numeric order, but each writes a distinct key, so order does not change
    // the map. For example, if only bits 4 and 256 pass, the map holds {4: fixed color, 256:
    // title} and info is returned.
    if (!Collections.unmodifiableMap(hostDataValues).isEmpty()) {
      return info;
    }
    return null;
  }
}
