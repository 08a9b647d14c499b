/*
 * Runs one HTTP request synchronously through OkHttp, using the shared settings of the outer
 * RequestExecutorServiceImpl. The one-argument execute turns a Request into a sendable, copies its
 * headers, adds a Cookie header from the chosen and forced cookie sources, and hands off to the
 * nine-argument execute. That method builds the OkHttp request, picks a client by timeout, runs
 * the call, may store Set-Cookie values and returns the parser's Result. Along the way it reports
 * stages and failures to the log callback. Both fields are volatile, so writes from another thread
 * are seen while a call runs.
 */
package com.yandex.android.websearch.net;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.yandex.android.common.logger.Log;
import com.yandex.android.dagger.SearchappUtilsModule$1;
import com.yandex.android.websearch.util.IOUtils;
import com.yandex.morda.div2.DivImageVisitor;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.util.Iterator;
import java.util.List;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import okio.BufferedSource;


public final class RequestExecutorServiceImpl$2 {
    public final RequestExecutorServiceImpl this$0;
    /**
     * Checked once, after the call is created and before it executes; a true value there aborts
     * with NoResponseException before any network I/O.
     */
    public volatile boolean mCancelled;

    /**
     * Set just after the call is created and cleared in the finally block, so it is non-null only
     * while execute is working on that call.
     */
    public volatile RealCall mOkHttpCall;

    public RequestExecutorServiceImpl$2(RequestExecutorServiceImpl requestExecutorServiceImpl) {
        this.this$0 = requestExecutorServiceImpl;
        this.mCancelled = false;
    }

    /**
     * Gathers headers, cookies, payload, cookie-acceptance flag, custom cookie storage and parser,
     * then delegates with a null method and timeout -1. The delegate therefore uses POST when
     * there is a body and falls back to the network-based default timeout.
     */
    public final Result execute(Request request) throws InterruptedIOException {
        try {
            Request$LogCallback instanceLogCallback;
            Request$Sendable prepareSendable;
            Uri url;
            HttpHeaders customHeaders;
            RequestExecutorServiceImpl requestExecutorServiceImpl;
            CookieSource customCookieStorage;
            Payload payload;
            Parser parser;
            Request$LogCallback logCallback = request.getSpices().getLogCallback();
            // Requests without their own callback report to the shared LbsParser.INSTANCE.
            if (logCallback == null) {
                instanceLogCallback = LbsParser.INSTANCE;
            } else {
                instanceLogCallback = logCallback;
            }
            RequestExecutorServiceImpl requestExecutorServiceImpl2 = this.this$0;

            requestExecutorServiceImpl2.getClass();
            try {
                Context context = requestExecutorServiceImpl2.mContext;
                prepareSendable = request.prepareSendable(context);
            } catch (FailedToCreateSendableException e) {
                Log.isEnabled();
                // Both preparation failures are rewrapped as IOException, so callers see one
                // failure type.
                throw new IOException(e);
            } catch (NullPointerException e) {
                requestExecutorServiceImpl2.mErrorLogger.getClass();
                throw new IOException(e);
            }

            url = prepareSendable.getUrl();
            customHeaders = prepareSendable.getCustomHeaders();
            // Headers go into a fresh mutable set, keeping every value of a repeated name, so the
            // Cookie value added below lands only in this copy.
            HttpHeaders$Mutable mutable = new HttpHeaders$Mutable();
            if (customHeaders != null) {
                for (String name : customHeaders.getNames()) {
                    Iterator<String> it = customHeaders.get(name).iterator();
                    while (it.hasNext()) {
                        mutable.add(name, it.next());
                    }
                }
            }

            DivImageVisitor divImageVisitor = new DivImageVisitor("");
            requestExecutorServiceImpl = this.this$0;

            // Stored cookies come from the request's custom storage when present, else from the
            // service-wide storage; forced cookies are added in either case.
            if (request.getSpices().shouldSendCookies()) {
                customCookieStorage = request.getSpices().getCustomCookieStorage();
                if (customCookieStorage == null) {
                    customCookieStorage = requestExecutorServiceImpl.mCookieStorage;
                }
                divImageVisitor.add(customCookieStorage.getCookies(url));
            }
            divImageVisitor.add(requestExecutorServiceImpl.mForcedCookies.getCookies(url));
            String build = divImageVisitor.build();
            // The Cookie header is always added, carrying whatever build returns, even if no
            // source contributed.
            mutable.add("Cookie", build);
            request.getSpices().getLogType();
            Request$Spices spices = request.getSpices();
            spices.getHttpMethod();
            payload = prepareSendable.getPayload();
            request.getSpices().getTimeout();
            boolean shouldAcceptCookies = request.getSpices().shouldAcceptCookies();
            // The custom storage is passed on so that Set-Cookie values go back to it; null
            // selects the service storage later.
            SearchappUtilsModule$1 requestCookieStorage = request.getSpices().getCustomCookieStorage();
            try {
                parser = prepareSendable.getParser();
            } catch (FailedToCreateParserException e) {
                Log.isEnabled();
                throw new IOException(e);
            }
            return execute(instanceLogCallback, url, mutable, null, payload, -1, shouldAcceptCookies, requestCookieStorage, parser);
        } catch (Throwable t) {
            // Checked exceptions such as IOException escape through sneakyThrow, although the
            // signature declares only InterruptedIOException.
            throw sneakyThrow(t);
        }
    }

