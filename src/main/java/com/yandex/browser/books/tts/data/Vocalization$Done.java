/*
 * A Vocalization variant with no fields, exposed as one shared INSTANCE.
 */
package com.yandex.browser.books.tts.data;

public final class Vocalization$Done extends Vocalization {
    public static final Vocalization$Done INSTANCE = new Vocalization$Done();
}
