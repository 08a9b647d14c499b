/*
 * The empty root type for the idle and in-progress vocalizer states.
 */
package com.yandex.browser.books.tts;

public abstract class BookVocalizerState {
}
