/*
 * Declares an empty final class with no members of its own.
 */
package com.yandex.payment.sdk.ui.common;

public final class ResIdProviderImpl {}
