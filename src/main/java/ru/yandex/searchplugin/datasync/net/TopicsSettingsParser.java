/*
 * Turns an HTTP response body into a TopicsSettingsResponse by decoding it with a shared Moshi
 * instance that has TopicsSettingsMoshiJsonParser registered, so a TopicsSettings is built through
 * that class's fromJson. Only status 200 is parsed. JSON whose data does not match the expected
 * shape yields a response that holds null.
 */
package ru.yandex.searchplugin.datasync.net;

import androidx.core.view.DifferentialMotionFlingController$$ExternalSyntheticLambda0;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.ResponseParseException;
import com.yandex.android.websearch.net.Result;

import java.io.IOException;

import okio.BufferedSource;

import ru.yandex.searchplugin.datasync.model.TopicsSettings;

public final class TopicsSettingsParser implements Parser {
    /**
     * Built once when the class loads and shared by every parser instance, which matters because
     * TopicsSettingsRequest.getParser creates a new parser on each call.
     */
    public static final Moshi MOSHI;

    static {
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new TopicsSettingsMoshiJsonParser());
        MOSHI = builder.build();
    }

    public static TopicsSettings readInternal(BufferedSource bufferedSource) throws IOException {
        try {
            return (TopicsSettings) MOSHI.adapter(TopicsSettings.class).fromJson(bufferedSource);
        } catch (JsonDataException e) {
            // The JsonDataException is passed with a message to this helper and is not rethrown,
            // so a body with mismatched data yields null settings instead of an error.
            DifferentialMotionFlingController$$ExternalSyntheticLambda0.m("Incorrect topic settings data json", e);
            return null;
        }
    }

    public final Result parse(BufferedSource source, int statusCode, HttpHeaders$Mutable headers) throws IOException {
        // Any other status, such as 204 or 304, throws ResponseParseException carrying the code
        // without reading the body.
        if (statusCode == 200) {
            return new TopicsSettingsResponse(readInternal(source));
        }
        throw new ResponseParseException(statusCode);
    }
}
