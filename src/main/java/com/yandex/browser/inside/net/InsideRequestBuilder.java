/*
 * Builds requests for two endpoints; which one depends on the constructor that runs, and it is
 * recorded in $r8$classId. The rating constructor sets the base URL, load flags and every query
 * parameter up front from an InsideQueryWebsiteRating and its WebsiteStats, so create() only
 * delegates. The builder-taking constructor adds nothing until create(), which then points the
 * builder at a translate endpoint and appends fixed parameters. setClientParameters can add
 * device, screen, font and encoded-text parameters to either kind, reading them from WebSearcher
 * fields cast to specific types.
 */
package com.yandex.browser.inside.net;

import J.N;

import android.util.Base64;
import android.util.DisplayMetrics;


import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.fontsize.FontSizePrefsWrapper;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.lib.net.Request;
import com.yandex.browser.lib.net.RequestBuilder;
import com.yandex.browser.lib.net.RequestBuilderImpl;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.qrscanner.google.QrTextData;

import kotlin.text.StringsKt;

import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs;

public final class InsideRequestBuilder extends RequestBuilder {
    // 0: website rating request, 1: translation request
    public final int $r8$classId;

    /**
     * Rating mode, where every parameter is added here in the order below. query.websiteStats must
     * not be null, because its isEmpty flag is read unconditionally.
     */
    public InsideRequestBuilder(final InsideQueryWebsiteRating query) {
        super(new RequestBuilderImpl());
        $r8$classId = 0;
        // Casts the parser field to RequestBuilderImpl so the URL and load flags can be set
        // directly; create() makes the same cast in translation mode.
        RequestBuilderImpl builder = (RequestBuilderImpl) parser;
        builder.mBaseUrl = InsideUrlsKt.getBaseInsideUrl();
        if (Features.WEBSITE_REVIEWS.isEnabled()) {
            if (Features.WEBSITE_REVIEWS.getBooleanParam("use_json_http_cache")) {
            }
        }
        builder.mLoadFlags = 16;
        this.addQueryParameter(new String("client"), new String("iznanka"));
        this.addQueryParameter(new String("ver"), new String("1"));
        this.addQueryParameter(new String("req_type"), new String("rating"));
        // The page address travels as the text parameter.
        this.addQueryParameter(new String("text"), query.url);
        this.addQueryParameter(new String("rating_type"), new String("icon"));
        this.addQueryParameter(new String("theme"), query.theme);
        // Sent as a decimal string, e.g. a size of 32 becomes "32".
        this.addQueryParameter(new String("icon_size"), String.valueOf(query.size));
        // Skipped when null, empty or whitespace only; the null test comes first so isBlank is
        // never given null.
        if (query.showInOmniFlag != null && !StringsKt.isBlank(query.showInOmniFlag)) {
            this.addQueryParameter(new String("show_in_omni"), query.showInOmniFlag);
        }
        WebsiteStats stats = query.websiteStats;
        // Empty stats, such as WebsiteStats.emptyStats, add neither parameter; otherwise each one
        // is gated by its own RATING_FOR_ECOM flag, which defaults to off.
        if (!stats.isEmpty) {
            if (ConfigCore.getParam_gJ3kvFI(Features.RATING_FOR_ECOM, "LastVisit", false)) {
                long lastVisit = stats.mLastVisitTime;
                // A zero or negative visit time is left out.
                if (lastVisit > 0) {
                    this.addQueryParameter(new String("last_visit"), String.valueOf(lastVisit));
                }
            }
            if (ConfigCore.getParam_gJ3kvFI(Features.RATING_FOR_ECOM, "SendShowRatingCount", false)) {
                // Unlike last_visit, this is sent whatever its value, e.g. 0 becomes "0".
                int ratingShownDays = stats.mRatingShownDays;
                this.addQueryParameter(new String("show_rating_count"), String.valueOf(ratingShownDays));
            }
        }
    }

    /**
     * Translation mode keeps the given builder as is; the endpoint and fixed parameters are added
     * only when create() runs.
     */
    public InsideRequestBuilder(final RequestBuilderImpl builder) {
        super(builder);
        $r8$classId = 1;
    }

    /**
     * Each WebSearcher field is cast to the type it is read as, so a field holding another type
     * throws ClassCastException before the remaining parameters are added.
     */
    public void setClientParameters(final WebSearcher WebSearcherObj) {
        DeviceIdProvider clidProvider = (DeviceIdProvider) WebSearcherObj.mClidProvider;
        UuidProvider uuidProvider = (UuidProvider) WebSearcherObj.mSearchReportManager;
        this.addQueryParameter("uuid", uuidProvider.getUuid());
        this.addQueryParameter("device_id", clidProvider.getDeviceId());

        DisplayMetrics metrics = (DisplayMetrics) WebSearcherObj.mUrlLoader;
        float density = metrics.density;
        this.addQueryParameter("density", String.valueOf(density));

        FontSizePrefsWrapper fontSizePrefsWrapper = (FontSizePrefsWrapper) WebSearcherObj.mSearchEnginesManagerWrapper;
        YandexFontSizePrefs fontSizePrefs = fontSizePrefsWrapper.getFontSizePrefs();
        this.addQueryParameter("font_size",
                String.valueOf(N.MuTCjUZw(fontSizePrefs.mYandexFontSizePrefsAndroidPtr, fontSizePrefs)));

        // Screen size as width x height in pixels, e.g. 1080 by 2340 gives "1080x2340".
        String res = metrics.widthPixels + "x" + metrics.heightPixels;
        this.addQueryParameter("res", res);

        Object browserUtils = WebSearcherObj.mTabScopedGroup;
        String text = ((QrTextData) browserUtils).text;
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        // The URL-safe alphabet without line breaks or '=' padding keeps the value usable in a
        // query string, e.g. the text "ab" encodes to "YWI".
        String encoded = Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);

        this.addQueryParameter("browser_exp", encoded);
    }

    @Override
    public Request create() {
        // Rating requests were fully set up in the constructor, so only translation requests
        // change the builder here, just before the shared create().
        switch ($r8$classId) {
            case 1:
                ((RequestBuilderImpl) parser).mBaseUrl = "https://api.browser.example/dictionary/translate";
                addQueryParameter("brandID", "examplebrand");
                addQueryParameter("targetLang", "auto");
                addQueryParameter("srv", "yabrowser");
                return super.create();
            default:
                return super.create();
        }
    }
}
