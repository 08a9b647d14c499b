/*
 * Executes a beacon request by translating it into a builder for the app's request executor
 * service. The request URL, a cookie-enabled "search" settings object and the request headers are
 * copied into builder fields. The lazily obtained service then executes the builder, and its
 * response is wrapped as a SendBeaconResponse. An InterruptedIOException from execution passes
 * through to the caller.
 */
package ru.yandex.searchplugin.smartcamera;

import android.net.Uri;

import com.yandex.alice.icon.Logger;
import com.yandex.alice.icon.RequestSpicesSettings;
import com.yandex.android.beacon.SendBeaconRequest;
import com.yandex.android.beacon.SendBeaconRequestExecutor;
import com.yandex.android.beacon.SendBeaconResponse;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.android.websearch.net.RawDownload$ParserImpl$1;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.android.websearch.net.beacon.SendBeaconRequestExecutorImpl$SendBeaconResponseImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;

import java.io.InterruptedIOException;
import java.util.Map;

public final class RegionIdProviderImpl implements SendBeaconRequestExecutor {
    /**
     * Despite its name, this is resolved on every execute call and cast to
     * RequestExecutorServiceImpl. A provider that yields another type throws ClassCastException.
     */
    public final Lazy geoSettingsManager;

    public RegionIdProviderImpl(Lazy geoSettingsManager) {
        this.geoSettingsManager = geoSettingsManager;
    }

    @Override
    public SendBeaconResponse execute(SendBeaconRequest sendBeaconRequest) throws InterruptedIOException {
        Uri uri = sendBeaconRequest.url;
        Map map = sendBeaconRequest.headers;
        UpdatedTabFactory builder = new UpdatedTabFactory();
        builder.tabFactory = uri;
        RequestSpicesSettings settings = new RequestSpicesSettings();
        settings.logType = "search";
        settings.sendCookies = true;
        settings.acceptCookies = true;
        builder.turboAppDataProvider = new Logger(settings, 21);
        // An empty header map leaves the header field null rather than an empty mutable header
        // set. With headers {"A":"1","B":"2"}, the else branch makes two add calls.
        if (map.isEmpty()) {
            builder.tabStatesFactory = null;
        } else {
            HttpHeaders$Mutable mutable = new HttpHeaders$Mutable();
            for (Object item : map.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                // Each key and value is cast to String, so a non-String entry throws
                // ClassCastException and the request is never sent.
                mutable.add((String) entry.getKey(), (String) entry.getValue());
            }
            builder.tabStatesFactory = mutable;
        }
        RequestExecutorServiceImpl requestExecutorService = (RequestExecutorServiceImpl) this.geoSettingsManager.get();
        // The result of the service call is cast to RawDownload$ParserImpl$1 before it is wrapped.
        RawDownload$ParserImpl$1 response = (RawDownload$ParserImpl$1) new RequestExecutorServiceImpl$2(requestExecutorService).execute(builder);
        return new SendBeaconRequestExecutorImpl$SendBeaconResponseImpl(response);
    }
}
