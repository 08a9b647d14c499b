package ru.yandex.searchplugin.utils;

/**
 * A registration that close() undoes.
 */
public interface Subscription {
    void close();
}
