package com.yandex.passport.sloth.ui.webview;

/**
 * No equals override: compare by identity against INSTANCE.
 */
public final class SlothWebViewError$BlockedUrl extends SlothWebViewError {
    public static final SlothWebViewError$BlockedUrl INSTANCE = new SlothWebViewError$BlockedUrl();
}
