/*
 * Marker interface that declares no methods, so implementing it requires nothing.
 */
package com.yandex.quark.contracts.internal.permissions;

public abstract interface PermissionConsumerInternal {}
