/*
 * Builds the HTTP header map sent with flex new-tab page requests. The constructor reads three
 * optional values from the flex NTP feature config once. provideHeaders then gathers, at call
 * time, the region, auth token, user agent, device identifiers, cookie uid, time zone, location,
 * app version and advertising id, and pairs each with its header name. Values that come out null
 * are dropped, so the map holds only headers that have something to send. The location lookup
 * blocks the calling thread until its coroutine finishes.
 */
package com.yandex.browser.flexntp.network;

import android.os.Build;

import com.yandex.alicekit.core.location.GeoLocation;
import com.yandex.alicekit.core.location.GeoPoint;
import com.yandex.android.websearch.SearchappUserAgentProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.alicekit.MordaGeoLocationProvider;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FlexNtpFeature;
import com.yandex.browser.cookie.YandexUidCookieWatcher;
import com.yandex.browser.div.profile.ProfileAccountInfoProxy$1;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.lib.app.commons.bridges.AppBridges;
import com.yandex.yatagan.Optional;

import io.appmetrica.analytics.AdvIdentifiersResult;
import io.appmetrica.analytics.AppMetricaYandex;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.JobKt;

import ru.yandex.searchplugin.morda.MordaRequestParamsImpl;
import ru.yandex.searchplugin.morda.MordaRequestParamsTokenProvider;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;

public final class FlexHeadersProvider {
    public final Lazy mordaRequestParams;
    public final DeviceIdProvider deviceIdProvider;
    public final UuidProvider uuidProvider;
    public final Lazy locationProviderProvider;
    public final Optional userAgentProviderSearchApp;
    /**
     * Read once in the constructor, so later config changes do not reach this instance; null means
     * the header is omitted.
     */
    public final String cmsBranch;
    public final String rearrFlags;
    public final String clientFeatures;

    public FlexHeadersProvider(
            Lazy mordaRequestParams,
            DeviceIdProvider deviceIdProvider,
            UuidProvider uuidProvider,
            Lazy locationProviderProvider,
            Optional userAgentProviderSearchApp) {
        String cmsBranchParam;
        String rearrFlagsParam;
        String clientFeaturesParam;
        this.mordaRequestParams = mordaRequestParams;
        this.deviceIdProvider = deviceIdProvider;
        this.uuidProvider = uuidProvider;
        this.locationProviderProvider = locationProviderProvider;
        this.userAgentProviderSearchApp = userAgentProviderSearchApp;
        FlexNtpFeature feature = Features.FLEX_NTP;
        feature.getClass();
        // Blank config values mean the header is not sent
        cmsBranchParam = ConfigCore.getParam_ErsxzFM(feature, "cmsBranch", "");
        // isBlank treats whitespace-only values such as "  " as absent, as well as the empty
        // default.
        this.cmsBranch = StringsKt.isBlank(cmsBranchParam) ? null : cmsBranchParam;
        rearrFlagsParam = ConfigCore.getParam_ErsxzFM(feature, "rearrFlags", "");
        this.rearrFlags = StringsKt.isBlank(rearrFlagsParam) ? null : rearrFlagsParam;
        clientFeaturesParam = ConfigCore.getParam_ErsxzFM(feature, "clientFeatures", "");
        this.clientFeatures = StringsKt.isBlank(clientFeaturesParam) ? null : clientFeaturesParam;
    }

