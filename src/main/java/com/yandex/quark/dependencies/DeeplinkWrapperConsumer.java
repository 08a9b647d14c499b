/*
 * Marker interface that declares no methods; implementers take on no obligations.
 */
package com.yandex.quark.dependencies;

public abstract interface DeeplinkWrapperConsumer {}
