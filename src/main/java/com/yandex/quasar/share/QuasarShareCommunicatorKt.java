/*
 * Holds the JSON media type, with an explicit UTF-8 charset, that the push request body is built
 * with.
 */
package com.yandex.quasar.share;

import okhttp3.MediaType;

public abstract class QuasarShareCommunicatorKt {
    public static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
}
