/*
 * Opens a link string from an activity. It parses the string, builds an intent with
 * Device.getUriHandlingIntent, marks the web search source as smart camera, logs a service event
 * when UrlUtils reports a search URL, and then starts the activity, returning whether the start
 * succeeded.
 */
package ru.yandex.searchplugin.smartcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.search.PredefinedWebSearchSource;
import com.yandex.browser.search.WebSearchSourceProvider;

import ru.yandex.searchplugin.utils.Device;

public final class SearchAppLinkOpener {
    public final WebSearchSourceProvider webSearchSourceProvider;

    public SearchAppLinkOpener(WebSearchSourceProvider webSearchSourceProvider) {
        this.webSearchSourceProvider = webSearchSourceProvider;
    }

    public final boolean openLink(Activity activity, String uriStr) {
        Uri uri = Uri.parse(uriStr);
        Intent intent = Device.getUriHandlingIntent(31, activity, uri);
        // The source is set for every link, search URL or not, and before the activity is started.
        this.webSearchSourceProvider.setSource(PredefinedWebSearchSource.SMART_CAMERA);
        // The check runs on the raw string the caller passed, not on the parsed Uri.
        if (UrlUtils.isYandexSearchUrl(uriStr)) {
            RedirLogReporter.logServiceEvent("browser", "search_request", "smart_camera");
        }
        return Device.safeStartActivity(activity, intent, false);
    }
}
