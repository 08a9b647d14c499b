/*
 * Defines a class with no members, so instances carry no state or behavior.
 */
package com.yandex.browser.tabs.navigation;

public final class IncognitoTabUrlValidator {
}
