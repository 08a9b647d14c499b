/*
 * Declares a final class with no fields or methods.
 */
package com.yandex.browser.flexntp.network;

public final class FlexDefaultQueryParamsProvider {}
