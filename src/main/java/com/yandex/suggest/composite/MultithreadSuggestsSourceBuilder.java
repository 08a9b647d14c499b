package com.yandex.suggest.composite;

/**
 * Base of the builders whose sources run their requests on other threads.
 */
public abstract class MultithreadSuggestsSourceBuilder implements SuggestsSourceBuilder {
}
