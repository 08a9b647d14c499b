/*
 * Fetches suggestions from a remote online API, either directly through getSuggests or through
 * getSuggestsAsync, which runs that same getSuggests on an interruptible worker executor and
 * delivers the result on the default result executor. Each request is bracketed by statistics
 * messages to the request-stat manager. First a start event with a fresh request id, then a
 * finished event carrying the response stat, the bad response code, or 500 for any other failure.
 * Storing suggestions is not supported here, so the add and delete methods do nothing.
 */
package com.yandex.suggest.composite;

import com.yandex.searchlib.network2.BadResponseCodeException;
import com.yandex.searchlib.network2.RequestStat;
import com.yandex.searchlib.reactive.InterruptExecutor;
import com.yandex.searchlib.reactive.Observable;
import com.yandex.searchlib.reactive.SimpleSubscription;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.composite.async.AsyncSuggestSource;
import com.yandex.suggest.composite.online.OnlineRemoteApi;
import com.yandex.suggest.composite.online.SsdkOnlineRemoteApi;
import com.yandex.suggest.helpers.UserIdentityChecker;
import com.yandex.suggest.model.IntentSuggest;
import com.yandex.suggest.mvp.SuggestState;
import com.yandex.suggest.network.RequestFinishedStatEvent;
import com.yandex.suggest.network.RequestStatEvent;
import com.yandex.suggest.network.RequestStatManager;
import com.yandex.suggest.network.RequestStatManagerImpl;

import java.util.concurrent.ExecutorService;

public class OnlineSuggestsSource extends AsyncSuggestSource {
    /**
     * Wraps the given executor service so that cancelLastGetSuggests can cancel the most recently
     * submitted command.
     */
    public final InterruptExecutor mExecutor;
    public final RequestStatManager mRequestStatManager;
    public final SsdkOnlineRemoteApi mOnlineRemoteApi;
    /**
     * Subscription of the latest async request; each getSuggestsAsync call replaces it, so only
     * the latest one can be cancelled.
     */
    public SimpleSubscription mSubscription;

    public OnlineSuggestsSource(SuggestState suggestState,
                                RequestStatManager requestStatManager,
                                SsdkOnlineRemoteApi onlineRemoteApi,
                                ExecutorService executorService) {
        // The identity is only passed to the id check when present and is not stored; a null
        // identity skips the check.
        final UserIdentity userIdentity = suggestState.mUserIdentity;
        if (userIdentity != null) {
            UserIdentityChecker.checkHasUserId(userIdentity.OAuthToken, userIdentity.PassportSessionId,
                    userIdentity.Uuid, userIdentity.YandexUidCookie);
        }
        mRequestStatManager = requestStatManager;
        mOnlineRemoteApi = onlineRemoteApi;
        mExecutor = new InterruptExecutor(executorService);
    }

    @Override
    public final void addSuggest(IntentSuggest suggest) {
    }

    @Override
    public final void deleteAllSuggests() {
    }

    @Override
    public final void deleteSuggest(IntentSuggest suggest) {
    }

    @Override
    public final boolean canDeleteSuggest(IntentSuggest suggest) {
        // Comparing from the literal side means a null source type yields false rather than
        // throwing.
        return "ONLINE".equals(suggest.mSourceType);
    }

    @Override
    public final void cancelLastGetSuggests() {
        // Reading the field once into a local keeps the null check and the unsubscribe on the same
        // object even if another call replaces the field meanwhile.
        final SimpleSubscription subscription = mSubscription;
        if (subscription != null) {
            subscription.unsubscribe();
        }
        mExecutor.cancelLastCommand();
    }

    @Override
    public final void getSuggestsAsync(String query, int complements, SuggestsSourceListener listener) {
        // The work is deferred: getSuggests runs only once the observable is subscribed, and then
        // on mExecutor.
        final Observable<SuggestsSourceResult> observable = new Observable<>(() -> getSuggests(complements, query));

        observable.mWorkerExecutor = mExecutor;
        observable.mNotifyExecutor = Observable.DefaultExecutors.resultExecutor;

        mSubscription = observable.subscribe(new OnlineSuggestsSource$1(listener));
    }

    @Override
    public final SuggestsSourceResult getSuggests(int complements, String query) {
        // Requires the manager to be a RequestStatManagerImpl, since its request-id counter and
        // sendMessage are used directly; any other implementation fails here with a
        // ClassCastException.
        final RequestStatManagerImpl requestStatManager = (RequestStatManagerImpl) mRequestStatManager;
        // Ids come from an atomic increment, so concurrent requests get distinct ids that pair
        // each start event with its finish event.
        final int requestId = requestStatManager.mLastRequestId.incrementAndGet();
        // message 3: request started
        requestStatManager.sendMessage(3, new RequestStatEvent(requestId));

        try {
            final OnlineRemoteApi.SuggestsResult suggestsResult = mOnlineRemoteApi.getSuggests(complements, query);
            final RequestStat requestStat = suggestsResult.getRequestStat();
            // message 4: request finished
            requestStatManager.sendMessage(4, new RequestFinishedStatEvent(requestId, requestStat));
            return suggestsResult.getRequestResult();
        } catch (Exception e) {
            // checked exceptions leave this method undeclared
            if (e instanceof BadResponseCodeException) {
                // A bad HTTP status is reported with its actual response code, for example 404,
                // before the failure is wrapped as a source exception.
                final RequestStat stat = new RequestStat(((BadResponseCodeException) e).ResponseCode);
                requestStatManager.sendMessage(4, new RequestFinishedStatEvent(requestId, stat));
                throw sneakyThrow(new SuggestsSourceException(getType(), "GET", e));
            }
            // Every other failure, interruption included, is reported as status 500.
            requestStatManager.sendMessage(4, new RequestFinishedStatEvent(requestId, new RequestStat(500)));
            // Interruption is rethrown unchanged so the caller sees cancellation rather than a
            // source error.
            if (e instanceof InterruptedException) {
                throw sneakyThrow(e);
            }
            throw sneakyThrow(new SuggestsSourceException(getType(), "GET", e));
        }
    }

    @Override
    public final String getType() {
        return "ONLINE";
    }

    @Override
    public final void unsubscribe() {
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
