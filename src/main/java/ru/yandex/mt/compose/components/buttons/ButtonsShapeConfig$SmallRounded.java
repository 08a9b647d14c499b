/*
 * Shares the small rounded shape from ButtonShapes as one static instance; getShape returns the
 * value captured when this class first loaded.
 */
package ru.yandex.mt.compose.components.buttons;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ButtonsShapeConfig$SmallRounded implements ButtonsShapeConfig {
    public static final ButtonsShapeConfig$SmallRounded INSTANCE = new ButtonsShapeConfig$SmallRounded();
    public static final RoundedCornerShape shape = ButtonShapes.SmallRoundedShape;

    @Override
    public final RoundedCornerShape getShape() {
        return shape;
    }
}
