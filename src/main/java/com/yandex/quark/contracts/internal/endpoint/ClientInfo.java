package com.yandex.quark.contracts.internal.endpoint;

/**
 * Info about some endpoint's client
 */
public interface ClientInfo {
}
