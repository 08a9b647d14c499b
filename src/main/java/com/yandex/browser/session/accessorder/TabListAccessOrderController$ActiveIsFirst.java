/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.session.accessorder;

public final class TabListAccessOrderController$ActiveIsFirst {
}
