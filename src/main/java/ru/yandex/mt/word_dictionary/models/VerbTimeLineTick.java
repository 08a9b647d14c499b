/*
 * One time-line tick: its label text and a left value.
 */
package ru.yandex.mt.word_dictionary.models;

public final class VerbTimeLineTick {
    public final String left;
    public final String text;

    public VerbTimeLineTick(String text, String left) {
        this.text = text;
        this.left = left;
    }
}
