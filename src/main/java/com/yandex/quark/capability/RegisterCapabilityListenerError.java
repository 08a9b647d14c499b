/*
 * Empty final class declaring no fields or methods.
 */
package com.yandex.quark.capability;

public final class RegisterCapabilityListenerError {}
