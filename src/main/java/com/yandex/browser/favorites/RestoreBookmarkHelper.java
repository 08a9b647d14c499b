/*
 * Holds one mutable Runnable, which is null until a caller assigns it.
 */
package com.yandex.browser.favorites;

public final class RestoreBookmarkHelper {
    public Runnable restoreAction;
}