    public final Map provideHeaders() {
        FlexHeadersProvider flexHeadersProvider = this;
        Lazy mordaRequestParams = flexHeadersProvider.mordaRequestParams;
        // This last received region id feeds both the plain and the forced region headers below.
        String regionId = String.valueOf(((UserPreferencesManagerImpl) ((MordaRequestParamsImpl) mordaRequestParams.get()).mMordaRequestRegionProvider.tags).mGeoSettingsManager.getLastMordaReceivedRegionId());
        Config.isBrowser();
        Provider userAgentProvider = (Provider) flexHeadersProvider.userAgentProviderSearchApp.value;
        String str = null;
        // The search-app user agent provider is optional; when it is absent, userAgent stays null
        // and the User-Agent header is omitted.
        SearchappUserAgentProvider provider = userAgentProvider != null ? (SearchappUserAgentProvider) userAgentProvider.get() : null;
        String userAgent = provider != null ? provider.getBaseUserAgent() : null;
        Pair pair = new Pair("x-platform", "ANDROID");
        Pair pair2 = new Pair("x-region-id", regionId);
        Pair pair3 = new Pair("x-forced-region-id", regionId);
        Pair pair4 = new Pair("x-client-features", flexHeadersProvider.clientFeatures);
        MordaRequestParamsTokenProvider tokenProvider = (MordaRequestParamsTokenProvider) ((MordaRequestParamsImpl) mordaRequestParams.get()).mTokenProvider.get();
        String token = tokenProvider.getToken();
        // Authorization is sent only for a non-empty token, as "OAuth <token>"; a null or empty
        // token leaves str null.
        if (token != null && token.length() != 0) {
            str = "OAuth ".concat(token);
        }
        Pair pair5 = new Pair("Authorization", str);
        Pair pair6 = new Pair("User-Agent", userAgent);
        Pair pair7 = new Pair("x-cms-branch", flexHeadersProvider.cmsBranch);
        Pair pair8 = new Pair("x-forced-rearr-flags", flexHeadersProvider.rearrFlags);
        String uuid = flexHeadersProvider.uuidProvider.getUuid();
        Pair pair9 = new Pair("x-device-uuid", uuid);
        String valueOf = String.valueOf(Build.VERSION.SDK_INT);
        Pair pair10 = new Pair("x-os-version", valueOf);
        String deviceId = flexHeadersProvider.deviceIdProvider.getDeviceId();
        Pair pair11 = new Pair("x-device-id", deviceId);
        // Read from a static field at call time; a null value omits the header.
        String yandexUid = YandexUidCookieWatcher.yandexUidCookieValue;
        Pair pair12 = new Pair("x-yandexuid", yandexUid);
        // Time zone offset in milliseconds, formatted as "+HH:MM"
        long offset = TimeZone.getDefault().getOffset(System.currentTimeMillis());
        Locale locale = Locale.US;
        // Integer division truncates toward zero, so abs is applied to each part: an offset of
        // -12600000 ms gives -3 hours and -210 minutes, and -210 % 60 is -30, so the result is
        // "03:30", which becomes "-03:30" once the sign is added below; +19800000 ms gives
        // "+05:30".
        String format = String.format(locale, "%02d:%02d", Arrays.copyOf(new Object[]{Math.abs(offset / 3600000L), Math.abs(offset / 60000L % 60L)}, 2));
        String timeZone = (offset >= 0L ? "+" : "-").concat(format);
        Pair pair13 = new Pair("x-tz", timeZone);
        ProfileAccountInfoProxy$1 locationProviderTask = new ProfileAccountInfoProxy$1(flexHeadersProvider, null, 4);
        // runBlocking blocks the calling thread until the location provider task completes, so
        // calling provideHeaders on the main thread stalls it for that long.
        MordaGeoLocationProvider mordaGeoLocationProvider = (MordaGeoLocationProvider) JobKt.runBlocking(EmptyCoroutineContext.INSTANCE, locationProviderTask);
        GeoLocation location = mordaGeoLocationProvider.getLocation();
        String locationValue;
        if (location != null) {
            GeoPoint geoPoint = location.mGeoPoint;
            // The coordinates are joined with a semicolon: latitude 10.5 and longitude 20.25 give
            // "10.5;20.25". With no known location the header is omitted.
            locationValue = geoPoint.mLatitude + ";" + geoPoint.mLongitude;
        } else {
            locationValue = null;
        }
        Pair pair14 = new Pair("x-location", locationValue);
        Pair pair15 = new Pair("x-app-version", AppBridges.INSTANCE.mBuildConfig.getVersionName());
        AdvIdentifiersResult result = AppMetricaYandex.getCachedAdvIdentifiers();
        AdvIdentifiersResult.AdvId googleAdvId;
        String advId;
        // Only the Google advertising id is used; it is null when AppMetrica has no cached result
        // or no Google entry.
        if (result != null && (googleAdvId = result.googleAdvId) != null) {
            advId = googleAdvId.advId;
        } else {
            advId = null;
        }
        Pair pair16 = new Pair("x-adv-gaid", advId);
        // Sixteen headers in a fixed order; the ones with null values are filtered out next.
        Pair[] pairs = new Pair[]{pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9, pair10, pair11, pair12, pair13, pair14, pair15, pair16};
        // Headers with null values are dropped
        Sequence sequence = SequencesKt.filter(ArraysKt.asSequence(pairs),
                FlexHeadersPairFunction.NOT_NULL_VALUE_FILTER);
        return MapsKt.toMap(SequencesKt.map(sequence, FlexHeadersPairFunction.PAIR_IDENTITY));
    }
}
