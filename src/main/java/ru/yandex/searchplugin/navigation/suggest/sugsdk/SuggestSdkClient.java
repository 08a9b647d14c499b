/*
 * Holds shared suggest constants: the SDK default suggest URL as a string, and CLIPBOARD_TTL_SEC
 * set to 300.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.suggest.SuggestSdk;

public interface SuggestSdkClient {
    String DEFAULT_SUGGESTS_URL = SuggestSdk.DEFAULT_SUGGEST_URL.toString();
    int CLIPBOARD_TTL_SEC = (int) 300L;
}
