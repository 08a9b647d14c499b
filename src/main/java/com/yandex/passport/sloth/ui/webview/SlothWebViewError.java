package com.yandex.passport.sloth.ui.webview;

/**
 * Base of the WebView error kinds BlockedUrl, Connection, Http4xx, Other and Ssl.
 */
public abstract class SlothWebViewError {}
