/*
 * Keeps the disabled topic ids in memory, mirrors them to SharedPreferences and pushes them to
 * registered DisabledTopicsObserver instances. At construction it restores any saved set,
 * schedules it onto the UI thread and registers a DatasyncReadyCallback on the ready observable.
 * On a snapshot change it reads the ids from CardsSyncStateImpl. If they differ, it schedules a
 * UI-thread update of the field and observers and a background write to preferences, both as
 * DisabledTopicsRunnable tasks.
 */
package ru.yandex.searchplugin.datasync;

import android.content.SharedPreferences;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.pay.base.api.YPay;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.morda.standalone.div.DisabledTopicsObserver;
import ru.yandex.searchplugin.push.filter.DatasyncReadyCallback;

public final class DisabledTopicsObservable implements Observable {

    public final CardsSyncStateImpl cardsSyncState;
    public final DatasyncController dataSyncSnapshotObservable;
    public final PostTaskExecutors$ExecutorServiceWrapper executorService;
    public final SharedPreferences sharedPreferences;
    public final ObserverList observers = new ObserverList();

    /**
     * Null until a list is first delivered; set by the UI-thread DisabledTopicsRunnable task.
     */
    public List<String> disabledTopicsIds;

    public DisabledTopicsObservable(
            CardsSyncStateImpl cardsSyncState,
            DatasyncControllerImpl dataSyncReadyObservable,
            DatasyncControllerImpl dataSyncSnapshotObservable,
            PostTaskExecutors$ExecutorServiceWrapper executorService,
            SharedPreferences sharedPreferences) {
        this.cardsSyncState = cardsSyncState;
        this.dataSyncSnapshotObservable = dataSyncSnapshotObservable;
        this.executorService = executorService;
        this.sharedPreferences = sharedPreferences;

        // A null result means nothing was saved, and the restored list follows the set's iteration
        // order, not the original order.
        Set<String> ids = sharedPreferences.getStringSet("disabled_topics_ids_list", null);
        // disabledTopicsIds is still null in the constructor, so only the saved set decides.
        if (ids != null && disabledTopicsIds == null) {
            List<String> result = CollectionsKt.toList(ids);
            YPay.runOnUiThread(new DisabledTopicsRunnable(this, result, 0), 6);
        }

        dataSyncReadyObservable.addCallback(
                new DatasyncReadyCallback(this, 1));
    }

    @Override
    public final void addObserver(Object observer) {
        DisabledTopicsObserver observerFunc =
                (DisabledTopicsObserver) observer;
        // A new observer gets the current list at once if one is known, so late subscribers still
        // see the last value.
        observers.addObserver(observerFunc);
        List<String> disabledIds = disabledTopicsIds;
        if (disabledIds != null) {
            observerFunc.onChanged(disabledIds);
        }
    }

    public final void onDataSyncSnapshotChanged() {
        List<String> newDisabledTopics = cardsSyncState.getDisabledTopicIds();
        List<String> currentTopics = disabledTopicsIds;
        // The lists count as equal when their sizes match and every new id is present. For
        // example, [a,b] against [b,a] skips the update, and with duplicates [a,a,b] against
        // [a,b,b] also compares equal.
        if (currentTopics != null &&
                currentTopics.size() == newDisabledTopics.size() &&
                currentTopics.containsAll(newDisabledTopics)) {
            // No data update required
            return;
        }
        // The UI task sets the field and notifies observers, and the executor task saves the same
        // list, on different threads and in no fixed order.
        YPay.runOnUiThread(new DisabledTopicsRunnable(this, newDisabledTopics, 0), 6);
        executorService.execute(
                new DisabledTopicsRunnable(this, newDisabledTopics, 1));
    }

    @Override
    public final void removeObserver(Object observer) {
        DisabledTopicsObserver obj =
                (DisabledTopicsObserver) observer;
        observers.removeObserver(obj);
    }
}
