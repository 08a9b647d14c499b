/*
 * Runs an OkHttp request through a fetcher built from the client's factory, with the fetcher
 * started on the UI thread while the calling thread waits. The first intercept call hands the
 * chain and the captured worker-thread call stack to a start request that is posted to the UI
 * thread. Each call then blocks on the shared result receiver and turns its stored pair into a
 * returned response or a thrown IOException.
 */
package okhttp3.yandex;

import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.pay.base.api.YPay;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import yads.hs2;
import yads.mx$$ExternalSyntheticLambda0;

public final class UrlFetcherInterceptor implements Interceptor {
    public volatile boolean mCanceled;
    public final FetchResultReceiver mResultReceiver;
    public final OkHttpClient mClient;

    public final ChromiumUrlFetcherFactory mFetcherFactory;
    public final AtomicBoolean requestIntercepted = new AtomicBoolean();


    public hs2 mStartedFetcherMainThreadRef;
    public Throwable mCallStackTraceWorkerThreadRef;

    public UrlFetcherInterceptor(OkHttpClient client) {
        mClient = client;
        mResultReceiver = new FetchResultReceiver();

        // The client must carry a fetcher factory; construction fails with a NullPointerException
        // otherwise.
        ChromiumUrlFetcherFactory factory = client.urlFetcherFactory;
        if (factory == null) {
            throw new NullPointerException();
        }
        mFetcherFactory = factory;
    }

    /**
     * Walks to the deepest cause and attaches the call stack there, returning that root cause
     * rather than the outer exception; with a null call stack the exception comes back unchanged.
     */
    public static Throwable addCallstackToError(Exception exception, Throwable callstack) {
        if (callstack == null) {
            return exception;
        }

        Throwable rootCause = (Throwable) exception;
        while (rootCause.getCause() != null) {
            rootCause = rootCause.getCause();
        }
        rootCause.initCause(callstack);

        return rootCause;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Throwable callStackTraceWorkerThreadRef = mCallStackTraceWorkerThreadRef;
        AtomicBoolean requestIntercepted = this.requestIntercepted;

        // The plain read skips the compare-and-set once the flag is set, and the compare-and-set
        // lets only one racing caller schedule the start.
        if (!requestIntercepted.get() && requestIntercepted.compareAndSet(false, true)) {
            final UrlFetcherStartRequest startFetcherOnMainThread = new UrlFetcherStartRequest(this, chain, callStackTraceWorkerThreadRef);
            YPay.runOnUiThread(new UrlFetcherInterceptor$StartRunnable(mFetcherFactory, startFetcherOnMainThread), 6);
        }

        // Waits until the receiver's latch is counted down, so a result must have been stored
        // before the pair is read.
        try {
            ((CountDownLatch) mResultReceiver.a).await();
            Object receiverPair = mResultReceiver.c;
            Objects.requireNonNull(receiverPair);

            // The stored result pairs the response (first) with the error (second).
            Pair urlFetcherResult = (Pair) receiverPair;
            Throwable exception = (Throwable) urlFetcherResult.getSecond();
            // An error wins over any response, and non-IO errors are wrapped.
            if (exception != null) {
                if (exception instanceof IOException) {
                    throw (IOException) exception;
                } else {
                    throw new IOException(exception);
                }
            } else {
                Response response = (Response) urlFetcherResult.getFirst();
                if (response != null) {
                    return response;
                } else {
                    mx$$ExternalSyntheticLambda0.m("Either response or error shouldn't be null!");
                    return null;
                }
            }
        } catch (InterruptedException exception) {
            // An interrupted wait surfaces as an IOException carrying the worker-thread call
            // stack.
            throw new IOException(addCallstackToError(exception, callStackTraceWorkerThreadRef));
        }
    }
}
