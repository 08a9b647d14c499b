/*
 * Declares an empty array of uncompressed locales.
 */
package com.yandex.browser.glue;

public abstract class LibraryMetadata {
    public static final String[] UNCOMPRESSED_LOCALES = new String[0];
}
