/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.yandex.quark.contracts;

public interface ARPCConsumer { }
