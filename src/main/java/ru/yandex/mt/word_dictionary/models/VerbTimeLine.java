/*
 * Verb time line: a list of ticks plus a highlight held as a Payer.
 */
package ru.yandex.mt.word_dictionary.models;

import com.yandex.xplat.payment.sdk.Payer;

import java.util.ArrayList;

public final class VerbTimeLine {
    public final Payer highlight;
    public final ArrayList ticks;

    public VerbTimeLine(ArrayList ticks, Payer highlight) {
        this.ticks = ticks;
        this.highlight = highlight;
    }
}
