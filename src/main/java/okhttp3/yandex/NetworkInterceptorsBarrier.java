/*
 * Each instance picks one behavior through a kind fixed at construction. Kind 0 switches a
 * BrowserInterceptorChain into one-proceed mode, kind 1 adds fixed API headers and kind 2 passes
 * straight through. Kind 3 retries connection failures while the app is in the background, and
 * kind 4 redirects the request to a local proxy. Any other kind hands a Max-Size request header to
 * a wrapped response stream. The static tryRequest and retryIfInBackground call each other to form
 * the kind 3 retry loop.
 */
package okhttp3.yandex;

import com.yandex.payment.sdk.core.utils.LifecycleListener;
import com.yandex.payment.sdk.feature.flags.FeatureFlag;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import ru.yandex.searchplugin.morda.utils.WrappedInputStream;

public final class NetworkInterceptorsBarrier implements Interceptor {
    public final int kind;


    public NetworkInterceptorsBarrier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        switch (kind) {
            case 0:
                // The cast means kind 0 works only inside a BrowserInterceptorChain; passing false
                // makes the following chains reject more than one proceed per network interceptor.
                return ((BrowserInterceptorChain) chain).proceed(chain.request(), false);
            case 1:
                {
                    final String oemDidReportApiKey = "YOUR_API_KEY";
                    final String oemDidReportSource = "com.yandex.whocalls.oem.service";

                    Request incomingRequest = chain.request();
                    Request.Builder requestBuilder = incomingRequest.newBuilder();
                    // addHeader appends, so a request already carrying these names ends up with
                    // duplicate values.
                    requestBuilder.addHeader("X-API-Key", oemDidReportApiKey);
                    requestBuilder.addHeader("X-Src", oemDidReportSource);
                    requestBuilder.addHeader("Accept", "application/json");

                    return chain.proceed(requestBuilder.build());
                }
            case 2:
                return chain.proceed(chain.request());
            case 3:
                return tryRequest(chain);
            case 4:
                final int PROXY_PORT_HTTP = 8080;
                final int PROXY_PORT_HTTPS = 8443;
                final String proxyHost = "localhost";

                Request incomingRequest;
                HttpUrl incomingUrl;
                HttpUrl.Builder urlBuilder;
                Request.Builder requestBuilder;

                incomingRequest = chain.request();
                incomingUrl = incomingRequest.url();

                urlBuilder = incomingUrl.newBuilder();

                urlBuilder.host(proxyHost);

                int port = incomingUrl.port();
                // Only the default ports are remapped: port 443 becomes 8443 and 80 becomes 8080,
                // while a URL on 9000 keeps 9000 and only its host changes to localhost; the
                // scheme is kept.
                switch (port) {
                    case 80:
                        port = PROXY_PORT_HTTP;
                        break;
                    case 443:
                        port = PROXY_PORT_HTTPS;
                        break;
                }
                urlBuilder.port(port);
                HttpUrl url = urlBuilder.build();

                requestBuilder = incomingRequest.newBuilder();
                requestBuilder.url(url);

                String originalHost = incomingUrl.host();
                // header() replaces any existing Host regardless of case, so the original host
                // travels in the header while the URL points at the proxy.
                requestBuilder.header("host", originalHost);

                return chain.proceed(requestBuilder.build());
            default:
                Request initialRequest = chain.request();
                Request.Builder builder = initialRequest.newBuilder();
                // Max-Size is dropped from what goes out, but it is read afterwards from the
                // untouched initialRequest.
                builder.removeHeader("Max-Size");
                Request trimmedRequest = builder.build();

                Response initialResponse = chain.proceed(trimmedRequest);
                ResponseBody body = initialResponse.body();

                List maxSizeList = initialRequest.headers().values("Max-Size");
                String maxSizeString = (String) CollectionsKt.firstOrNull(maxSizeList);
                int radix = 10;
                // Only the first Max-Size value counts, parsed in base 10: "4096" gives a limit of
                // 4096, while "4k" gives null and the response is returned unchanged.
                Number maxSizeNumber = maxSizeString != null ? (Number) StringsKt.toLongOrNull(maxSizeString, radix) : null;

                if (maxSizeNumber != null) {
                    long maxSize = maxSizeNumber.longValue();
                    Source source = Okio.source(new WrappedInputStream(body.byteStream(), maxSize));
                    BufferedSource buffer = Okio.buffer(source);

                    Response.Builder responseBuilder = initialResponse.newBuilder();
                    MediaType contentType = body.contentType();
                    // The new body keeps the original content type and declared length, so callers
                    // see the same metadata.
                    long contentLength = body.contentLength();

                    responseBuilder.body(ResponseBody.Companion.create(buffer, contentType, contentLength));
                    Response wrappedResponse = responseBuilder.build();

                    return wrappedResponse;
                } else {
                    return initialResponse;
                }
        }
    }


    public NetworkInterceptorsBarrier() {
        // A no-argument instance always takes the kind 3 background-retry path.
        this.kind = 3;
        // Makes sure the lifecycle listener is initialized before it is queried.
        LifecycleListener lifecycleListener = LifecycleListener.INSTANCE;
    }

    public static Response tryRequest(final Interceptor.Chain chain) throws IOException {
        try {
            Request request = chain.request();
            return chain.proceed(request);
        } catch (UnknownHostException exception) {
            // Only these three connection errors can lead to a retry; any other IOException
            // propagates at once.
            return retryIfInBackground(chain, exception);
        } catch (SocketTimeoutException exception) {
            return retryIfInBackground(chain, exception);
        } catch (ConnectException exception) {
            return retryIfInBackground(chain, exception);
        }
    }

    public static Response retryIfInBackground(Interceptor.Chain chain, final IOException exception) throws IOException {
        boolean enableRetry = FeatureFlag.RETRY_BACKGROUND_POLLING.isEnabled();

        // A retry happens only with the feature flag on and the app not in the foreground;
        // otherwise the original exception is rethrown.
        boolean backgroundRetryPredicate = enableRetry && !LifecycleListener.isForeground;
        if(backgroundRetryPredicate) {
            final long retryTimeout = 500;
            try {
                Thread.sleep(retryTimeout);
            } catch (InterruptedException interrupted) {
                // An interrupted sleep surfaces as the InterruptedException itself, not wrapped.
                throw sneakyThrow(interrupted);
            }
            // Going back through tryRequest repeats the attempt every 500 ms for as long as one of
            // the three errors recurs and both conditions still hold.
            return tryRequest(chain);
        } else {
            throw exception;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception object is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
