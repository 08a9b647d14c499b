/*
 * Collects text into a shared StringBuilder as a one-argument callback, choosing its behaviour by
 * classId and always returning Unit.INSTANCE.
 */
package com.yandex.alicekit.core.json;

import android.widget.TextView;

import com.yandex.yazeka.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextAppender implements Function1 {
    public final int classId;
    public final StringBuilder text;

    public TextAppender(int i, StringBuilder sb) {
        this.classId = i;
        this.text = sb;
    }

    @Override
    public final Object invoke(Object obj) {
        // classId 0 expects a String, and every other value expects a TextView; an argument of the
        // wrong type fails the cast with ClassCastException.
        switch (this.classId) {
            case 0:
                String it = (String) obj;
                this.text.append(it);
                return Unit.INSTANCE;
            case 1:
                TextView v = (TextView) obj;
                // Only views with one of these two ids contribute, each followed by a newline, so
                // matching views showing "A" and "B" yield "A\nB\n".
                if (v.getId() == R.id.summarization_thesis_item_text || v.getId() == R.id.summarization_heading_item_text) {
                    CharSequence text = v.getText();
                    this.text.append(text).append('\n');
                }
                return Unit.INSTANCE;
            default:
                // Any classId other than 0 or 1 appends the text of every TextView, ending each
                // with a newline.
                TextView v2 = (TextView) obj;
                CharSequence text2 = v2.getText();
                StringBuilder append = this.text.append(text2);
                append.append('\n');
                return Unit.INSTANCE;
        }
    }
}
