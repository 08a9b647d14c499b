/*
 * Declares an empty final class with no members of its own.
 */
package com.yandex.payment.sdk.ui.model;

public final class TextProviderInternal {}
