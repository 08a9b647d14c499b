package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.url.UrlCheckResult;

/**
 * What the sloth screen's url checks and error handling ask of the session behind it.
 */
public interface SlothUiInteractor {
    /** Whether the session's current page has no host to return to. */
    boolean isNoReturnHost();

    /** Whether a url the web view is about to load may load, or what happens instead. */
    UrlCheckResult checkUrl(String url);
}
