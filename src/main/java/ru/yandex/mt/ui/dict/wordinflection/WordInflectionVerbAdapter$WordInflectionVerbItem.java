/*
 * Immutable holder for one verb row: a title, usages text, a styled examples builder, a Payer
 * named progress and a raw list of ticks, each stored by reference exactly as passed to the
 * constructor.
 */
package ru.yandex.mt.ui.dict.wordinflection;

import android.text.SpannableStringBuilder;

import com.yandex.xplat.payment.sdk.Payer;

import java.util.List;

public final class WordInflectionVerbAdapter$WordInflectionVerbItem {

    public final String title;
    public final String usages;
    public final SpannableStringBuilder examples;
    public final Payer progress;
    public final List ticks;

    public WordInflectionVerbAdapter$WordInflectionVerbItem(
            final String title,
            final String usages,
            final SpannableStringBuilder examples,
            final Payer progress,
            final List ticks
    ) {
        this.title = title;
        this.usages = usages;
        this.examples = examples;
        this.progress = progress;
        this.ticks = ticks;
    }
}
