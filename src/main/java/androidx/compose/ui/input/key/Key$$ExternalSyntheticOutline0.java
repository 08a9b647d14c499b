package androidx.compose.ui.input.key;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;

import kotlin.Result;
import kotlin.jvm.functions.Function2;

/**
 * Shared snippets that callers across the app reuse by overload: hash steps, message builders,
 * a remembered interaction source and an interpolation step.
 */
public final class Key$$ExternalSyntheticOutline0 {

    private Key$$ExternalSyntheticOutline0() {
    }

    /** One hash step: adds the value's hash to {@code hash}, then multiplies by {@code factor}. */
    public static int m(int hash, int factor, Object value) {
        return (value.hashCode() + hash) * factor;
    }

    /** The same step with the value first. */
    public static int m(Object value, int hash, int factor) {
        return (value.hashCode() + hash) * factor;
    }

    /** Joins two strings with {@code separator} between them. */
    public static String m(char separator, String first, String second) {
        return first + separator + second;
    }

    /** Builds "{@code label1}{@code first}{@code label2}{@code second}", e.g. "index: 5, size: 3". */
    public static String m(int first, int second, String label1, String label2) {
        return label1 + first + label2 + second;
    }

    /** Prefixes the value with {@code label}. */
    public static String m(long value, String label) {
        return label + value;
    }

    /** Prefixes the value with {@code label}. */
    public static String m(Object value, String label) {
        return label + value;
    }

    /** Starts a builder with {@code prefix}, the value and {@code suffix}. */
    public static StringBuilder m(long value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /** Appends {@code prefix}, the value and {@code suffix} to the builder. */
    public static void m(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
    }

    /** Creates an interaction source and stores it as the composer's remembered value. */
    public static MutableInteractionSource m(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }

    /** The exception held by a failed {@link Result} value. */
    public static Throwable m(Object failure) {
        return ((Result.Failure) failure).exception;
    }

    /** Runs {@code content} with the given change flags, then ends the current group or node. */
    public static void m(int changed, Function2<? super Composer, ? super Integer, ?> content, Composer composer, boolean isNode) {
        content.invoke(composer, changed);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }

    /** The fraction of one step: ({@code input} - {@code index} * {@code step}) / {@code divisor}. */
    public static float m(float index, float step, float input, float divisor) {
        return (input - index * step) / divisor;
    }
}
