/*
 * Lists the page content extraction formats. MARKDOWN is the default, and each constant maps to
 * its own name as a string.
 */
package com.yandex.browser.config;

public enum YazekaAttachmentsFeature$AskPageContentExtractorType implements StringToEnumMapping {
    RAW_HTML,
    MARKDOWN,
    READABILITY;

    public static final YazekaAttachmentsFeature$AskPageContentExtractorType DEFAULT = MARKDOWN;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
