/*
 * Stateless web view state as one shared INSTANCE; setFailureState sets it before showing an
 * error.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public final class WebView3ds$State$Hidden extends WebView3ds$State {

    public static final WebView3ds$State$Hidden INSTANCE = new WebView3ds$State$Hidden();
}
