/*
 * Declares the Morda data controller contract: listener registration, forced and outdated-only
 * updates tagged with a cause, cached data, observable update and outdated state, card cache
 * clearing, and pausing and resuming auto-update.
 */
package ru.yandex.searchplugin.morda.datacontroller;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ru.yandex.searchplugin.morda.MordaUpdateCause;

public interface MordaDataController {

    void onInputParamsChangedEvent(String paramName);

    MordaDataResult getCachedData();

    void addListener(MordaUpdateListener listener);

    void addPassiveListener(MordaUpdateListener listener);

    void removeListener(MordaUpdateListener listener);

    void forceUpdate(MordaUpdateCause mordaUpdateCause);

    void updateOutdated(MordaUpdateCause cause);

    LiveData<MordaUpdateState> getUpdateState();

    MutableLiveData<Boolean> isOutdated();

    boolean isResumed();

    void clearAllCardsCache(String timeLine);

    void pauseAutoUpdate();

    void resumeAutoUpdate();

    void onUpdateState(MordaUpdateState updateState);

    /**
     * Has an empty default body, so implementers may leave it out.
     */
    default void allowImageLoading() {
    }
}
