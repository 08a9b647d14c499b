/*
 * Mirrors a delegate's playing flag and book data into two long-lived LiveData objects, which
 * observers can keep watching while delegates change. Setting a delegate adds its two LiveData as
 * sources and copies their current values immediately. Passing null removes the stored delegate's
 * sources and resets the data to null and playing to false.
 */
package com.yandex.browser.tabs.books;

import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.yandex.browser.books.lib.AliceBookPlayerController$BookPlayerData;


public final class AliceBookPlayerControllerImpl {
    public final MediatorLiveData bookData;
    public AliceBookPlayerDelegate delegate;
    public final MediatorLiveData isPlaying;

    public AliceBookPlayerControllerImpl() {
        // Starts as not playing with no book, so observers see defined values before any delegate
        // is set.
        MediatorLiveData liveData = new MediatorLiveData(0);
        liveData.setValue(Boolean.FALSE);
        isPlaying = liveData;
        MediatorLiveData data = new MediatorLiveData(0);
        data.setValue(null);
        bookData = data;
    }

    public final void setDelegate(AliceBookPlayerDelegate delegate) {
        final MediatorLiveData targetPlaying = isPlaying;
        final MediatorLiveData targetData = bookData;
        if (delegate != null) {
            final LiveData sourcePlaying = (CoroutineLiveData) delegate.tabFactory;
            final LiveData sourceData = (MediatorLiveData) delegate.turboAppDataProvider;

            this.delegate = delegate;

            targetData.addSource(sourceData,
                    data -> targetData.setValue((AliceBookPlayerController$BookPlayerData) data));
            // The current value is copied right away so the mirror is correct at once, even before
            // the mediator has active observers to trigger source delivery.
            targetData.setValue(sourceData.getValue());

            targetPlaying.addSource(sourcePlaying, playing -> targetPlaying.setValue((Boolean) playing));
            targetPlaying.setValue(sourcePlaying.getValue());

        } else {
            AliceBookPlayerDelegate currentDelegate = this.delegate;
            if (currentDelegate != null) {
                // removeSource needs the same LiveData instances that were added, so they are read
                // back from the stored delegate.
                targetData.removeSource((LiveData) currentDelegate.turboAppDataProvider);
                targetData.setValue(null);
                targetPlaying.removeSource((LiveData) currentDelegate.tabFactory);
                targetPlaying.setValue(Boolean.FALSE);
            }
            this.delegate = null;
        }
    }
}
