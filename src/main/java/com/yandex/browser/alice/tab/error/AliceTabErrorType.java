/*
 * Tab error kinds: none, connection (network unavailable), or other failure.
 */
package com.yandex.browser.alice.tab.error;

public enum AliceTabErrorType {
    NONE, CONNECTION, OTHER;

    AliceTabErrorType() {
    }
}
