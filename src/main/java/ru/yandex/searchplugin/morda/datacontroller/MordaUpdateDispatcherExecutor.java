package ru.yandex.searchplugin.morda.datacontroller;

/**
 * MordaDataControllerImpl's pair of the morda worker handler and the provider of the update
 * dispatcher: work is posted to the handler, and there it runs on the dispatcher the provider
 * gives.
 */
public final class MordaUpdateDispatcherExecutor {
    public Object workerHandler;
    public Object dispatcherProvider;
}
