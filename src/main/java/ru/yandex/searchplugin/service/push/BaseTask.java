/*
 * Base for push-sync async tasks that issue at most one HTTP request at a time, through the
 * request executor held in the task params. executeRequest records the executor it creates so that
 * onCancelled can abort the live call, and onPostExecute or onCancelled clears it again.
 */
package ru.yandex.searchplugin.service.push;

import com.yandex.android.utils.NamedAsyncTask;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl;
import com.yandex.android.websearch.net.RequestExecutorServiceImpl$2;
import com.yandex.android.websearch.net.Result;
import com.yandex.xplat.xflags.Flag;

import java.io.InterruptedIOException;

import okhttp3.Call;


public abstract class BaseTask extends NamedAsyncTask {

    public final PushJobTaskParams mTaskParams;
    public RequestExecutorServiceImpl$2 mCurrentExecutor;

    public BaseTask(final String name, PushJobTaskParams taskParams) {
        super(name);
        mTaskParams = taskParams;
    }

    /**
     * Returns null when the task is cancelled before or after the request, when the params hold no
     * request executor, or when the result is invalid. Only a valid result from an uncancelled
     * task comes back.
     */
    public final Result executeRequest(Flag flag) throws InterruptedIOException {
        if (!isCancelled()) {
            Object obj = mTaskParams.c;
            if ((RequestExecutorServiceImpl) obj != null) {
                RequestExecutorServiceImpl requestExecutorServiceBasicRequestExecutorService = (RequestExecutorServiceImpl) obj;
                RequestExecutorServiceImpl$2 requestExecutor;
                // The executor is published under the task's lock so that onCancelled, running on
                // another thread, can see it and cancel its call.
                synchronized (this) {
                    if (mCurrentExecutor != null) {
                        // A second call made before onPostExecute or onCancelled clears the field
                        // fails here instead of replacing a live executor.
                        throw new IllegalStateException("Another request is already in progress");
                    }
                    mCurrentExecutor = new RequestExecutorServiceImpl$2(requestExecutorServiceBasicRequestExecutorService);
                    requestExecutor = mCurrentExecutor;
                }
                // Runs outside the lock, so cancellation is not blocked while the request waits on
                // the network.
                Result request = requestExecutor.execute(flag);
                if (request.isValid() && !isCancelled()) {
                    return request;
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        synchronized (this) {
            mCurrentExecutor = null;
        }
    }

    @Override
    public final void onCancelled() {
        synchronized (this) {
            if (mCurrentExecutor != null) {
                // Flagging the executor and cancelling the OkHttp call abort a request still in
                // flight, so the waiting execute call ends early.
                mCurrentExecutor.mCancelled = true;
                Call ok = mCurrentExecutor.mOkHttpCall;
                if (ok != null) {
                    ok.cancel();
                }
            }
            mCurrentExecutor = null;
        }
    }

}
