/*
 * Builds, once at class initialisation, a set of three VinsDirectiveKind values:
 * PRINT_TEXT_IN_MESSAGE_VIEW, START_MUSIC_RECOGNIZER and UNKNOWN.
 */
package com.yandex.alice.io.vins;

import com.yandex.alice.model.VinsDirectiveKind;

import java.util.Set;

import kotlin.collections.ArraysKt;

public abstract class IODirectiveConverterKt {

    public static final Set DIRECTIVES_TO_SKIP_HANDLING = ArraysKt.toSet(new VinsDirectiveKind[] {
            VinsDirectiveKind.PRINT_TEXT_IN_MESSAGE_VIEW, VinsDirectiveKind.START_MUSIC_RECOGNIZER, VinsDirectiveKind.UNKNOWN});
}
