/*
 * Holds two size constants for an input, copied at class initialisation from the Space$Xl2 and
 * Space$Xs values.
 */
package ru.yandex.mt.compose.components.input;

import ru.yandex.mt.compose.components.Space$Xl2;
import ru.yandex.mt.compose.components.Space$Xs;

public final class InputSizeConfig$M {
    public static final InputSizeConfig$M INSTANCE = new InputSizeConfig$M();
    public static final float minHeight = Space$Xl2.dp32;
    public static final float horizontalPadding = Space$Xs.dp8;
}
