/*
 * Marker subtype of Middleware that adds no methods of its own.
 */
package com.yandex.pay.base.data.middleware;

public interface RequiredMiddleware extends Middleware {}
