/*
 * Answers each suggest request from live div data. getSuggestsAsync registers an observer on a
 * LiveData derived from the morda data provider. The first value that observer receives becomes a
 * single-suggest container, or an empty result when the value is null, and goes to the listener;
 * the observer then detaches itself. cancelLastGetSuggests and activity destruction remove a
 * pending observer, so a request that never gets a value does not keep holding its listener.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.divdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.room.util.DBUtilApp;

import com.yandex.div2.DivData;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.suggest.SuggestsContainer;
import com.yandex.suggest.composite.SuggestsSourceListener;
import com.yandex.suggest.composite.SuggestsSourceResult;
import com.yandex.suggest.composite.async.AsyncSuggestSource;
import com.yandex.xplat.payment.sdk.BindingService$$ExternalSyntheticLambda12;

/**
 * Async DivDataSuggestSource
 */
public final class DivDataSuggestSource extends AsyncSuggestSource implements ActivityDestroy {
    @NonNull
    public final String cardId;
    /**
     * Derived from the provider's mutableData. Every request observes this same LiveData.
     */
    @NonNull
    public final MediatorLiveData divData;
    @Nullable
    public DivDataObserver divDataObserver;

    public DivDataSuggestSource(@NonNull final String cardId, @NonNull SuggestDivDataProvider suggestDivDataProvider,
            @NonNull ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.cardId = cardId;
        // Maps the morda data to the div data of the card with this id
        this.divData = FlowExtAppKt.map(suggestDivDataProvider.mordaDataProvider.mutableData,
                new BindingService$$ExternalSyntheticLambda12(cardId, 28));
        // Registers for activity destruction so that onActivityDestroy can detach a pending
        // observer.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void cancelLastGetSuggests() {
        DivDataObserver divDataObserver = this.divDataObserver;
        if (divDataObserver != null) {
            divData.removeObserver(divDataObserver);
            this.divDataObserver = null;
        }
    }

    @Override
    public void getSuggestsAsync(@NonNull String query, int responseLimit, @NonNull SuggestsSourceListener listener) {
        DBUtilApp.assertsAreIgnored();

        DivDataObserver divDataObserver = new DivDataObserver(this, listener);
        this.divDataObserver = divDataObserver;
        // observeForever is not tied to a lifecycle, so the observer stays attached until it is
        // removed. If the LiveData already holds a value, onChanged can run before this method
        // returns.
        divData.observeForever(divDataObserver);
    }

    @Override
    public String getType() {
        return "DIV_DATA";
    }

    @Override
    public void unsubscribe() {
    }

    @Override
    public void onActivityDestroy() {
        DivDataObserver divDataObserver = this.divDataObserver;
        if (divDataObserver != null) {
            divData.removeObserver(divDataObserver);
            this.divDataObserver = null;
        }
    }

    /**
     * A one-shot bridge from a LiveData value to the suggest listener of a single request.
     */
    public static final class DivDataObserver implements Observer<DivData> {
        @NonNull
        public final DivDataSuggestSource divDataSuggestSource;
        @NonNull
        public final SuggestsSourceListener sourceListener;

        public DivDataObserver(@NonNull DivDataSuggestSource source, @NonNull SuggestsSourceListener sourceListener) {
            this.divDataSuggestSource = source;
            this.sourceListener = sourceListener;
        }

        @Override
        public void onChanged(@Nullable DivData divData) {
            // A null value still completes the request, with an empty result and onFinish, so the
            // listener is not left waiting.
            if (divData == null) {
                sourceListener.onResultReady(SuggestsSourceResult.createEmptyResult(divDataSuggestSource.getType()));
                sourceListener.onFinish();
                if (divDataSuggestSource.divDataObserver != null) {
                    divDataSuggestSource.divData.removeObserver(divDataSuggestSource.divDataObserver);
                    divDataSuggestSource.divDataObserver = null;
                }
                return;
            }

            SuggestsContainer.Group.GroupBuilder groupBuilder = new SuggestsContainer
                    .Builder(divDataSuggestSource.getType())
                    .startGroup();

            // The group holds exactly one DivDataSuggest whose log id is the card's logId; the url
            // is left null.
            groupBuilder.addSuggest(new DivDataSuggest(divData, divDataSuggestSource.cardId, divDataSuggestSource.getType(), divData.logId, null));
            SuggestsContainer suggestsContainer = groupBuilder.endGroup().build();

            sourceListener.onResultReady(new SuggestsSourceResult(suggestsContainer, null));
            sourceListener.onFinish();
            // Detaching after the first value keeps later data changes from reporting again to a
            // request that has already finished.
            if (divDataSuggestSource.divDataObserver != null) {
                divDataSuggestSource.divData.removeObserver(divDataSuggestSource.divDataObserver);
                divDataSuggestSource.divDataObserver = null;
            }
        }
    }
}
