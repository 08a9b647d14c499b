/*
 * Marks a multithread source builder as also producing async suggest sources.
 */
package com.yandex.suggest.composite.async;

import com.yandex.suggest.composite.MultithreadSuggestsSourceBuilder;

public abstract class AsyncSuggestsSourceBuilder extends MultithreadSuggestsSourceBuilder
        implements IAsyncSuggestsSourceBuilder {

}
