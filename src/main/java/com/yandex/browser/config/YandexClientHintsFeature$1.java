/*
 * A string parameter whose getValue computes its result from classId. 0 gives a brand string
 * chosen by build type, 1 gives the user-agent version name, and any other value gives the stored
 * value, optionally suffixed.
 */
package com.yandex.browser.config;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

public final class YandexClientHintsFeature$1 extends Feature$StringParam
{
  // Selects which client hint value this parameter produces.
  public final int classId;

  public YandexClientHintsFeature$1(final String s, final String s2, final int classId) {
    super(s, s2);
    this.classId = classId;
  }

  /**
   * The argument is unused; this builds the classId 0 parameter named "brand".
   */
  public YandexClientHintsFeature$1(final ZenEvictionFeature ignored) {
    this("brand", "YaBrowser", 0);
  }

  @Override
  public final String getValue(final FeatureParamsProvider content) {
    switch (this.classId) {
    case 0:
      final AppBridges instance = AppBridges.INSTANCE;
      // Build types are tested in a fixed order, and the first match wins.
      if (instance.mBuildConfig.isStartApp()) {
        return "YaApp_Android";
      }
      if (instance.mBuildConfig.isSearchApp()) {
        return "YaSearchBrowser";
      }
      if (!instance.mBuildConfig.isBrowser()) {
        if (instance.mBuildConfig.isYazekaApp()) {
          return "YandexAI";
        }
        DBUtilApp.assertsAreIgnored();
      }
      return "YaBrowser";
    case 1:
      return AppBridges.INSTANCE.mBuildConfig.getVersionNameForUserAgent();
    default:
      final boolean isEnabled = Config.sConfigCore.isDeviceFoldable() && Features.MOBILE_UA_ON_PHONE_DEVICE_CONFIGURATIONS.isEnabled();
      final StringBuilder sb = new StringBuilder();
      sb.append(super.getValue(content));
      String s;
      // Example: a tablet search app that is not foldable gets the value plus "/apad". A foldable
      // device with MOBILE_UA_ON_PHONE_DEVICE_CONFIGURATIONS enabled gets no suffix.
      if (Config.sConfigCore.isTabletSearchapp() && !isEnabled) {
        s = "/apad";
      }
      else {
        s = "";
      }
      sb.append(s);
      return sb.toString();
    }
  }
}
