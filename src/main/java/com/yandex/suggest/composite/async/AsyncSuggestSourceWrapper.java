/*
 * Adapts a blocking SuggestsSource to the async source interface. Storage calls (add, delete,
 * delete all, type, unsubscribe) go straight to the wrapped source. getSuggestsAsync runs the
 * blocking getSuggests on an InterruptExecutor built over the given executor service, and hands
 * the outcome to the listener through the main-thread executor. Each request's subscription is
 * collected in one composite, so cancelLastGetSuggests can unsubscribe them together and then
 * cancel the executor's last command. In the subscriber shown, both the result path and the error
 * path end with onFinish.
 */
package com.yandex.suggest.composite.async;

import androidx.annotation.NonNull;

import com.yandex.searchlib.reactive.CompositeSubscription;
import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.searchlib.reactive.Observable;
import com.yandex.searchlib.reactive.SimpleSubscription;
import com.yandex.searchlib.reactive.Subscriber;
import com.yandex.suggest.composite.SuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.model.IntentSuggest;

import java.util.concurrent.ExecutorService;

public class AsyncSuggestSourceWrapper extends AsyncSuggestSource {

    @NonNull
    public final SuggestsSource mSuggestSource;
    @NonNull
    public final InterruptExecutor mInterruptExecutor;

    @NonNull
    public final CompositeSubscription mSuggestSourceSubscription;

    public AsyncSuggestSourceWrapper(@NonNull SuggestsSource suggestsSource,
            @NonNull ExecutorService executorService) {
        mSuggestSource = suggestsSource;
        // Serves as the worker executor for every async request, and is the target of
        // cancelLastGetSuggests.
        mInterruptExecutor = new InterruptExecutor(executorService);
        // Collects the subscription of each getSuggestsAsync call, so a cancel can drop all of
        // them in one unsubscribe.
        mSuggestSourceSubscription = new CompositeSubscription();
    }

    @Override
    public final void addSuggest(@NonNull IntentSuggest suggest) throws SuggestsSourceException {
        mSuggestSource.addSuggest(suggest);
    }

    @Override
    public final void cancelLastGetSuggests() {
        // The subscriptions are unsubscribed first, and only then is the worker command cancelled.
        mSuggestSourceSubscription.unsubscribe();

        mInterruptExecutor.cancelLastCommand();
    }

    @Override
    public final void deleteAllSuggests() throws SuggestsSourceException {
        mSuggestSource.deleteAllSuggests();
    }

    @Override
    public final void deleteSuggest(@NonNull IntentSuggest suggest) throws SuggestsSourceException {
        // Deletion maps to checkAndDeleteSuggest on the wrapped source, not to a plain delete
        // call.
        mSuggestSource.checkAndDeleteSuggest(suggest);
    }

    @Override
    @NonNull
    public final SuggestsSourceResult getSuggests(int count, @NonNull String query)
            throws SuggestsSourceException, InterruptedException {
        // Synchronous path: it blocks the calling thread and passes the source's exceptions
        // straight to the caller.
        return mSuggestSource.getSuggests(count, query);
    }

    @Override
    public final void getSuggestsAsync(@NonNull final String query, final int count,
            @NonNull final SuggestsSourceListener listener) {
        // The listener sees onResultReady or onError, and then onFinish in both cases. Errors are
        // wrapped in a SuggestsSourceException tagged with the wrapped source's type and the
        // operation "GET".
        final Subscriber<SuggestsSourceResult> subscriber =
                new Subscriber<SuggestsSourceResult>() {
                    @Override
                    public void onError(@NonNull final Throwable error) {
                        final SuggestsSourceException exception =
                                new SuggestsSourceException(mSuggestSource.getType(), "GET", error);
                        listener.onError(exception);
                        listener.onFinish();
                    }

                    @Override
                    public void onResult(@NonNull final SuggestsSourceResult result) {
                        listener.onResultReady(result);
                        listener.onFinish();
                    }
                };
        // The emitter runs on mInterruptExecutor and the callbacks run on the main-thread
        // executor. Both checked exceptions become onError, including an InterruptedException from
        // an interrupted run.
        final SimpleSubscription subscription = new Observable<>(new Observable.Emitter<SuggestsSourceResult>() {

            @Override
            public void emit(@NonNull Subscriber<SuggestsSourceResult> subscriberObs) {
                try {
                    subscriberObs.onResult(mSuggestSource.getSuggests(count, query));
                } catch (SuggestsSourceException | InterruptedException e) {
                    subscriberObs.onError(e);
                }
            }
        }).setWorkerExecutor(mInterruptExecutor)
                .setSubscribeExecutor(Observable.MainThreadExecutor.INSTANCE)
                .subscribe(subscriber);

        // Kept so that a later cancelLastGetSuggests reaches this request too.
        mSuggestSourceSubscription.add(subscription);
    }

    @Override
    @NonNull
    public final String getType() {
        return mSuggestSource.getType();
    }

    @Override
    public final String toString() {
        return "AsyncSuggestSourceWrapper for " + mSuggestSource;
    }

    @Override
    public final void unsubscribe() {
        // Forwards to the wrapped source, whereas cancelLastGetSuggests only touches this
        // wrapper's own subscriptions and executor.
        mSuggestSource.unsubscribe();
    }
}
