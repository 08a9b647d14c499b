/*
 * Replaces each run of line feeds with a single space, so a, two line feeds, b becomes "a b";
 * carriage returns are kept.
 */
package com.yandex.browser.contextsearch;

public final class NoNewLinesTextPreprocessorSelection implements SelectionSearchTextPreprocessor {

    public final String preprocess(String text) {
        return text.replaceAll("\\n+", " ");
    }
}
