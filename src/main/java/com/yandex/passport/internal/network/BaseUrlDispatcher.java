/*
 * Empty interface that serves as the type of the base URL dispatcher field.
 */
package com.yandex.passport.internal.network;

public interface BaseUrlDispatcher {
}
