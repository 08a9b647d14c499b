package com.yandex.datasync.internal.api;

/**
 * Data sync's server API as the sync operations and strategies hold it; they reach its calls
 * through the class that implements it.
 */
public interface Api {
}
