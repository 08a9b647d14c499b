/*
 * AuthEvent is a marker interface shared by the AuthSuccess and AuthError singletons.
 */
package com.yandex.pay.feature.plus.sdk.impl.api;

public interface AuthEvent {
}
