/*
 * Empty marker interface; implementing it adds no methods to supply.
 */
package com.yandex.quark.contracts.internal.endpoint;

public interface InternalEndpointRegistryConsumer {
}
