/*
 * Performs one blocking HTTP request through HttpURLConnection and turns a 200 response into a
 * parsed Response. execute tags the thread's traffic, sets timeouts and headers, writes any body,
 * and passes OK responses to readResponse; any other code becomes BadResponseCodeException.
 * readResponse builds a stream chain with the optional byte counter first, then gzip, then the
 * extra interceptors, and feeds the result to the request's parser. If the parsed response carries
 * request stats, it records the start time, the network end time, the parse end time and the
 * counted bytes. executeAsync runs execute on a given executor and drops every failure.
 */
package com.yandex.searchlib.network2;

import android.net.TrafficStats;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import ru.yandex.searchlib.network.SimpleRequest;

public class HttpRequestExecutor<R extends Response> {

    public final int trafficTag;
    /**
     * Null when stats collection is off; readResponse checks this before counting.
     */
    public final ByteCountingInterceptor statsInterceptor;
    public final ArrayList<Interceptor> interceptors;
    public final ArrayList<Interceptor> extraInterceptors;
    /**
     * A value of -1 leaves the connection's default timeout in place.
     */
    public final int connectTimeout;
    public final int readTimeout;
    public final Logger logger;

    public HttpRequestExecutor(int trafficTag,
                               int connectTimeout,
                               int readTimeout,
                               boolean collectStats,
                               List<Interceptor> extraInterceptors,
                               Logger logger) {
        this.trafficTag = trafficTag;

        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;

        statsInterceptor = collectStats ? new ByteCountingInterceptor() : null;
        interceptors = new ArrayList<>(1);
        interceptors.add(GzipInterceptor.instance);
        // Copying the list means later changes to the caller's list do not affect this executor.
        this.extraInterceptors = extraInterceptors == null ? null : new ArrayList<>(extraInterceptors);
        this.logger = logger;

        logger.isLoggable();
    }

    public final Response execute(Request<R> request)
            throws IOException, BadResponseCodeException, IncorrectResponseException {
        Logger logger = this.logger;
        // The tag is cleared in the finally block on every exit path.
        TrafficStats.setThreadStatsTag(trafficTag);

        long startTime = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            request.getUrl().toString();
            logger.isLoggable();

            final byte[] body = request.getBody();
            connection = (HttpURLConnection) new URL(request.getUrl().toString()).openConnection();
            if (connectTimeout != -1) {
                connection.setConnectTimeout(connectTimeout);
            }
            if (readTimeout != -1) {
                connection.setReadTimeout(readTimeout);
            }
            // Asks for compressed bodies; GzipInterceptor decodes them in readResponse.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            if (body != null) {
                connection.setRequestProperty("Content-Type", request.getContentType());
            }
            final Map<String, String> additionalHeaders = request.getAdditionalHeaders();
            if (additionalHeaders != null) {
                // These are set after Accept-Encoding, so an entry with that same key replaces it.
                for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            connection.setRequestMethod(request.getMethod());
            final Map<String, List<String>> requestHeaders;
            if (body != null) {
                connection.setRequestProperty("Content-Lentgh", String.valueOf(body.length));
                // The header snapshot must be taken before getOutputStream, because the connection
                // no longer allows reading request properties once it is connected.
                requestHeaders = connection.getRequestProperties();
                // Output has to be enabled before getOutputStream is called.
                connection.setDoOutput(true);
                OutputStream outputStream = connection.getOutputStream();
                outputStream.write(body);
                outputStream.flush();
            } else {
                requestHeaders = connection.getRequestProperties();
            }

            connection.connect();

            final int code = connection.getResponseCode();
            // Only 200 is accepted; other 2xx codes such as 204 also throw
            // BadResponseCodeException.
            if (code == HttpURLConnection.HTTP_OK) {
                return readResponse(connection, request, requestHeaders, body, startTime);
            } else {
                throw new BadResponseCodeException(code);
            }
        } catch (IOException | BadResponseCodeException
                | IncorrectResponseException e) {
            logger.isLoggable();
            throw e;
        } catch (Exception e) {
            logger.isLoggable();
            // any other failure is reported as an I/O error
            throw new IOException(e);
        } finally {
            // Runs on success and on failure, so the thread tag is cleared and the connection is
            // released on every path.
            TrafficStats.clearThreadStatsTag();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final Response readResponse(HttpURLConnection connection,
                        Request<R> request,
                        Map<String, List<String>> headers,
                        byte[] body,
                        long requestStartTime)
            throws IncorrectResponseException, IOException {
        InputStream inputStream = null;
        InputStream is = null;
        try {
            is = connection.getInputStream();
            // The counter wraps the raw stream first, so it counts bytes as they arrive, still
            // compressed, not decoded bytes; inputStream keeps a reference to it for reading the
            // count later.
            if (statsInterceptor != null) {
                is = statsInterceptor.intercept(connection, headers, body, is);
                inputStream = is;
            }
            if (interceptors != null) {
                for (Interceptor i : interceptors) {
                    is = i.intercept(connection, headers, body, is);
                }
            }
            if (extraInterceptors != null) {
                for (Interceptor i : extraInterceptors) {
                    is = i.intercept(connection, headers, body, is);
                }
            }
            // The body is mostly read during parsing, so ParseEndTime minus RequestEndTime can
            // include the time spent reading the body.
            long requestEndTime = System.currentTimeMillis();
            Response response = request.getResponseParser().parse(is);
            if (response instanceof BaseResponseWithRequestStat) {
                // Counts only the bytes consumed by the chain up to this point; -1 marks that
                // stats collection is off.
                long requestBytes = statsInterceptor != null ? ((ByteCountingInterceptor.ByteCountingInputStream) inputStream).bytesRead : -1;
                ((BaseResponseWithRequestStat) response).requestStat = new RequestStat(HttpURLConnection.HTTP_OK, requestStartTime, requestEndTime, System.currentTimeMillis(), requestBytes);
            }
            return response;
        } finally {
            // Only the outermost stream is closed, and close errors are ignored so they cannot
            // replace the result or an exception already thrown.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception ignored) {}
            }
        }
    }

    /**
     * Nothing is returned and every exception is caught inside the task, so callers get no result
     * and see no failure.
     */
    public final void executeAsync(final SimpleRequest request, ExecutorService executor) {
        final Logger logger = this.logger;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    execute(request);
                } catch (IOException | BadResponseCodeException
                        | IncorrectResponseException e) {
                    if (!logger.isLoggable()) {
                    }
                } catch (Exception e) {
                    if (!logger.isLoggable()) {
                    }
                }
            }
        });
    }

    /**
     * A mutable holder the factory fills in before it calls the executor constructor.
     */
    public static class Builder<R extends Response> {
        public int trafficTag;
        public ArrayList<Interceptor> interceptors;
        public int connectTimeout;
        public int readTimeout;
    }
}
