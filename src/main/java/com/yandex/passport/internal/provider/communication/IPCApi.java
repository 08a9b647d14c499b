/*
 * An empty interface that declares no methods.
 */
package com.yandex.passport.internal.provider.communication;

public interface IPCApi {
}
