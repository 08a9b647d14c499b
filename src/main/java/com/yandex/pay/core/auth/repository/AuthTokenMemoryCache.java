/*
 * Holds one string in a volatile field, so writes are visible across threads.
 */
package com.yandex.pay.core.auth.repository;

public final class AuthTokenMemoryCache {

    public volatile String value;
}
