package com.yandex.quark.alice.actions.observer;

/**
 * Marker interface with no methods; implementers need to provide nothing.
 */
public interface ActionObserver {
}
