/*
 * Empty marker interface declaring no methods for implementers to provide.
 */
package com.yandex.quark.contracts.internal;

public interface IOSDKContextConsumer { }
