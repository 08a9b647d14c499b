/*
 * Reads and writes enum flag values in SharedPreferences as the constant's name string. It turns
 * the name back into a constant with Enum.valueOf on the class given at construction.
 */
package ru.yandex.searchplugin.experiments.flags;

import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.Collections;

public final class ExperimentFlag$TypeHandler$EnumTypeHandler extends ExperimentFlag$TypeHandler {
    public final Class mEnumClass;

    public ExperimentFlag$TypeHandler$EnumTypeHandler(Class cls) {
        this.mEnumClass = cls;
        Collections.unmodifiableList(Arrays.asList((Enum[]) cls.getEnumConstants()));
    }

    @Override
    public final Object getPrefValue(SharedPreferences sharedPreferences, Object obj, String str) {
        Enum defaultValue = (Enum) obj;
        // A missing key yields null here, so the default is returned. A stored name that matches
        // no constant also falls back to the default through the catch.
        String string = sharedPreferences.getString(str, null);
        if (string != null) {
            try {
                return Enum.valueOf(this.mEnumClass, string);
            } catch (IllegalArgumentException ignored) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    @Override
    public final SharedPreferences.Editor putPrefValue(SharedPreferences.Editor editor, String str, Object obj) {
        Enum value = (Enum) obj;
        // A null value is passed on as a null string. toString gives the name that the read path
        // parses, unless the enum overrides toString.
        return editor.putString(str, value == null ? null : value.toString());
    }
}
