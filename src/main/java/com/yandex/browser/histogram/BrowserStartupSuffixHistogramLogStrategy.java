/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.yandex.browser.histogram;

public final class BrowserStartupSuffixHistogramLogStrategy {
}
