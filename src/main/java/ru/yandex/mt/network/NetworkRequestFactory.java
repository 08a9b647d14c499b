/*
 * Creates an OkNetworkRequest for a URL; NetworkTaskCallable calls it on each call.
 */
package ru.yandex.mt.network;

public interface NetworkRequestFactory {
    OkNetworkRequest create(String url);
}
