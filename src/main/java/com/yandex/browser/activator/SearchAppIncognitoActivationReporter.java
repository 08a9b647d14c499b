/*
 * Declares a final class with no fields or methods.
 */
package com.yandex.browser.activator;

public final class SearchAppIncognitoActivationReporter {
}
