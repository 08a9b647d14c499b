/*
 * A string-keyed store of untyped values.
 */
package com.yandex.browser.report.realtime.internal.silencer;

public interface BaseSilencer$ValueStorage {

    Object get(String str);

    void set(String str, Object obj);
}
