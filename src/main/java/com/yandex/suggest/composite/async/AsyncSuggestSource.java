/*
 * Base for asynchronous suggest sources that also offers a blocking getSuggests built on
 * getSuggestsAsync. The blocking call schedules the async request on a shared executor and waits
 * on a latch that the listener releases in onFinish. It then returns the stored result or rethrows
 * the stored error. Cancellation does nothing here; subclasses such as the mixer override it.
 */
package com.yandex.suggest.composite.async;

import androidx.annotation.NonNull;

import com.yandex.searchlib.reactive.Observable;
import com.yandex.suggest.composite.AbstractSuggestsSource;
import com.yandex.suggest.composite.SuggestsSourceException;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.model.FullSuggest;
import com.yandex.suggest.model.NavigationSuggest;

import java.util.concurrent.CountDownLatch;

public abstract class AsyncSuggestSource extends AbstractSuggestsSource implements IAsyncSuggestsSource {
    @Override
    public void cancelLastGetSuggests() {

    }

    @Override
    @NonNull
    public SuggestsSourceResult getSuggests(int searchLimit,
                                            @NonNull String searchText) throws SuggestsSourceException, InterruptedException {
        try {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            AsyncSuggestsSourceListenerForSyncCall onFinishListener = new AsyncSuggestsSourceListenerForSyncCall(countDownLatch);
            // The request runs on the shared executor, not on the calling thread. The caller
            // blocks until onFinish counts the latch down, so a source that never calls onFinish
            // keeps the caller waiting until it is interrupted.
            Observable.ExecutorHolder.executor.execute(() -> getSuggestsAsync(searchText, searchLimit, onFinishListener));
            countDownLatch.await();
            // When both a result and an error were reported, the result is returned and the error
            // is ignored.
            if (onFinishListener.mResult != null) {
                return onFinishListener.mResult;
            }
            if (onFinishListener.mSourceException != null) {
                throw onFinishListener.mSourceException;
            } else {
                // This path means onFinish arrived with neither a result nor an error recorded.
                throw new SuggestsSourceException(getType(), "GET", new RuntimeException("No result obtained"));
            }
        } catch (InterruptedException e) {
            // On interrupt, the cancel is posted to the shared executor rather than run inline,
            // and the interrupt is then rethrown to the caller.
            Observable.ExecutorHolder.executor.execute(this::cancelLastGetSuggests);
            throw e;
        }
    }

    /**
     * Listener that records the last result and error and ignores the default and blue-link
     * callbacks. Its fields are written on the executor thread and read after await; the latch's
     * countDown/await pairing makes those writes visible to the reader.
     */
    public static class AsyncSuggestsSourceListenerForSyncCall implements SuggestsSourceListener {
        public final CountDownLatch mCountDownLatch;
        public SuggestsSourceResult mResult;
        public SuggestsSourceException mSourceException;

        public AsyncSuggestsSourceListenerForSyncCall(CountDownLatch countDownLatch) {
            mCountDownLatch = countDownLatch;
        }

        @Override
        public final void onResultReady(SuggestsSourceResult suggestsSourceResult) {
            // A later onResultReady overwrites an earlier one, so the blocking call returns only
            // the last result delivered before onFinish.
            mResult = suggestsSourceResult;
        }

        @Override
        public final void onDefaultSuggestReady(FullSuggest fullSuggest) {

        }

        @Override
        public final void onBlueLinkSuggestReady(NavigationSuggest navigationSuggest) {

        }

        @Override
        public final void onFinish() {
            mCountDownLatch.countDown();
        }

        @Override
        public final void onError(SuggestsSourceException sourceException) {
            mSourceException = sourceException;
        }
    }
}
