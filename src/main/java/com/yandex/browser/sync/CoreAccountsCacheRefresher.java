/*
 * Declares an empty interface; implementers are required to provide nothing.
 */
package com.yandex.browser.sync;

public interface CoreAccountsCacheRefresher {}
