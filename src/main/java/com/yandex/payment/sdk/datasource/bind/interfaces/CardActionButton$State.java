/*
 * Empty abstract base that Disabled, Enabled and Gone extend, so setState accepts any of them.
 */
package com.yandex.payment.sdk.datasource.bind.interfaces;

public abstract class CardActionButton$State {
}
