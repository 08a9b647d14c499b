/*
 * Stateless singleton reached through INSTANCE; it declares no fields or methods.
 */
package com.yandex.pay.sdk;

public final class DefaultPaySdkEnabledProvider {
    public static final DefaultPaySdkEnabledProvider INSTANCE = new DefaultPaySdkEnabledProvider();
}
