/*
 * Shares one empty JSONObject; JSONObject is mutable, so callers must not add entries.
 */
package ru.yandex.mt.collections;

import org.json.JSONObject;

public abstract class JsonObjects {
    public static final JSONObject EMPTY = new JSONObject();
}
