/*
 * One-method setup hook; both error classes here begin their work in it.
 */
package com.yandex.browser.alice.tab;

public interface AliceTabComponentCreate {
    void onAliceTabComponentCreate();
}
