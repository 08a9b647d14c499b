/*
 * A Vocalization variant with no fields, used through the single shared INSTANCE.
 */
package com.yandex.browser.books.tts.data;

public final class Vocalization$Cancel extends Vocalization {
    public static final Vocalization$Cancel INSTANCE = new Vocalization$Cancel();
}
