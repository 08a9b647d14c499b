/*
 * Empty abstract base for the Hidden, Shown and ShownWithTrustedUrls web view states.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public abstract class WebView3ds$State {
}
