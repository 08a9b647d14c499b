/*
 * PrintWriter that shortens long printed lines. The char-array and Object overloads of println
 * both go through println(String), which does the cutting.
 */
package com.yandex.browser.rtm;

import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;

import kotlin.text.StringsKt;

public final class StackTraceUtils$PrintWriterWrapper extends PrintWriter {
    public final int lineMaxLength;

    @Override
    public final void println(char[] chars) {
        if (chars.length <= this.lineMaxLength) {
            super.println(chars);
        } else {
            // A long array is sent to the String overload so that it is cut instead of printed in
            // full.
            println(new String(chars));
        }
    }

    @Override
    public final void println(Object obj) {
        println(String.valueOf(obj));
    }

    public StackTraceUtils$PrintWriterWrapper(StringWriter writer, int lineMaxLength) {
        super(writer);
        // -1 means no limit, because every line is then at most Integer.MAX_VALUE characters long.
        this.lineMaxLength = lineMaxLength == -1 ? Integer.MAX_VALUE : lineMaxLength;
    }

    @Override
    public final void println(@Nullable String str) {
        if (str == null || str.length() <= this.lineMaxLength) {
            super.println(str);
            return;
        }

        // With a limit of 5, "abcdefgh" is printed as "abcde...(cut)". A null string or a string
        // within the limit is printed unchanged.
        super.println(StringsKt.take(str, this.lineMaxLength) + "...(cut)");
    }
}
