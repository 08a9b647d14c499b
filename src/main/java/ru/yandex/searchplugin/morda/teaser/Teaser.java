/*
 * Contract for a teaser: canTease tests a URI, tease acts on it and returns a UriHandlerResult,
 * and writeFeatures reports state.
 */
package ru.yandex.searchplugin.morda.teaser;

import android.net.Uri;

import com.yandex.browser.dfm.SplitInstallReporter;
import com.yandex.browser.uri.handler.UriHandlerResult;

public interface Teaser {
    boolean canTease(Uri uri);

    UriHandlerResult tease(Uri uri);

    void writeFeatures(SplitInstallReporter featuresWriter);
}
