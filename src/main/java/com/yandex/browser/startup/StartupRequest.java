/*
 * Builds the startup request. The URL is the server URL with a "startup" path segment. Query
 * parameters come from device, locale, app and SIM state, and optional multipart form data carries
 * a location XML from the ClidChanger. Parameters can still be added after construction: each
 * addParam clears the cached URL, and getUrlWithParams rebuilds it from the map on its next call.
 * The map is a HashMap, so the order of query parameters is not fixed.
 */
package com.yandex.browser.startup;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.config.Config;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.yazeka.R;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.yandex.browser.lib.app.commons.bridges.AppBridges;

import ru.yandex.common.clid.ClidChanger;

public final class StartupRequest {
    /**
     * Each key holds one value, so adding an existing key replaces its earlier value.
     */
    public final HashMap mParams = new HashMap();
    public String mUrlWithParams;

    public final String mUrl;

    public HttpFormData mHttpFormData;

    public StartupRequest(String serverUrl, String deviceId, String uuid, Context context, ClidChanger clidChanger) {
        // Example: a server URL whose path is /api yields a URL whose path is /api/startup.
        mUrl = Uri.parse(serverUrl).buildUpon().appendPath("startup").build().toString();

        addParam("uuid", uuid);
        addParam("deviceid", deviceId);
        addParam("protocol_version", "2");

        Locale locale = context.getResources().getConfiguration().locale;
        addParam("locale", locale.toString());

        String appId = context.getResources().getString(R.string.bro_startup_app_id);
        // app_id is sent only when the resource string is non-empty.
        if (!TextUtils.isEmpty(appId)) {
            addParam("app_id", appId);
        }

        LibBroStatics.getApplicationInfo();
        String applicationId = SearchAppApplicationInfo.applicationId;
        String appVersionName = AppBridges.INSTANCE.mBuildConfig.getVersionName();
        if (!TextUtils.isEmpty(appVersionName)) {
            addParam("app_version_name", appVersionName);
        }
        addParam("app_version", "2512");
        addParam("app_build_number", String.valueOf(682));
        Config.isBrowser();
        addParam("app_platform", "android");
        addParam("model", Build.MODEL);
        addParam("os_version", Build.VERSION.RELEASE);
        addParam("manufacturer", Build.MANUFACTURER);

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Operator codes are read only from a ready SIM whose operator string has at least five
        // characters. The first three characters become countrycode and the rest become
        // operatorid; for example, abcdef gives abc and def.
        if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
            String simOperator = telephonyManager.getSimOperator();
            if (!TextUtils.isEmpty(simOperator)) {
                if (simOperator.length() >= 5) {
                    String countryCode = simOperator.substring(0, 3);
                    String operatorId = simOperator.substring(3);
                    addParam("operatorid", operatorId);
                    addParam("countrycode", countryCode);
                }
            }
        }

        try {
            String xml = null;
            // A NoSuchFieldError from prepareLocationXML is swallowed, which leaves xml null and
            // the request without form data.
            try {
                xml = clidChanger.prepareLocationXML();
            } catch (NoSuchFieldError ignored) {
            }
            // Form data is built only for a non-empty XML, encoded as UTF-8 bytes. An IOException
            // while building it leaves mHttpFormData null.
            if (!TextUtils.isEmpty(xml)) {
                AssertionDialog assertionDialog = new AssertionDialog("edge_here");
                assertionDialog.append("location_description", null, xml.getBytes(StandardCharsets.UTF_8), "text/xml", Charset.defaultCharset());
                mHttpFormData = assertionDialog.build_2();
            }
        } catch (IOException ignored) {
        }
    }

    public final void addParam(String param, String value) {
        mParams.put(param, value);
        // Clears the cached URL so that the next getUrlWithParams includes this parameter.
        mUrlWithParams = null;
    }

    public final String getUrlWithParams() {
        // A null or empty cache triggers a rebuild from mUrl and every map entry; otherwise the
        // cached string is returned unchanged.
        if (TextUtils.isEmpty(mUrlWithParams)) {
            Uri.Builder builder = Uri.parse(mUrl).buildUpon();
            for (Map.Entry entry : (Set<Map.Entry>) mParams.entrySet()) {
                builder.appendQueryParameter((String) entry.getKey(), (String) entry.getValue());
            }

            mUrlWithParams = builder.build().toString();
        }
        return mUrlWithParams;
    }
}
