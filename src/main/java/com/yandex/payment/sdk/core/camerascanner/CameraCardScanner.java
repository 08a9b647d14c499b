/*
 * Empty marker interface declaring no methods, so implementing it adds no behavior.
 */
package com.yandex.payment.sdk.core.camerascanner;

abstract public interface CameraCardScanner {
}
