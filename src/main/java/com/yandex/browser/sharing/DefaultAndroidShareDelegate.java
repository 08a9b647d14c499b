/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.sharing;

public final class DefaultAndroidShareDelegate {
}
