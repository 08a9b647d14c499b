/*
 * Declares a final class with no fields or methods.
 */
package com.yandex.browser.commonmenu;

public final class MobileMenuLayoutResourceProvider {}
