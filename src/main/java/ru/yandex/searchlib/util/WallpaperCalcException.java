/*
 * Checked exception carrying a message and the underlying cause.
 */
package ru.yandex.searchlib.util;

public final class WallpaperCalcException extends Exception {
    public WallpaperCalcException(String message, Throwable cause) {
        super(message, cause);
    }
}
