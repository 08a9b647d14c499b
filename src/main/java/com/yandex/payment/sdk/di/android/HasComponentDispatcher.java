/*
 * Marks objects that supply a DefaultComponentDispatcher for looking up components.
 */
package com.yandex.payment.sdk.di.android;

public interface HasComponentDispatcher {
    DefaultComponentDispatcher componentDispatcher();
}
