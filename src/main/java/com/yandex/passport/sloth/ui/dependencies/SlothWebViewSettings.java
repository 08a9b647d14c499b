package com.yandex.passport.sloth.ui.dependencies;

/**
 * WebView settings for the Sloth UI
 */
public interface SlothWebViewSettings {
}
