/*
 * Provides a circular corner shape as one shared configuration, built once from the library circle
 * shape at class load and returned on every call.
 */
package ru.yandex.mt.compose.components.buttons;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public final class ButtonsShapeConfig$Circle implements ButtonsShapeConfig {
    public static final ButtonsShapeConfig$Circle INSTANCE = new ButtonsShapeConfig$Circle();
    public static final RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();

    @Override
    public final RoundedCornerShape getShape() {
        return shape;
    }
}
