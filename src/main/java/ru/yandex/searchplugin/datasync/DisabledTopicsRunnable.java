/*
 * Carries one disabled-topics list to DisabledTopicsObservable. Task id 0 stores it in the
 * observable's field and notifies each observer; any other id saves it as a string set in
 * SharedPreferences, under the key the observable's constructor reads.
 */
package ru.yandex.searchplugin.datasync;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.searchplugin.morda.standalone.div.DisabledTopicsObserver;

public final class DisabledTopicsRunnable implements Runnable {
    public final int taskId;
    public final DisabledTopicsObservable observable;
    public final List<String> topics;

    public DisabledTopicsRunnable(DisabledTopicsObservable observable, List<String> topics, int taskId) {
        this.taskId = taskId;
        this.observable = observable;
        this.topics = topics;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                // Store the new list and notify observers
                observable.disabledTopicsIds = topics;
                // When posted by the observable this runs on the UI thread, so observer callbacks
                // happen there.
                for (DisabledTopicsObserver obj
                        : (Iterable<DisabledTopicsObserver>) observable.observers) {
                    obj.onChanged(topics);
                }
                break;
            }
            default: {
                // apply() writes asynchronously, and turning the list into a set drops duplicate
                // ids and their order.
                observable.sharedPreferences.edit()
                        .putStringSet("disabled_topics_ids_list",
                                CollectionsKt.toSet((Iterable<String>) topics))
                        .apply();
                break;
            }
        }
    }
}
