/*
 * Contract for any source that returns a token string when asked.
 */
package ru.yandex.searchplugin.morda;

public interface MordaRequestParamsTokenProvider {
    String getToken();
}
