/*
 * Marker interface with no methods, implemented by the Binary and Json payloads.
 */
package com.yandex.quark.capability;

public interface DirectivePayload {}
