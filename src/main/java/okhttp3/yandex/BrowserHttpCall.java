/*
 * Runs an HTTP call through its own interceptor chain, whose last stage fetches through a URL
 * fetcher instead of an OkHttp connection. Each call owns one UrlFetcherInterceptor. enqueue or
 * execute records the starting stack on it, and the chain ends in it. cancel and isCanceled go
 * through its flag and result receiver. Cancelling delivers an error result into the same receiver
 * the interceptor waits on, which releases a pending fetch.
 */
package okhttp3.yandex;

import com.yandex.browser.lib.net.UrlFetcherException;
import com.yandex.pay.base.api.YPay;

import flex.utils.kotlin.CoroutinesDispatchers;

import io.appmetrica.analytics.impl.e$$ExternalSyntheticLambda0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

import ru.rustore.sdk.pushclient.delivery.l;

import melvirix.render.Measures;

public final class BrowserHttpCall extends RealCall {

    /**
     * Created once per call, so cancel state and the recorded start stack belong to this call
     * alone.
     */
    public final UrlFetcherInterceptor mUrlFetcherInterceptor;

    public BrowserHttpCall(OkHttpClient client, Request originalRequest, boolean forWebSocket) {
        super(client, originalRequest, forWebSocket);
        mUrlFetcherInterceptor = new UrlFetcherInterceptor(client);
    }

    @Override
    public RealCall clone() {
        // The clone gets a fresh interceptor, so it starts uncanceled and without the original's
        // recorded stack.
        return new BrowserHttpCall(client, originalRequest, forWebSocket);
    }

    @Override
    public void enqueue(Callback responseCallback) {
        if (mUrlFetcherInterceptor.mCallStackTraceWorkerThreadRef == null) {
            // Only the first of enqueue or execute records the stack: a Throwable captures the
            // calling thread's stack when constructed, and addCallstackToError later chains it
            // onto errors.
            mUrlFetcherInterceptor.mCallStackTraceWorkerThreadRef = new Throwable("UrlFetcher#start");
        }

        super.enqueue(responseCallback);
    }

    @Override
    public Response execute() {
        if (mUrlFetcherInterceptor.mCallStackTraceWorkerThreadRef == null) {
            mUrlFetcherInterceptor.mCallStackTraceWorkerThreadRef = new Throwable("UrlFetcher#start");
        }

        return super.execute();
    }

    @Override
    public Response getResponseWithInterceptorChain() throws IOException {
        // Order matters: application interceptors, retry, bridge, then the barrier that turns on
        // one-proceed checking, then network interceptors (skipped for WebSocket calls), and
        // finally the fetcher, which must stay last because it never calls proceed.
        ArrayList interceptors = new ArrayList();
        interceptors.addAll(client.interceptors);
        interceptors.add(new RetryInterceptor(client, 0));
        interceptors.add(new BridgeInterceptor(client.cookieJar, client.shouldAcceptBrotli));
        interceptors.add(new NetworkInterceptorsBarrier(0));

        if (!forWebSocket) {
            interceptors.addAll(client.networkInterceptors);
        }

        interceptors.add(mUrlFetcherInterceptor);

        Request request = originalRequest;
        // Starts at index 0 with retry allowed, so interceptors ahead of the barrier may call
        // proceed more than once.
        Response response = new BrowserInterceptorChain(interceptors, true, 0, request, this).proceed(request, true);
        return response;
    }

    @Override
    public void cancel() {
        // Set before delivery so isCanceled reports true even when a result was already delivered.
        mUrlFetcherInterceptor.mCanceled = true;
        Measures measures = new Measures(2, -1, 15);
        UrlFetcherException canceledError = new UrlFetcherException(measures);
        l resultReceiver = mUrlFetcherInterceptor.mResultReceiver;
        Throwable error = UrlFetcherInterceptor.addCallstackToError(canceledError,
                mUrlFetcherInterceptor.mCallStackTraceWorkerThreadRef);
        CoroutinesDispatchers result = new CoroutinesDispatchers(7, null, error);

        // Deliver the cancellation error only if no result has been delivered yet.
        AtomicBoolean resultDelivered = (AtomicBoolean) resultReceiver.b;
        // get() is a quick check and compareAndSet lets exactly one writer win a race, after which
        // countDown releases the thread blocked in UrlFetcherInterceptor.intercept.
        if (!resultDelivered.get() && resultDelivered.compareAndSet(false, true)) {
            resultReceiver.c = result;
            ((CountDownLatch) resultReceiver.a).countDown();
        }

        // This UI-thread task is posted whether or not the cancel error won delivery.
        YPay.runOnUiThread(new e$$ExternalSyntheticLambda0(mUrlFetcherInterceptor, 8), 6);
    }

    @Override
    public boolean isCanceled() {
        return mUrlFetcherInterceptor.mCanceled;
    }
}
