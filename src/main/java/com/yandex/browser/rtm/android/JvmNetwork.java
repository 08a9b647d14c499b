package com.yandex.browser.rtm.android;

import com.yandex.browser.rtm.net.Response;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The RTM library's network on the JVM: posts an event over HttpURLConnection. The tweaker, when
 * given, adjusts each connection before it opens. Other creators keep their own object in the
 * tweaker field and read it back with a cast, so it is typed Object.
 */
public final class JvmNetwork {
    /** Adjusts a connection (timeouts, headers) before the request is sent. */
    public interface HttpUrlConnectionTweaker {
        void tweak(HttpURLConnection connection);
    }

    public final Object httpUrlConnectionTweaker;

    public JvmNetwork(Object httpUrlConnectionTweaker) {
        this.httpUrlConnectionTweaker = httpUrlConnectionTweaker;
    }

    /** The response code, or -1 with the error when the request could not be made. */
    public Response post(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (httpUrlConnectionTweaker != null) {
                ((HttpUrlConnectionTweaker) httpUrlConnectionTweaker).tweak(connection);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            return new Response(connection.getResponseCode(), null);
        } catch (IOException e) {
            return new Response(-1, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
