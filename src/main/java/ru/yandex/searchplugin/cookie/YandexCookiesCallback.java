package ru.yandex.searchplugin.cookie;

/** Gets the cookies of a url read asynchronously (null when the read gave none). */
public interface YandexCookiesCallback {
    void onCookies(String cookies);
}
