/*
 * Internal subclass of ExternalAuthorizationBridgeJavaCompat that adds no members or behavior.
 */
package com.yandex.browser.iot

import com.yandex.iot.javacompat.auth.ExternalAuthorizationBridgeJavaCompat

internal class IotSdkExternalAuthorizationBridge : ExternalAuthorizationBridgeJavaCompat()
