/*
 * Sends one HTTP request with OkHttp and keeps re-sending it until a successful response with a
 * body arrives, then hands the body text to a callback on the thread that created the repeater.
 * The constructor enqueues the first call; failures and unsuccessful responses schedule a rebuilt
 * copy after a delay that grows by 1.5x up to two minutes. Network callbacks run on OkHttp's
 * threads, so each state change is posted to the creator's Handler. close() must be called on that
 * thread and stops further retries and deliveries.
 */
package com.yandex.attachments.common.net;

import android.os.Handler;
import android.os.Looper;

import com.yandex.alicekit.core.Disposable;

import java.io.IOException;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class RequestRepeater implements Callback, Disposable {
    public final OkHttpClient client;
    public final Handler callerThread;
    public RealCall curCall;
    public Function1<String, kotlin.Unit> success;
    /**
     * Milliseconds to wait before the next retry; starts at 1000 and is raised by repeat() each
     * time a retry is scheduled.
     */
    public float delay;
    /**
     * Set by close() and checked inside every posted runnable, so work queued before closing does
     * nothing.
     */
    public boolean cancelled;

    public RequestRepeater(OkHttpClient client, Request request, Function1<String, Unit> success) {
        this.client = client;
        this.success = success;
        delay = 1000;
        // The no-argument Handler binds to the constructing thread's Looper, so the constructor
        // needs a Looper thread; results and retries are posted here.
        callerThread = new Handler();
        RealCall call = (RealCall) client.newCall(request);
        assert Looper.myLooper() == callerThread.getLooper();
        call.enqueue(this);
        curCall = call;
    }

    @Override
    public void close() {
        assert Looper.myLooper() == callerThread.getLooper();
        curCall.cancel();
        cancelled = true;
        // A no-op callback replaces the caller's lambda, so the repeater no longer holds a
        // reference to it.
        success = s -> Unit.INSTANCE;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A call cancelled by close() is reported here as a failure; returning early avoids
        // scheduling a retry for it.
        if (call.isCanceled()) {
            return;
        }
        callerThread.post(() -> {
            if (!cancelled)
                curCall = repeat(call);
        });
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Throwable error = null;

        try {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    // The body is read on the network thread before finally closes the response;
                    // only the text is passed to the caller thread.
                    String responseText = body.string();
                    callerThread.post(new Runnable() {
                        public final void run() {
                            if (!RequestRepeater.this.cancelled) {
                                RequestRepeater.this.success.invoke(responseText);
                            }

                        }
                    });
                    return;
                }
            }

            // A non-2xx response or a missing body is handled like a failure and retried.
            callerThread.post(new Runnable() {
                public final void run() {
                    if (!RequestRepeater.this.cancelled) {
                        RequestRepeater.this.curCall = RequestRepeater.this.repeat(call);
                    }
                }
            });
        } catch (Throwable e) {
            error = e;
            throw e;
        } finally {
            // Closes the response in every case; if closing itself throws while an error is
            // pending, that exception is added to the error as suppressed.
            CloseableKt.closeFinally(response, error);
        }

    }

    public final RealCall repeat(Call call) {
        // A new Call is built because an OkHttp call can run only once; the request is copied
        // through its builder.
        Request clone = call.request().newBuilder().build();
        RealCall repeated = (RealCall) client.newCall(clone);
        assert Looper.myLooper() == callerThread.getLooper();
        callerThread.postDelayed(new Runnable() {
            public final void run() {
                RequestRepeater.this.curCall = repeated;
                if (!RequestRepeater.this.cancelled) {
                    repeated.enqueue(RequestRepeater.this);
                }

            }
        }, (long) this.delay);
        // The first retry waits 1000 ms, then 1500, 2250, 3375 and so on; 1000 × 1.5^12 exceeds
        // 120000, so the 13th retry and all later ones wait 120000 ms.
        this.delay = Math.min(120000.0F, this.delay * 1.5F);
        return repeated;
    }
}
