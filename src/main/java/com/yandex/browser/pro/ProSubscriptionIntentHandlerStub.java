/*
 * Final class with no fields or methods, so it carries no behaviour.
 */
package com.yandex.browser.pro;

public final class ProSubscriptionIntentHandlerStub {}
