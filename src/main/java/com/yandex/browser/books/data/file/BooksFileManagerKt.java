/*
 * Static tables built once at class load: eight MIME type strings for zip-packed book formats,
 * ending with plain application/zip, and two charsets, UTF-8 first and CP437 second.
 */
package com.yandex.browser.books.data.file;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public abstract class BooksFileManagerKt {
    public static final Charset[] ZIP_CHARSETS;
    public static final String[] ZIP_TYPES;

    static {
        String[] stringArray = new String[]{"application/epub+zip", "application/fbz", "application/x-fbz", "application/fb2.zip", "application/fb2+zip", "application/x-zip-compressed-fb2", "application/x-zip-compressed-fb3", "application/zip"};
        ZIP_TYPES = stringArray;
        // Charset.forName throws during class initialisation if the runtime has no CP437 charset.
        Charset[] charsetArray = new Charset[]{Charsets.UTF_8, Charset.forName("CP437")};
        ZIP_CHARSETS = charsetArray;
    }
}
