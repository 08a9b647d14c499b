/*
 * Sends matching URLs into an in-app search viewport. tryOpenViewport matches the whole URL
 * against a pattern and requires a non-empty text query parameter. openViewport then packs the
 * query, a viewport_id parameter and the URL as referrer into QueryArgs and wraps them in a search
 * intent. That intent is nested inside an intent for the main browser activity, which is started
 * as a new task.
 */
package ru.yandex.searchplugin.browser;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.collection.ArrayMapKt;

import com.yandex.android.utils.UriUtils;
import com.yandex.android.websearch.QueryArgs;
import com.yandex.android.websearch.QuerySource;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.InterceptToVerticalsFeature;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.text.StringsKt;

import ru.yandex.searchplugin.persistent.QueryArgsWrapper;
import ru.yandex.searchplugin.utils.Device;

public final class ToVerticalsCleverInterceptor {
    public final CleverYandexSitesInterceptorActivity context;
    public final InterceptToVerticalsFeature feature;

    public ToVerticalsCleverInterceptor(CleverYandexSitesInterceptorActivity context) {
        this.context = context;
        this.feature = Features.INTERCEPT_TO_VERTICALS;
    }

    public final void openViewport(String queryText, String viewportId, String referrer) {
        // Queries longer than 400 characters are cut to their first 400; a 1,000-character text
        // keeps characters 0 to 399, and shorter texts pass unchanged.
        int maxQueryLength = 400;
        String takenQuery = StringsKt.take(queryText, maxQueryLength);
        List emptySource = Collections.EMPTY_LIST;
        // The single viewport_id entry is converted into the list form that QueryArgs takes.
        List viewportIdRoMap =
                QueryArgs.DataConverter.paramMap2RoList(ArrayMapKt.arrayMapOf(new Pair<>("viewport_id", viewportId)));
        // Sets the Deeplink source, the true flag and the referrer URL; both long arguments are
        // zero.
        QueryArgs queryArgs = new QueryArgs(takenQuery, null, QuerySource.Deeplink, null,
                viewportIdRoMap, emptySource, true, referrer,
                0L, 0L, false);
        Context context = this.context;
        // The inner search intent is addressed by component name and action; it is never started
        // directly and is only carried as EXTRA_TARGET_INTENT.
        Intent viewportIntent = new Intent().setComponent(
                new ComponentName(context.getPackageName(), "SearchMainFragment")
        ).setAction("ru.yandex.searchplugin.ACTION.SEARCH").putExtra(
                "ru.yandex.searchplugin.EXTRA.QUERY_ARGS",
                new QueryArgsWrapper(queryArgs)
        );
        viewportIntent.putExtra("EXTRA_SEARCH_START_SOURCE",
                ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(1));
        viewportIntent.putExtra("EXTRA_URI_HANDLER_FROM", 30);

        // The outer intent targets the main browser activity, which receives the search intent as
        // its target; the new-task and clear-top flags bring an existing instance forward.
        Intent mordaViewportIntent = new Intent(context, YandexBrowserMainActivity.class);
        mordaViewportIntent.putExtra("ybma_intent_source", "SearchAppHost_LaunchIntent");
        mordaViewportIntent.setAction("ru.yandex.searchplugin.ACTION_MORDA");
        mordaViewportIntent.putExtra("EXTRA_TARGET_INTENT", viewportIntent);
        mordaViewportIntent.putExtra("EXTRA_MORDA_DATA_BUNDLE", (Bundle) null);
        mordaViewportIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mordaViewportIntent.putExtra("EXTRA_MORDA_AWAKE_FORBIDDEN", true);
        Device.startActivity(context, mordaViewportIntent);
    }

    public final boolean tryOpenViewport(Uri url, Pattern regex, String viewportId) {
        // Without a pattern nothing is intercepted.
        if (regex == null) {
            return false;
        }
        String str = url.toString();
        Matcher matcher = regex.matcher(str);
        if (!matcher.matches()) {
            return false;
        }

        String queryParam = UriUtils.getQueryParameterSafe(url, "text");
        // A missing text parameter counts as empty, and an empty query makes the method return
        // false without opening anything.
        if (queryParam == null) {
            queryParam = "";
        }
        if (queryParam.length() == 0) {
            return false;
        }
        // The full original URL is passed on as the referrer.
        this.openViewport(queryParam, viewportId, url.toString());
        return true;
    }
}
