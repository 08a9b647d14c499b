package com.yandex.suggest.helpers;

/**
 * Handed to every suggests source builder with a request; a source may keep the futures of its
 * requests with it.
 */
public interface FuturesManager {
}
