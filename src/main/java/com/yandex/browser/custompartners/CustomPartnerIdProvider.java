/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.yandex.browser.custompartners;

public final class CustomPartnerIdProvider {}
