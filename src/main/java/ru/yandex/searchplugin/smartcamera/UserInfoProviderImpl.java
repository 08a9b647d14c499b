/*
 * Supplies identity values for the smart camera: cookies, a UUID and the portal top-level domain.
 * Cookie lookup never blocks. It returns a cached string if one is present; otherwise it posts a
 * request to the UI thread and returns null, so callers must accept null and ask again later. The
 * UUID comes from the browser provider, with the AppMetrica UUID for the application used when
 * that provider returns null.
 */
package ru.yandex.searchplugin.smartcamera;

import android.app.Application;

import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl;
import com.yandex.camera.util.CameraTypeChecker;
import com.yandex.camera.util.CameraTypeChecker$CookiesRequestRunnable;
import com.yandex.pay.base.api.YPay;
import com.yandex.yatagan.Optional;

import io.appmetrica.analytics.AppMetricaYandex;

import java.util.concurrent.atomic.AtomicReference;

public final class UserInfoProviderImpl {

    public final Application application;
    public final UuidProvider uuidProvider;
    public final DeviceIdProvider deviceIdProvider;
    public final RegionIdProviderImpl regionIdProvider;
    public final CameraTypeChecker cookiesProvider;
    public final Optional locationInfoProvider;
    public final PortalUrlsProviderImpl portalUrlProvider;

    public UserInfoProviderImpl(Application application,
                                UuidProvider uuidProvider,
                                DeviceIdProvider deviceIdProvider,
                                RegionIdProviderImpl regionIdProvider,
                                CameraTypeChecker cookiesProvider,
                                Optional locationInfoProvider,
                                PortalUrlsProviderImpl portalUrlProvider) {
        this.application = application;
        this.uuidProvider = uuidProvider;
        this.deviceIdProvider = deviceIdProvider;
        this.regionIdProvider = regionIdProvider;
        this.cookiesProvider = cookiesProvider;
        this.locationInfoProvider = locationInfoProvider;
        this.portalUrlProvider = portalUrlProvider;
    }

    public final String getCookies() {
        CameraTypeChecker cookiesProvider = this.cookiesProvider;
        // The cache lives in an AtomicReference held in the provider's context field, so it can be
        // read from any thread without locking.
        String cookies = (String) ((AtomicReference) cookiesProvider.context).get();
        if (cookies != null) {
            return cookies;
        }
        // Cookies are not cached yet: request them on the UI thread
        YPay.postOnUiThread(new CameraTypeChecker$CookiesRequestRunnable(cookiesProvider), 6);
        // Null here means cookies are not available yet, not that none exist.
        return null;
    }

    public final String getUuid() {
        String uuid = uuidProvider.getUuid();
        if (uuid == null) {
            return AppMetricaYandex.getUuid(application);
        } else {
            return uuid;
        }
    }

    public final String getYandexTld() {
        return portalUrlProvider.getTld();
    }

}
