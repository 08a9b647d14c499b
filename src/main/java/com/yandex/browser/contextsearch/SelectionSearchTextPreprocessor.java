/*
 * Declares a single method that maps one text string to another string.
 */
package com.yandex.browser.contextsearch;

public interface SelectionSearchTextPreprocessor {
    String preprocess(String text);
}
