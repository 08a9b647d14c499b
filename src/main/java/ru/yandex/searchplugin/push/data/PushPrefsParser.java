/*
 * Reads stored preference strings as JSON lists of Long or String values with plain Moshi adapters
 * built once.
 */
package ru.yandex.searchplugin.push.data;

import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public abstract class PushPrefsParser {
    public static final JsonAdapter ADAPTER_LIST_LONG = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, new Type[]{Long.class}));
    public static final JsonAdapter ADAPTER_LIST_STRING = new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, new Type[]{String.class}));

    /**
     * Returns null for a null or empty string and for an IOException from Moshi, such as malformed
     * JSON. Moshi's JsonDataException is unchecked and is not caught here.
     */
    public static List read(String data, JsonAdapter adapter) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        try {
            return (List) adapter.fromJson(data);
        } catch (IOException e) {
            return null;
        }
    }
}
