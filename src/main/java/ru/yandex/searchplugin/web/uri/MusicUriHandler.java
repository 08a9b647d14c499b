/*
 * Claims the musicsdk scheme but handles nothing: handleUri returns NOT_HANDLED for every URI,
 * whatever its authority, query or bundle.
 */
package ru.yandex.searchplugin.web.uri;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerResult;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class MusicUriHandler implements UriHandler {
    public final Lazy mAppPreferences;

    public MusicUriHandler(Lazy appPreferences, Lazy initCommunicatorForWebSdk) {
        this.mAppPreferences = appPreferences;
    }

    /**
     * Only this one scheme is registered, so only musicsdk URIs reach handleUri.
     */
    public String[] getSchemes() {
        return new String[]{"musicsdk"};
    }

    public UriHandlerResult handleUri(Uri uri, Bundle bundle) {
        AppPreferencesManagerImpl appPreferencesManager = (AppPreferencesManagerImpl) this.mAppPreferences.get();
        return UriHandlerResult.NOT_HANDLED;
    }
}
