/*
 * Builds the link that opens the site-reviews flex page in the slide panel, and the ReviewsData it
 * needs. getReviewsData turns the inside facade's current data into a ReviewsData, or null when
 * that data is incomplete. createOpenSiteReviewActionUrl then turns a ReviewsData and the tab's
 * WebContents into a Uri. Its query carries cache settings and a target URL read from the
 * PROTECT_REDESIGN_2025 feature config, plus a JSON body built by createStringBody. The body adds
 * the device uuid, the locale and the tab's committed URL to the review fields, and one lazily
 * created Gson instance serializes every body.
 */
package com.yandex.browser.website.reviews;

import android.net.Uri;

import com.google.gson.Gson;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeaturesOutline;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.inside.InsideFacade;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.lib.slidepanel.protect.ReviewsData;
import com.yandex.browser.lib.slidepanel.state.ContentContext;
import com.yandex.browser.locale.LocaleProviderDelegate;
import com.yandex.browser.navigation.intenthandler.IntentHandler;
import com.yandex.browser.navigation.intenthandler.IntentHandlerImpl;
import com.yandex.bubbles.PopupBubbleBuilderInitializer;
import com.yandex.feedsdk.di.DoubleCheckProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.LazyKt;

import org.chromium.content_public.browser.WebContents;

public final class SiteReviewsSlidePanelControllerImpl {

    public final WebsiteReviewsController websiteReviewsController;
    public final DoubleCheckProvider localeProvider;
    public final UuidProvider uuidProvider;
    public final IntentHandler intentHandler;
    /**
     * Created on the first getValue call, in createStringBody, and reused for every later body.
     */
    public final kotlin.Lazy gson$delegate =
            (kotlin.Lazy) LazyKt.lazy(new PopupBubbleBuilderInitializer(4));

    public SiteReviewsSlidePanelControllerImpl(WebsiteReviewsController websiteReviewsController, DoubleCheckProvider localeProvider, UuidProvider uuidProvider, IntentHandlerImpl intentHandler) {
        this.websiteReviewsController = websiteReviewsController;
        this.localeProvider = localeProvider;
        this.uuidProvider = uuidProvider;
        this.intentHandler = intentHandler;
    }

    public final Uri createOpenSiteReviewActionUrl(final WebContents webContents, final ReviewsData data) {
        // The query parameters are appended in this order onto a link-scheme builder for the
        // slidepanel open_flex action.
        final Uri.Builder uriBuilder = FeaturesOutline.createLinkSchemeBuilder("slidepanel", "open_flex");
        uriBuilder.appendQueryParameter("context", ContentContext.toString(ContentContext.Protect.INSTANCE));
        uriBuilder.appendQueryParameter("use_cache", "1");
        // The TTL comes from the ttl_review_flex_sec config param, defaulting to 0, and the long
        // cast writes it as a whole number, e.g. 3600 becomes "3600".
        uriBuilder.appendQueryParameter("cache_ttl", String.valueOf((long) ConfigCore.getParam_kN8jCws(Features.PROTECT_REDESIGN_2025, "ttl_review_flex_sec", 0)));
        // The JSON body is passed as one query value; appendQueryParameter percent-encodes its
        // braces and quotes.
        uriBuilder.appendQueryParameter("body", createStringBody(webContents, data));
        // The target page comes from config and falls back to an empty string when review_flex_url
        // is unset.
        uriBuilder.appendQueryParameter("url", ConfigCore.getParam_ErsxzFM(Features.PROTECT_REDESIGN_2025, "review_flex_url", ""));
        return uriBuilder.build();
    }

    public final String createStringBody(final WebContents webContents, final ReviewsData reviewsData) {
        // LinkedHashMap keeps insertion order, so the JSON keys appear in the order they are put
        // here.
        Map reviews = new LinkedHashMap<>();
        reviews.put("title", reviewsData.getTitle());
        reviews.put("digestUrl", reviewsData.getDigestUrl());
        reviews.put("source", "SlidePanel");
        reviews.put("uuid", uuidProvider.getUuid());
        reviews.put("platform", "android");
        reviews.put("xRequestId", reviewsData.getRequestId());
        reviews.put("xLoginActionExist", Boolean.TRUE);
        reviews.put("lang", ((LocaleProviderDelegate) this.localeProvider.get()).getLocale());
        // Yields an empty string when the tab's last committed URL is not valid.
        reviews.put("currentTabUrl", webContents.getLastCommittedUrl().getValidSpecOrEmpty());
        reviews.put("negativeReviewsCount", reviewsData.getNegativeReviewsCount());
        reviews.put("positiveReviewsCount", reviewsData.getPositiveReviewsCount());
        Map body = new LinkedHashMap<>();
        // Nesting gives the shape {"reviews":{"title":…,"digestUrl":…,…}}.
        body.put("reviews", reviews);
        return ((Gson) gson$delegate.getValue()).toJson(body);
    }

    /**
     * Returns null unless the current inside data has both a flex URL and a response id. The title
     * falls back to "", while the review counts may stay null.
     */
    public final ReviewsData getReviewsData() {
        final WebsiteReviewsController websiteReviewsController = this.websiteReviewsController;
        String responseId;
        InsideFacade inside = websiteReviewsController.inside;
        String flexUrl;

        // Each field is read through a fresh getCurrentData call, and a null result leaves that
        // field null.
        InsideData data = inside.getCurrentData();
        if (data != null) {
            flexUrl = data.flexUrl;
        } else {
            flexUrl = null;
        }
        if (flexUrl != null) {
            InsideData data2;
            data2 = websiteReviewsController.inside.getCurrentData();
            if (data2 != null) {
                responseId = data2.responseId;
            } else responseId = null;

            if (responseId != null) {
                String str;
                InsideData data3 = inside.getCurrentData();
                if (data3 != null) str = data3.teaserTitle; else str = null;

                // An absent teaser title becomes "", so the returned ReviewsData never carries a
                // null title.
                if (str == null) str = "";

                InsideData data4 = inside.getCurrentData();
                Integer negativeReviewsCount;
                if (data4 != null) {
                    negativeReviewsCount = data4.negativeReviewsCount;
                } else negativeReviewsCount = null;
                InsideData data5 = inside.getCurrentData();
                Integer positiveReviewsCount;
                if (data5 != null) {
                    positiveReviewsCount = data5.positiveReviewsCount;
                } else positiveReviewsCount = null;

                return new ReviewsData(str, flexUrl, negativeReviewsCount, positiveReviewsCount, responseId);
            }
        }
        return null;
    }
}
