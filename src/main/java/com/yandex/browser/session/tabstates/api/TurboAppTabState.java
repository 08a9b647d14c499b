/*
 * Lazily loadable web tab state for a turbo app, holding its id, base URL, original target URL,
 * target Uri and sync id.
 */
package com.yandex.browser.session.tabstates.api;

import android.net.Uri;

import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy;

import java.util.UUID;

public interface TurboAppTabState extends WebTabStateSupportsLazy {

    String getOriginalTargetUrl();

    UUID getSyncId();

    Uri getTarget();

    String getTurboAppBaseUrl();

    String getTurboAppId();
}
