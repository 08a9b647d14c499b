/*
 * Builds a StartupRequest in two stages on an AsyncTask. doInBackground adds fixed flags, speech
 * kit values, clids, the brand id, screen metrics and a system-app flag, reading its Context and
 * providers from fields of the WebView it was created with. onPostExecute then adds values read
 * from preferences: the country, the search dialog flag and the install referrer. It then hands
 * the finished request to readyCallback. The screen values and readyCallback come in through the
 * constructor.
 */
package com.yandex.browser.startup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.clid.BrandIdHolder;
import com.yandex.clid.GooglePlayReferrerReceiver;
import com.yandex.clid.MetricaClidProvider;

import java.util.Map;
import java.util.Set;

import ru.yandex.common.clid.ClidChanger;

public final class StartupRequestFactory$1 extends AsyncTask {
    public final String val$url;
    public final String val$deviceId;
    public final String val$uuid;
    public final int val$width;
    public final int val$height;
    public final int val$densityDpi;
    public final float val$density;
    public final CallbackHolder val$readyCallback;
    public final WebView this$0;

    public StartupRequestFactory$1(WebView webView, String url, String deviceId, String uuid, int width, int height, int densityDpi, float density, CallbackHolder readyCallback) {
        super();
        this.val$url = url;
        this.val$deviceId = deviceId;
        this.val$uuid = uuid;
        this.val$width = width;
        this.val$height = height;
        this.val$densityDpi = densityDpi;
        this.val$density = density;
        this.val$readyCallback = readyCallback;
        this.this$0 = webView;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // The WebView fields are read by cast: callbacks holds the Context, delayedClose holds the
        // speech kit version and loadingTask holds its locale.
        Context context = (Context) this.this$0.callbacks;
        String speechKitVersion = (String) this.this$0.delayedClose;
        String speechKitLocale = (String) this.this$0.loadingTask;
        // reporter is the ClidChanger passed into the request.
        StartupRequest startupRequest = new StartupRequest(this.val$url, this.val$deviceId, this.val$uuid, context, (ClidChanger) this.this$0.reporter);
        // These six flags are sent as "1" on every request.
        startupRequest.addParam("distribution_customization", "1");
        startupRequest.addParam("position_to_show", "1");
        startupRequest.addParam("search_token", "1");
        startupRequest.addParam("detect_locale", "1");
        startupRequest.addParam("query_hosts", "1");
        startupRequest.addParam("browser_ads", "1");
        startupRequest.addParam("speech_kit_version", speechKitVersion);
        startupRequest.addParam("speech_kit_locale", speechKitLocale);
        MetricaClidProvider metricaClidProvider = (MetricaClidProvider) this.this$0.delegate;
        // Sent only when the provider has a clid1 value.
        String clid = metricaClidProvider.getClid("clid1");
        if (clid != null) {
            startupRequest.addParam("clid", clid);
        }
        Map currentClids = metricaClidProvider.getCurrentClids();
        // Joins the entries as key:value pairs separated by commas, e.g. {clid1=100, clid7=200}
        // gives "clid1:100,clid7:200"; the order follows the map's iteration order.
        if (!currentClids.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            boolean first = true;
            for (Map.Entry entry : (Set<Map.Entry>) currentClids.entrySet()) {
                if (!first) {
                    stringBuilder.append(",");
                }
                stringBuilder.append((String) entry.getKey());
                stringBuilder.append(":");
                stringBuilder.append((String) entry.getValue());
                first = false;
            }
            String clidsSet = stringBuilder.toString();
            if (!TextUtils.isEmpty(clidsSet)) {
                startupRequest.addParam("clids_set", clidsSet);
            }
        }
        BrandIdHolder brandIdHolder = (BrandIdHolder) this$0.controller;
        SharedPreferences sharedPreferences = brandIdHolder.getSharedPreferences();
        // Falls back to the stored brand_id preference when the holder has none; if the result is
        // empty, no brand_id parameter is added.
        String brandId = brandIdHolder.getBrandId();
        if (brandId == null) {
            brandId = sharedPreferences.getString("brand_id", "");
        }

        if (!TextUtils.isEmpty(brandId)) {
            startupRequest.addParam("brand_id", brandId);
        }
        startupRequest.addParam("screen_width", String.valueOf(this.val$width));
        startupRequest.addParam("screen_height", String.valueOf(this.val$height));
        startupRequest.addParam("screen_dpi", String.valueOf(this.val$densityDpi));
        // density is a float, so it is sent with a decimal point; for example, 2.0 becomes "2.0".
        startupRequest.addParam("scalefactor", String.valueOf(this.val$density));
        Config.isBrowser();
        // device_type is always sent as "phone".
        startupRequest.addParam("device_type", "phone");
        // Bit 1 of ApplicationInfo.flags is FLAG_SYSTEM, so "1" means the app is installed as a
        // system app.
        boolean flag = (context.getApplicationInfo().flags & 1) != 0;
        startupRequest.addParam("app_system_flag", flag ? "1" : "0");
        startupRequest.getUrlWithParams();
        return startupRequest;
    }

    @Override
    public final void onPostExecute(Object result) {
        StartupRequest startupRequest = (StartupRequest) result;
        Context context = (Context) this.this$0.callbacks;
        // country_init is sent only when the stored country is marked reliable.
        if (CommonPreferences.getBoolean("serp_country_is_reliable", false)) {
            String countryCode = CommonPreferences.getStringImpl("serp_country_code", null);
            startupRequest.addParam("country_init", countryCode);
        }
        // Sends 1 once StartupInfoProvider has shown its change-search dialog, because that sets
        // this same preference; otherwise it sends 0.
        startupRequest.addParam("switch_search_widget_to_yandex", String.valueOf(CommonPreferences.getBoolean("change_search_dialog_shown", false) ? 1 : 0));
        // Called before the referrer is read, so anything it migrates is visible to the reads
        // below.
        GooglePlayReferrerReceiver.tryToMigrateToPermanentUserSettings(context);
        String referrer = DaggerKt.getString("FIRST_INSTALL_REFERRER", null);
        // The default source is the text "null", not a null reference; both values are sent only
        // when a referrer exists.
        String referrerSource = DaggerKt.getString("FIRST_INSTALL_REFERRER_SOURCE", "null");
        if (!TextUtils.isEmpty(referrer)) {
            startupRequest.addParam("install_referrer", referrer);
            startupRequest.addParam("install_referrer_source", referrerSource);
        }
        // readyCallback receives the request only after both stages have added their parameters.
        this.val$readyCallback.run(startupRequest);
    }
}
