/*
 * An empty base type for the Data, Done, Cancel and Exception variants; it declares no members of
 * its own.
 */
package com.yandex.browser.books.tts.data;

public abstract class Vocalization {
}
