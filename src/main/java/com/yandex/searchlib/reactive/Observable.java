package com.yandex.searchlib.reactive;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One piece of work with one result: it runs on the worker executor when subscribed, and the
 * subscriber hears the result or the error on the notify executor, unless it unsubscribed.
 */
public class Observable<T> {

    /** Hands the result (or the error) to the subscriber itself. */
    public abstract static class Emitter<T> {
        public abstract void emit(@NonNull Subscriber<T> subscriber);
    }

    /** The shared executor that work runs on when no other is set. */
    public static class ExecutorHolder {
        public static final Executor executor = Executors.newCachedThreadPool();
    }

    /** Runs commands on the main thread. */
    public enum MainThreadExecutor implements Executor {
        INSTANCE;

        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(@NonNull final Runnable command) {
            mHandler.post(command);
        }
    }

    /** Where the loaders tell their listeners: the main thread, as they touch views. */
    public enum NotifyExecutor implements Executor {
        INSTANCE;

        @Override
        public void execute(@NonNull final Runnable command) {
            MainThreadExecutor.INSTANCE.execute(command);
        }
    }

    /** Where the sources deliver their results: the main thread. */
    public static class DefaultExecutors {
        public static final Executor resultExecutor = MainThreadExecutor.INSTANCE;
    }

    @NonNull
    private final Emitter<T> mEmitter;
    @NonNull
    public Executor mWorkerExecutor = ExecutorHolder.executor;
    @NonNull
    public Executor mNotifyExecutor = DefaultExecutors.resultExecutor;

    public Observable(@NonNull final Callable<T> callable) {
        this(new Emitter<T>() {
            @Override
            public void emit(@NonNull final Subscriber<T> subscriber) {
                final T result;
                try {
                    result = callable.call();
                } catch (Throwable e) {
                    subscriber.onError(e);
                    return;
                }
                subscriber.onResult(result);
            }
        });
    }

    public Observable(@NonNull final Emitter<T> emitter) {
        mEmitter = emitter;
    }

    @NonNull
    public Observable<T> setWorkerExecutor(@NonNull final Executor executor) {
        mWorkerExecutor = executor;
        return this;
    }

    @NonNull
    public Observable<T> subscribeOn(@NonNull final Executor executor) {
        return setWorkerExecutor(executor);
    }

    /** The executor the subscriber hears the result on. */
    @NonNull
    public Observable<T> setSubscribeExecutor(@NonNull final Executor executor) {
        mNotifyExecutor = executor;
        return this;
    }

    @NonNull
    public SimpleSubscription subscribe(@NonNull final Subscriber<T> subscriber) {
        final SimpleSubscription subscription = new SimpleSubscription();
        final Executor notifyExecutor = mNotifyExecutor;
        mWorkerExecutor.execute(() -> {
            if (subscription.isUnsubscribed()) {
                return;
            }
            final Subscriber<T> notifying = new Subscriber<T>() {
                @Override
                public void onResult(final T result) {
                    notifyExecutor.execute(() -> {
                        if (!subscription.isUnsubscribed()) {
                            subscriber.onResult(result);
                        }
                    });
                }

                @Override
                public void onError(final Throwable error) {
                    notifyExecutor.execute(() -> {
                        if (!subscription.isUnsubscribed()) {
                            subscriber.onError(error);
                        }
                    });
                }
            };
            try {
                mEmitter.emit(notifying);
            } catch (RuntimeException e) {
                notifying.onError(e);
            }
        });
        return subscription;
    }
}
