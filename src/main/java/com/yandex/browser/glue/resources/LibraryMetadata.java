/*
 * Lists sixteen uncompressed locale tags, with regional variants such as es-419, pt-BR and pt-PT
 * given separately.
 */
package com.yandex.browser.glue.resources;

public abstract class LibraryMetadata {
    public static final String[] UNCOMPRESSED_LOCALES = {"cs", "de", "en-US", "es", "es-419", "fr", "it", "ja", "kk", "pt-BR", "pt-PT", "ru", "tr", "uk", "uz", "zh-CN"};
}
