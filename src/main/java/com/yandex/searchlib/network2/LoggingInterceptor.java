/*
 * When the logger is loggable, writes the request headers, URL, request body and response body to
 * it; otherwise it passes the stream through untouched. Reading the response for the log uses it
 * up, so the body is buffered in memory and returned as a new stream for the next stage.
 */
package com.yandex.searchlib.network2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public final class LoggingInterceptor implements Interceptor {

    public final Logger logger;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public InputStream intercept(HttpURLConnection connection, Map<String, List<String>> headers,
                                 byte[] body, InputStream is) throws IOException {
        if (!logger.isLoggable()) {
            return is;
        }
        logLines("HEADERS " + headers);
        logLines("URL " + connection.getURL().toString());

        if (body != null) {
            logStream(new ByteArrayInputStream(body), "REQUEST BODY", null);
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // logStream fills outputStream with the whole response and closes the original stream.
        logStream(is, "RESPONSE BODY", outputStream);

        return new ByteArrayInputStream(outputStream.toByteArray());
    }

    public final void logStream(InputStream is, String prefix, ByteArrayOutputStream resultStream) throws IOException {
        ByteArrayOutputStream baos;
        if (resultStream == null) {
            baos = new ByteArrayOutputStream();
        } else {
            baos = resultStream;
        }
        try {
            int len;
            byte[] buffer = new byte[1024];
            // Reads until -1, so the entire body is held in memory.
            while ((len = is.read(buffer)) >= 0) {
                baos.write(buffer, 0, len);
            }
            baos.flush();
            // UTF-8 decoding is used only for the log text; the buffered bytes are returned
            // unchanged.
            String data = prefix + " " + baos.toString("UTF-8");
            logLines(data);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Splits the text at newlines and then into chunks of at most 3500 characters, e.g. an
     * 8000-character line prints as 3500, 3500 and 1000. An empty string prints nothing.
     */
    public final void logLines(String data) {
        final int length = data.length();
        for (int i = 0; i < length; ) {
            int n = data.indexOf('\n', i);
            if (n == -1) {
                n = length;
            }
            // The do-while prints an empty chunk for a blank line between two newlines.
            do {
                int end = Math.min(n, i + 3500);
                if (logger.isLoggable()) {
                    logger.println(data.substring(i, end));
                }
                i = end;
            } while (i < n);
            // Steps past the newline itself.
            i++;
        }
    }
}
