/*
 * Collects error events and progress state from the interactions registered with it.
 * registerInteraction stores each interaction in interactionList and observes its error and
 * progress LiveData. Errors are relayed to errorCodeEvent, and progress flags go to onProgress,
 * which keeps a counter behind showProgressData. onCleared clears this model's own canceller and
 * then each registered interaction's canceller.
 */
package com.yandex.passport.internal.ui.base;

import ru.yandex.searchplugin.utils.lifecycle.SingleEventLiveData;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import androidx.lifecycle.SafeLiveDataKt$sam$androidx_lifecycle_Observer$0;
import com.yandex.browser.utils.SealOnWriteMutableLiveData;
import com.yandex.passport.internal.interaction.BaseInteraction;
import com.yandex.passport.internal.ui.EventError;
import com.yandex.passport.legacy.lx.CompositeCanceller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class BaseViewModel extends ViewModel {

    @NonNull
    public final SingleEventLiveData errorCodeEvent = new SingleEventLiveData();
    /**
     * Set to false in the constructor; after that, onProgress posts whether any progress signal is
     * still outstanding.
     */
    @NonNull
    public final SealOnWriteMutableLiveData showProgressData;
    @NonNull
    public final CompositeCanceller compositeCanceller = new CompositeCanceller();
    @NonNull
    public final HttpHeaders$Mutable uniqueCancellers;
    /**
     * Number of true progress signals not yet matched by a false; onProgress never lets it go
     * below zero.
     */
    public int currentProgresses;
    /**
     * Kept so that onCleared can clear the canceller of each registered interaction.
     */
    @NonNull
    public final ArrayList interactionList = new ArrayList();

    public BaseViewModel() {
        final Boolean value = Boolean.FALSE;
        final SealOnWriteMutableLiveData progressData = new SealOnWriteMutableLiveData(1);
        progressData.setValue(value);
        this.showProgressData = progressData;
        final HttpHeaders$Mutable mutable = new HttpHeaders$Mutable(0);
        mutable.mHeaders = new HashMap();
        this.uniqueCancellers = mutable;
    }

    public void onSaveState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onCleared() {
        this.compositeCanceller.clear();
        final Iterator iterator = this.interactionList.iterator();
        while (iterator.hasNext()) {
            ((BaseInteraction) iterator.next()).compositeCanceller.clear();
        }
    }

    public final void registerInteraction(final BaseInteraction interaction) {
        this.interactionList.add(interaction);
        // Forward interaction errors to this view model
        final LiveData errorCodeEvent = interaction.errorCodeEvent;
        // observeForever takes no lifecycle owner, so this relay stays attached once registered;
        // each value is cast to EventError before it is set on this model's errorCodeEvent.
        errorCodeEvent.observeForever(new SafeLiveDataKt$sam$androidx_lifecycle_Observer$0(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                final EventError eventError = (EventError) o;
                BaseViewModel.this.errorCodeEvent.setValue(eventError);
                return Unit.INSTANCE;
            }
        }, 28));
        // Aggregate interaction progress into this view model's progress
        final LiveData showProgressData = interaction.showProgressData;
        // Routing flags through onProgress lets several interactions share one counter instead of
        // overwriting a single flag.
        showProgressData.observeForever(new SafeLiveDataKt$sam$androidx_lifecycle_Observer$0(new Function1<Object, Unit>() {
            @Override
            public Unit invoke(Object o) {
                final boolean booleanValue = (Boolean) o;
                BaseViewModel.this.onProgress(booleanValue);
                return Unit.INSTANCE;
            }
        }, 28));
    }

    /**
     * Example: two interactions report true (count 2); one reports false (count 1, still shows
     * progress); the other reports false (count 0, posts false); a further false leaves the count
     * at 0.
     */
    public final void onProgress(final boolean b) {
        if (b) {
            ++this.currentProgresses;
        }
        else if (this.currentProgresses > 0) {
            --this.currentProgresses;
        }
        // postValue lets this run off the main thread; observers see the new value later, on the
        // main thread.
        this.showProgressData.postValue(this.currentProgresses > 0);
    }
}
