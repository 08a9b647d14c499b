/*
 * Represents one config request. It takes its base URI from the startup manager's config host and
 * adds screen metrics, device identity and, when permitted, the last GPS fix as query parameters.
 * The startup manager is fetched from its provider on each use rather than kept. getBaseUri stores
 * the chosen URI in mRequestedUri, and getParser$2 passes that field to the parser's helper, so it
 * must run after getBaseUri or the helper receives null.
 */
package ru.yandex.searchplugin.settings.config;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.core.os.BundleCompatApp;

import com.yandex.android.websearch.net.GetParamBuilder;
import com.yandex.android.permissions.PermissionHelper;
import com.yandex.android.stats.RequestStatsManager;
import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.BaseRequest$LocationParamsConfig;
import com.yandex.android.websearch.net.BaseRequest$ParamsOutput;
import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.PayloadableRequest;
import com.yandex.android.websearch.net.Request$LogCallback;
import com.yandex.android.websearch.util.CollectionUtils$1;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.qrscanner.zxing.QrUrlData;


import java.util.Map;
import java.util.UUID;

import javax.inject.Provider;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class ConfigRequest extends PayloadableRequest {
    public final SdkComponentHolder2 mLogCallback;
    public Uri mRequestedUri;

    public final Provider mStartupManagerProvider;
    public final RequestStatsManager mRequestStatsManager;
    public final RedirLogReporterWrapper mRedirLogReporter;
    public final DefaultNetworkStateProvider mNetworkStateProvider;

    /**
     * Created once per instance, so every parser from getParser$2 carries the same id.
     */
    public final UUID mRequestId = UUID.randomUUID();

    public ConfigRequest(
            Lazy startupManagerProvider,
            Map map,
            HttpHeaders headers,
            BaseRequest$LocationParamsConfig config,
            CollectionUtils$1 options,
            RequestStatsManager requestStatsManager,
            RedirLogReporterWrapper redirLogReporter,
            DefaultNetworkStateProvider networkStateProvider) {
        super(map, headers, config, options);
        // Created once with a reference to this request, so getLogCallback always returns the same
        // object.
        this.mLogCallback = new SdkComponentHolder2(this);
        this.mStartupManagerProvider = startupManagerProvider;
        this.mRequestStatsManager = requestStatsManager;
        this.mRedirLogReporter = redirLogReporter;
        this.mNetworkStateProvider = networkStateProvider;
    }

    @Override
    public final void appendExtraParams(Context context, GetParamBuilder params, BaseRequest$ParamsOutput output) {
        params.addParameter("startup", "1");
        // Read from the context's resources. For example, a 1080 by 2340 pixel screen at 440 dpi
        // with density 2.75 sends screen_width=1080, screen_height=2340, screen_dpi=440 and
        // scalefactor=2.75.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        params.addParameter("screen_width", String.valueOf(displayMetrics.widthPixels));
        params.addParameter("screen_height", String.valueOf(displayMetrics.heightPixels));
        params.addParameter("screen_dpi", String.valueOf(displayMetrics.densityDpi));
        params.addParameter("scalefactor", String.valueOf(displayMetrics.density));

        StartupManagerImpl startupManager = (StartupManagerImpl) this.mStartupManagerProvider.get();
        QrUrlData identity;

        try {
            if (false) {
                throw (InterruptedException) null;
            }
            // An InterruptedException restores the thread's interrupt flag and leaves identity
            // null, so the request goes out without uuid and did instead of failing.
            identity = (QrUrlData) startupManager.mIdentityFetchStrategyVisitor.visitUpdateIfNeeded();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            identity = null;
        }

        if (identity != null) {
            // uuid comes from the identity's title and did from its url, and the two are always
            // added together.
            params.addParameter("uuid", identity.title);
            params.addParameter("did", identity.url);
        }

        Location location = null;
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        if (locationManager != null) {
            try {
                // The location is read only when all foreground location permissions are granted.
                // A SecurityException or NullPointerException during the lookup is swallowed and
                // leaves location null.
                if (BundleCompatApp.hasAllPermissions(context, PermissionHelper.LOCATION_FOREGROUND)) {
                    // getLastKnownLocation returns a cached fix without starting a new one, and
                    // returns null when the gps provider has no fix.
                    location = locationManager.getLastKnownLocation("gps");
                }
            } catch (SecurityException e) {
            } catch (NullPointerException e) {
            }
        }

        if (location != null) {
            this.handleLocation(params, location);
        }

        return;
    }

    @Override
    public final Uri.Builder getBaseUri() {
        StartupManagerImpl startupManager = (StartupManagerImpl) this.mStartupManagerProvider.get();
        // If the startup manager has no config host URI, a fixed portal URI with
        // mobilesearch/config/searchapp appended is used instead.
        Uri uri = startupManager.getUriInternal(BaseHost.HOST_CONFIG, DataFetchStrategy$1.RETURN_FAST);
        if (uri == null) {
            uri = Uri.withAppendedPath(Uri.parse("https://search.example/portal"), "mobilesearch/config/searchapp");
        }

        if (uri != null) {
            // Stored so the parser built later receives the URI that was actually requested.
            mRequestedUri = uri;
            return uri.buildUpon();
        } else {
            mRequestedUri = null;
            return null;
        }
    }

    @Override
    public final void getHttpMethod() {
        return;
    }

    @Override
    public final Request$LogCallback getLogCallback() {
        return mLogCallback;
    }

    @Override
    public final String getLogType() {
        return "config";
    }

    @Override
    public final Parser getParser$2() {
        // A new helper and parser are built on each call; each gets mRequestId, the stats manager
        // and the URI recorded by getBaseUri.
        YandexApplicationLib lib = new YandexApplicationLib(mRedirLogReporter, mNetworkStateProvider, mRequestedUri, 8);
        return new ConfigResponseParser(mRequestId, mRequestStatsManager, lib, new ConfigResponseParser$ConfigResponseAdapter());
    }

    @Override
    public final boolean shouldSendCookies() {
        return true;
    }
}
