/*
 * Reads the notification's two texts, one for Yandex search selected and one for another engine,
 * and provides a shared query parameter map.
 */
package com.yandex.browser.notifications.search;

import android.app.Application;

import androidx.collection.ArrayMap;

import android.widget.RemoteViews;
import com.yandex.yazeka.R;

import java.util.Collections;
import java.util.Map;

import ru.yandex.common.clid.ClidChanger;

public final class SearchNotificationViewBuilder {
    public final String mAlternativeSearchSelectedText;
    /**
     * Built once in the static block with the single pair from=YaBrowserMobile and wrapped as
     * unmodifiable, so callers cannot change the shared map.
     */
    public static final Map URL_QUERY;
    public final String mYandexSearchSelectedText;

    static {
        ArrayMap<String, String> arrayMap = new ArrayMap<>(1);
        arrayMap.put("from", "YaBrowserMobile");
        URL_QUERY = Collections.unmodifiableMap(arrayMap);
    }

    public SearchNotificationViewBuilder(Application context, RemoteViews remoteViews, RemoteViews remoteViews2, SearchNotificationData searchNotificationData, ClidChanger clidChanger) {
        // Both strings are resolved from the given context when the builder is created.
        this.mYandexSearchSelectedText = context.getString(R.string.bro_search_notification_text_yandex);
        this.mAlternativeSearchSelectedText = context.getString(R.string.bro_search_notification_text_other);
    }
}
