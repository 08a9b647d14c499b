package com.yandex.io;

/**
 * A source of directive events: observers are added and removed, and register and reset bind it
 * to the SDK.
 */
public interface DirectiveObservable {
    void addObserver(DirectiveObserver observer);

    void removeObserver(DirectiveObserver observer);

    void register();

    void reset();
}
