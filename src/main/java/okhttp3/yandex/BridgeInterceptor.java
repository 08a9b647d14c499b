/*
 * Fills in standard request headers on the way down the chain and adjusts the response on the way
 * back. It sets Content-Type from the body, drops Transfer-Encoding and Host, defaults Connection
 * to Keep-Alive and, when the caller set neither Accept-Encoding nor Range, asks for gzip, adding
 * br if enabled. When the rest of the chain answers, response cookies go to the cookie jar. The
 * response is then rebuilt around the caller's original request, and its encoding and length
 * headers are stripped when the negotiated compression came back.
 */
package okhttp3.yandex;

import java.io.IOException;
import java.util.List;

import kotlin.collections.CollectionsKt;

import okhttp3.Headers;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

public final class BridgeInterceptor implements Interceptor {
    public final CookieJar mCookieJar;
    /**
     * Decides both whether br joins gzip in Accept-Encoding and whether a br response counts as
     * negotiated.
     */
    public final boolean mAcceptBrotli;

    public BridgeInterceptor(CookieJar cookieJar, boolean acceptBrotli) {
        mCookieJar = cookieJar;
        mAcceptBrotli = acceptBrotli;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder requestBuilder = request.newBuilder();

        Headers headers = request.headers();
        RequestBody requestBody = request.body();
        if (requestBody != null) {
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                requestBuilder.header("Content-Type", contentType.toString());
            }

            // Transfer-Encoding is removed only when a body exists; a body-less request keeps
            // whatever the caller set.
            requestBuilder.removeHeader("Transfer-Encoding");
        }

        if (headers.get("Host") != null) {
            // Host is removed whenever the caller set one, and nothing in this method adds it
            // back.
            requestBuilder.removeHeader("Host");
        }

        if (headers.get("Connection") == null) {
            requestBuilder.header("Connection", "Keep-Alive");
        }

        // Compression is negotiated here only when the caller asked for neither an encoding nor a range.
        boolean transparentGzip = false;
        String acceptEncoding = headers.get("Accept-Encoding");
        String range = headers.get("Range");

        // For example, with no Accept-Encoding, no Range and brotli enabled, the header becomes
        // "gzip,br"; a caller sending Range: bytes=0-99 gets no header added and keeps the
        // response headers untouched.
        if (acceptEncoding == null && range == null) {
            transparentGzip = true;
            String encoding;
            if (mAcceptBrotli) {
                encoding = "gzip,br";
            } else {
                encoding = "gzip";
            }
            requestBuilder.header("Accept-Encoding", encoding);
        }

        // getClass() throws NullPointerException when no cookie jar was passed, so the call fails
        // before anything is sent.
        mCookieJar.getClass();
        List cookies = CollectionsKt.emptyList();

        Response networkResponse = chain.proceed(requestBuilder.build());

        Headers responseHeaders = networkResponse.headers();
        // Set-Cookie headers are handed to the jar under the URL of the request as the caller
        // built it.
        HttpHeaders.receiveHeaders(mCookieJar, request.url(), responseHeaders);
        Response.Builder builder = networkResponse.newBuilder();
        // The returned response points at the caller's request, not the header-augmented one sent
        // downstream.
        builder.request(request);


        // The encoding match ignores case, so GZIP also counts; br counts only with brotli
        // enabled; a response that promises no body, such as one to HEAD, keeps its headers.
        if (transparentGzip &&
                (("gzip".equalsIgnoreCase(networkResponse.header("Content-Encoding")) ||
                        mAcceptBrotli && "br".equalsIgnoreCase(networkResponse.header("Content-Encoding"))) &&
                        HttpHeaders.promisesBody(networkResponse))) {

            ResponseBody responseBody = networkResponse.body();

            Headers.Builder newHeadersBuilder = responseHeaders.newBuilder();
            newHeadersBuilder.removeAll("Content-Encoding");
            newHeadersBuilder.removeAll("Content-Length");

            builder.headers(newHeadersBuilder.build());

            // The same body object is reattached; only the header set changes.
            builder.body(responseBody);
        }

        return builder.build();
    }
}
