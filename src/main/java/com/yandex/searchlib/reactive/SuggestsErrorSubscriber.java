package com.yandex.searchlib.reactive;

/**
 * Base of the subscribers of the suggest sources, which turn an error into a source error.
 */
public abstract class SuggestsErrorSubscriber<T> implements Subscriber<T> {
}
