package ru.yandex.searchplugin.datasync;

/**
 * Snapshot observer registered on the datasync controller once data sync is ready: on every new
 * snapshot the controller asks this$0 to re-read the disabled topics.
 */
public final class DisabledTopicsObservable$onDataSyncReady$1 {
    public final DisabledTopicsObservable this$0;

    public DisabledTopicsObservable$onDataSyncReady$1(DisabledTopicsObservable observable) {
        this$0 = observable;
    }
}
