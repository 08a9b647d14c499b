/*
 * Builds the GET request for the apps widget's app list. prepareSendable must run before getUrl,
 * which returns null until then. It assembles the URL from a fixed base query plus the caller's
 * location string, the active clid, the package name, an identity value, the device locale and
 * build fields. It stores the result in mUrl and returns this object as its own sendable. The
 * request sends no custom headers or payload, shares one static spices object and creates a new
 * parser on every call.
 */
package ru.yandex.searchplugin.widgets.big.net;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.yandex.alice.icon.Logger;
import com.yandex.alice.icon.RequestSpicesSettings;
import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.Payload;
import com.yandex.android.websearch.net.Request;
import com.yandex.android.websearch.net.Request$Sendable;
import com.yandex.android.websearch.net.Request$Spices;
import com.yandex.images.ImagesLogger;
import com.yandex.qrscanner.zxing.QrUrlData;

import java.util.Locale;

import kotlin.TuplesAppKt;

import ru.yandex.common.clid.ClidManagerWrapper;
import ru.yandex.searchplugin.startup.StartupManagerImpl;
import ru.yandex.video.player.utils.TimberPlayerLogger;

public final class AppsRequest implements Request, Request$Sendable {
    public final StartupManagerImpl mStartupManager;
    public final String mLocationInfo;
    /**
     * Null until prepareSendable runs, and replaced each time it runs again.
     */
    public Uri mUrl = null;

    public static final Logger SPICES;

    public AppsRequest(StartupManagerImpl startupManager, String locationInfo) {
        mStartupManager = startupManager;
        mLocationInfo = locationInfo;
    }

    static {
        // Built once for the class, so every instance shares these settings, including the choice
        // to send cookies.
        RequestSpicesSettings settings = new RequestSpicesSettings();
        settings.sendCookies = true;
        settings.logType = "account_info";
        SPICES = new Logger(settings, 21);
    }

    @Override
    public Uri getUrl() {
        return mUrl;
    }

    @Override
    public HttpHeaders getCustomHeaders() {
        return null;
    }

    @Override
    public Payload getPayload() {
        return null;
    }

    @Override
    public Request$Spices getSpices() {
        return SPICES;
    }

    @Override
    public Parser getParser() {
        return new TimberPlayerLogger();
    }

    @Override
    public Request$Sendable prepareSendable(Context context) {
        // mLocationInfo is concatenated after the final "&" without encoding, so it must already
        // be a valid query fragment. An empty value leaves a trailing "&".
        Uri.Builder builder = Uri.parse("https://mobile.apps.example/apps/get?ft=country&lim=5&verupdatemode=3&widgettype=3&gzip=true&ver=4&" + mLocationInfo).buildUpon();
        ClidManagerWrapper wrapper = TuplesAppKt.getApplicationStartComponent().cacheClidManagerWrapper();
        builder.appendQueryParameter("clid", (String) DataFetchStrategy$1.UPDATE_IF_NEEDED.accept(wrapper.mActiveClidVisitor));
        builder.appendQueryParameter("app_id", context.getPackageName());
        if (!TextUtils.isEmpty("YOUR_API_KEY")) {
            builder.appendQueryParameter("api_key", "YOUR_API_KEY");
        }
        builder.appendQueryParameter("app_platform", "android");
        builder.appendQueryParameter("app_version", "6053000");
        // uuid is added only when the identity visitor returns data right away. Otherwise the
        // parameter is left out.
        QrUrlData data = (QrUrlData) mStartupManager.mIdentityFetchStrategyVisitor.visitReturnFast();
        if (data != null) {
            builder.appendQueryParameter("uuid", data.title);
        }
        Locale locale = ImagesLogger.getCurrentDeviceLocale(context.getResources().getConfiguration());
        // The country is upper-cased with Locale.US so the result does not depend on the default
        // locale. For example, language "en" and country "us" give "en-US". An empty country gives
        // "en-".
        builder.appendQueryParameter("lang", locale.getLanguage() + "-" + locale.getCountry().toUpperCase(Locale.US));
        builder.appendQueryParameter("manufacturer", Build.MANUFACTURER);
        builder.appendQueryParameter("model", Build.MODEL);
        builder.appendQueryParameter("os_version", Build.VERSION.RELEASE);
        // An empty value still adds the key, producing "showapps=".
        builder.appendQueryParameter("showapps", "");
        mUrl = builder.build();
        // The same object serves as both request and sendable, so the URL built here is what
        // getUrl later returns.
        return this;
    }
}
