/*
 * parse hands the whole stream to the adapter and casts the result to Response. A JsonException
 * becomes IncorrectResponseException with the original as its cause. An IOException passes through
 * unchanged, so callers can tell unreadable content from a failed read.
 */
package ru.yandex.searchlib.network;

import com.yandex.searchlib.network2.IncorrectResponseException;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Response;

import java.io.IOException;
import java.io.InputStream;

import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.JsonException;

/**
 * Reads a response with a JSON adapter; JSON that can't be read is an incorrect response.
 */
public final class JsonAdapterParser implements Parser {

    public final JsonAdapter mJsonAdapter;

    public JsonAdapterParser(JsonAdapter jsonAdapter) {
        mJsonAdapter = jsonAdapter;
    }

    @Override
    public Response parse(InputStream inputStream) throws IncorrectResponseException, IOException {
        try {
            // The adapter reads the stream itself; this parser neither buffers nor closes it.
            return (Response) mJsonAdapter.fromJson(inputStream);
        } catch (JsonException e) {
            throw new IncorrectResponseException(e);
        }
    }
}
