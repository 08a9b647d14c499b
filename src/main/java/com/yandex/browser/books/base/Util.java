package com.yandex.browser.books.base;

import androidx.annotation.Nullable;

import org.zenvovel.text.FixedPosition;

/**
 * Reads back a position stored as "paragraph;element;char" (FbreaderDatabase and
 * BookReaderViewController write it that way).
 */
public final class Util {
    private Util() {
    }

    /** Null when nothing was saved ("") or the text is not three numbers. */
    @Nullable
    public static FixedPosition from(@Nullable String stored) {
        if (stored == null) {
            return null;
        }
        String[] parts = stored.split(";");
        if (parts.length != 3) {
            return null;
        }
        try {
            return new FixedPosition(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
