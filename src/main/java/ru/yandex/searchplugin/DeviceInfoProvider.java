/*
 * Builds a flat string map describing the screen, locale, OS, app build and device for each call.
 * The Lazy providers are resolved only when the map is built, so screen size and language reflect
 * the state at call time, not at construction. Fixed build numbers and values from Build fill the
 * rest. Each call returns a new map, so callers may change it freely.
 */
package ru.yandex.searchplugin;

import android.os.Build;
import android.util.ArrayMap;

import com.airbnb.lottie.L$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;
import com.yandex.images.ImagesLogger;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

import ru.yandex.searchplugin.morda.MordaUiDimensions;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class DeviceInfoProvider {
    public final Lazy mMordaDimensionsProvider;
    public final Lazy mStartupManagerProvider;
    public final L$$ExternalSyntheticLambda0 mPublicApplicationIdProvider;

    public DeviceInfoProvider(Lazy provider, Lazy provider2, L$$ExternalSyntheticLambda0 provider3) {
        this.mMordaDimensionsProvider = provider;
        this.mStartupManagerProvider = provider2;
        this.mPublicApplicationIdProvider = provider3;
    }

    public final ArrayMap<String, String> getInsensitiveDeviceInfo() {
        // An initial capacity of 14 holds the eleven entries put below without the map having to
        // resize.
        ArrayMap arrayMap = new ArrayMap(14);
        Lazy provider = this.mMordaDimensionsProvider;
        arrayMap.put("dp", String.valueOf(((MordaUiDimensions) provider.get()).mDensity));
        MordaUiDimensions mordaUiDimensions = (MordaUiDimensions) provider.get();
        // Width and height are joined with a comma, so a 1080 by 2340 screen gives "1080,2340".
        arrayMap.put("size", String.valueOf(mordaUiDimensions.mWidth) + "," + mordaUiDimensions.mHeight);
        Lazy provider2 = this.mStartupManagerProvider;
        // The country is read first so that it can be combined with the startup manager's language
        // in one locale string.
        String country = ((StartupManagerImpl) provider2.get()).mCountryProvider.getCountry();
        arrayMap.put("lang", ImagesLogger.formatLocale(((StartupManagerImpl) provider2.get()).getLang(), country));
        arrayMap.put("os_version", Build.VERSION.RELEASE);
        // The package name is read through the f$0 field of the injected provider.
        arrayMap.put("app_id", this.mPublicApplicationIdProvider.f$0.getPackageName());
        // app_version and app_build_number are two different compiled-in constants, not values
        // queried from the package manager.
        arrayMap.put("app_version", String.valueOf(25120711));
        arrayMap.put("app_platform", "android");
        arrayMap.put("app_version_name", AppBridges.INSTANCE.mBuildConfig.getVersionName());
        arrayMap.put("app_build_number", String.valueOf(251207113));
        arrayMap.put("model", Build.MODEL);
        arrayMap.put("manufacturer", Build.MANUFACTURER);
        return arrayMap;
    }
}
