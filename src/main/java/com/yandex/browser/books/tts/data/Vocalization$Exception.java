/*
 * A Vocalization variant that carries a BookVocalizationException, so a failure has the same base
 * type as the Data, Done and Cancel variants.
 */
package com.yandex.browser.books.tts.data;

public final class Vocalization$Exception extends Vocalization {

    public final BookVocalizationException value;

    public Vocalization$Exception(BookVocalizationException bookVocalizationException) {
        this.value = bookVocalizationException;
    }
}
