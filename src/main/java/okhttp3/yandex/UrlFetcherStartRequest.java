package okhttp3.yandex;

import okhttp3.Interceptor;

/**
 * What the UI thread needs to start a fetch for an intercepted call: the interceptor that waits
 * for the result, the call's chain, and the stack of the worker thread that asked for it.
 */
public final class UrlFetcherStartRequest {
    public final UrlFetcherInterceptor interceptor;
    public final Interceptor.Chain chain;
    public final Throwable callStack;

    public UrlFetcherStartRequest(UrlFetcherInterceptor interceptor, Interceptor.Chain chain, Throwable callStack) {
        this.interceptor = interceptor;
        this.chain = chain;
        this.callStack = callStack;
    }
}
