/*
 * Walks a list of interceptors by index, creating a new chain object for each step and handing it
 * to the interceptor at that index. A withRetry flag travels with each chain. While it is true, an
 * interceptor may call proceed repeatedly; once a step passes false, the chain counts calls and
 * requires exactly one proceed from each network interceptor. The last interceptor is exempt
 * because it produces the response itself.
 */
package okhttp3.yandex;

import com.yandex.chatlist.UtilsKt;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

public final class BrowserInterceptorChain implements Interceptor.Chain {

    public final ArrayList mInterceptors;
    public final int mIndex;
    public final Request mRequest;
    public final boolean mWithRetry;
    public final BrowserHttpCall mCall;

    public int mCalls;

    public BrowserInterceptorChain(ArrayList interceptors, boolean withRetry, int index, Request request,
                            BrowserHttpCall call) {
        mInterceptors = interceptors;
        mIndex = index;
        mRequest = request;
        mWithRetry = withRetry;
        mCall = call;
    }

    @Override
    public Call call() {
        return mCall;
    }

    @Override
    public RealConnection connection() {
        // No connection is exposed, so interceptors calling connection() get null.
        return null;
    }

    @Override
    public Request request() {
        return mRequest;
    }

    @Override
    public Response proceed(Request request) throws IOException {
        return proceed(request, mWithRetry);
    }

    /**
     * mCalls counts proceed calls on this chain object; with withRetry false, a second proceed on
     * the same chain throws and blames the interceptor at mIndex - 1, the one that was handed this
     * chain.
     */
    public Response proceed(Request request, boolean withRetry) throws IOException {
        int size = mInterceptors.size();
        // The index must name an existing interceptor; the final interceptor has no next one to
        // proceed to.
        UtilsKt.assertTrue("Unexpected amount of interceptors!", mIndex < size);
        mCalls += 1;

        boolean interceptorCallsRestricted = !mWithRetry && mCalls > 1;
        if (interceptorCallsRestricted) {
            throw new IllegalStateException("network interceptor " + mInterceptors.get(mIndex - 1) + " must call proceed() exactly once");
        }

        BrowserInterceptorChain browserInterceptorChain = new BrowserInterceptorChain(mInterceptors, withRetry, mIndex + 1, request, mCall);
        Interceptor interceptor = (Interceptor) mInterceptors.get(mIndex);
        Response response = interceptor.intercept(browserInterceptorChain);

        // Checks the child's count once it returns. With six interceptors, the one at index 4 must
        // have proceeded exactly once, while the one at index 5 is skipped by mIndex + 1 < size.
        interceptorCallsRestricted = !withRetry && mIndex + 1 < mInterceptors.size() && browserInterceptorChain.mCalls != 1;
        if (interceptorCallsRestricted) {
            throw new IllegalStateException("network interceptor " + interceptor + " must call proceed() exactly once");
        } else if (response == null) {
            throw new NullPointerException("interceptor " + interceptor + " returned null");
        } else {
            return response;
        }
    }
}
