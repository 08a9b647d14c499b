/*
 * Describes the topic settings request. Its base address comes from the startup manager's entry
 * for HOST_HOME_TOPICS, its responses are decoded by TopicsSettingsParser, it is tagged
 * topic_settings for logging, and it sends cookies.
 */
package ru.yandex.searchplugin.datasync.net;

import android.net.Uri;

import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.BaseRequest$LocationParamsConfig;
import com.yandex.android.websearch.net.FormDataBaseRequest;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.Map;

import ru.yandex.searchplugin.datasync.DatasyncUriAppBridge;
import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class TopicsSettingsRequest extends FormDataBaseRequest {
    public final DatasyncUriAppBridge mDatasyncUriAppDelegate;

    public TopicsSettingsRequest(Map map, Map map2, HttpHeaders httpHeaders, BaseRequest$LocationParamsConfig locationParamsConfig, CollectionUtils$1 function, DatasyncUriAppBridge datasyncUriAppBridge) {
        super(map, map2, httpHeaders, locationParamsConfig, function);
        this.mDatasyncUriAppDelegate = datasyncUriAppBridge;
    }

    public final Uri.Builder getBaseUri() {
        // Fetches the startup manager from the bridge's provider on every call instead of storing
        // it in the request.
        StartupManagerImpl startupManagerImpl = (StartupManagerImpl) this.mDatasyncUriAppDelegate.mStartupManagerProvider.get();
        Uri uriInternal = startupManagerImpl.getUriInternal(BaseHost.HOST_HOME_TOPICS, DataFetchStrategy$1.UPDATE_IF_NEEDED);
        // When the startup manager has no address for this host, null is returned in place of a
        // builder.
        if (uriInternal == null) {
            return null;
        }
        // buildUpon returns a new builder, so callers can append path and query parts without
        // changing the stored Uri.
        return uriInternal.buildUpon();
    }

    public final String getLogType() {
        return "topic_settings";
    }

    public final Parser getParser() {
        // Creates a new parser on each call, and all of these parsers share the static
        // TopicsSettingsParser.MOSHI.
        return new TopicsSettingsParser();
    }

    public final boolean shouldSendCookies() {
        return true;
    }
}