    /**
     * A null method means POST when a payload exists and the builder's default method otherwise. A
     * timeoutSeconds of zero or less selects a default from connection strength. Returns the
     * parser's Result; failures are reported to callback and rethrown, some wrapped in
     * IOException.
     */
    public final Result execute(Request$LogCallback callback, Uri uri, HttpHeaders httpHeaders, String method, Payload payload, int timeoutSeconds, boolean acceptCookies, SearchappUtilsModule$1 cookieStorage, Parser parser) {
        try {
            BufferedSource bufferedSource = null;
            Result result;
            String url = uri.toString();
            try {
                okhttp3.Request.Builder post = new okhttp3.Request.Builder();
                try {
                    // OkHttp rejects unparsable URLs here; they become MalformedURLException,
                    // which the matching catch below also reports and rethrows.
                    post.url(url);
                } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
                    this.this$0.mErrorLogger.getClass();
                    callback.onRequestFailed(e);
                    throw new MalformedURLException("Failed to build url for " + url);
                }
                Headers.Builder builderInstance = new Headers.Builder();
                if (httpHeaders != null) {
                    for (String name : httpHeaders.getNames()) {
                        for (String value : httpHeaders.get(name)) {
                            // A null value aborts before any network work; the
                            // IllegalArgumentException is not caught by any handler below.
                            if (value == null) {
                                IllegalArgumentException iae = new IllegalArgumentException("Null header field value: " + name);
                                callback.onRequestFailed(iae);
                                throw iae;
                            }
                            // addUnsafeNonAscii skips OkHttp's ASCII check on values, so non-ASCII
                            // header text is sent as given.
                            builderInstance.addUnsafeNonAscii(name, value);
                        }
                    }
                }

                // A caller-supplied User-Agent wins; the provider's value is used only when none
                // is set and that value is non-empty.
                if (builderInstance.get("User-Agent") == null) {
                    String userAgent = this.this$0.mUserAgentProvider.getUserAgent();
                    if (!TextUtils.isEmpty(userAgent)) {
                        builderInstance.add("User-Agent", userAgent);
                    }
                }

                RequestExecutorServiceImpl._$$Nest$maddLogTypeHeader(this.this$0);
                post.headers(builderInstance.build());
                // Thread.interrupted clears the flag while checking it, so an earlier interrupt
                // ends the request here as InterruptedIOException.
                if (Thread.interrupted()) {
                    InterruptedIOException ie = new InterruptedIOException();
                    callback.onRequestFailed(ie);
                    throw ie;
                }
                okhttp3.RequestBody entity = null;
                if (payload != null) {
                    entity = new EntityBody(payload);
                }

                if (method == null) {
                    if (entity != null) {
                        post.post(entity);
                    }
                } else {
                    post.method(method, entity);
                }

                callback.onRequestStarted(url);
                // Example: with timeoutSeconds -1 and connection strength 3 the timeout is 15
                // seconds; any other strength gives 10.
                if (timeoutSeconds <= 0) {
                    this.this$0.mRequestExecutorConfig.getClass();
                    timeoutSeconds = this.this$0.mNetworkStateProvider.getConnectionStrength() == 3 ? 15 : 10;
                }

                long timeout = timeoutSeconds;
                // A timeout of 10 equals mDefaultTimeoutsSeconds and reuses the base client; only
                // other values build a new client from it.
                OkHttpClient okHttpClient = timeout == this.this$0.mDefaultTimeoutsSeconds ? this.this$0.mBaseOkHttpClient : RequestExecutorServiceImpl.createClientWithTimeouts(this.this$0.mBaseOkHttpClient, timeout, this.this$0.mShouldIgnoreSslErrors);
                RealCall call;
                try {
                    call = (RealCall) okHttpClient.newCall(post.build());
                } catch (StackOverflowError e) {
                    this.this$0.mErrorLogger.getClass();
                    callback.onRequestFailed(e);
                    throw new IOException(e);
                }
                this.mOkHttpCall = call;

                // The payload description is only built for verbose logging.
                if (Log.isEnabled() && android.util.Log.isLoggable("[Y:RequestExecutor]", 4)) {
                    if (payload != null) {
                        StringBuilder content = new StringBuilder(0);
                        payload.describeForLog(uri.buildUpon(), content);
                    }
                }

                // Because this check comes after mOkHttpCall is set and before execute, a cancel
                // flag set earlier ends the request without network I/O.
                if (this.mCancelled) {
                    NoResponseException cancelled = new NoResponseException();
                    callback.onRequestFailed(cancelled);
                    throw cancelled;
                }
                callback.onRequestReadyToExecute();
                // Blocks until the response headers arrive or the client's connect or read timeout
                // trips.
                Response response = call.execute();
                callback.onReadStarted(response.code());
                ResponseBody body = response.body();
                if (body == null) {
                    NoResponseException emptyBody = new NoResponseException();
                    callback.onRequestFailed(emptyBody);
                    throw emptyBody;
                }

                bufferedSource = body.source();

                // Response headers are copied with repeated values kept and empty names skipped.
                HttpHeaders$Mutable headers = new HttpHeaders$Mutable();
                for (String name : response.headers().names()) {
                    if (!TextUtils.isEmpty(name)) {
                        for (String value : response.headers(name)) {
                            headers.add(name, value);
                        }
                    }
                }

                // Cookies are stored only for 2xx codes: 204 / 100 is 2 and is accepted, while 302
                // gives 3 and is skipped. The URL comes from the network response when present,
                // which reflects any redirects.
                if (acceptCookies && response.code() / 100 == 2) {
                    Response networkResponse = response.networkResponse();
                    if (networkResponse == null) {
                        networkResponse = response;
                    }
                    String u = networkResponse.request().url().toString();
                    List<String> all = headers.get("Set-Cookie");
                    RequestExecutorServiceImpl._$$Nest$mgetNonNullCookieStorage(this.this$0, cookieStorage).processCookies(u, all);
                }
                // The parser reads the body stream; the finally block closes that source whether
                // or not parsing succeeds.
                result = parser.parse(body.source(), response.code(), headers);

                callback.onRequestFinished();
            } catch (MalformedURLException e) {
                if (Log.isEnabled()) {
                    uri.toString();
                }
                callback.onRequestFailed(e);
                throw e;
            } catch (OutOfMemoryError e) {
                // OutOfMemoryError, and NullPointerException below, are reported and then rethrown
                // as IOException, so callers handle them as I/O failures.
                this.this$0.mErrorLogger.getClass();
                callback.onRequestFailed(e);
                throw new IOException(e);
            } catch (ConnectException e) {
                if (Log.isEnabled()) {
                    e.toString();
                    uri.toString();
                }
                callback.onRequestFailed(e);
                throw e;
            } catch (NullPointerException e) {
                this.this$0.mErrorLogger.getClass();
                callback.onRequestFailed(e);
                throw new IOException(e);
            } catch (IOException e) {
                if (Log.isEnabled()) {
                    uri.toString();
                }
                callback.onRequestFailed(e);
                throw e;
            } catch (SecurityException e) {
                callback.onRequestFailed(e);
                throw new IOException(e);
            } finally {
                // Runs on every exit: closes the body source if one was obtained, and clears
                // mOkHttpCall so the finished call is no longer reachable through it.
                IOUtils.closeSilently(bufferedSource);
                this.mOkHttpCall = null;
            }
            return result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the original throwable propagates unchanged
        // whatever T is.
        throw (T) thrown;
    }
}
