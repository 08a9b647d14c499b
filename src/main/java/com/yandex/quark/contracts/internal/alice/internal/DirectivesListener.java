/*
 * Empty marker interface: it declares no methods for an implementer to supply.
 */
package com.yandex.quark.contracts.internal.alice.internal;

public interface DirectivesListener {
}
