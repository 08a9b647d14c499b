/*
 * Collects name/value entries and renders the accumulated result through toString.
 */
package com.yandex.browser.rtm;

public interface RTMEncodedVarsStringBuilder {
    void addEntry(String name, String value);

    String toString();
}
