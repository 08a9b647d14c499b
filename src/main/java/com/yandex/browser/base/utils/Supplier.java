/*
 * Contract returning one object from get, with no arguments.
 */
package com.yandex.browser.base.utils;

public interface Supplier {
    Object get();
}
