/*
 * Callback IntentUriHandler uses to open a fallback URL, reporting success.
 */
package ru.yandex.searchplugin.web.uri;

import android.net.Uri;

public interface IntentUriHandler$FallbackExecutor {
    boolean executeFallback(int from, Uri uri);
}
