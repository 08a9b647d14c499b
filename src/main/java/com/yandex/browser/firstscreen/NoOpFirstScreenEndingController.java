/*
 * Empty class with no fields or methods.
 */
package com.yandex.browser.firstscreen;

public final class NoOpFirstScreenEndingController {
}
