package com.yandex.passport.sloth.ui.webview;

/**
 * Carries no data and has no equals override, so compare by identity with INSTANCE.
 */
public final class SlothWebViewError$Connection extends SlothWebViewError {
    public static final SlothWebViewError$Connection INSTANCE = new SlothWebViewError$Connection();
}
