/*
 * Declares an empty final class with no members.
 */
package com.yandex.payment.sdk.utils;

public final class ThemeProvider {
}
