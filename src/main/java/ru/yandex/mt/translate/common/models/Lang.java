/*
 * Language identified by its code, with an optional display title. The code is never null, and it
 * alone decides equality and hashing.
 */
package ru.yandex.mt.translate.common.models;

import androidx.annotation.Nullable;

import java.util.Objects;

import ru.yandex.mt.android.utils.StringUtils;

public final class Lang {

    public final String code;
    public final String title;

    public Lang(@Nullable String code, @Nullable String title) {
        if (code == null) {
            code = "";
        }
        this.code = code;
        final int dashPosition = code.indexOf("-");

        this.title = title;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(code);
    }

    @Override
    public String toString() {
        return code;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // An empty code equals nothing, not even its own object, so two Lang("") objects differ
        // even though their hash codes match.
        return obj != null && obj instanceof Lang &&
                (!StringUtils.isNullOrEmpty(code) && code.equals(((Lang) obj).code));
    }

    public String getTitle() {
        // A null title reads as an empty string.
        return title != null ? title : "";
    }
}
