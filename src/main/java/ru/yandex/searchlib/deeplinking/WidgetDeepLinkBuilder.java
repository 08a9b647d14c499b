/*
 * Builds deep-link URIs under the searchlib scheme, with widget or notification authority, and
 * wraps them into intents that open LaunchActivity. The informer factories pick the base builder
 * and set classId, addParam appends query parameters to the held builder, and toIntent builds the
 * URI only when called, so parameters added before that call are included.
 */
package ru.yandex.searchlib.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;


import ru.yandex.mt.feedback.ui.FeedbackUiKt;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.LaunchActivity;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.Uris;

public final class WidgetDeepLinkBuilder extends FeedbackUiKt {
    @NonNull
    public final Uri.Builder mUriBuilder;
    // 0: widget deep link, 1: notification deep link
    public final int classId;
    
    /**
     * The builder is kept as given, so later addParam calls change it in place.
     */
    public WidgetDeepLinkBuilder(@NonNull final Uri.Builder uriBuilder, final int classId) {
        this.classId = classId;
        this.mUriBuilder = uriBuilder;
    }
    
    /**
     * Starts from an empty URI with no scheme or authority, in notification mode.
     */
    public WidgetDeepLinkBuilder() {
        this.classId = 1;
        this.mUriBuilder = Uri.EMPTY.buildUpon();
    }
    
    @NonNull
    public static Uri.Builder getBaseUri() {
        return new Uri.Builder().scheme("searchlib").authority("widget");
    }
    
    @NonNull
    public static Uri.Builder getBuilder() {
        // The style parameter reflects the bar style current at call time, converted by
        // Uris.getCompatibleBarStyle.
        final Uri.Builder builder = new Uri.Builder().scheme("searchlib").authority("notification");
        final BackgroundLoggerWrapper wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
        return builder.appendQueryParameter("style",
                Uris.getCompatibleBarStyle(SearchLibCommon.impl().mBarSettings.mCurrentBarSettings.getBarStyle()));
    }
    
    @NonNull
    public static WidgetDeepLinkBuilder informer(final int widgetId, @NonNull final String widgetType) {
        // path replaces any existing path and widgetType is appended unencoded, so it must already
        // be URI-safe; informer(5, "weather") yields path /informer/weather with query widgetId=5.
        return new WidgetDeepLinkBuilder(getBaseUri().path("informer").appendEncodedPath(widgetType).appendQueryParameter("widgetId", String.valueOf(widgetId)), 0);
    }
    
    @NonNull
    public static WidgetDeepLinkBuilder informer(@NonNull final String widgetType) {
        // Unlike the widget variant no widgetId is added, and the query starts with the style
        // parameter.
        return new WidgetDeepLinkBuilder(getBuilder().path("informer").appendEncodedPath(widgetType), 1);
    }
    
    @NonNull
    @Override
    public final Intent toIntent(@NonNull final Context context) {
        switch (this.classId) {
            case 0:
                // Each call builds a fresh URI from the builder's current state, so intents made
                // earlier don't see parameters added later.
                return new Intent(context, LaunchActivity.class).setData(this.mUriBuilder.build());
            default:
                return new Intent(context, LaunchActivity.class).setData(this.mUriBuilder.build());
        }
    }
    
    @NonNull
    public final WidgetDeepLinkBuilder addParam(@NonNull final String key, @NonNull final String value) {
        switch (this.classId) {
            case 0:
                // Repeated keys are appended rather than replaced, and this is returned so calls
                // can be chained before toIntent.
                this.mUriBuilder.appendQueryParameter(key, value);
                return this;
            default:
                this.mUriBuilder.appendQueryParameter(key, value);
                return this;
        }
    }
}
