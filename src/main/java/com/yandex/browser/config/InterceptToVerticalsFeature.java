/*
 * Supplies compiled URL patterns for six verticals: sites, images, news, maps, video and video
 * preview. The constructor registers a boolean on flag and a regex string parameter for each
 * vertical. Each getter compiles its regex once, on first use, through a lazy delegate that calls
 * createPattern.
 */
package com.yandex.browser.config;

import androidx.room.util.DBUtilApp;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class InterceptToVerticalsFeature extends PhoneFeature {
    /**
     * Each delegate compiles on the first getter call and then keeps that Pattern, so a regex
     * parameter changed afterwards has no effect on this instance. The fallback strings here must
     * stay equal to the defaults registered in the constructor.
     */
    public final Lazy _sitesUriPattern$delegate = LazyKt.lazy(() -> createPattern("sites_uri_regex", "https?://yandex\\.ru/(search(/touch)?|msearch|padsearch|touchsearch|yandsearch)/?([?#].*)?$"));
    public final Lazy _imagesUriPattern$delegate = LazyKt.lazy(() -> createPattern("images_uri_regex", "https?://yandex\\.ru/images/(touch/)?search/?([?#].*)?$"));
    public final Lazy _newsUriPattern$delegate = LazyKt.lazy(() -> createPattern("news_uri_regex", "https?://yandex\\.ru/news/search/?([?#].*)?$"));
    public final Lazy _mapsUriPattern$delegate = LazyKt.lazy(() -> createPattern("maps_uri_regex", "https?://yandex\\.ru/maps/?([?#].*)?$"));
    public final Lazy _videoUriPattern$delegate = LazyKt.lazy(() -> createPattern("video_uri_regex", "https?://yandex\\.ru/video/(touch/)?search/?([?#].*)?$"));
    public final Lazy _videoPreviewUriPattern$delegate = LazyKt.lazy(() -> createPattern("video_preview_uri_regex", "https?://yandex\\.ru/video/touch/preview/?([?#].*)?$"));

    public InterceptToVerticalsFeature() {
        super("intercept_to_verticals", false);
        // The default patterns are anchored with $ and allow an optional trailing query or
        // fragment. A URL ending /images/touch/search?text=cat fully matches images_uri_regex. One
        // ending /images/search/extra does not, because "extra" is neither a query nor a fragment.
        setParams(new Feature$BooleanParam("intercept_sites_on", true), new Feature$StringParam("sites_uri_regex", "https?://yandex\\.ru/(search(/touch)?|msearch|padsearch|touchsearch|yandsearch)/?([?#].*)?$"), new Feature$BooleanParam("intercept_images_on", true), new Feature$StringParam("images_uri_regex", "https?://yandex\\.ru/images/(touch/)?search/?([?#].*)?$"), new Feature$BooleanParam("intercept_maps_on", true), new Feature$StringParam("maps_uri_regex", "https?://yandex\\.ru/maps/?([?#].*)?$"), new Feature$BooleanParam("intercept_news_on", true), new Feature$StringParam("news_uri_regex", "https?://yandex\\.ru/news/search/?([?#].*)?$"), new Feature$BooleanParam("intercept_video_on", true), new Feature$StringParam("video_uri_regex", "https?://yandex\\.ru/video/(touch/)?search/?([?#].*)?$"), new Feature$BooleanParam("intercept_video_preview_on", true), new Feature$StringParam("video_preview_uri_regex", "https?://yandex\\.ru/video/touch/preview/?([?#].*)?$"));
    }

    public final Pattern getSitesUriPattern() {
        return (Pattern) _sitesUriPattern$delegate.getValue();
    }

    public final Pattern getImagesUriPattern() {
        return (Pattern) _imagesUriPattern$delegate.getValue();
    }

    public final Pattern getNewsUriPattern() {
        return (Pattern) _newsUriPattern$delegate.getValue();
    }

    public final Pattern getMapsUriPattern() {
        return (Pattern) _mapsUriPattern$delegate.getValue();
    }

    public final Pattern getVideoUriPattern() {
        return (Pattern) _videoUriPattern$delegate.getValue();
    }

    public final Pattern getVideoPreviewUriPattern() {
        return (Pattern) _videoPreviewUriPattern$delegate.getValue();
    }

    // Falls back to the built-in regex when the configured one does not compile.
    public final Pattern createPattern(String paramName, String fallbackRegex) {
        try {
            // A configured value such as "(" throws PatternSyntaxException here, and the catch
            // then compiles fallbackRegex instead, which is expected to be valid.
            return Pattern.compile(getStringParam(paramName));
        } catch (PatternSyntaxException e) {
            DBUtilApp.assertsAreIgnored();
            return Pattern.compile(fallbackRegex);
        }
    }
}
