/*
 * Empty class with no fields or methods.
 */
package com.yandex.browser.helpers;

public final class ApplicationSizeLogger$ApplicationSizeCallback {
}
