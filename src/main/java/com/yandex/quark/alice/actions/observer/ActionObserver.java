package com.yandex.quark.alice.actions.observer;

import com.yandex.quark.alice.actions.Action;

/**
 * Hears the actions the core starts and completes.
 */
public interface ActionObserver {
    void onActionStarted(Action action);

    void onActionCompleted(Action action);
}
