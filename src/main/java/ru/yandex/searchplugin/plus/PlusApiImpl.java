/*
 * Holds the latest Plus info in a volatile field, so a write is visible to readers on other
 * threads.
 */
package ru.yandex.searchplugin.plus;

public final class PlusApiImpl {
    public volatile PlusInfo$Factory$1 mPlusInfo;
}
