/*
 * Does-nothing implementation of parser, response, blob consumer and logger in one class.
 * Callbacks are ignored, isLoggable reports false, and parsing never reads the stream. PARSER,
 * RESPONSE and BlobLoaderConsumer.EMPTY are three separate instances.
 */
package ru.yandex.searchlib.network;

import com.yandex.searchlib.network2.Logger;
import com.yandex.searchlib.network2.Parser;
import com.yandex.searchlib.network2.Response;

import java.io.InputStream;

public final class EmptyBlobLoaderConsumer implements Parser, Response, BlobLoaderConsumer, Logger {

    public static final EmptyBlobLoaderConsumer PARSER = new EmptyBlobLoaderConsumer();
    public static final EmptyBlobLoaderConsumer RESPONSE = new EmptyBlobLoaderConsumer();

    /**
     * Ignores the stream entirely and returns the shared RESPONSE instance, whatever the body
     * holds.
     */
    @Override
    public Response parse(InputStream stream) {
        return RESPONSE;
    }

    @Override
    public void onData(final Object string) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void println(String message) {

    }

    @Override
    public boolean isLoggable() {
        return false;
    }
}
